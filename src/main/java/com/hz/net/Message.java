/*
 * Builds and parses the game's binary messages. A message made with an id alone is for writing:
 * the put methods append to an in-memory body, and write frames it as id, length, body onto a
 * stream. A message made with a body is for reading: read takes one frame off a stream, and the
 * get methods consume the body in the same order it was put. The two roles use separate buffers,
 * so getBody on a message that was read gives only what has been put into it since.
 */
package com.hz.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message of the game's protocol: an id and a body written and read in order, big-endian; a
 * string as writeUTF writes it, a boolean as one byte, a block of bytes after its int length. On
 * the wire each message stands as its int id, the int length of its body, then the body. Reading
 * past the end gives 0, false or "".
 */
public class Message {

	private final int id;
	private final ByteArrayOutputStream bout = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bout);
	/**
	 * This is null for a message being written; the put methods only touch out.
	 */
	private DataInputStream in;

	public Message(int id) {
		this.id = id;
	}

	/** A message to read, holding body. */
	public Message(int id, byte[] body) {
		this.id = id;
		in = new DataInputStream(new ByteArrayInputStream(body));
	}

	public int getId() {
		return id;
	}

	public byte[] getBody() {
		// Copies what has been put so far; the body given to the reading constructor is not part
		// of it.
		return bout.toByteArray();
	}

	public void putByte(byte b) {
		try {
			out.writeByte(b);
		} catch (IOException e) {
		}
	}

	public void putBoolean(boolean b) {
		putByte((byte) (b ? 1 : 0));
	}

	public void putShort(short s) {
		try {
			out.writeShort(s);
		} catch (IOException e) {
		}
	}

	public void putInt(int i) {
		try {
			out.writeInt(i);
		} catch (IOException e) {
		}
	}

	public void putString(String s) {
		try {
			// A null string is written as the empty one, so the reader always finds a length
			// prefix.
			out.writeUTF(s == null ? "" : s);
		} catch (IOException e) {
		}
	}

	public void putBytes(byte[] b) {
		// The length goes first so getBytes knows how many bytes to take. b must not be null.
		putInt(b.length);
		try {
			out.write(b);
		} catch (IOException e) {
		}
	}

	public byte getByte() {
		try {
			return in.readByte();
		} catch (IOException e) {
			return 0;
		}
	}

	public boolean getBoolean() {
		return getByte() != 0;
	}

	public short getShort() {
		try {
			return in.readShort();
		} catch (IOException e) {
			return 0;
		}
	}

	public int getInt() {
		try {
			return in.readInt();
		} catch (IOException e) {
			return 0;
		}
	}

	public long getLong() {
		try {
			return in.readLong();
		} catch (IOException e) {
			return 0;
		}
	}

	public String getString() {
		try {
			return in.readUTF();
		} catch (IOException e) {
			return "";
		}
	}

	public byte[] getBytes() {
		// A negative length gives an empty array. Where fewer bytes remain than the length says,
		// the tail of the array stays zero.
		byte[] b = new byte[Math.max(0, getInt())];
		try {
			in.readFully(b);
		} catch (IOException e) {
		}
		return b;
	}

	/** Writes the message as it stands on the wire. */
	public void write(DataOutputStream dos) throws IOException {
		byte[] body = getBody();
		dos.writeInt(id);
		dos.writeInt(body.length);
		dos.write(body);
	}

	/** Reads the next message on the wire, or null at its end. */
	public static Message read(DataInputStream dis) throws IOException {
		// A stream with no bytes available gives null. Otherwise a whole frame is read, blocking
		// until its body is in.
		if (dis.available() <= 0) {
			return null;
		}
		int id = dis.readInt();
		// The body length is taken from the wire as it stands, and readFully throws where the
		// stream ends first.
		byte[] body = new byte[dis.readInt()];
		dis.readFully(body);
		return new Message(id, body);
	}
}
