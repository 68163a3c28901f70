/*
 * Routes button presses and back-key closes from the game's screens to the features behind them.
 * processLayerAction first reloads mission lists on ACTION_REFRESH. For a plain action it then
 * finds the pressed widget's event and, on screens listed in LISTS, turns pages before any
 * screen-specific case. Each case hands off to Achieve, LotteryDraw, NewArena, CountryBoss,
 * Milestone, Mission or Login, and anything unhandled falls to doMenuButton. getList, loadPage and
 * showPage give the paging code each listed screen's table row, its server page and its rows'
 * texts.
 */
package com.hz.ui;

import com.hz.actor.ListPlayer;
import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.common.Tool;
import com.hz.core.Achieve;
import com.hz.core.Boss;
import com.hz.core.CountryBoss;
import com.hz.core.Item;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.Milestone;
import com.hz.core.Mission;
import com.hz.core.LotteryDraw;
import com.hz.core.NewArena;
import com.hz.gui.GLabel;
import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameCanvas;
import com.hz.main.GameText;
import com.hz.main.GameWorld;
import com.hz.main.Login;
import com.hz.main.MsgHandler;
import com.hz.main.WorldMap;
import com.hz.main.WorldPanel;
import com.hz.net.Message;

import java.util.Vector;

/**
 * The listener of the UIs that have no listener of their own: it routes their actions by UI type
 * (and the message window's by subType).
 */
public class UIAction implements UIListener {

	/**
	 * Created on first use; every screen given getUIActionInstance shares this one listener.
	 */
	private static UIAction instance;

	public static UIAction getUIActionInstance() {
		if (instance == null) {
			instance = new UIAction();
		}
		return instance;
	}

