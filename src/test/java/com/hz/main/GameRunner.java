/*
 * Keeps one emulator and one GameServer for the whole test JVM and gives tests two ways to drive
 * the game. boot must run first, and every entry point calls it. start and handler leave the game
 * thread stopped, so the test steps frames itself with frame, key and tap. play, relogin and
 * enterWorld keep the thread running, and press, tapRunning and settle feed input and then wait.
 * All waiting goes through waitFor, which polls the static game state and turns a timeout into an
 * AssertionError.
 */
package com.hz.main;

import com.hz.gui.GContainer;
import com.hz.gui.GLabel;
import com.hz.gui.GTextArea;
import com.hz.gui.GWidget;
import com.hz.stub.GameServer;
import com.hz.ui.UIHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in and the game once in the headless emulator. A test either runs the
 * frames itself (start: the game thread stops) or plays the running game as a player would (play):
 * a key or a tap goes in, and it waits for what the game shows.
 */
public class GameRunner {

	public static GameServer server;

	static void boot() throws Exception {
		// A non-null midlet means the emulator already runs, so later calls return at once and the
		// game and server carry over from one test to the next.
		if (GameMIDlet.midlet == null) {
			server = GameServer.start(0);
			MsgHandler.loginUrl = server.getLoginUrl();
			System.setProperty("java.awt.headless", "true");
			org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
					GameMIDlet.class.getName() });
			waitFor(() -> Login.loginUI != null);
		}
	}

	/** For a test that runs the frames itself: the game thread stops and the UIs close. */
	public static void start() throws Exception {
		boot();
		pause();
		UIHandler.closeAllUI();
	}

	/** Stops the game thread; where it waits inside a handler for the player, the dialogs are closed. */
	public static void pause() throws Exception {
		GameCanvas.instance.stop();
		Thread thread = GameCanvas.instance.thread;
		// Each join waits at most 300 ms; a thread still alive after that is taken to be blocked
		// in a handler, so the open UIs are closed and any safe lock box is cancelled to let it
		// return, and the loop tries again. A null thread ends the loop at once.
		while (thread != null && thread.isAlive()) {
			thread.join(300);
			if (thread.isAlive()) {
				UIHandler.closeAllUI();
				if (SafeLock.box != null) {
					SafeLock.lock.commandAction(SafeLock.CANCEL, SafeLock.box);
				}
			}
		}
	}

	/** For a test that plays: the game thread runs. */
	public static void play() throws Exception {
		boot();
		// The thread is started only if it has ended, as after start or pause, so calling play on
		// a running game changes nothing.
		if (!GameCanvas.instance.thread.isAlive()) {
			GameCanvas.instance.start();
		}
	}

	/** Back to the login stage, the game running. */
	public static void relogin() throws Exception {
		boot();
		pause();
		GameWorld.changeStage(GameWorld.STAGE_LOGIN);
		// Both are cleared so the wait below sees values from this return to login and not from an
		// earlier one; an alert also ends the wait, so a login URL that cannot be reached, as in
		// LoginTest, does not time out.
		Login.loginUI = null;
		ServerInfo.gameAreaList = null;
		play();
		waitFor(() -> Login.loginUI != null && (ServerInfo.gameAreaList != null || topType() == UIHandler.UI_ALERT));
		frames(2);
	}

	/** Logs in on the remembered line and waits for the world screen, the game running. */
	public static void enterWorld() throws Exception {
		relogin();
		press(UIHandler.KEY_FIRE);
		waitFor(() -> GameCanvas.gStage == GameWorld.STAGE_WORLD);
	}

	/**
	 * Runs a handler that waits for the player on a thread of its own, as the game thread would,
	 * the game thread paused: the test answers it with keys.
	 */
	public static <T> FutureTask<T> handler(Callable<T> call) throws Exception {
		// The game thread is stopped first so that it and the handler's thread do not both drive
		// the UIs; the task's get blocks until the test's input lets the handler return.
		pause();
		FutureTask<T> task = new FutureTask<T>(call);
		new Thread(task).start();
		return task;
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 200 times, 50 ms apart (about 10 seconds), then checks once more so a
		// condition met at the last moment still passes.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("the game did not get there");
		}
	}

	/** Lets the running game take a few frames. */
	public static void frames(int n) throws InterruptedException {
		// The target is fixed from the count now, so n of 0 returns at once; with the game thread
		// stopped the count never moves and the wait fails.
		int end = GameCanvas.frameCount + n;
		waitFor(() -> GameCanvas.frameCount >= end);
	}

	/** A key into the game, for the frame that comes. */
	public static void keyIn(int key) {
		// Unlike press it does not settle, for a key that a handler on its own thread answers
		// while the test waits on that handler's task.
		GameCanvas.instance.keyPressed(key);
	}

	/** A key into the running game, which then answers what it asks the server. */
	public static void press(int key) throws InterruptedException {
		GameCanvas.instance.keyPressed(key);
		settle();
	}

	/**
	 * Lets the running game take a few frames and the answers to what it asks in them: it is
	 * settled when, twice running, the game thread waits for no answer.
	 */
	public static void settle() throws InterruptedException {
		frames(3);
		// quiet counts frames in a row with no request pending and drops to 0 when one is; e.g.
		// after the first three frames, busy, quiet, busy, quiet, quiet takes five more frames.
		for (int quiet = 0; quiet < 2; quiet = requesting() ? 0 : quiet + 1) {
			frames(1);
		}
	}

	private static boolean requesting() {
		Thread thread = GameCanvas.instance.thread;
		// A method named waitForRequest on the game thread's stack means it is blocked on an
		// answer; failing that, the HTTP connection's busy flag decides.
		for (StackTraceElement frame : thread.getStackTrace()) {
			if (frame.getMethodName().equals("waitForRequest")) {
				return true;
			}
		}
		return MsgHandler.httpConn.isBusy();
	}

	/** A tap on the widget, into the running game. */
	public static void press(GWidget widget) throws InterruptedException {
		tapRunning(widget.getAbsX() + widget.getW() / 2, widget.getAbsY() + widget.getH() / 2);
	}

	/** Types the safe lock's password into its box when it shows, and says OK. */
	public static void unlock() throws Exception {
		// The box is compared with what the emulator's Display shows, since it is an LCDUI screen
		// and not a UIHandler.
		waitFor(() -> javax.microedition.lcdui.Display.getDisplay(GameMIDlet.midlet).getCurrent() == SafeLock.box);
		SafeLock.box.setString(server.player.safeLockPassword);
		SafeLock.lock.commandAction(SafeLock.OK, SafeLock.box);
		settle();
	}

	/** Whether a prompt of the world messages starting so is shown or waits to be. */
	public static boolean prompted(String start) {
		for (Object prompt : WorldMessage.prompts) {
			if (((String) prompt).startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	/** Taps the entry at index of the menu on top. */
	public static void choose(int index) throws InterruptedException {
		press(UIHandler.getTopUI().getGWindowByEventType(UIHandler.EVENT_MENU).getChild(index));
	}

	public static String label(UIHandler ui, int event) {
		return ((GLabel) ui.getGWidgetByEventType(event)).getText();
	}

	/** The text of the dialog on top. */
	public static String dialogText() {
		GContainer frame = UIHandler.getTopUI().getFrameContainer();
		for (int i = 0; i < frame.getChildNum(); i++) {
			if (frame.getChild(i) instanceof GTextArea) {
				return ((GTextArea) frame.getChild(i)).getText();
			}
		}
		return null;
	}

	/** Taps the world panel's button of that event, and waits for a UI of that type on top. */
	public static UIHandler openFromWorld(int button, int type) throws Exception {
		press(WorldPanel.gameworldPanelUI.getGWidgetByEventType(button));
		waitFor(() -> topType() == type);
		return UIHandler.getTopUI();
	}

	/** A tap at x, y, into the running game. */
	public static void tapRunning(int x, int y) throws InterruptedException {
		GameCanvas.instance.pointerPressed(x, y);
		GameCanvas.instance.pointerReleased(x, y);
		settle();
	}

	public static int topType() {
		return UIHandler.getTopUI() != null ? UIHandler.getTopUI().getType() : -1;
	}

	public static void frame() {
		GameCanvas.nextFrame();
	}

	public static void key(int key) {
		// key and tap hand the input over and then run one frame on the test's thread, so the
		// input is handled before they return.
		GameCanvas.instance.keyPressed(key);
		frame();
	}

	public static void tap(int x, int y) {
		GameCanvas.instance.pointerPressed(x, y);
		GameCanvas.instance.pointerReleased(x, y);
		frame();
	}

	/** The colour of the screen buffer at x, y. */
	public static int pixel(int x, int y) {
		int[] rgb = new int[1];
		GameCanvas.instance.buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
		// getRGB fills one ARGB int for the 1 by 1 area at x, y; the mask drops alpha, so
		// 0xff112233 compares as 0x112233.
		return rgb[0] & 0xffffff;
	}
}
