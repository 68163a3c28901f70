package com.hz.ui;

import java.util.Vector;

/**
 * One UI's data, kept as the UI's obj, and the paging of its list: pageDisplayNum rows a page,
 * from a list the client holds.
 */
public class UIObject {

	public int intValue1;
	public int intValue2;
	public int intValue3;

	private int pageDisplayNum = 1;
	private int curPage;
	private boolean pageClientData;
	private Vector pageObjList = new Vector();
	private Vector pageRows = new Vector();

	/** The UI's data, made and kept on first asking. */
	public static UIObject getUIObj(UIHandler ui) {
		if (!(ui.getObj() instanceof UIObject)) {
			ui.setObj(new UIObject());
		}
		return (UIObject) ui.getObj();
	}

	public void setPageDisplayNum(int num) {
		pageDisplayNum = Math.max(1, num);
	}

	public void setPageClientData(boolean clientData) {
		pageClientData = clientData;
	}

	public void setPageObjList(Vector list) {
		pageObjList = list != null ? list : new Vector();
	}

	public int getCurPage() {
		return curPage;
	}

	public int getTotalPage() {
		return Math.max(1, (pageObjList.size() + pageDisplayNum - 1) / pageDisplayNum);
	}

	/** The rows of the current page. */
	public Vector getPageData() {
		pageRows = new Vector();
		for (int i = curPage * pageDisplayNum; pageClientData && i < pageObjList.size()
				&& i < (curPage + 1) * pageDisplayNum; i++) {
			pageRows.addElement(pageObjList.elementAt(i));
		}
		return pageRows;
	}

	public Vector getPageRows() {
		return pageRows;
	}

	/** Loads the current page, kept within the pages there are. */
	public void doLoadPageData() {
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
		if (page < 0 || page >= getTotalPage()) {
			return false;
		}
		curPage = page;
		doLoadPageData();
		return true;
	}
}