	public void processLayerAction(UIHandler ui, int actionType) {
		// A refresh only reloads a mission list: an NPC's list from its NPC, the player's list
		// through the load event.
		if (actionType == ACTION_REFRESH && ui.getType() == UIHandler.UI_MISSION) {
			if (ui.getSubType() == UIHandler.MISSION_LIST_NPC) {
				doNpcMissionList(ui.getUIObject().getNpc(), ui);
			} else {
				doPlayerMissionListEvent(ui, EVENT_MISSION_LIST_LOAD, null);
			}
		}
		// Any action type other than 0, refresh included, ends here.
		if (actionType != 0) {
			return;
		}
		GWidget action = ui.getActionGWidget();
		// eventType is 0 where the screen reports no acting widget.
		int eventType = action != null ? action.getEventType() : 0;
		int[] list = getList(ui);
		GWindow rows = list != null ? ui.getGWindowByEventType(list[1]) : null;
		// The focused row's index in the list window, or -1 where the screen has no list.
		int row = rows != null ? rows.indexOf(rows.focusWidget) : -1;
		// Paging comes before the screen's own case: list[3] goes back a page and list[4] forward.
		if (list != null && (eventType == list[3] || eventType == list[4])) {
			ui.getUIObject().doTurnPage(eventType == list[3] ? -1 : 1);
			return;
		}
		switch (ui.getType()) {
		case UIHandler.UI_ALERT:
			ui.close();
			break;
		case UIHandler.UI_TWICE_SURE:
			// The first menu entry means yes and any other means no. The answer is left on the UI
			// as an Integer before it closes.
			ui.setObj(new Integer(UIHandler.getMenuIndex(ui) == 0 ? UIHandler.SURE_YES : UIHandler.SURE_NO));
			ui.close();
			break;
		case Login.UI_LOGIN:
			Login.doLoginButton(eventType);
			break;
		case Login.UI_AREA_MENU:
		case Login.UI_LINE_MENU:
			ui.close();
			// The menu closes before the chosen server is acted on.
			Login.doChooseServer(UIHandler.getMenuEvent(ui));
			break;
		case WorldPanel.UI_WORLD:
			doWorldButton(eventType);
			break;
		case UIHandler.UI_ACHIEVE:
			doAchieveAction(ui, action, eventType);
			break;
		case UIHandler.UI_PAY_ACHIEVE:
			// A tap on a row calls doSeePayAchieveItem with false. The EVENT_PAY_ITEM button calls
			// it with true, but only where a row is chosen. Anything else goes to doMenuButton.
			Achieve chosen = ui.getUIObject().getAchieve().doGetPayAchieve(row);
			if (action.parent == rows) {
				chosen.doSeePayAchieveItem(ui, false);
			} else if (eventType == UIHandler.EVENT_PAY_ITEM && chosen != null) {
				chosen.doSeePayAchieveItem(ui, true);
			} else {
				doMenuButton(ui, eventType, null);
			}
			break;
		case UIHandler.UI_SEE_ACHIEVE:
			Achieve seen = ui.getUIObject().getAchieve().getSeeAchieveInfoData(row);
			if (action.parent == rows && seen != null) {
				// The alert's title is the name, and its body is the points and then the short
				// description on a new line.
				UIHandler.alertMessage(seen.getName(), "成就点:" + seen.getPoint() + "\n" + seen.getSimpleDesc());
			} else {
				doMenuButton(ui, eventType, null);
			}
			break;
		case UIHandler.UI_TITLE_LIST:
			ui.close();
			// The menu closes first. Where the title change succeeds and the menu came from the
			// achievements screen, that screen is marked to reload its info and is redrawn.
			if (Achieve.doAchieveUseTitleMsg((Object[]) UIHandler.getMenuEvent(ui))
					&& ui.getParent().getType() == UIHandler.UI_ACHIEVE) {
				ui.getParent().getUIObject().setMultpleNoLoad(UIObject.LOAD_INFO);
				UIHandler.updateAchieveUI(ui.getParent());
			}
			break;
		case UIHandler.UI_LOTTERY_DRAW:
			LotteryDraw lotteryDraw = ui.getUIObject().getLotteryDraw();
			// A tab press resets paging and refills the list. A row opens the player shown, from
			// the current list or the history list depending on the tab in view.
			if (action.parent == ui.getGWindowByEventType(UIHandler.EVENT_LOTTERY_TABS)) {
				ui.getUIObject().doResetPageData();
				UIHandler.updateDataToLotteryDrawNowUI(ui);
			} else if (eventType == UIHandler.EVENT_LOTTERY_TRY) {
				lotteryDraw.doLotteryDrawView(ui, false);
			} else if (action.parent == rows && UIHandler.isLotteryDrawNowTab(ui)) {
				LotteryDraw.doSeeLotteryDrawNowPlayerInfo(ui, lotteryDraw, row);
			} else if (action.parent == rows) {
				LotteryDraw.doSeeLotteryDrawHistoryPlayerInfo(ui, lotteryDraw, row);
			} else {
				doMenuButton(ui, eventType, null);
			}
			break;
		case UIHandler.UI_NEW_ARENA:
			doNewArenaAction(ui, action, eventType);
			break;
		case UIHandler.UI_COUNTRY_BOSS:
			if (action.parent == ui.getGWindowByEventType(UIHandler.EVENT_SIEGE_HOLDS)) {
				// A stronghold row asks about a fight with the boss at the focused row.
				CountryBoss.doFightAsk(ui, getChosenBoss(ui));
			} else if (eventType == UIHandler.EVENT_SIEGE_QUIT) {
				CountryBoss.doCountryBossQuit();
			}
			break;
		case UIHandler.UI_LOGIN_LOTTERY:
			if (eventType == UIHandler.EVENT_WHEEL_PLAY) {
				LoginLotteryDraw.doPlay(LoginLotteryDraw.FREE_LOTTERY);
			} else if (eventType == UIHandler.EVENT_WHEEL_LEAVE) {
				// Leaving the wheel returns to the world stage, as the back key does.
				GameWorld.changeStage(GameWorld.STAGE_WORLD);
			}
			break;
		case WorldPanel.UI_MAP:
			// Map rows carry their NPC as the widget's object, and a row without one does nothing.
			// An NPC with FUNCTION_OFFLINE lists offline missions; any other lists its own
			// missions.
			NPC npc = action.getObj() instanceof NPC ? (NPC) action.getObj() : null;
			if (npc != null && npc.function == NPC.FUNCTION_OFFLINE) {
				Mission.doOffLineList(npc);
			} else if (npc != null) {
				doNpcMissionList(npc, null);
			}
			break;
		case UIHandler.UI_MISSION:
			// Only a press in the mission list window gives a mission; any other widget goes to
			// doMenuButton. The subType decides how a chosen mission is shown.
			Mission m = action.parent == ui.getGWindowByEventType(UIHandler.EVENT_MISSION_LIST) ? (Mission) action.getObj()
					: null;
			if (m != null && ui.getSubType() == UIHandler.MISSION_LIST_NPC) {
				NPC.handleChoiceMissionAction(m, ui.getUIObject().getNpc());
			} else if (m != null && ui.getSubType() == UIHandler.MISSION_LIST_OFFLINE) {
				NPC.doMissionInfoView(GameWorld.myPlayer, m, ui.getUIObject().getNpc(), NPC.VIEW_OFFLINE, ui);
			} else if (m != null && ui.getSubType() == UIHandler.MISSION_LIST_PLAYER) {
				// The mission's NPC is looked up on the current map by npcId, so it is null where
				// no NPC on this map has that id.
				NPC.doMissionInfoView(GameWorld.myPlayer, m, GameWorld.gameMap.getNPC(m.npcId), NPC.VIEW_LIST, ui);
			} else if (m == null) {
				doMenuButton(ui, eventType, null);
			}
			break;
		case UIHandler.UI_MILESTONE:
			Milestone milestone = ui.getUIObject().getMilestone();
			if (action.parent == ui.getGWindowByEventType(UIHandler.EVENT_MILESTONE_CHAPTERS)) {
				// A chapter row opens its chapter by id, and a part row opens that part's details.
				// The claim button opens the reward menu of the default chapter.
				Milestone.doSeeChapter(((Milestone) action.getObj()).chapterId, ui);
			} else if (action.parent == ui.getGWindowByEventType(UIHandler.EVENT_MILESTONE_PARTS)) {
				Milestone.doSeePartDetailsMenu((Milestone) action.getObj(), ui);
			} else if (eventType == UIHandler.EVENT_MILESTONE_CLAIM) {
				Milestone.doSeeRewardMenu(milestone.doGetChapterById(milestone.defaultchapterId), ui);
			} else {
				doMenuButton(ui, eventType, null);
			}
			break;
		case UIHandler.UI_PLAYER_LIST:
			ui.close();
			// Any choice closes the list and enters MsgHandler.curLine again.
			Login.enterLine(MsgHandler.curLine);
			break;
		case UIHandler.UI_PLAYER_MENU:
			ui.close();
			// Only the achievements entry opens something: the chosen player's achievements, with
			// this menu as the parent.
			if (new Integer(ListPlayer.MENU_ACHIEVE).equals(UIHandler.getMenuEvent(ui))) {
				UIHandler.createSeeAchieveUI((ListPlayer) ui.getObj(), ui);
			}
			break;
		case UIHandler.UI_AREA_MESSAGE:
			doAreaMessage(ui);
			break;
		default:
			doMenuButton(ui, eventType, null);
		}
	}

