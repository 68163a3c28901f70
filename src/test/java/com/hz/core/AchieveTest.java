/*
 * Drives the achievements screen, opened from the world panel, through GameRunner, pressing its
 * widgets as a player would. The server side is a fresh achieve object on GameRunner.server, whose
 * claims and recharges counts the tests check. The tests cover the summary labels and paging,
 * single and bulk reward claims, choosing a title, and the recharge achievements' list.
 */
package com.hz.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hz.gui.GWidget;
import com.hz.gui.GWindow;
import com.hz.main.GameRunner;
import com.hz.main.GameWorld;
import com.hz.main.WorldPanel;
import com.hz.stub.AchieveStandIn;
import com.hz.ui.UIHandler;

import org.junit.Before;
import org.junit.Test;

/** The achievements, from the world panel's button, against the server stand-in. */
public class AchieveTest {

	private UIHandler ui;

	@Before
	public void open() throws Exception {
		GameRunner.enterWorld();
		// Installed before the screen opens, so each test starts from this object's data and
		// counts.
		GameRunner.server.achieve = new AchieveStandIn();
		ui = GameRunner.openFromWorld(WorldPanel.EVENT_ACHIEVE, UIHandler.UI_ACHIEVE);
	}

	private GWindow list() {
		return ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_LIST);
	}

	private String row(int index) {
		return ((com.hz.gui.GLabel) list().getChild(index)).getText();
	}

	private void press(int event) throws Exception {
		GameRunner.press(ui.getGWidgetByEventType(event));
	}

	@Test
	public void theScreenShowsTheSummaryAndPagesThroughTypesAndTabs() throws Exception {
		assertEquals("成就点:45", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_POINT));
		assertEquals("排名:57", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_RANK));
		assertEquals("成就:7", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_COUNT));
		GWindow types = ui.getGWindowByEventType(UIHandler.EVENT_ACHIEVE_TYPES);
		assertEquals("个人成长(新2) 达成:8/9", ((com.hz.gui.GLabel) types.getChild(0)).getText());
		// The screen opens on the first type's claimable tab, with two rows.
		assertEquals("the claimable tab of the first type", 2, list().getChildNum());
		assertEquals("First steps  10点\nReach level 5", row(0));
		assertTrue("no short description: the description", row(1).endsWith("Reach: Growing."));
		// Event 9208 shows five rows over two pages.
		press(9208);
		assertEquals(5, list().getChildNum());
		assertEquals("1/2", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_PAGE));
		press(UIHandler.EVENT_ACHIEVE_NEXT);
		assertEquals("2/2", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_PAGE));
		assertTrue(row(0).startsWith("Hunter 6"));
		// Choosing another type starts again from that type's first page.
		GameRunner.press(types.getChild(1));
		assertEquals("the claimed tab of the second type, from its first page", "1/1",
				GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_PAGE));
		assertTrue(row(0).startsWith("Helper"));
	}

	@Test
	public void claimsTheChosenRewardOnceAndAllOfAType() throws Exception {
		// Focuses row 1, opens its reward with event 9203, then closes the dialog.
		GameRunner.press(list().getChild(1));
		press(9203);
		assertTrue(GameRunner.dialogText().indexOf("Potion") >= 0);
		GameRunner.press(UIHandler.KEY_FIRE);
		// The focused row's Achieve is kept so its name can be checked after the claim.
		Achieve growing = (Achieve) list().focusWidget.getObj();
		int money3 = GameRunner.server.player.money3;
		// Event 9206 claims the focused reward: 1000 money3 goes to the server's player, the page
		// reloads to one row and the count goes up.
		press(9206);
		assertEquals(money3 + 1000, GameRunner.server.player.money3);
		assertEquals("the page is loaded again", 1, list().getChildNum());
		assertEquals("成就:8", GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_COUNT));
		assertTrue(growing.getName().endsWith("(已达成)"));

		// Asks again for the same achievement without waiting on the handler; play then runs the
		// game until the alert shows.
		GameRunner.handler(() -> {
			Achieve.doEventAchieveList(9206, growing, ui);
			return null;
		});
		GameRunner.play();
		GameRunner.waitFor(() -> GameRunner.topType() == UIHandler.UI_ALERT);
		assertEquals("nothing is sent", 1, GameRunner.server.achieve.claims);
		assertEquals("该成就已经领取过奖励!", GameRunner.dialogText());
		GameRunner.press(UIHandler.KEY_FIRE);

		// Event 9202 claims all of the type and empties the list; a second press brings the
		// server's refusal.
		press(9202);
		assertEquals(0, list().getChildNum());
		press(9202);
		assertEquals("the server's refusal", "No reward to claim.", GameRunner.dialogText());
	}

	@Test
	public void usesATitleAfterConfirmingItsPowers() throws Exception {
		press(UIHandler.EVENT_ACHIEVE_CHANGE_TITLE);
		assertEquals(UIHandler.UI_TITLE_LIST, GameRunner.topType());
		GWindow menu = UIHandler.getTopUI().getGWindowByEventType(UIHandler.EVENT_MENU);
		assertEquals("back, no title and the one title", 3, menu.getChildNum());
		// Index 2 is the title; a twice-sure dialog shows its power, and choice 0 confirms.
		GameRunner.choose(2);
		assertEquals(UIHandler.UI_TWICE_SURE, GameRunner.topType());
		assertTrue(GameRunner.dialogText().indexOf(Define.getPowerDesc(11, (short) 50)) >= 0);
		GameRunner.choose(0);
		GameRunner.waitFor(() -> GameRunner.label(ui, UIHandler.EVENT_ACHIEVE_TITLE).equals("称号:Veteran"));
		assertEquals(50, GameWorld.myPlayer.titlePowerValue1);
		assertEquals("Veteran Hero", GameRunner.label(WorldPanel.gameworldPanelUI, WorldPanel.EVENT_NAME));
		// Entering the world again logs in anew, and the title and its power must come back.
		GameRunner.enterWorld();
		assertEquals("kept by a new login", "Veteran Hero", GameRunner.label(WorldPanel.gameworldPanelUI, WorldPanel.EVENT_NAME));
		assertEquals(50, GameWorld.myPlayer.titlePowerValue1);
	}

	@Test
	public void claimsARechargeAchievementAndRechargingIsUnpaid() throws Exception {
		press(UIHandler.EVENT_ACHIEVE_PAY);
		GameRunner.waitFor(() -> GameRunner.topType() == UIHandler.UI_PAY_ACHIEVE);
		UIHandler pay = UIHandler.getTopUI();
		GWindow rows = pay.getGWindowByEventType(UIHandler.EVENT_PAY_LIST);
		assertEquals(3, rows.getChildNum());
		GameRunner.press(rows.getChild(1));
		assertTrue("with the claim or recharge choice", GameRunner.dialogText().startsWith("成就名:Great recharge"));
		// Choice 0 in the row's dialog, then the item button shows only that row's pet.
		GameRunner.choose(0);
		GameRunner.press(pay.getGWidgetByEventType(UIHandler.EVENT_PAY_ITEM));
		assertTrue("the chosen row's pet alone", GameRunner.dialogText().startsWith("Little dragon"));
		GameRunner.press(UIHandler.KEY_FIRE);

		GameRunner.press(rows.getChild(0));
		assertEquals(UIHandler.UI_AREA_MESSAGE, GameRunner.topType());
		// Choice 1 claims row 0, and the list reloads with that row marked claimed.
		GameRunner.choose(1);
		assertEquals(1, GameRunner.server.achieve.claims);
		assertTrue("the list is loaded again", ((com.hz.gui.GLabel) rows.getChild(0)).getText().indexOf("Claimed") > 0);

		GameRunner.press(rows.getChild(1));
		// Choice 1 on row 1 recharges, which the server leaves unpaid.
		GameRunner.choose(1);
		assertEquals(1, GameRunner.server.achieve.recharges);
		assertTrue(GameRunner.dialogText().startsWith("Not paid"));
	}
}
