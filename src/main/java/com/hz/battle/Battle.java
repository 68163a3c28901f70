/*
 * Plays back a battle the server has already resolved: the fighters sit in an array indexed by
 * position, and each round is a Vector of power Controls. start records the stage to return to and
 * switches to the battle stage. After that, logic calls step every frame; step ages the shown
 * effects, waits out a frame counter, then plays one power or ends a round through play and
 * endRound. A replay adds the arena's rounds and per-round hp and mp snapshots, which endRound
 * writes over the fighters. Once every round is done, the result stays on screen for RESULT_FRAMES
 * before the earlier stage comes back.
 */
package com.hz.battle;

import com.hz.actor.Model;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.common.Utilities;
import com.hz.core.Buffer;
import com.hz.core.Define;
import com.hz.core.NewArena;
import com.hz.core.Skill;
import com.hz.main.Control;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameView;
import com.hz.main.GameWorld;
import com.hz.ui.UIHandler;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A battle and its stage (31). A remote battle is the server's: its fighters by position and its
 * rounds of powers, which the stage plays one after the other through the battle-power rules,
 * showing what each did over its target, then the result, and goes back to the stage it came from.
 */
public class Battle {

	public static final int STAGE_BATTLE = 31;
	/** the arena's recorded battle, played as the battle stage plays one */
	public static final int STAGE_ARENA_BATTLE = 70;
	/** positions 0 to 16 are one side, 17 to 33 the other */
	public static final int MAX_POSITION = 34, SIDE_SIZE = 17;
	public static final byte RESULT_NONE = 0, RESULT_WIN = 1, RESULT_LOSE = 2, RESULT_DRAW = 3;
	/** the GameText id of a result's text is this plus the result */
	public static final int RESULT_TEXT = 30;
	/** the status that keeps a fighter alive at 1 hp, once a battle */
	public static final int STATUS_NOT_DIE = 27;
	public static final int CONTROL_FRAMES = 5, EFFECT_FRAMES = 10, RESULT_FRAMES = 30;
	/** the per-mille damage reduction that calTouch gives at most */
	public static final int MAX_TOUCH = 1000;

	public final int id;
	public final Player[] groups;
	private byte type;
	private byte battleResult = RESULT_NONE;
	public byte round;
	public long roundEndTime;
	public int waitStatus;
	public int nextBattleGroupID;
	private boolean remoteWaiting;
	/** the server's rounds: a Vector of power Controls each */
	private final Vector rounds;
	/** a replay's fighters after each round: a Vector of NewArena (pos, hp, mp) each */
	private final Vector snapshots = new Vector();

	private int returnStage;
	private int roundIndex;
	private int controlIndex;
	private int wait;
	/** what the powers did, shown over their targets: Control, frames left */
	final Vector effects = new Vector();

	private Battle(int id, Player[] groups, Vector rounds) {
		this.id = id;
		this.groups = groups;
		// A null rounds becomes empty, so such a battle is over from the start and its first step
		// returns to the earlier stage.
		this.rounds = rounds != null ? rounds : new Vector();
	}

	public static Battle createRemoteBattle(int id, Player[] groups, Vector rounds) {
		return new Battle(id, groups, rounds);
	}

