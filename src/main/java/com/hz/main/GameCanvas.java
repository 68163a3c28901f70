/*
 * Runs the game loop on its own thread, one frame about every FRAME_TIME milliseconds. Input
 * arrives on the system event thread and is kept as single values in static fields: keyCode and
 * the packed pointer flags. Each frame takes that input and offers it to the top UI first; the
 * stage gets the key only when no UI is open. Everything is drawn into an off-screen image that
 * paint copies to the screen. gStage, set by GameWorld.changeStage, chooses whose logic and paint
 * run.
 */
package com.hz.main;

import com.hz.battle.Battle;
import com.hz.core.CountryBoss;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.NewArena;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas and the game thread: each frame it hands the key and pointer to the open
 * UI or the stage, runs the stage's logic, and draws the stage with the open UIs over it into the
 * screen buffer.
 */
public class GameCanvas extends Canvas implements Runnable {

	public static final int SCREEN_WIDTH = 240;
	public static final int SCREEN_HEIGHT = 320;
	public static final int SCREEN_HALF_WIDTH = SCREEN_WIDTH / 2;
	public static final int SCREEN_HALF_HEIGHT = SCREEN_HEIGHT / 2;

	public static final int FRAME_TIME = 80;

	/** the stage shown before the player has entered the world */
	public static final int STAGE_START = 0;

	public static GameCanvas instance;
	/** the battle the battle stage shows */
	public static Battle battle;
	/** the login wheel its stage shows */
	public static LoginLotteryDraw loginLotteryDraw;
	/** the arena its stage shows, and the rounds of its last challenge for the replay */
	public static NewArena newArena;
	/** the country siege its stage shows */
	public static CountryBoss countryBoss;
	public static Vector vNewArenaBattle;
	public static int gStage = STAGE_START;
	/** 0 or 1, turning every few frames, for what blinks or bobs */
	public static int isMotion;
	public static int frameCount;

	/** the last pointer event of each kind, x and y packed by pack; Integer.MIN_VALUE for none */
	public static int pointPressedFlag = Integer.MIN_VALUE;
	public static int pointDraggedFlag = Integer.MIN_VALUE;
	public static int pointReleasedFlag = Integer.MIN_VALUE;

	/** the key pressed since the last frame, 0 for none */
	private static int keyCode;

	/**
	 * The whole frame is drawn here off screen, so paint only copies it.
	 */
	final Image buffer = Image.createImage(SCREEN_WIDTH, SCREEN_HEIGHT);
	private volatile boolean running;
	Thread thread;

	GameCanvas() {
		setFullScreenMode(true);
		instance = this;
	}

	void start() {
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	void stop() {
		running = false;
	}

	public void run() {
		GameView.init();
		while (running) {
			long start = System.currentTimeMillis();
			nextFrame();
			// The frame's own time is taken off the 80 ms: a 30 ms frame sleeps 50 ms, and a 100
			// ms frame still sleeps the 10 ms minimum.
			long wait = FRAME_TIME - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(Math.max(10, wait));
			} catch (InterruptedException e) {
			}
		}
	}

	/** One frame of the game. */
	static void nextFrame() {
		frame(true, true);
	}

	/**
	 * A frame while the game thread waits inside a handler, for the network (input false: keys and
	 * presses wait for later) or for a dialog: the stage is drawn but its logic waits.
	 */
	public static void waitFrame(boolean input) {
		frame(false, input);
		try {
			Thread.sleep(FRAME_TIME);
		} catch (InterruptedException e) {
		}
	}

