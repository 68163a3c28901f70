/*
 * Keeps one UI's data on its handler's obj slot and pages that UI's list. getUIObj makes or finds
 * the object and records the handler, which the paging methods pass to UIAction.loadPage and
 * UIAction.showPage, so paging works only on an object reached through getUIObj. A page is either
 * a slice of pageObjList held on the client or a page from the server, whose answer gives the
 * page's rows and the total row count. In request-update mode pageObjList holds just the current
 * page, fetched again on each turn. The noLoad bits mark parts to be loaded again, and getPageData
 * clears the page bit.
 */
package com.hz.ui;

import java.util.Vector;

import com.hz.actor.NPC;
import com.hz.actor.Player;
import com.hz.core.Achieve;
import com.hz.core.Milestone;
import com.hz.core.Mission;
import com.hz.core.CountryBoss;
import com.hz.core.LoginLotteryDraw;
import com.hz.core.LotteryDraw;
import com.hz.core.NewArena;

/**
 * One UI's data, kept as the UI's obj, and the paging of its list: pageDisplayNum rows a page,
 * from a list the client holds or, page by page, from the server through the UI's feature
 * (UIAction.loadPage), shown by UIAction.showPage.
 */
public class UIObject {

	/** the parts of a UI's data setMultpleNoLoad marks: the list's page, the rest */
	public static final int LOAD_PAGE = 1, LOAD_INFO = 2;

	public int intValue1;
	public int intValue2;
	public int intValue3;

	/**
	 * Rows a page, kept at least 1 by its setter so getTotalPage never divides by zero.
	 */
	private int pageDisplayNum = 1;
	/**
	 * Zero-based; doLoadPageData keeps it between 0 and getTotalPage() - 1.
	 */
	private int curPage;
	/**
	 * True: rows are sliced from pageObjList; false: getPageData asks the server for them.
	 */
	private boolean pageClientData;
	/** the client's list is one page: a page turn asks the server for the page it shows */
	private boolean pageRequestUpdate;
	/**
	 * Never null, since setPageObjList swaps null for an empty Vector.
	 */
	private Vector pageObjList = new Vector();
	private Vector pageRows = new Vector();
	/** the rows of all pages, as the server counts them */
	private int pageTotal;
	/**
	 * Bit set of the LOAD_PAGE and LOAD_INFO parts marked not loaded.
	 */
	private int noLoad;
	/**
	 * Set only by getUIObj; a UIObject built directly and never passed through it pages with a
	 * null handler.
	 */
	private UIHandler ui;
	/**
	 * Feature objects the UI works on, held for their getters and setters; nothing in this class
	 * reads them.
	 */
	private Achieve achieve;
	private LotteryDraw lotteryDraw;
	private LoginLotteryDraw loginLotteryDraw;
	private NewArena newArena;
	private CountryBoss countryBoss;
	private Milestone milestone;
	/** a mission window's or list's player, mission and NPC */
	private Player player;
	private Mission mission;
	private NPC npc;

	public UIObject() {
	}

