/*
 * Activity for managing the user's fund watchlist. It splits the WatchlistManager entries into
 * four tabs by element 1 of each entry, shows the chosen tab in a drag-to-reorder list, and writes
 * changes back through WatchlistManager, saving on a background SaveFileThread. Sync and import go
 * through SelfFundSynchronizer with dataHelper, their results are handled in obtainMsg, and login
 * pages report back through onActivityResult. Results that change the list set hasChanged, which
 * saveAndFinish returns as result code 1 or 0 before leaving via GoBackStack.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.list.DragListAdapter;
import com.elveza.android.fund.ui.list.DragListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.xml.SelfFundSynchronizer;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class FundSelfSelectFundManagerActivity extends FundBaseActivity implements GoBackListener, MessageCallback {
	private GTitleBar titleBar;
	private NavigateBarNoAnim navigateBar;
	private DragListView dragListView;

	/**
	 * Index of the shown tab, matching tabNames; switchTab sends any value other than 0, 1 or 2 to
	 * the closed tab.
	 */
	byte currentTab = 0;
	/**
	 * Replaced by a new adapter on every tab switch, so listeners must be bound again each time.
	 */
	DragListAdapter adapter = null;
	private List<String[]> openFunds = new ArrayList<String[]>();
	private List<String[]> currencyFunds = new ArrayList<String[]>();
	private List<String[]> licaiFunds = new ArrayList<String[]>();
	private List<String[]> closedFunds = new ArrayList<String[]>();
	/**
	 * Refers to one of the four tab lists rather than holding its own copy, so it is reassigned
	 * whenever the tab changes.
	 */
	private List<String[]> displayedFunds = new ArrayList<String[]>();
	/**
	 * Labels for tabs 0 to 3, in the same order as the open, currency, licai and closed lists.
	 */
	private static String[] tabNames = new String[] { "开放", "货币", "理财", "封闭" };

	/**
	 * Handler for this activity; it is passed to the adapter and to each SelfFundSynchronizer
	 * call.
	 */
	private WeakHandler dataHelper;
	/**
	 * Set in onDestroy so that obtainMsg ignores messages arriving afterwards.
	 */
	private boolean isDestroyed;
	/**
	 * Set when sync, import or a returning page changes the list; saveAndFinish turns it into the
	 * result code.
	 */
	boolean hasChanged;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResIds.f_activity_fund_select_manager);

		dataHelper = HandlerManager.getInstance().getHandler(this);
		hasChanged = false;

		// The lists must be filled before initView, because the first adapter is built on
		// displayedFunds.
		onDownloadComplete();
		initTitleBar();
		initView();
	}

	private MenuSelectListener navListener = new MenuSelectListener() {
		@Override
		public void onMenuSelected(int menuIndex) {
			// Selecting the tab already shown does nothing, so the adapter is not rebuilt
			// needlessly.
			if (currentTab != (byte) menuIndex) {
				currentTab = (byte) menuIndex;
				switchTab(currentTab);
			}
		}
	};

	private void initNavigateBar() {
		navigateBar = (NavigateBarNoAnim) findViewById(FundMarketIds.navbar);

		navigateBar.setButtonCount(tabNames.length);
		navigateBar.setButtonText(tabNames);
		navigateBar.setOnNavigateClickedListener(navListener);
		// currentTab is still 0 here, so this call leaves the tab as it is.
		navListener.onMenuSelected(0);
	}

	/* 分类所有基金到各个tab */
	public void onDownloadComplete() {
		currencyFunds.clear();
		licaiFunds.clear();
		closedFunds.clear();
		openFunds.clear();
		// Each entry is tested by its element 1 as type two, then three, then four; an entry
		// matching none of these lands in openFunds, so every entry goes to exactly one list.
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			if (WatchlistManager.getInstance().isTypeTwo(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				currencyFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else if (WatchlistManager.getInstance().isTypeThree(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				licaiFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else if (WatchlistManager.getInstance().isTypeFour(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				closedFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else {
				openFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			}
		}
		// Always resets the view to the open list; callers that want to keep the current tab then
		// call switchTab(currentTab).
		displayedFunds = openFunds;
	}

	/* 重新分类并刷新当前tab的列表 */
	public void requestNewCToken() {
		// Same split as onDownloadComplete, but it keeps the current tab and notifies the existing
		// adapter instead of building a new one, so adapter must already exist.
		currencyFunds.clear();
		licaiFunds.clear();
		closedFunds.clear();
		openFunds.clear();
		for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
			if (WatchlistManager.getInstance().isTypeTwo(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				currencyFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else if (WatchlistManager.getInstance().isTypeThree(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				licaiFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else if (WatchlistManager.getInstance().isTypeFour(WatchlistManager.getInstance().getEntries().get(i)[1])) {
				closedFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			} else {
				openFunds.add(WatchlistManager.getInstance().getEntries().get(i));
			}
		}
		if (currentTab == 0) {
			displayedFunds = openFunds;
		} else if (currentTab == 1) {
			displayedFunds = currencyFunds;
		} else if (currentTab == 2) {
			displayedFunds = licaiFunds;
		} else {
			displayedFunds = closedFunds;
		}
		adapter.notifyDataSetChanged();
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
		titleBar.setTitleName("自选管理");
		titleBar.setLeftButtonVisibility(View.GONE);
		titleBar.hideLogo();
		// The add and done handlers receive this activity so they can act on it.
		titleBar.setLeftSpecialButton("添加", 0, new AddFundClickListener(this), 0);
		titleBar.setSecondToRightButtonVisibility(View.GONE);
		titleBar.setRightButton(0, "完成", new ManagerDoneClickListener(this));
	}

	@Override
	protected void initView() {
		initNavigateBar();

		dragListView = (DragListView) findViewById(FundMarketIds.drag_list);

		adapter = new DragListAdapter(this, displayedFunds, dataHelper);
		dragListView.setAdapter(adapter);
		bindAdapterListener();

		// Drag swaps are handled by MoveListener with this activity.
		dragListView.setOnSwapListener(new MoveListener(this));
	}

	void reorderFunds(List<String[]> fundCodes) {
		// Walks backwards through the list. Each entry is removed by its code (element 0) and then
		// added back at the head, so the watchlist ends in the list's order.
		for (int i = fundCodes.size() - 1; i >= 0; i--) {
			WatchlistManager.getInstance().removeEntryAndSync(this, fundCodes.get(i)[0]);
			WatchlistManager.getInstance().addEntry(this, fundCodes.get(i));
		}
		// The watchlist is copied first and then saved on a new thread, so the file write does not
		// run on the UI thread.
		WatchlistManager.getInstance().copyEntries();
		Thread threadOne = new Thread(new SaveFileThread(FundSelfSelectFundManagerActivity.this));
		threadOne.start();
	}

	void switchTab(byte tab) {
		if (tab == 0) {
			displayedFunds = openFunds;
		} else if (tab == 1) {
			displayedFunds = currencyFunds;
		} else if (tab == 2) {
			displayedFunds = licaiFunds;
		} else {
			displayedFunds = closedFunds;
		}
		// A fresh adapter is built on the newly chosen list and the delete listener is bound to it
		// again.
		adapter = new DragListAdapter(this, displayedFunds, dataHelper);
		dragListView.setAdapter(adapter);
		bindAdapterListener();
		adapter.notifyDataSetChanged();
	}

	private void bindAdapterListener() {
		adapter.setOnDeleteListener(new DeleteConfirmListener(this));
	}

	/**
	 * position indexes displayedFunds, the current tab's list, and element 0 of that entry is the
	 * code; only the watchlist entry is removed, and the tab list keeps the row until the lists
	 * are rebuilt.
	 */
	final void removeFundAt(int position) {
		String[] strings = displayedFunds.get(position);
		String key = strings[0];
		WatchlistManager.getInstance().removeEntryByCode(this, key);
		Thread threadOne = new Thread(new SaveFileThread(FundSelfSelectFundManagerActivity.this));
		threadOne.start();
	}

	/**
	 * Removes one fund from the watchlist by its code once the account sync has confirmed it, and
	 * saves the list like removeFundAt.
	 */
	final void removeFundByCode(String code) {
		WatchlistManager.getInstance().removeEntryByCode(this, code);
		Thread threadOne = new Thread(new SaveFileThread(FundSelfSelectFundManagerActivity.this));
		threadOne.start();
	}

	/**
	 * Despite its name, this shows no dialog; it removes the entry by key and saves, just as
	 * removeFundByCode does.
	 */
	private void createProgressDialog(String key) {
		WatchlistManager.getInstance().removeEntryByCode(this, key);
		Thread threadOne = new Thread(new SaveFileThread(FundSelfSelectFundManagerActivity.this));
		threadOne.start();
	}

	/**
	 * Builds "code,type;" for each entry, so entries A/x and B/y give "A,x;B,y;" with a trailing
	 * semicolon, and an empty watchlist gives an empty string.
	 */
	final String serializeFunds() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < WatchlistManager.getInstance().getEntrySize(); i++) {
			buffer.append(WatchlistManager.getInstance().getEntry(i)[0] + ",");
			buffer.append(WatchlistManager.getInstance().getEntry(i)[1] + ";");
		}

		return buffer.toString();
	}

	public void syncFund(View v) {
		ClickEventLogger.logEventOld(this, "favor.manage.sync");
		// Without the pass flag, the login page opens with request code 1, and onActivityResult
		// reloads the lists when it returns.
		if (!WatchlistManager.getInstance().loadPassFlag()) {
			setGoBack();
			Intent intent = new Intent();
			intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 5);
			intent.putExtra("commonurl", ApiUrls.exLoginUrl);
			intent.putExtra("isFromSelfManage", true);
			startActivityForResult(intent, 1);
			AppLog.debug("MKT", "syncFund----->");
		} else {
			// With the flag set, the sync runs at once and its result comes back as a message.
			showProgressDialog("同步中...", true);
			SelfFundSynchronizer.getInstance(this).syncFund(dataHelper);
		}
	}

	public void importFund(View v) {
		ClickEventLogger.logEventOld(this, "favor.manage.import");
		// If the user is not logged in or has no customer number, the login page opens with
		// request code 2, unless a warning dialog is shown, in which case nothing else happens.
		if (!AccountManager.getInstance().hasLogined(this) || TextFormatUtil.isEmptyValue(AccountManager.getInstance().getUser().getCustomerNo(this))) {
			if (WarningDialogHelper.checkAndShowWarning(this)) {
			} else {
				setGoBack();
				Bundle bundle = new Bundle();
				bundle.putBoolean("importselffund", true);
				FundPurchaseRouter.startPageForResult(this, getClass().getName(), bundle, 2);
			}
		} else {
			// A logged-in user reaches the import only when no warning is shown.
			if (!WarningDialogHelper.checkAndShowWarning(this)) {
				showProgressDialog("导入中...", true);
				SelfFundSynchronizer.getInstance(this).importFund(dataHelper);
			}
		}
	}

	@Override
	public void setGoBack() {
		Bundle backBundle = new Bundle();
		backBundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(backBundle);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not finish directly: saveAndFinish sets the result and leaves through
		// GoBackStack, and returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			saveAndFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void obtainMsg(Message msg) {
		if (isDestroyed)
			return;
		// Both progress indicators close for every message, including codes not handled below.
		closeProgress();
		closeProgressDialog();
		// Codes 0 and 2 show the text in obj, 1 reloads and redraws the current tab, 3 reports an
		// import with the count in arg1, and 88 and 66 show a sync failure.
		if (msg.what == 0) {
			dialogUtil.postToast((String) msg.obj);
		} else if (msg.what == 1) {
			WatchlistManager.getInstance().showSpecialError(dialogUtil);
			onDownloadComplete();
			switchTab(currentTab);
			hasChanged = true;
		} else if (msg.what == 2) {
			dialogUtil.postToast((String) msg.obj);
		} else if (msg.what == 3) {
			int fundCount = msg.arg1;
			// With a count of 0, an arg2 of 0 means empty holdings; any other arg2 shows a dialog
			// reporting 0 imported funds, and in this branch hasChanged is left as it was.
			if (fundCount == 0) {
				if (msg.arg2 == 0) {
					// 没有基金
					dialogUtil.postToast("您的持仓基金为空，赶快购买吧！");
				} else {
					dialogUtil.showAlertDialog("温馨提示：", "成功导入" + fundCount + "只基金", "知道了", null).show();
					if (fundCount > 0) {
						hasChanged = true;
					}
				}
			} else {
				// A non-zero count shows the result dialog, whose button is handled by
				// ResetDialogListener.
				dialogUtil.showAlertDialog("温馨提示：", "成功导入" + fundCount + "只基金", "知道了", new ResetDialogListener(this)).show();
			}
		} else if (msg.what == 88) {
			dialogUtil.postToast("同步失败，请重新尝试");
		} else if (msg.what == 66) {
			dialogUtil.postToast("同步失败，请重新尝试");
		}
	}

	@Override
	public void httpCompleted(NetworkResponse ar) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AppLog.debug("MKT", "managerONActivityResultrequestCode--->" + requestCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Request 2 returns from the login started by importFund; the import starts only if login
		// now succeeded with a customer number.
		if (requestCode == 2) {
			if (AccountManager.getInstance().hasLogined(this) && !TextFormatUtil.isEmptyValue(AccountManager.getInstance().getUser().getCustomerNo(this))) {
				showProgress();
				SelfFundSynchronizer.getInstance(this).importFund(dataHelper);
			} else {
				closeProgress();
			}
		} else if (requestCode == 1) {
			// Request 1 returns from the sync login page and always reloads; only a result code of
			// 868686 leaves hasChanged untouched.
			closeProgress();
			onDownloadComplete();
			switchTab(currentTab);
			if (resultCode != 868686) {
				hasChanged = true;
			}
		} else if (requestCode == 3) {
			// Request 3 reloads and marks the list changed only when the result code is 1.
			if (resultCode == 1) {
				hasChanged = true;
				onDownloadComplete();
				switchTab(currentTab);
			}
		}
	}

	final void saveAndFinish() {

		// The list is saved remotely only with the pass flag set and more than one entry; codes A,
		// B and C join as "A_B_C".
		if (WatchlistManager.getInstance().loadPassFlag() && WatchlistManager.getInstance().getEntries().size() > 1) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < WatchlistManager.getInstance().getEntryCount(); i++) {
				builder.append(WatchlistManager.getInstance().getEntries().get(i)[0]);
				if (i != WatchlistManager.getInstance().getEntries().size() - 1) {
					builder.append("_");
				}
			}
			// Created on first use and reused on later exits.
			if (stockSyncManager == null) {
				stockSyncManager = new StockSyncManager(this);
			}
			stockSyncManager.performSync(SyncOP.SAVESTOCKLIST, builder.toString());
		}
		if (hasChanged) {
			setResult(1);
		} else {
			setResult(0);
		}
		// The activity leaves through GoBackStack rather than by calling finish directly.
		GoBackStack.goBack(this);
	}

	@Override
	protected void onDestroy() {
		// The flag is set before super so that any late message is dropped.
		isDestroyed = true;
		super.onDestroy();
	}

	StockSyncManager stockSyncManager;

}