	/**
	 * The back key closes a UI, but not the login screen or the world panel; it leaves the login
	 * wheel and the arena as their buttons do.
	 */
	public void processLayerClose(UIHandler ui) {
		if (ui.getType() == UIHandler.UI_LOGIN_LOTTERY) {
			GameWorld.changeStage(GameWorld.STAGE_WORLD);
		} else if (ui.getType() == UIHandler.UI_NEW_ARENA) {
			NewArena.doExit();
		} else if (ui.getType() == UIHandler.UI_COUNTRY_BOSS) {
			CountryBoss.doCountryBossQuit();
		} else if (ui.getType() != Login.UI_LOGIN && ui.getType() != WorldPanel.UI_WORLD
				&& ui.getType() != UIHandler.UI_PLAYER_LIST) {
			ui.close();
		}
	}

	/** The arena's buttons; a row challenges its opponent. */
	private static void doNewArenaAction(UIHandler ui, GWidget action, int eventType) {
		// Buttons are matched by event. Any other press counts as a row only where it lies in the
		// arena list and carries an opponent, who is then challenged at the arena's firstCost.
		switch (eventType) {
		case UIHandler.EVENT_ARENA_REFRESH:
			NewArena.doRefresh(ui);
			break;
		case UIHandler.EVENT_ARENA_CLEAR:
			NewArena.doClearInterval(ui);
			break;
		case UIHandler.EVENT_ARENA_ADD:
			NewArena.doAddSurplus(ui);
			break;
		case UIHandler.EVENT_ARENA_SAVE:
			NewArena.doSaveAdjust();
			break;
		case UIHandler.EVENT_ARENA_EXIT:
			NewArena.doExit();
			break;
		default:
			if (action.parent == ui.getGWindowByEventType(UIHandler.EVENT_ARENA_LIST) && action.getObj() != null) {
				NewArena.doChallenge((NewArena) action.getObj(), ui.getUIObject().getNewArena().firstCost);
			}
		}
	}