	private static void frame(boolean stageLogic, boolean input) {
		frameCount++;
		// frameCount 0 to 3 gives 0 and 4 to 7 gives 1, so the value turns every four frames,
		// about every 320 ms.
		isMotion = frameCount / 4 % 2;
		// Without input the key is left in keyCode for the next frame that takes input.
		int key = input ? keyCode : 0;
		if (input) {
			keyCode = 0;
		}
		UIHandler top = UIHandler.getTopUI();
		if (top != null && input) {
			if (key != 0) {
				top.handleKey(key);
			}
			// Only the release is passed to the UI. The press and drag flags are cleared here
			// without being used.
			int x = getXFromPointer(pointReleasedFlag), y = getYFromPointer(pointReleasedFlag);
			pointPressedFlag = pointDraggedFlag = pointReleasedFlag = Integer.MIN_VALUE;
			if (x != -1) {
				top.handlePointer(x, y);
			}
			// A key the UI was offered does not reach the stage, whether or not the UI used it.
			key = 0;
		}
		if (stageLogic) {
			MsgHandler.processPushed();
			logicStage(key);
			// A release counts for one frame only, even when no UI took it.
			pointReleasedFlag = Integer.MIN_VALUE;
		}
		// Before the canvas exists there is nothing to draw into.
		if (instance != null) {
			Graphics g = instance.buffer.getGraphics();
			paintStage(g);
			UIHandler.drawAll(g);
			GameView.drawPointer(g);
			// While the network connection is busy, text 1 stands at the bottom-right corner.
			if (MsgHandler.httpConn.isBusy()) {
				GameView.drawBorderString(g, 0, 0xffffff, GameText.getText(1), SCREEN_WIDTH - 2, SCREEN_HEIGHT - 2,
						Graphics.RIGHT | Graphics.BOTTOM);
			}
			instance.repaint();
		}
	}

	static void logicStage(int key) {
		switch (gStage) {
		case GameWorld.STAGE_LOGIN:
			Login.logic(key);
			break;
		case GameWorld.STAGE_WORLD:
			WorldPanel.logic(key);
			break;
		case Battle.STAGE_BATTLE:
		case Battle.STAGE_ARENA_BATTLE:
			Battle.logic(key);
			break;
		case GameWorld.STAGE_NEW_ARENA:
			newArena.logic(key);
			break;
		case GameWorld.STAGE_COUNTRY_BOSS:
			countryBoss.logic(key);
			break;
		case GameWorld.STAGE_WORLD_MAP:
			WorldMap.logic(key);
			break;
		case GameWorld.STAGE_LOGIN_LOTTERY:
			loginLotteryDraw.logic(key);
			break;
		}
	}

	static void paintStage(Graphics g) {
		switch (gStage) {
		case GameWorld.STAGE_WORLD:
			WorldPanel.paint(g);
			WorldMessage.draw(g);
			break;
		case GameWorld.STAGE_NEW_ARENA:
			GameView.clearScreen(g);
			newArena.paint(g);
			break;
		case GameWorld.STAGE_WORLD_MAP:
			WorldMap.paint(g);
			WorldMessage.draw(g);
			break;
		case GameWorld.STAGE_COUNTRY_BOSS:
			GameView.clearScreen(g);
			countryBoss.paint(g);
			Weather.draw(g);
			WorldMessage.draw(g);
			break;
		case Battle.STAGE_BATTLE:
		case Battle.STAGE_ARENA_BATTLE:
			Battle.paint(g);
			WorldMessage.draw(g);
			break;
		case GameWorld.STAGE_LOGIN_LOTTERY:
			GameView.clearScreen(g);
			loginLotteryDraw.paint(g);
			break;
		default:
			GameView.clearScreen(g);
			if (Login.loginUI == null) {
				GameView.drawBorderString(g, 0x404040, 0xffffff, GameText.getText(1), SCREEN_HALF_WIDTH,
						SCREEN_HALF_HEIGHT, Graphics.HCENTER | Graphics.BASELINE);
			}
		}
	}

	protected void paint(Graphics g) {
		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int key) {
		keyCode = key;
	}

	protected void pointerPressed(int x, int y) {
		pointPressedFlag = pack(x, y);
	}

	protected void pointerDragged(int x, int y) {
		pointDraggedFlag = pack(x, y);
	}

	protected void pointerReleased(int x, int y) {
		pointReleasedFlag = pack(x, y);
	}

	static int pack(int x, int y) {
		// x goes in the high 16 bits and y in the low 16. For example, 100, 200 pack to 6553800;
		// >> 16 gives back 100, and the short cast gives 200, or -1 for a y of -1.
		return x << 16 | y & 0xffff;
	}

	public static int getXFromPointer(int flag) {
		// Integer.MIN_VALUE is also what pack(-32768, 0) gives, so that point reads as no event.
		return flag == Integer.MIN_VALUE ? -1 : flag >> 16;
	}

	public static int getYFromPointer(int flag) {
		return flag == Integer.MIN_VALUE ? -1 : (short) flag;
	}
}
