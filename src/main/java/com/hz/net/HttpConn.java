/*
 * Sends one binary HTTP POST and collects the whole reply. post stores the url and body, marks the
 * object busy and starts a thread whose run calls exchange. Callers poll isBusy and then read
 * getAnswer, which is null while the request runs or where it failed. The fields are shared with
 * that thread, so post is meant to be called only while isBusy is false.
 */
package com.hz.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * One HTTP POST at a time, on a thread of its own: busy until the answer, or the failure, is in.
 */
public class HttpConn implements Runnable {

	/**
	 * This field is volatile so the polling thread sees the change run makes when it finishes.
	 */
	private volatile boolean busy;
	private String url;
	private byte[] request;
	private byte[] answer;

	public boolean isBusy() {
		return busy;
	}

	public void post(String url, byte[] request) {
		this.url = url;
		this.request = request;
		// The answer is cleared first so a caller never takes the previous request's answer for
		// this one's.
		answer = null;
		busy = true;
		new Thread(this).start();
	}

	/** The answer's bytes, or null where the request failed. */
	public byte[] getAnswer() {
		return answer;
	}

	public void run() {
		answer = exchange(url, request);
		// busy is set after answer, so once busy reads false the answer is already in place.
		busy = false;
	}

	/** Posts the request and gives the answer's bytes, or null where it failed. */
	public static byte[] exchange(String url, byte[] request) {
		HttpConnection conn = null;
		try {
			conn = (HttpConnection) Connector.open(url);
			conn.setRequestMethod(HttpConnection.POST);
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = conn.openOutputStream();
			out.write(request);
			out.close();
			// Any status other than 200 counts as a failure, the same as an exception.
			if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			// Reads until the stream ends into a growing buffer, so a reply of any length comes
			// back whole.
			while ((n = in.read(buf)) > 0) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			// The connection is closed on every path, including the early null return, and a
			// failure to close is ignored.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