	/** The world panel's buttons: each opens its feature. */
	private static void doWorldButton(int eventType) {
		// An event with no case does nothing.
		switch (eventType) {
		case WorldPanel.EVENT_ACHIEVE:
			UIHandler.createAchieveUI();
			break;
		case WorldPanel.EVENT_LOTTERY_DRAW:
			UIHandler.createLotteryDrawUI();
			break;
		case WorldPanel.EVENT_LOGIN_LOTTERY:
			LoginLotteryDraw.doEnter();
			break;
		case WorldPanel.EVENT_ARENA_ACTIVE:
			NewArena.doActive();
			break;
		case WorldPanel.EVENT_ARENA_STATE:
			NewArena.doSeeState();
			break;
		case WorldPanel.EVENT_ARENA:
			NewArena.doEnter(false);
			break;
		case WorldPanel.EVENT_COUNTRY_BOSS_ACTIVE:
			CountryBoss.doCountryBossActivity();
			break;
		case WorldPanel.EVENT_WORLD_MAP:
			WorldMap.doEnterWorldMap();
			break;
		case WorldPanel.EVENT_MILESTONE:
			UIHandler.createMilestoneUI();
			break;
		case WorldPanel.EVENT_MISSIONS:
			// With a null ui, this opens the player's mission list, or refreshes it where it is
			// already open.
			doPlayerMissionListEvent(null, EVENT_MISSION_LIST_LOAD, null);
			break;
		case WorldPanel.EVENT_COUNTRY_BOSS:
			CountryBoss.processCountryBoss(true, null);
			break;
		}
	}