	/**
	 * A UIObject made here and set as a UI's obj is kept by getUIObj, which then fills in its
	 * handler.
	 */
	public UIObject(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public Mission getMission() {
		return mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
	}

	public NPC getNpc() {
		return npc;
	}

	public void setNpc(NPC npc) {
		this.npc = npc;
	}

	/** The UI's data, made and kept on first asking. */
	public static UIObject getUIObj(UIHandler ui) {
		// Any obj that is not a UIObject, null included, is replaced, so the UI's earlier obj is
		// dropped.
		if (!(ui.getObj() instanceof UIObject)) {
			ui.setObj(new UIObject());
		}
		((UIObject) ui.getObj()).ui = ui;
		return (UIObject) ui.getObj();
	}

	public void setPageDisplayNum(int num) {
		// A count of 0 or a negative count becomes 1.
		pageDisplayNum = Math.max(1, num);
	}

	public void setPageClientData(boolean clientData) {
		pageClientData = clientData;
	}

	public void setPageRequestUpdate(boolean requestUpdate) {
		pageRequestUpdate = requestUpdate;
	}

	public void setPageObjList(Vector list) {
		pageObjList = list != null ? list : new Vector();
	}

	public int getCurPage() {
		return curPage;
	}

	public int getTotalPage() {
		// Client data with no server total counts pageObjList; otherwise the server's total
		// counts. Example: 11 rows at 5 a page give (11 + 4) / 5 = 3 pages, and 0 rows still give
		// 1 page, so page 0 is always valid.
		int rows = pageClientData && pageTotal == 0 ? pageObjList.size() : pageTotal;
		return Math.max(1, (rows + pageDisplayNum - 1) / pageDisplayNum);
	}

	/**
	 * Loads the rows of the current page, from the server where the client holds no list, and shows
	 * them; null where the server gives no page.
	 */
	public Vector getPageData() {
		// A new Vector on each call, so a caller still holding the old one keeps the old page's
		// rows.
		pageRows = new Vector();
		Object[] page = null;
		if (!pageClientData) {
			page = UIAction.loadPage(ui, pageDisplayNum, curPage);
			if (page != null) {
				pageRows = (Vector) page[0];
				pageTotal = ((Integer) page[1]).intValue();
			}
		}
		// In request-update mode pageObjList holds only the current page, so the slice starts at
		// 0; otherwise page 2 at 5 rows a page starts at row 10.
		int first = pageRequestUpdate ? 0 : curPage * pageDisplayNum;
		// Runs only for client data and stops at the list's end, so the last page may be short.
		for (int i = first; pageClientData && i < pageObjList.size() && i < first + pageDisplayNum; i++) {
			pageRows.addElement(pageObjList.elementAt(i));
		}
		// Only the page mark is cleared; LOAD_INFO stays as it was.
		noLoad &= ~LOAD_PAGE;
		UIAction.showPage(ui);
		// null only in server mode when loadPage gave nothing; client mode returns the rows even
		// when empty, and showPage has run in both cases.
		return page == null && !pageClientData ? null : pageRows;
	}

	/** Marks parts of the data (LOAD_PAGE, LOAD_INFO) as not loaded, for the UI to load them again. */
	public void setMultpleNoLoad(int parts) {
		noLoad |= parts;
	}

	/** Whether the part is marked not loaded; the mark is taken off. */
	public boolean takeNoLoad(int part) {
		// Read and clear: a second call gives false until the part is marked again.
		boolean marked = (noLoad & part) != 0;
		noLoad &= ~part;
		return marked;
	}

	/** The current page is to be loaded again once the action in hand is done. */
	public void doRequestPageUpdate() {
		// Only sets the mark; getPageData or takeNoLoad clears it.
		setMultpleNoLoad(LOAD_PAGE);
	}

	public Milestone getMilestone() {
		return milestone;
	}

	public void setMilestone(Milestone milestone) {
		this.milestone = milestone;
	}

	public CountryBoss getCountryBoss() {
		return countryBoss;
	}

	public void setCountryBoss(CountryBoss countryBoss) {
		this.countryBoss = countryBoss;
	}

	public NewArena getNewArena() {
		return newArena;
	}

	public void setNewArena(NewArena newArena) {
		this.newArena = newArena;
	}

	public LoginLotteryDraw getLoginLotterDraw() {
		return loginLotteryDraw;
	}

	public void setLoginLotterDraw(LoginLotteryDraw loginLotteryDraw) {
		this.loginLotteryDraw = loginLotteryDraw;
	}

	public LotteryDraw getLotteryDraw() {
		return lotteryDraw;
	}

	public void setLotteryDraw(LotteryDraw lotteryDraw) {
		this.lotteryDraw = lotteryDraw;
	}

	public Achieve getAchieve() {
		return achieve;
	}

	public void setAchieve(Achieve achieve) {
		this.achieve = achieve;
	}

	public Vector getPageRows() {
		return pageRows;
	}

	/** Loads the current page, kept within the pages there are. */
	public void doLoadPageData() {
		// If the list shrank, as with curPage 4 and 2 pages left, the page becomes 1; getTotalPage
		// is at least 1, so the result is never negative.
		curPage = Math.max(0, Math.min(curPage, getTotalPage() - 1));
		getPageData();
	}

	public void doResetPageData() {
		curPage = 0;
		doLoadPageData();
	}

	/** Turns step pages on (back where negative); false where there is no such page. */
	public boolean doTurnPage(int step) {
		int page = curPage + step;
		// && binds tighter than ||: a page below 0 is always refused, but a page past the last
		// known one is refused only outside request-update mode, where the server is asked for it
		// instead.
		if (page < 0 || page >= getTotalPage() && !pageRequestUpdate) {
			return false;
		}
		if (pageRequestUpdate) {
			// Fetched before curPage changes, so a null or empty answer leaves the current page
			// untouched.
			Object[] rows = UIAction.loadPage(ui, pageDisplayNum, page);
			if (rows == null || ((Vector) rows[0]).isEmpty()) {
				return false;
			}
			// The fetched page replaces the client list, and its total replaces pageTotal, before
			// the page is shown.
			pageObjList = (Vector) rows[0];
			pageTotal = ((Integer) rows[1]).intValue();
		}
		curPage = page;
		doLoadPageData();
		return true;
	}
}