	public void setType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return type;
	}

	public void setBattleResult(byte result) {
		battleResult = result;
	}

	public byte getBattleResult() {
		return battleResult;
	}

	public void setRemoteWaiting(boolean waiting) {
		remoteWaiting = waiting;
	}

	/**
	 * Whether play resists a status from target's skill: a roll against play's insight less
	 * target's penetration, per mille.
	 */
	public boolean isWilSuccess(Player play, Player target, Skill skill) {
		// With insight 300 and penetration 100 the chance is 200, so a roll of 1 to 1000 succeeds
		// one time in five. A chance of 0 or less never succeeds, and a null target counts as no
		// penetration.
		int chance = play.get(Model.ATTR_INSIGHT) - (target != null ? target.get(Model.ATTR_PENETRATION) : 0);
		return chance > 0 && Tool.rand(1, 1000) <= chance;
	}

	/** The per-mille share of damage the player's damage reduction takes off. */
	public static int calTouch(Player play) {
		// The percent is turned into per mille and capped: a reduction of 50 gives 500, and one of
		// 120 gives 1000.
		return Math.min(MAX_TOUCH, play.get(Model.ATTR_DAMAGE_REDUCE) * 10);
	}

	/**
	 * A fighter that the damage has killed but that holds the not-die status lives on at 1 hp; the
	 * status is then used up for this battle.
	 */
	public void checkDie1Hp(Player play, Vector effectControlList) {
		if (play.isDeadNoWithDelay() && play.isBattleStatus(Define.getBufferBitValue(STATUS_NOT_DIE))) {
			play.addValue(Model.ATTR_HP, 1);
			// Taking the buffers off ends the status, and the tab bit records that it was used in
			// this battle.
			play.removeBufferByStatus((byte) STATUS_NOT_DIE);
			play.setTabStatus(true, 1 << STATUS_NOT_DIE);
			if (effectControlList != null) {
				effectControlList.addElement(Control.createBattleTargetEffect(play.position, 1, 2, 0));
			}
		}
	}

	/**
	 * Shows the battle on its stage; when it is over the stage the player was on comes back. The
	 * world screen's windows close, so none covers the battle.
	 */
	public static void start(Battle battle) {
		if (GameCanvas.gStage == GameWorld.STAGE_WORLD) {
			UIHandler.closeAllUI();
		}
		// Read before the stage changes, so it holds the stage the player was on.
		battle.returnStage = GameCanvas.gStage;
		GameCanvas.battle = battle;
		GameWorld.changeStage(STAGE_BATTLE);
	}

	/**
	 * Replays the arena's recorded rounds (NewArena: the powers, then the fighters' hp and mp after
	 * them) on stage 70; afterwards the arena's stage comes back.
	 */
	public static void startReplay(Battle battle, Vector records) {
		for (int i = 0; records != null && i < records.size(); i++) {
			NewArena record = (NewArena) records.elementAt(i);
			battle.rounds.addElement(record.vresultControlList);
			battle.snapshots.addElement(record.vplayer);
		}
		// The replay always returns to the arena's stage. Unlike start, it changes no stage
		// itself.
		battle.returnStage = GameWorld.STAGE_NEW_ARENA;
		GameCanvas.battle = battle;
	}

	public boolean isOver() {
		return roundIndex >= rounds.size();
	}

	/** Plays the next power, a round's end, or the result's time on screen. */
	void step() {
		// Effects age every frame, even while waiting, and walking from the end keeps the indices
		// right on removal. An effect added with 10 frames is gone on the tenth step.
		for (int i = effects.size() - 1; i >= 0; i--) {
			Object[] effect = (Object[]) effects.elementAt(i);
			int left = ((Integer) effect[1]).intValue() - 1;
			if (left <= 0) {
				effects.removeElementAt(i);
			} else {
				effect[1] = new Integer(left);
			}
		}
		// wait starts at 0, so the first step acts at once. After that, each power holds the next
		// action for CONTROL_FRAMES steps.
		if (--wait > 0) {
			return;
		}
		if (isOver()) {
			// Reached only once the last wait is over, so the result has stayed RESULT_FRAMES
			// steps before the stage changes.
			GameWorld.changeStage(returnStage);
			GameCanvas.battle = null;
			return;
		}
		Vector controls = (Vector) rounds.elementAt(roundIndex);
		if (controlIndex < controls.size()) {
			play((Control) controls.elementAt(controlIndex++));
			wait = CONTROL_FRAMES;
		} else {
			endRound();
			wait = isOver() ? RESULT_FRAMES : CONTROL_FRAMES;
		}
	}

	/** Applies a power of the server's through the battle-power rules. */
	void play(Control power) {
		Player target = getFighter(power.position);
		if (target == null) {
			// A power aimed at an empty or out-of-range position is skipped; the actor it names
			// may be null.
			return;
		}
		Vector shown = new Vector();
		Define.processBattlePower(this, target, getFighter(power.actor), null, power.powerType, (short) power.value,
				power.status, power.turn, power.animeId, shown);
		for (int i = 0; i < shown.size(); i++) {
			// Every Control the rules report as shown is kept EFFECT_FRAMES steps for paint.
			effects.addElement(new Object[] { shown.elementAt(i), new Integer(EFFECT_FRAMES) });
		}
	}

	/** At a round's end each buffer has a turn less; one with none left comes off. */
	void endRound() {
		for (int i = 0; i < groups.length; i++) {
			Player player = groups[i];
			for (int j = player == null ? -1 : player.bufferList.size() - 1; j >= 0; j--) {
				Buffer buffer = (Buffer) player.bufferList.elementAt(j);
				// The turn is compared before it drops. A buffer at turn 1 goes to 0 and stays,
				// then comes off, reverted, at the next round's end.
				if (buffer.turn-- <= 0) {
					player.removeBuffer(buffer, true);
				}
			}
		}
		// Only a replay has snapshots. A remote battle's rounds have none and keep the hp and mp
		// the powers left.
		Vector snapshot = roundIndex < snapshots.size() ? (Vector) snapshots.elementAt(roundIndex) : null;
		for (int i = 0; snapshot != null && i < snapshot.size(); i++) {
			NewArena after = (NewArena) snapshot.elementAt(i);
			Player player = getFighter(after.pos);
			if (player != null) {
				player.set(Model.ATTR_HP, after.hp);
				player.set(Model.ATTR_MP, after.mp);
			}
		}
		// controlIndex starts again at the next round's first power; round is the number shown on
		// screen.
		roundIndex++;
		controlIndex = 0;
		round++;
	}

	public Player getFighter(int position) {
		return position >= 0 && position < groups.length ? groups[position] : null;
	}

	public static void logic(int key) {
		if (GameCanvas.battle != null) {
			GameCanvas.battle.step();
		}
	}

	/** Each side in a column, a fighter a row: name, hp bar and hp; effects over them. */
	public static void paint(Graphics g) {
		GameView.clearScreen(g);
		Battle battle = GameCanvas.battle;
		if (battle == null) {
			return;
		}
		g.setFont(Utilities.FONT);
		int rowH = Utilities.FONT.getHeight() + 8;
		for (int i = 0; i < battle.groups.length; i++) {
			Player player = battle.groups[i];
			if (player != null) {
				// Positions below SIDE_SIZE go to the left half and the rest to the right, so
				// position 20 is row 3 of the right column.
				int x = i < SIDE_SIZE ? 4 : GameCanvas.SCREEN_HALF_WIDTH + 4;
				int y = 20 + (i % SIDE_SIZE) * rowH;
				int w = GameCanvas.SCREEN_HALF_WIDTH - 8;
				// At least 1, so a fighter without max hp does not divide by zero.
				int max = Math.max(1, player.get(Model.ATTR_MAX_HP));
				g.setColor(0x402020);
				g.fillRect(x, y + rowH - 6, w, 4);
				g.setColor(player.isDead() ? 0x808080 : 0xe03030);
				g.fillRect(x, y + rowH - 6, w * player.get(Model.ATTR_HP) / max, 4);
				g.setColor(player.isDead() ? 0x808080 : 0xffffff);
				g.drawString(player.getName() + " " + player.get(Model.ATTR_HP) + "/" + max, x, y, Graphics.TOP
						| Graphics.LEFT);
			}
		}
		for (int i = 0; i < battle.effects.size(); i++) {
			Control effect = (Control) ((Object[]) battle.effects.elementAt(i))[0];
			int x = effect.position < SIDE_SIZE ? GameCanvas.SCREEN_HALF_WIDTH - 30 : GameCanvas.SCREEN_WIDTH - 30;
			int y = 20 + (effect.position % SIDE_SIZE) * rowH;
			GameView.drawBorderString(g, 0, effect.value < 0 ? 0xff4040 : 0x40ff40, String.valueOf(effect.value), x,
					y, Graphics.TOP | Graphics.LEFT);
		}
		// During play the header is the round number. Once the battle is over it is GameText
		// RESULT_TEXT plus the result, so 31 for a win.
		String text = battle.isOver() ? GameText.getText(RESULT_TEXT + battle.battleResult) : String.valueOf(battle.round);
		GameView.drawBorderString(g, 0, 0xffff00, text, GameCanvas.SCREEN_HALF_WIDTH, 2, Graphics.HCENTER
				| Graphics.TOP);
	}
}