	/**
	 * The achievements' screen: a type or a tab shows its list's first page, the rest goes to
	 * Achieve with the chosen row's achievement; then what was marked is loaded again.
	 */
	private static void doAchieveAction(UIHandler ui, GWidget action, int eventType) {
		UIObject uiObj = ui.getUIObject();
		Achieve lib = uiObj.getAchieve();
		GWindow types = ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_TYPES);
		// The focused row's widget; where none is focused it is null, and a null achievement is
		// passed on.
		GWidget row = ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_LIST).focusWidget;
		if (action.parent == types) {
			// The index in the types window maps to an achievement type, which is also stored in
			// intValue3.
			lib.setBigType(Achieve.getAchieveType(types.indexOf(action)));
			uiObj.intValue3 = lib.getBigType();
			uiObj.doResetPageData();
		} else if (Achieve.getTabTypeByTabEvent(eventType) != -1) {
			// A tab event stores its tab type in intValue1, which loadPage sends with each
			// achievements page request.
			uiObj.intValue1 = Achieve.getTabTypeByTabEvent(eventType);
			uiObj.doResetPageData();
		} else if (eventType == UIHandler.EVENT_ACHIEVE_CHANGE_TITLE) {
			lib.doAchieveChangeTitle(ui);
		} else if (eventType == UIHandler.EVENT_ACHIEVE_PAY) {
			UIHandler.createListUI(UIHandler.UI_PAY_ACHIEVE, lib, ui);
		} else {
			Achieve.doEventAchieveList(eventType, row != null ? (Achieve) row.getObj() : null, ui);
		}
		// The screen is redrawn only while it has STATUS_SHOW set.
		if (ui.isStatusFlag(UIHandler.STATUS_SHOW)) {
			UIHandler.updateAchieveUI(ui);
		}
	}

	/** The message windows, by subType. */
	private static void doAreaMessage(UIHandler ui) {
		// The focused index, the window's object and the chosen entry's event are all read before
		// anything closes the window.
		int index = UIHandler.getMenuIndex(ui);
		Object obj = ui.getGWindowByEventType(UIHandler.EVENT_MENU).getObj();
		Object event = UIHandler.getMenuEvent(ui);
		switch (ui.getSubType()) {
		case NPC.MISSION_WINDOW:
			// a reward to choose is viewed and kept for the hand-in; the window stays for it
			UIObject uiObj = ui.getUIObject();
			// Choosing an Item entry acts as 11027 and records the item's 1-based position in
			// intValue1, keeping the window open; any other entry is an Integer action that closes
			// it. The reward passed on is the item chosen now, or the one recorded earlier: after
			// choosing the third entry, intValue1 is 3 and a later hand-in reads entry 2.
			int action = event instanceof Item ? 11027 : ((Integer) event).intValue();
			if (event instanceof Item) {
				uiObj.intValue1 = index + 1;
			} else {
				ui.close();
			}
			Item chosen = (Item) UIHandler.getMenuEventAt(ui, uiObj.intValue1 - 1);
			Mission.doMenuButton(ui, uiObj.getNpc(), event instanceof Item ? (Item) event : chosen, action, null);
			break;
		case 69:
		case 70:
			// a milestone part's "go", or the chapter's reward
			ui.close();
			// Subtype 69 opens the part's go menu on the parent screen, and 70 claims the
			// chapter's reward; either one needs a Milestone entry.
			if (event instanceof Milestone && ui.getSubType() == 69) {
				Milestone.doSeePartDetailsMenuSelect((Milestone) event, ui.getParent());
			} else if (event instanceof Milestone) {
				Milestone.doGetReWard((Milestone) event, ui.getParent());
			}
			break;
		case 36:
			// the try's window stays open: the try shows its new state in it
			if (event == null || ((Integer) event).intValue() == -1) {
				ui.close();
			} else {
				LotteryDraw.doLotteryDraw(ui, ((Integer) event).intValue());
			}
			break;
		case 78:
			ui.close();
			// The choice is passed on as the focused label's text, read from the same window after
			// the close.
			LoginLotteryDraw.doPlayMenuSelect(ui, ((GLabel) ui.getGWindowByEventType(UIHandler.EVENT_MENU).focusWidget).getText());
			break;
		case 53:
		case 54:
			// a siege's stronghold: attack it (again), or go back
			ui.close();
			// 30201 and 30202 fight the stronghold focused on the parent siege screen, and 30203
			// quits the fight. Any other value only closes.
			int siegeEvent = event != null ? ((Integer) event).intValue() : -1;
			if (siegeEvent == 30201 || siegeEvent == 30202) {
				CountryBoss.doFight(GameCanvas.countryBoss, getChosenBoss(ui.getParent()));
			} else if (siegeEvent == 30203) {
				CountryBoss.doQuitFight();
			}
			break;
		case 51:
			ui.close();
			Achieve achieve = (Achieve) obj;
			// Only the second entry acts. Where the achievement can be claimed, it opens the item
			// choice; otherwise it sends a recharge request and, once that is answered, reloads
			// the parent's page.
			if (index == 1 && achieve.isCanGet) {
				Achieve.doSeePayAchieveItemSelect(ui.getParent(), achieve);
			} else if (index == 1 && MsgHandler.waitForRequest(MsgHandler.createRecharge(achieve.getId()))) {
				ui.getParent().getUIObject().getPageData();
			}
			break;
		default:
			// Any other subType only closes.
			ui.close();
		}
	}

	/** what doPlayerMissionListEvent is asked: show the player's missions again */
	public static final int EVENT_MISSION_LIST_LOAD = 9;
	/** a layer action: the list's data has changed */
	public static final int ACTION_REFRESH = 110;

	/**
	 * The NPC's missions, with their states, as a mission list: in ui where it is open, else a new
	 * one. A mission not yet to be accepted shows only where isShowNotAcceptMission holds.
	 */
	static void doNpcMissionList(NPC npc, UIHandler ui) {
		// The array is indexed by getMissionStatus, so a status runs from 0 to 3. Status 3, "not
		// met", is listed only where isShowNotAcceptMission holds.
		String[] marks = { "[可交]", "[进行中]", "[可接]", "[未满足]" };
		Vector names = new Vector(), objs = new Vector(), states = new Vector();
		for (int i = 0; i < npc.missions.size(); i++) {
			Mission m = (Mission) npc.missions.elementAt(i);
			int status = m.getMissionStatus(GameWorld.myPlayer);
			if (status != 3 || m.isShowNotAcceptMission(GameWorld.myPlayer)) {
				// Names are wrapped in one-element arrays, the same form the player's list below
				// uses.
				names.addElement(new Object[] { m.getNameInfo() });
				objs.addElement(m);
				states.addElement(marks[status]);
			}
		}
		if (ui != null) {
			UIHandler.setMissionRows(ui, names, objs, states);
		} else {
			UIObject uiObj = new UIObject(GameWorld.myPlayer);
			uiObj.setNpc(npc);
			// A new list gets its own UIObject holding the NPC, which the mission case reads back
			// when a mission is chosen.
			UIHandler.createMissionUI(npc.getName(), npc.talkDetail, names, objs, states, UIHandler.MISSION_LIST_NPC, uiObj);
		}
	}

	/**
	 * The player's missions list: EVENT_MISSION_LIST_LOAD shows them again where the list is open,
	 * or opens it where ui is null.
	 */
	public static void doPlayerMissionListEvent(UIHandler ui, int event, Object obj) {
		// The open player list is found before the guard: a non-null ui only asks for a refresh,
		// and that returns where no player list is open.
		UIHandler open = UIHandler.findUI(UIHandler.UI_MISSION, UIHandler.MISSION_LIST_PLAYER);
		if (event != EVENT_MISSION_LIST_LOAD || ui != null && open == null) {
			return;
		}
		// From here on, ui is the open list, or null to create one; the ui passed in only served
		// the check.
		ui = open;
		Player player = GameWorld.myPlayer;
		Vector names = new Vector(), objs = new Vector(), states = new Vector();
		for (int i = 0; i < player.missionList.length; i++) {
			Mission m = player.missionList[i];
			names.addElement(new Object[] { m.getNameInfo() });
			objs.addElement(m);
			// A player mission shows only as ready to hand in or in progress, decided by
			// isComplete.
			states.addElement(m.isComplete(player) ? "[可交]" : "[进行中]");
		}
		if (ui != null) {
			UIHandler.setMissionRows(ui, names, objs, states);
		} else {
			// An empty mission list opens with a note that there are no missions.
			UIHandler.createMissionUI("任务列表", player.missionList.length == 0 ? "没有任务。" : "", names, objs, states,
					UIHandler.MISSION_LIST_PLAYER, new UIObject(player));
		}
	}

	/**
	 * The account's players, as the server lists them (id, name, level, state): the player leaves
	 * the world for them, and enters it again by choosing one.
	 */
	public static void doPlayerListUIMsg() {
		Message msg = new Message(MsgHandler.MSG_PLAYER_LIST);
		// Nothing changes where the request fails; the screens are torn down only once a reply is
		// in.
		if (!MsgHandler.waitForRequest(msg)) {
			return;
		}
		msg = MsgHandler.getReceiveMsg();
		Vector names = new Vector(), ids = new Vector();
		// Each player is read as an int id, then name, short level and state string, in that
		// order. The label shows the name, GameText's text 19 with the level, then the state.
		for (int i = msg.getByte(); i > 0; i--) {
			ids.addElement(new Integer(msg.getInt()));
			names.addElement(msg.getString() + " " + GameText.getText(19) + msg.getShort() + " " + msg.getString());
		}
		// All screens close and the stage goes back to login before the choice menu opens, so a
		// choice comes back through the UI_PLAYER_LIST case.
		UIHandler.closeAllUI();
		GameCanvas.gStage = GameWorld.STAGE_LOGIN;
		UIHandler.createChoiceMenu(Tool.getStringArrayByVector(names), ids, -1, getUIActionInstance(), (short) UIHandler.UI_PLAYER_LIST, null);
	}

	/** The stronghold chosen on the siege's screen. */
	private static Boss getChosenBoss(UIHandler siegeUI) {
		GWindow holds = siegeUI.getGWindowByEventType(UIHandler.EVENT_SIEGE_HOLDS);
		// The boss at the focused stronghold row's index, which is -1 where no row is focused.
		return siegeUI.getUIObject().getCountryBoss().getBossByIndex(holds.indexOf(holds.focusWidget));
	}

	/**
	 * The UIs whose list pages: type, then the events of the list window, the page number, the
	 * buttons to the page before and after.
	 */
	private static final int[][] LISTS = {
			{ UIHandler.UI_ACHIEVE, UIHandler.EVENT_ACHIEVE_LIST, UIHandler.EVENT_ACHIEVE_PAGE,
					UIHandler.EVENT_ACHIEVE_PREV, UIHandler.EVENT_ACHIEVE_NEXT },
			{ UIHandler.UI_PAY_ACHIEVE, UIHandler.EVENT_PAY_LIST, UIHandler.EVENT_PAY_PAGE, UIHandler.EVENT_PAY_PREV,
					UIHandler.EVENT_PAY_NEXT },
			{ UIHandler.UI_SEE_ACHIEVE, UIHandler.EVENT_SEE_LIST, UIHandler.EVENT_SEE_PAGE, UIHandler.EVENT_SEE_PREV,
					UIHandler.EVENT_SEE_NEXT },
			{ UIHandler.UI_LOTTERY_DRAW, UIHandler.EVENT_LOTTERY_LIST, UIHandler.EVENT_LOTTERY_PAGE,
					UIHandler.EVENT_LOTTERY_PREV, UIHandler.EVENT_LOTTERY_NEXT },
			{ UIHandler.UI_NEW_ARENA, UIHandler.EVENT_ARENA_LIST, UIHandler.EVENT_ARENA_PAGE, UIHandler.EVENT_ARENA_PREV,
					UIHandler.EVENT_ARENA_NEXT } };

	/**
	 * A linear search of LISTS by screen type; null means the screen has no paged list.
	 */
	static int[] getList(UIHandler ui) {
		for (int i = 0; i < LISTS.length; i++) {
			if (LISTS[i][0] == ui.getType()) {
				return LISTS[i];
			}
		}
		return null;
	}

	/** A page of the UI's list from the server, as its feature asks for it: {Vector rows, Integer total}. */
	static Object[] loadPage(UIHandler ui, int pageSize, int pageNum) {
		UIObject uiObj = ui.getUIObject();
		switch (ui.getType()) {
		case UIHandler.UI_ACHIEVE:
			// The achievements page uses the tab kept in intValue1. The lottery call takes the
			// page number before the size, unlike the others.
			return Achieve.doAchieveListMsg(uiObj.getAchieve(), uiObj.intValue1, pageSize, pageNum);
		case UIHandler.UI_PAY_ACHIEVE:
			return Achieve.doPayAchieveList(uiObj.getAchieve(), pageSize, pageNum);
		case UIHandler.UI_SEE_ACHIEVE:
			return Achieve.doSeeAchieveListMsg(uiObj.getAchieve(), pageSize, pageNum);
		case UIHandler.UI_LOTTERY_DRAW:
			return LotteryDraw.doActorLotteryDrawList(ui, uiObj.getLotteryDraw(), pageNum, pageSize);
		case UIHandler.UI_NEW_ARENA:
			return NewArena.doNewArenaActorList(ui, uiObj.getNewArena(), uiObj.intValue1, pageSize, pageNum);
		}
		return null;
	}

	/** Shows the UI's page of rows, each row holding its object. */
	static void showPage(UIHandler ui) {
		int[] list = getList(ui);
		Vector rows = ui.getUIObject().getPageRows();
		// The arena draws its own rows and takes no texts from here.
		if (ui.getType() == UIHandler.UI_NEW_ARENA) {
			UIHandler.updateDatatoNewArena(ui, rows);
		}
		if (list == null || ui.getType() == UIHandler.UI_NEW_ARENA) {
			return;
		}
		Vector texts = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			Object row = rows.elementAt(i);
			if (row instanceof ListPlayer) {
				ListPlayer p = (ListPlayer) row;
				// On the current tab, lottery rows show name, VIP level and luck number; on the
				// history tab they show the reward date and then the name.
				texts.addElement(UIHandler.isLotteryDrawNowTab(ui) ? p.getName() + " VIP" + p.getVipLevel() + "  " + p.luckNum
						: p.rewardDate + "  " + p.getName());
			} else {
				Achieve achieve = (Achieve) row;
				// Achievement rows show the name, then strGet on the pay screen or the points
				// elsewhere, and the short description on a second line.
				texts.addElement(achieve.getName() + "  " + (ui.getType() == UIHandler.UI_PAY_ACHIEVE ? achieve.strGet
						: achieve.getPoint() + "点") + "\n" + achieve.getSimpleDesc());
			}
		}
		// list[1] and list[2] pick the list and page windows. The rows go along with the texts so
		// each row widget holds its object.
		UIHandler.setListRows(ui, list[1], list[2], texts, rows);
	}

	/** What a button does where its UI's routing has nothing of its own: close closes. */
	public static void doMenuButton(UIHandler ui, int eventType, Object obj) {
		// Only EVENT_CLOSE does anything here; every other event is ignored.
		if (eventType == UIHandler.EVENT_CLOSE) {
			ui.close();
		}
	}
}
