/*
 * Shows the user's watchlist funds as a four-tab table, one tab per fund category, and keeps the
 * quotes current. Each tab's BaseTypeItem holds the watchlist codes, column labels and sort keys.
 * sendRequest turns these into a request, handleResponse parses the reply into netWorthList, and
 * message 200 on messageHandler runs onDataReady to redraw. Parsed lists are cached per tab, saved
 * as JSON in onDestroy and restored in initData, so a tab can show old rows while fresh ones load.
 * Import and sync run through SelfFundSynchronizer and report back through obtainMsg, while
 * FundNetWorthTask polls only while the screen is resumed and not hidden.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.guide.GuideListener;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.R;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.fundmarket.bean.FundNetWorthList;
import com.elveza.android.fund.fundmarket.util.FundNetWorthTask;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.CurrencyFundTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.FinancialServiceTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.SelfClosedEndFundItem;
import com.elveza.android.fund.fundmarket.util.listutil.SelfOpenFundItem;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.RotateImageView;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.bottommenu.BottomInfo;
import com.elveza.android.fund.ui.bottommenu.BottomUpdateTime;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.cache.CacheManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.xml.FundSyncManager;
import com.elveza.android.fund.util.xml.SelfFundSynchronizer;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves as the title bar's left-button listener and as the table's pull-to-refresh callback;
 * initTableView registers it with setScrollRefreshListener(this), which leads to onRefresh.
 */
public class SelfFundFragment extends BaseRequestActivity
		implements LeftButtonListener, SwipeRefreshCallback {
	private static final String TAG = "FundSelf";
	// key under which the per-tab lists are cached between sessions
	public static final String requestTag = SelfFundFragment.class
			.getName() + "4101";
	private BottomHint bottomHint;
	private NavigateBarNoAnimRedStyle navBar;
	ImageView hintImage;
	RotateImageView refreshButton;
	BottomUpdateTime updateTime;
	TextView helpText;

	private GTitleBar titleBar;
	/**
	 * Tab labels in tab order; an index here is also the index into typeItems, cachedLists and
	 * tabScrollY, and the length sizes the header arrays below until buildTable resizes them.
	 */
	private static String[] menuTitles = {"开放", "货币", "理财", "封闭"};
	private boolean hintShown = false;
	private RelativeLayout hintLayout;
	TableView tableView;
	GuideListener busiCallback;
	/**
	 * Rows passed to the parser as the previous state of the current tab, so a fresh reply can be
	 * compared with what was shown.
	 */
	private List<FundNetWorth> displayList;
	BottomInfo bottomInfo;
	FundPickTableAdapter tableAdapter;
	FundNetWorthTask refreshHelper;
	/**
	 * Target of the current parse; switchMenu, reloadAll and message 1 replace it, and onDataReady
	 * hands the new one to refreshHelper.
	 */
	FundNetWorthList netWorthList = new FundNetWorthList();
	/**
	 * Set in buildTable: 0 goes with the down arrow (flag 0), 1 with the up arrow (flag 1).
	 */
	byte sortOrder;
	LinearLayout[] sortHeaderLayouts = new LinearLayout[menuTitles.length];
	TextView[] sortHeaderTexts = new TextView[menuTitles.length];
	ImageView[] sortHeaderArrows = new ImageView[menuTitles.length];
	/**
	 * Marks the column that is the tab's current sort key; sortClickListener reads it to choose
	 * between flipping the order and starting descending.
	 */
	boolean[] sortHeaderSorted = new boolean[menuTitles.length];
	String requestId = "";
	Button importButton, syncButton;
	ArrayList<BaseTypeItem> typeItems = new ArrayList<BaseTypeItem>();
	/**
	 * Holds only the latest request, under key "0"; putRequest overwrites it and acceptResponse
	 * compares an incoming request against it.
	 */
	private Hashtable<String, Request> requestMap = new Hashtable<String, Request>();
	/**
	 * Current tab, 0 to 3, used as the index into typeItems, cachedLists and tabScrollY and
	 * stamped into request.code.
	 */
	byte selectedMenu = 0;
	View rootView;
	/**
	 * Rows bound to the table; after a response it becomes the parsed list for the current tab.
	 */
	List<FundNetWorth> fundList = new ArrayList<FundNetWorth>();
	private HttpRequest request;
	/**
	 * One-shot flag from a result with request code 0 and result code 1; it forces the next
	 * hasSelectionChanged to return true and is cleared there.
	 */
	private boolean hasImported = false;
	/**
	 * One parsed list per tab, or null when a tab has nothing cached; handleResponse replaces the
	 * current tab's entry after each parse.
	 */
	private FundNetWorthList[] cachedLists = new FundNetWorthList[4];

	private boolean refreshEnabled = true;
	/**
	 * Per-tab vertical offset; switchMenu scrolls by it after layout when it is not zero.
	 */
	int[] tabScrollY = new int[4];
	/**
	 * True while a watchlist sync is running, so onDataReady leaves the refresh indicator up;
	 * messages 0 and 1 clear it.
	 */
	private boolean isShouldSync = false;
	/**
	 * Builds the four tab items in the same order as menuTitles. For every tab, filterKeys and
	 * sortKeys run in parallel, one entry per column. An empty sort key marks a column that
	 * buildTable leaves without an arrow or click listener. For example, a click on the second
	 * header of the first tab sets the codes filter to "GSZZL".
	 */
	private void initTypeItems(Context context)
	{
		// The view type is static and shared by all type items, so it is set before the items are
		// built and set again in initData and onResume.
		BaseTypeItem.setViewType(BaseTypeItem.FundListType.TYPE_SELFFUND);
		BaseTypeItem typeItem = new SelfOpenFundItem(context);
		typeItem.setCategory(menuTitles[0]);
		typeItem.setFilterKeys(new String[]{
				"净值估算", "估算涨幅", "最新净值", "日涨幅", "操作"});
		typeItem.setSortKeys(new String[]{
				"GSZ", "GSZZL", "DWJZ", "RZZL", ""});
		typeItem.setSortField("0");
		typeItems.add(typeItem);
		typeItem = new CurrencyFundTypeItem(context);
		typeItem.setCategory(menuTitles[1]);
		typeItem.setFilterKeys(new String[]{"万份收益", "7日年化", "操作"});
		typeItem.setSortKeys(new String[]{"DWJZ", "LJJZ", ""});
		typeItem.setSortField("35");
		typeItems.add(typeItem);
		typeItem = new FinancialServiceTypeItem(context);
		typeItem.setCategory(menuTitles[2]);
		typeItem.setFilterKeys(new String[]{"万份收益", "7日年化", "操作"});
		typeItem.setSortKeys(new String[]{"DWJZ", "LJJZ", ""});
		typeItem.setSortField("2949");
		typeItems.add(typeItem);
		typeItem = new SelfClosedEndFundItem(context);
		typeItem.setCategory(menuTitles[3]);
		typeItem.setFilterKeys(new String[]{"最新价", "涨跌幅", "成交量(手)", "成交额(万)", "昨收"});
		typeItem.setSortKeys(new String[]{"ZXJ", "RZZL", "CJL", "CJE", "ZS"});
		typeItem.setSortField("10");
		typeItems.add(typeItem);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates once and keeps rootView, so initData and the network load run only the first time.
	 * A view may have just one parent, so the view is taken off its old container before it is
	 * returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.f_activity_fundselfselected, container, false);
			Animation animation = AnimationUtils.loadAnimation(getActivity(),
					R.anim.s_show_gradually);
			rootView.startAnimation(animation);
			System.currentTimeMillis();
			initData();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * typeItems must exist before initViews, because loadTypeSettings, initTableView and
	 * initNavBar all index it. The cache is restored first, so the first tab's stored rows are in
	 * fundList when the table adapter is built.
	 */
	private void initData()
	{
		initTypeItems(getActivity());
		BaseTypeItem.setViewType(BaseTypeItem.FundListType.TYPE_SELFFUND);
		cachedLists = restoreCache();
		if (cachedLists[0]!= null)
		{
			fundList = cachedLists[0].getList();
			displayList = cachedLists[0].getList();
		}
		initViews();

		// A logged-in pass flag starts a sync at once; its outcome comes back as messages to
		// obtainMsg, and isShouldSync keeps the refresh indicator running until then.
		if (WatchlistManager.getInstance().loadPassFlag())
		{
			isShouldSync = true;

			SelfFundSynchronizer.getInstance(getActivity()).syncFund(messageHandler);
		}

		// Issues the first request for the selected tab, but only if that tab has watchlist
		// entries.
		reinitAndRequest();
		// Created after the table exists because it needs tableAdapter; onResume and
		// onHiddenChanged call it without a null check, so it must be set before either runs.
		refreshHelper = new FundNetWorthTask(getActivity(), netWorthList, this.tableAdapter);
		refreshHelper.setListener(new FundDataCallback(this));
	}
	@Override
	protected GTitleBar getTitleBar() {
		return this.titleBar;
	}

	/**
	 * Order matters. Title bar and login state come first, because loadTypeSettings reads the
	 * watchlist those files fill. All views are looked up before initTableView and initNavBar.
	 * Selecting tab 0 in initNavBar runs switchMenu, which needs tableView, the buttons and
	 * helpText for buildTable, getHintText and showLoading.
	 */
	private void initViews()
	{
		initTitleBar();
		refreshLoginState();
		loadTypeSettings();
		this.bottomInfo = ((BottomInfo) this.rootView.findViewById(R.id.bottominfo));
		this.bottomHint = ((BottomHint) this.rootView.findViewById(R.id.view_bottomhint));
		this.hintLayout = ((RelativeLayout) this.rootView.findViewById(R.id.rlSelfFundHint));
		this.hintImage = ((ImageView) this.rootView.findViewById(R.id.imageview_hint));
		// The hint image, help text, import, sync and refresh buttons share refreshClickListener,
		// which tells them apart by view id.
		this.hintImage.setOnClickListener(this.refreshClickListener);
		this.importButton = ((Button) this.rootView.findViewById(R.id.btnImportFunds));
		this.syncButton = ((Button) this.rootView.findViewById(R.id.btnSyncFunds));
		this.importButton.setOnClickListener(this.refreshClickListener);
		this.syncButton.setOnClickListener(this.refreshClickListener);
		this.refreshButton = ((RotateImageView) this.rootView.findViewById(R.id.refresh_button));
		this.updateTime = ((BottomUpdateTime) this.rootView.findViewById(R.id.refresh_complete_layout));
		this.refreshButton.setOnClickListener(this.refreshClickListener);
		// initNavBar builds the first tab at once, which shows or hides the help text.
		this.helpText = ((TextView) this.rootView.findViewById(R.id.tvHelp));
		this.helpText.setOnClickListener(this.refreshClickListener);
		initTableView();
		initNavBar();
		this.bottomInfo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DebugLogger.info("FundSelfFragment", "该页面点击");
				BottomInfo.Click(SelfFundFragment.this.getActivity());
			}
		});
	}

	/**
	 * Records the tab and rebuilds it; initNavBar also calls it directly for tab 0.
	 */
	private LabelSelectListener navListener = new LabelSelectListener()
	{
		@Override
		public void onLabelSelected(int position) {
			SelfFundFragment.this.selectedMenu = ((byte) position);
			SelfFundFragment.this.switchMenu(SelfFundFragment.this.selectedMenu);
		}
	};
	private void initNavBar()
	{
		this.navBar = ((NavigateBarNoAnimRedStyle) this.rootView.findViewById(R.id.navbar));
		this.navBar.setButtonCount(menuTitles.length);
		this.navBar.setButtonText(menuTitles);
		this.navBar.selectButton(this.selectedMenu);
		this.navBar.setOnNavigateClickedListener(this.navListener);
		// Builds and loads the first tab straight away instead of waiting for a tap.
		this.navListener.onLabelSelected(0);
	}

	/**
	 * Dispatches by view id. A refresh-button click while it is still spinning only makes it
	 * unclickable; onDataReady or resetRefreshButton makes it clickable again.
	 */
	View.OnClickListener refreshClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.refresh_button) {
				if (SelfFundFragment.this.refreshButton.isAnimating()) {
					SelfFundFragment.this.refreshButton.setClickable(false);
					return;
				}
				DebugLogger.info("FundSelfFragment", "自选30秒计时刷新点击");
				ClickEventLogger.logEventOld(SelfFundFragment.this.getActivity(), "favor.btn.refresh");
				SelfFundFragment.this.showLoading();
				SelfFundFragment.this.sendRequest();
			} else if (id == R.id.btnImportFunds) {
				SelfFundFragment.this.importFunds();
			} else if (id == R.id.btnSyncFunds) {
				SelfFundFragment.this.syncFunds();
			} else if (id == R.id.imageview_hint || id == R.id.tvHelp) {
				SelfFundFragment.this.openSearch();
			}
		}
	};

	/**
	 * Finds the clicked header by identity among the current tab's header layouts.
	 */
	View.OnClickListener sortClickListener = new View.OnClickListener()
	{

		/**
		 * 点击自选表头排序
		 */
		@Override
		public void onClick(View v)
		{
			BaseTypeItem typeItem = SelfFundFragment.this.typeItems.get(SelfFundFragment.this.selectedMenu);
			for (int i = 0; i < SelfFundFragment.this.sortHeaderLayouts.length; i++) {
				if (SelfFundFragment.this.sortHeaderLayouts[i] != v) {
					continue;
				}
				// a second click on the sorted column flips the order, another column starts descending
				int flag = (SelfFundFragment.this.sortHeaderSorted[i] && typeItem.getFlag() == 0) ? 1 : 0;
				typeItem.setCodesFilter(typeItem.getSortKeys()[i]);
				typeItem.setFlag((byte) flag);
				// buildTable redraws the headers with the new key and arrow, then
				// notifyTitleBarFinish asks again, because sendRequest sends the codes filter and
				// flag with the request.
				SelfFundFragment.this.requestId = "";
				SelfFundFragment.this.buildTable();
				SelfFundFragment.this.notifyTitleBarFinish();
				break;
			}
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
			new ItemClickListener(SelfFundFragment.this).onTableItemClick(false, parent, view, position, id);
		}
	};

	/**
	 * Opens fund search with request code 1. onActivityResult has no branch for code 1, so beyond
	 * hideProgress nothing runs for it; syncSelectionState in onResume re-reads the watchlist.
	 */
	final void openSearch()
	{
		Intent intent = new Intent(getActivity(), FundSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("titleName", "添加自选基金");
		intent.putExtras(bundle);
		setGoBack();

		startActivityForResult(intent, 1);
	}

	/**
	 * Copies the watchlist entries for each category into its tab; each entry is a String[] whose
	 * [0] is the fund code. Call it before any check of getItems so emptiness and change tests see
	 * the current watchlist.
	 */
	private void loadTypeSettings()
	{
		this.typeItems.get(0).setItems(WatchlistManager.getInstance().getTypeOneEntries());
		this.typeItems.get(1).setItems(WatchlistManager.getInstance().getTypeTwoEntries());
		this.typeItems.get(2).setItems(WatchlistManager.getInstance().getTypeThreeEntries());
		this.typeItems.get(3).setItems(WatchlistManager.getInstance().getTypeFourEntries());
	}

	/**
	 * Loads the stored watchlist with the current pass flag, so the entries that loadTypeSettings
	 * reads are in place.
	 */
	private void refreshLoginState()
	{
		FundSyncManager.getInstance().attachContext(getActivity()).loadFromFiles(WatchlistManager.getInstance().loadPassFlag());
	}

	private void initTitleBar()
	{
		this.titleBar = ((GTitleBar) this.rootView.findViewById(R.id.TitleBar));
		TitleBarConfigurator.setupTitleBar(getActivity(), this.titleBar, 10, "自选基金");
		this.titleBar.getRightButton().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Drops repeated taps that come in quick succession, so one tap opens one search
				// screen.
				if (AppUtils.isRapidClick()) {
					return;
				}
				ClickEventLogger.logEventOld(SelfFundFragment.this.getActivity(), "favor.btn.search");
				Intent intent = new Intent(SelfFundFragment.this.getActivity(), FundSearchActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("titleName", "添加自选基金");
				intent.putExtras(bundle);
				SelfFundFragment.this.setGoBack();
				SelfFundFragment.this.startActivityForResult(intent, 1);
			}
		});
		// the search button shows the search image, as on the other market lists' title bars
		this.titleBar.getRightButton().setBackgroundResource(DrawableResources.searchbutton);
		this.titleBar.getRightButton().setText("搜索");
		this.titleBar.setRightButtonVisibility(View.VISIBLE);
		this.titleBar.setSecondToRightButtonVisibility(View.GONE);
		this.titleBar.setLeftButtonVisibility(View.GONE);
		// The plain left button is hidden, and a labelled special button handled by
		// ManageClickListener takes its place.
		this.titleBar.setLeftSpecialButton("管理", 0, new ManageClickListener(this), 0);
	}

	/**
	 * Gate for every reload: nothing is requested when the current tab has no watchlist entries,
	 * so an empty tab never sends a request.
	 */
	protected void notifyTitleBarFinish()
	{
		if ((this.typeItems == null) || (this.typeItems.size() == 0) || (this.typeItems.get(this.selectedMenu).getItems() == null) || (this.typeItems.get(this.selectedMenu).getItems().size() <= 0)) {
			return;
		}
		refreshList();
	}

	private void refreshList()
	{
		this.showLoading();
		sendRequest();
	}

	/**
	 * Requests the current tab's codes with its sort key and flag, page 1, size 10000, matching
	 * the request count set on netWorthList. The request is registered before it is handed to
	 * handleRequestResult, so acceptResponse can match it.
	 */
	private void sendRequest() {
		DebugLogger.info("FundSelf:", "sendRequest--->");
		// The tab index stored in request.code ties the request to the tab it was made for.
		this.request = this.typeItems.get(this.selectedMenu).requestFundListWithCodes(getActivity(), this.typeItems.get(this.selectedMenu).getCodesFilter(), this.typeItems.get(this.selectedMenu).getFlag(), 1, 10000);
		this.request.code = ((short) this.selectedMenu);
		putRequest(this.request);
		this.handleRequestResult(this.request);
	}

	/**
	 * Re-reads the watchlist, reloads if it changed, then refreshes hints; polling and the bottom
	 * refresh restart only when the fragment is not hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();
		System.currentTimeMillis();
		BaseTypeItem.setViewType(BaseTypeItem.FundListType.TYPE_SELFFUND);
		DebugLogger.info(TAG , "onResume---->");
		syncSelectionState();
		refreshViews();
		if (this.visible) {
			this.bottomInfo.startRefresh();
			refreshHelper.startPolling();
		}
	}

	/**
	 * The refresh button appears only on tab 0, when the tab has funds and the
	 * "optional_refresh_button" preference is true (the default). Example: tab 1 with funds hides
	 * it. On tab 0 a GuideShowListener waits for the next layout if the guide callback allows it
	 * and the fragment is shown.
	 */
	public void requestNewCToken() {
		if ((isFundListEmpty()) || (!PrefsHelper.getPreferences(getActivity()).getBoolean("optional_refresh_button", true))) {
			this.refreshButton.setVisibility(View.GONE);
			return;
		}
		if (this.selectedMenu == 0) {
			this.refreshButton.setVisibility(View.VISIBLE);
			if ((this.busiCallback != null) && (!isHidden()) && (this.busiCallback.isGuideEnabled())) {
				this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GuideShowListener(this));
			}
		} else {
			this.refreshButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Pairs with onResume: the bottom refresh and polling stop whenever the screen leaves the
	 * foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();

		this.bottomInfo.stopRefresh();
		refreshHelper.stopPolling();
	}

	/**
	 * The current tab's rows are passed to the parser as the previous state. If the live list is
	 * empty, the cached list for the tab is used instead. Message 200 then runs onDataReady on the
	 * messageHandler. The parsed list also becomes the tab's cache, which onDestroy saves.
	 */
	@Override
	public void handleResponse(NetworkResponse response) throws JSONException
	{
		if ((response instanceof StringResponse)) {
			String result = ((StringResponse) response).content;
			DebugLogger.debug(result);
			this.displayList = this.netWorthList.getList(this.selectedMenu, getActivity());
			// Falls back to the cached rows when the live list is missing or empty and a cache
			// exists for this tab.
			if ((this.displayList == null) || ((this.displayList.size() == 0) && (this.cachedLists[this.selectedMenu] != null))) {
				this.displayList = this.cachedLists[this.selectedMenu].getList();
			}
			this.netWorthList.reset();
			this.typeItems.get(this.selectedMenu).parseNetWorthResponse(response, this.netWorthList, this.displayList);
			messageHandler.sendEmptyMessage(200);
			this.cachedLists[this.selectedMenu] = this.netWorthList;
		}
		// Runs for any response type, so a dialog shown before the request is closed even when the
		// content is not a string.
		dismissProgressDialog();
	}

	/**
	 * Rows keep their value-change state for 2150 ms after each update, then resetChangeStates
	 * clears it and redraws.
	 */
	private void scheduleRefresh() {
		long delay = 2150L;
		this.messageHandler.postDelayed(new Runnable()
		{

			@Override
			public void run() {
				SelfFundFragment.this.resetChangeStates();
			}
		}, delay);
	}

	/**
	 * Sets every row's value-change state to 0 and tells the adapter to redraw all cells; an empty
	 * list only triggers the redraw.
	 */
	final void resetChangeStates()
	{
		if ((this.fundList != null) && (this.fundList.size() > 0)) {
			for (int i = 0; i < this.fundList.size(); i++) {
				this.fundList.get(i).setValueChangeState(0);
			}
		}
		this.tableAdapter.notifyAllChanged();
	}

	@Override
	public boolean acceptResponse(Request request)
	{
		return this.requestMap.get("0").equals(request);
	}

	public void putRequest(Request request)
	{
		this.requestMap.put("0", request);
	}

	/**
	 * Runs on messageHandler after message 200. It stops a manual refresh spin with a timed toast
	 * and points polling at the new list. It then loads the current tab's rows, marks those on the
	 * watchlist, redraws the table, and sets hint and footer layout. Finally it sizes the list and
	 * schedules the change-state reset.
	 */
	private void onDataReady()
	{
		if (this.refreshButton.isAnimating())
		{
			this.refreshButton.setClickable(true);
			this.refreshButton.stopRotation(true);
			// Duration 0 is Toast.LENGTH_SHORT; the toast shows the update time as hours, minutes
			// and seconds.
			showToast(getActivity(), "自选行情更新成功 " + new SimpleDateFormat("HH : mm : ss").format(new Date(System.currentTimeMillis())), 0);
		}
		if (this.refreshHelper != null) {
			this.refreshHelper.setNetWorthList(this.netWorthList);
		}
		this.fundList = this.netWorthList.getList(this.selectedMenu, getActivity());

		markAddedFunds();

		hideProgressBars();
		this.tableView.updateTableData(false, null, this.fundList);
		updateFootTipsLayout();
		// The scroll animation plays once: "NEED_ANIM" defaults to true and is written false the
		// first time, and it stays false in the preferences after that.
		if (shouldPlayAnim()) {
			DebugLogger.info(TAG , "--------->isNeedAnim");
			this.tableView.setScrollStep(10);
			PrefsHelper.getPreferences(getActivity()).edit().putBoolean("NEED_ANIM", false).commit();
		}
		DebugLogger.info(TAG , "isShouldSync:" + this.isShouldSync);
		// While a sync is pending the refresh indicator stays up; obtainMsg hides it when the sync
		// reports back.
		if (!this.isShouldSync) {
			hideProgress();
		}
		refreshViews();
		adjustTableHeight();
		// updateFootTipsLayout hid the footer text; it is shown again only after the height is
		// adjusted.
		this.tableView.setFootTipsVisibility(View.VISIBLE);
		this.tableView.invalidate();
		scheduleRefresh();
	}

	private boolean shouldPlayAnim()
	{
		return PrefsHelper.getPreferences(getActivity()).getBoolean("NEED_ANIM", true);
	}

	/**
	 * Returns the footer hint and also sets the import, sync and help visibility. With the pass
	 * flag, the synced hint is used, and the import button shows only for an empty tab that has
	 * never been imported. Without it, an empty tab shows the sync button and help, plus import if
	 * nothing was imported yet. A tab that has funds hides all three.
	 */
	protected String getHintText()
	{
		String hint = "";
		if (WatchlistManager.getInstance().loadPassFlag()) {
			if (hasImportedFunds()) {
				if (isFundListEmpty()) {
					hint = getSyncedHint();
					this.importButton.setVisibility(View.GONE);
					this.syncButton.setVisibility(View.GONE);
					this.helpText.setVisibility(View.GONE);
				} else {
					hint = getSyncedHint();
					this.importButton.setVisibility(View.GONE);
					this.syncButton.setVisibility(View.GONE);
					this.helpText.setVisibility(View.GONE);
				}
			} else {
				if (isFundListEmpty()) {
					hint = getSyncedHint();
					this.importButton.setVisibility(View.VISIBLE);
					this.syncButton.setVisibility(View.GONE);
					this.helpText.setVisibility(View.GONE);
				} else {
					hint = getSyncedHint();
					this.importButton.setVisibility(View.GONE);
					this.syncButton.setVisibility(View.GONE);
					this.helpText.setVisibility(View.GONE);
				}
			}
		} else if (hasImportedFunds()) {
			if (isFundListEmpty()) {
				hint = getUnsyncedHint();
				this.importButton.setVisibility(View.GONE);
				this.syncButton.setVisibility(View.VISIBLE);
				this.helpText.setVisibility(View.VISIBLE);
			} else {
				hint = getUnsyncedHint();
				this.importButton.setVisibility(View.GONE);
				this.syncButton.setVisibility(View.GONE);
				this.helpText.setVisibility(View.GONE);
			}
		} else if (isFundListEmpty()) {
			hint = getUnsyncedHint();
			this.importButton.setVisibility(View.VISIBLE);
			this.syncButton.setVisibility(View.VISIBLE);
			this.helpText.setVisibility(View.VISIBLE);
		} else {
			hint = getUnsyncedHint();
			this.importButton.setVisibility(View.GONE);
			this.syncButton.setVisibility(View.GONE);
			this.helpText.setVisibility(View.GONE);
		}
		return hint;
	}

	/**
	 * Only a positive leftover is applied; when the rows already fill the screen the list height
	 * is left alone.
	 */
	protected void adjustTableHeight()
	{
		int height = calcTableHeight();
		if (height > 0) {
			this.tableView.adjustListHeight(height);
		}
	}

	private boolean hasImportedFunds()
	{
		// Read from default false; message 3 sets it true once an import finishes.
		return PrefsHelper.getPreferences(getActivity()).getBoolean(AppConfig.hasImportKey, false);
	}

	private String getUnsyncedHint()
	{
		return "<font color='#888888'>登录通行证账号 多终端同步自选基金<br>也可点击左上角管理中导入持仓基金</font>";
	}

	/**
	 * The nickname is shown with its middle masked by TextFormatUtil.maskMiddle; the string is
	 * HTML for the footer.
	 */
	private String getSyncedHint() {
		return "<font color='#888888'>自选已同步，当前通行证昵称：</font><font color='#474747'>" + TextFormatUtil.maskMiddle(WatchlistManager.getInstance().getUser().getmEasNickName(getActivity())) + "</font><br /><font color='#888888'>也可点击左上角管理中导入持仓基金。</font>";
	}

	/**
	 * Creates a new adapter for the current rows and tab, then fits the right header to the tab's
	 * layout and column widths. The header arrays are resized to the tab's column count, five or
	 * three. Each column then gets its label, arrow and click state from the tab's sort keys,
	 * codes filter and flag.
	 */
	private void buildTable()
	{
		this.tableAdapter = new FundPickTableAdapter(getActivity(), null, this.fundList, this.typeItems.get(this.selectedMenu));
		this.tableView.setTableAdapter(this.tableAdapter);
		this.tableView.setRightHeader(this.typeItems.get(this.selectedMenu).getHeaderLayoutId());
		this.tableView.setRightPartActualWidth(this.typeItems.get(this.selectedMenu).getColumnWidth(this.tableView.getRightPartWidth()));
		this.tableView.updateTableData(false, null, this.fundList);

		updateFootTipsLayout();
		this.tableAdapter.setDelegate(this.typeItems.get(this.selectedMenu));

		int[] headerIds = this.typeItems.get(this.selectedMenu).getHeaderLayoutIds();
		int[] textIds = this.typeItems.get(this.selectedMenu).getHeaderViewIds();
		int[] arrowIds = this.typeItems.get(this.selectedMenu).getSortArrowIds();
		this.sortHeaderLayouts = new LinearLayout[headerIds.length];
		this.sortHeaderTexts = new TextView[headerIds.length];
		this.sortHeaderArrows = new ImageView[headerIds.length];
		this.sortHeaderSorted = new boolean[headerIds.length];
		String[] sortKeys = this.typeItems.get(this.selectedMenu).getSortKeys();

		int length = headerIds.length;
		for (int i = 0; i < length; i++) {
			this.sortHeaderLayouts[i] = ((LinearLayout) this.rootView.findViewById(headerIds[i]));
			// The sorted column's arrow is centred, and the neutral sort tag sits at the bottom.
			this.sortHeaderLayouts[i].setGravity(Gravity.CENTER);
			this.sortHeaderTexts[i] = ((TextView) this.rootView.findViewById(textIds[i]));
			this.sortHeaderArrows[i] = ((ImageView) this.rootView.findViewById(arrowIds[i]));
			// A column with an empty sort key gets no click listener and an invisible arrow, so it
			// can never be sorted.
			if (!this.typeItems.get(this.selectedMenu).getSortKeys()[i].equals("")) {
				this.sortHeaderLayouts[i].setOnClickListener(this.sortClickListener);
				this.sortHeaderArrows[i].setVisibility(View.VISIBLE);
			} else {
				this.sortHeaderArrows[i].setVisibility(View.INVISIBLE);
			}
			// A column counts as sorted only when a codes filter is set and equals its key; the
			// bound i < length - 1 means the last column is never drawn as the sorted one.
			if ((sortKeys != null) && (i < sortKeys.length - 1) && (this.typeItems.get(this.selectedMenu).getCodesFilter().length() > 0)) {
				if (sortKeys[i].equals(this.typeItems.get(this.selectedMenu).getCodesFilter())) {
					this.sortHeaderSorted[i] = true;
					this.sortHeaderTexts[i].setText(this.typeItems.get(this.selectedMenu).getFilterKeys()[i]);
					if (this.typeItems.get(this.selectedMenu).getFlag() == 0) {
						this.sortOrder = 0;
						this.sortHeaderArrows[i].setImageResource(DrawableResources.sortdownarrow);
					} else {
						this.sortOrder = 1;
						this.sortHeaderArrows[i].setImageResource(DrawableResources.sortuparrow);
					}
					setSortArrowGravity(this.sortHeaderArrows[i], 17);
					// The sorted column's label is tinted #ff4400; the other branches keep the
					// layout's colour.
					this.sortHeaderTexts[i].setTextColor(Color.parseColor("#ff4400"));
				} else {
					this.sortOrder = 0;
					this.sortHeaderArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
					setSortArrowGravity(this.sortHeaderArrows[i], 80);
					this.sortHeaderSorted[i] = false;
					this.sortHeaderTexts[i].setText(this.typeItems.get(this.selectedMenu).getFilterKeys()[i]);
				}
			} else {
				this.sortOrder = 0;
				this.sortHeaderArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
				setSortArrowGravity(this.sortHeaderArrows[i], 80);
				this.sortHeaderSorted[i] = false;
				this.sortHeaderTexts[i].setText(this.typeItems.get(this.selectedMenu).getFilterKeys()[i]);
			}
		}
	}

	/**
	 * Changes gravity on the arrow's existing LinearLayout params and sets them back, so the
	 * layout is updated.
	 */
	void setSortArrowGravity(ImageView imageView, int gravity)
	{
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		layoutParams.gravity = gravity;
		imageView.setLayoutParams(layoutParams);
	}

	/**
	 * For each watchlist entry, flags the first row whose fund code equals entry[0], so the table
	 * can show which rows are in the watchlist.
	 */
	protected void markAddedFunds()
	{
		Vector<String[]> entries = WatchlistManager.getInstance().getEntries();
		for (int i = 0; i < entries.size(); i++)
			for (int j = 0; j < fundList.size(); j++)
			{
				if ((fundList.get(j)).getmFundCode().equals((entries.get(i))[0])) {
					(fundList.get(j)).isAdded = true;
					break;
				}
			}
	}

	private void hideProgressBars() {
		this.tableView.setTopProgressBarVisibility(View.GONE);
		this.tableView.setBottomProgressBarVisibility(View.GONE);
	}

	/**
	 * The left column is as wide as eight wide characters at the middle row text size, plus 10 dp.
	 * The right part's width is only known after layout, so the column widths are set in a posted
	 * Runnable. The first adapter uses tab 0's item, and buildTable replaces it.
	 */
	private void initTableView() {
		this.tableView = ((TableView) this.rootView.findViewById(R.id.tableview));
		this.tableView.setDragRefresh(true);
		this.tableView.setScrollRefreshListener(this);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.rankinglistrow_text_size_middle));
		this.tableView.setLeftPartWidth((int) paint.measureText("国国国国国国国国") + DeviceUtils.dpToPx(getActivity(), 10.0F));
		this.tableView.setSortBarHeight(getResources().getDimensionPixelSize(R.dimen.sortheader_height_2) + 1);
		this.tableView.setLeftHeader(R.layout.left_sortheader_type_self);
		this.tableView.setRightHeader(this.typeItems.get(this.selectedMenu).getHeaderLayoutId());

		this.tableView.setCacheDataCount(this.netWorthList.getRequestCount());

		this.tableView.setOnTableItemClickListener(new ItemClickListener(this));
		this.tableView.post(new Runnable()
		{
			@Override
			public void run() {
				SelfFundFragment.this.tableView.setRightPartActualWidth(SelfFundFragment.this.typeItems.get(SelfFundFragment.this.selectedMenu).getColumnWidth(SelfFundFragment.this.tableView.getRightPartWidth()));
			}
		});
		this.tableAdapter = new FundPickTableAdapter(getActivity(), null, this.fundList, this.typeItems.get(0));
		this.tableView.setTableAdapter(this.tableAdapter);
	}

	/**
	 * A cached list is shown at once, so the tab is not blank while the request runs; without one
	 * the rows are cleared. A new netWorthList with request count 10000 keeps the previous tab's
	 * parse results out. The saved scroll offset is applied after layout, then a request is sent
	 * if the tab has entries.
	 */
	void switchMenu(byte type)
	{
		loadTypeSettings();
		if (this.cachedLists[type] != null)
		{
			DebugLogger.info(requestTag , "cash--->");
			this.fundList = this.cachedLists[type].getList();
			this.displayList = this.cachedLists[type].getList();
			this.tableView.updateTableData(false, null, this.fundList);
		}
		else
		{
			this.fundList.clear();
		}
		this.netWorthList = new FundNetWorthList();
		this.netWorthList.setRequestCount(10000);
		this.requestId = "";

		buildTable();
		this.tableView.post(new Runnable() {
			@Override
			public void run() {if (SelfFundFragment.this.tabScrollY[SelfFundFragment.this.selectedMenu] != 0.0D) {
				SelfFundFragment.this.tableView.scrollBy(0, SelfFundFragment.this.tabScrollY[SelfFundFragment.this.selectedMenu]);
			}
			}
		});
		notifyTitleBarFinish();
	}

	/**
	 * Logs the back tap and leaves through GoBackStack.
	 */
	@Override
	public void onLeftButtonClick()
	{
		ClickEventLogger.logEventOld(getActivity(), "favor.nav.return");
		GoBackStack.goBack(getActivity());
	}

	/**
	 * Progress is hidden for every result. Code 2 returns from the login page opened by
	 * importFunds, and the import starts only if a customer number now exists. Code 0 with result
	 * 1 marks an import, and code 3 returns from the sync login page. After code 3 a sync message
	 * appears only if the tab changed and is not empty.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		hideProgress();
		if (requestCode == 2)
		{
			if ((!AccountManager.getInstance().hasLogined(getActivity())) || 
					(TextFormatUtil.isEmptyValue(AccountManager.getInstance().getUser().getCustomerNo(getActivity()))))
			{
				return;
			}
			SelfFundSynchronizer.getInstance(getActivity()).importFund(messageHandler);
			showProgressMessage("导入中...", true);
		}
		else if (requestCode == 0)
		{
			if (resultCode == 1)
				this.hasImported = true;
		}
		else if (requestCode == 3)
		{
			if (hasSelectionChanged() && this.typeItems.get(this.selectedMenu).getItems().size() != 0) {
				showProgressMessage("同步中...", true);
			}
		}
	}


	/**
	 * Compares the current tab's watchlist codes with the loaded rows on a copy, so fundList
	 * itself is not changed. Example: watchlist [A, B] and rows [A, C] have equal counts, but C is
	 * left unmatched, so the result is true. A pending hasImported also gives true and is cleared.
	 * Call loadTypeSettings first so the watchlist is current.
	 */
	private boolean hasSelectionChanged() {
		boolean result = false;
		Vector<String[]> itemSelect = this.typeItems.get(this.selectedMenu).getItems();
		List<FundNetWorth> tempList = new ArrayList<FundNetWorth>();
		for (int index = 0; index < this.fundList.size(); index++) {
			tempList.add(this.fundList.get(index));
		}
		for (int index = 0; index < itemSelect.size(); index++) {
			for (int j = 0; j < tempList.size(); j++) {
				if (itemSelect.get(index)[0].equals(tempList.get(j).getmFundCode())) {
					tempList.remove(j);
				}
			}
		}
		if ((itemSelect.size() != this.fundList.size()) || (tempList.size() != 0) || (this.hasImported)) {
			this.hasImported = false;
			result = true;
		}
		return result;
	}

	/**
	 * Full reload of the current tab without using its cache: the table is rebuilt, rows cleared,
	 * a fresh parse target made, and a request sent if the tab has entries.
	 */
	final void reloadAll()
	{
		loadTypeSettings();
		buildTable();
		this.requestId = "";
		this.fundList.clear();
		this.netWorthList = new FundNetWorthList();
		this.netWorthList.setRequestCount(10000);
		this.tableAdapter.notifyAllChanged();
		this.notifyTitleBarFinish();
	}


	/**
	 * Load done once at start-up: unlike notifyTitleBarFinish it starts the table refresh with
	 * true and sends the request directly, after the same empty-tab check.
	 */
	private void reinitAndRequest() {
		loadTypeSettings();
		buildTable();

		this.requestId = "";
		this.netWorthList.setRequestCount(10000);
		this.tableAdapter.notifyAllChanged();
		if ((this.typeItems.get(this.selectedMenu).getItems() == null) || (this.typeItems.get(this.selectedMenu).getItems().size() <= 0)) {
			return;
		}
		this.tableView.startRefresh(true);
		sendRequest();
	}

	/**
	 * A changed watchlist triggers a reload; otherwise only a spinning refresh button is stopped.
	 */
	private void syncSelectionState() {
		loadTypeSettings();
		if (hasSelectionChanged()) {
			notifyTitleBarFinish();
		} else {
			resetRefreshButton();
		}
	}

	private void hideHint() {
		this.hintLayout.setVisibility(View.GONE);
	}

	private void showHint() {
		this.hintLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * The large hint layout shows only when the tab has no watchlist entries. getHintText runs
	 * here for its effect on the import, sync and help views; its return value is not used.
	 */
	final void refreshViews()
	{
		if (!isFundListEmpty()) {
			hideHint();
		} else {
			showHint();
		}
		requestNewCToken();
		getHintText();
		showBottomHint();
	}

	/**
	 * The bottom hint appears once per fragment instance, the first time a tab has funds.
	 */
	private void showBottomHint() {
		if ((this.bottomHint != null) && (!isFundListEmpty()) && (!this.hintShown)) {
			this.bottomHint.setVisibility(View.VISIBLE);
			this.bottomHint.show();
			this.hintShown = true;
		}
	}

	/**
	 * Emptiness comes from the tab's watchlist entries, not from the rows loaded so far, so a tab
	 * with entries whose data has not arrived counts as non-empty.
	 */
	private boolean isFundListEmpty() {
		DebugLogger.debug("mTopMenuSelect:" + this.selectedMenu);
		return (this.typeItems.get(this.selectedMenu).getItems() == null) || (this.typeItems.get(this.selectedMenu).getItems().size() == 0);
	}

	/**
	 * Without a login and customer number, and unless a warning dialog is shown instead, a login
	 * page opens for request code 2, and onActivityResult finishes the import. Otherwise the
	 * import starts now; its count arrives as message 3.
	 */
	public void importFunds() {
		ClickEventLogger.logEventOld(getActivity(), "favor.btn.import");
		if ((!AccountManager.getInstance().hasLogined(getActivity())) || 
				(TextFormatUtil.isEmptyValue(AccountManager.getInstance().getUser().getCustomerNo(getActivity())))) {
			if (!WarningDialogHelper.checkAndShowWarning(getActivity()))
			{
				setGoBack();
				Bundle bundle = new Bundle();
				bundle.putBoolean("importselffund", true);
				FundPurchaseRouter.startFragmentPageForResult(getActivity(), this, getActivity().getClass().getName(), bundle, 2);
			}
		} else {
			showProgressMessage("导入中...", true);
			SelfFundSynchronizer.getInstance(getActivity()).importFund(messageHandler);
		}
	}

	/**
	 * Without the pass flag a login web page opens for request code 3; with it a sync starts, and
	 * isShouldSync keeps the indicator up until obtainMsg hears back.
	 */
	public void syncFunds() {
		ClickEventLogger.logEventOld(getActivity(), "favor.btn.sync");
		if (!WatchlistManager.getInstance().loadPassFlag()) {
			setGoBack();
			Intent intent = new Intent();
			intent.setClassName(getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 5);
			intent.putExtra("isFromSelfManage", true);
			intent.putExtra("commonurl", ApiUrls.exLoginUrl);
			startActivityForResult(intent, 3);
		} else {
			this.showLoading();
			this.isShouldSync = true;

			SelfFundSynchronizer.getInstance(getActivity()).syncFund(messageHandler);
		}
	}

	/**
	 * Ignored once the fragment is detached, because every branch needs the activity. Messages 0
	 * and 2 show the text in msg.obj, and 0 also ends the sync state. Message 1 shows a special
	 * error, ends the sync, and reloads with a fresh parse target. Message 3 reports an import,
	 * 100 a request failure, and 200 new data.
	 */
	@Override
	public void obtainMsg(Message msg)
	{
		if (getActivity() == null) {
			return;
		}
		if (msg.what == 0)
		{
			this.isShouldSync = false;
			this.loadingHelper.showMessage((String) msg.obj);
			hideProgress();
		}
		else if (msg.what == 1)
		{
			WatchlistManager.getInstance().showSpecialError(this.loadingHelper);
			this.isShouldSync = false;
			loadTypeSettings();
			this.netWorthList = new FundNetWorthList();
			this.netWorthList.setRequestCount(10000);
			DebugLogger.info(TAG , "obtainmsg mTableView.refresh()--->");
			notifyTitleBarFinish();
		}
		else if (msg.what == 2)
		{
			this.loadingHelper.showMessage((String) msg.obj);
			hideProgress();
		}
		else if (msg.what == 3)
		{
			// Any finished import sets the imported preference, which changes the hints and
			// buttons getHintText picks.
			PrefsHelper.getPreferences(getActivity()).edit().putBoolean(AppConfig.hasImportKey, true).commit();
			hideProgress();
			resetRefreshButton();
			int count = msg.arg1;
			// arg1 is the imported count. With count 0 and arg2 0 the empty-holdings message
			// shows; with count 0 and nonzero arg2 a dialog reports 0 funds; a count above 0 opens
			// a dialog whose button goes to ConfirmDialogListener.
			if (count == 0)
			{
				if (msg.arg2 == 0)
					this.loadingHelper.showMessage("您的持仓基金为空，赶快购买吧！");
				else
					this.loadingHelper.showDialog(this.loadingHelper.showAlertDialog("温馨提示：", "成功导入" + count + "只基金", "知道了", null));
			}
			else
				this.loadingHelper.showDialog(this.loadingHelper.showAlertDialog("温馨提示：", "成功导入" + count + "只基金", "知道了",
						new ConfirmDialogListener(this)));
		}
		else {
			if (msg.what == 100) {
				resetRefreshButton();
				hideProgress();
			}else if (msg.what == 200){
				onDataReady();
			}
		}
	}

	/**
	 * Re-enables and stops the refresh button only if it is spinning, so calling it when idle does
	 * nothing.
	 */
	final void resetRefreshButton()
	{
		if (this.refreshButton.isAnimating())
		{
			this.refreshButton.setClickable(true);
			this.refreshButton.stopRotation(true);
		}
	}

	// screen height left for the list once the fixed bars are taken off
	private int calcTableHeight()
	{
		int height = (int) (DeviceUtils.getScreenInfo(this.getActivity())[0] - getResources().getDimension(R.dimen.titlebar_height) - getResources().getDimension(R.dimen.navbar_height) - this.getResources().getDimension(R.dimen.scrollinfo_height) - getResources().getDimension(R.dimen.bottominfo_height) - getResources().getDimension(R.dimen.sortheader_height_2) - getResources().getDimension(R.dimen.synchint_height) - AppUtils.getStatusBarHeight(this.getActivity()));
		// Example: screen height 1920 minus bars totalling 900 and a table of 600 leaves 420,
		// which adjustTableHeight passes on; a negative result is ignored.
		height -= this.tableView.getTableViewHeight();
		return height;
	}

	/**
	 * Footer text is 12 sp, centred and as tall as the sync hint bar. The text comes from
	 * getHintText, which also updates the button visibility. The footer is then hidden until
	 * onDataReady shows it.
	 */
	public void updateFootTipsLayout()
	{
		TextView footTips = this.tableView.getFootTips();
		footTips.setTextSize(12.0F);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footTips.getLayoutParams();
		params.height = ((int) this.tableView.getContext().getResources().getDimension(R.dimen.synchint_height));
		params.gravity = Gravity.CENTER;
		this.tableView.setFootTipsWithParams(this.getHintText(), (LinearLayout.LayoutParams) footTips.getLayoutParams());
		this.tableView.setFootTipsVisibility(View.GONE);
	}

	/**
	 * Request failures are turned into message 100, so the spinner and progress are stopped on
	 * messageHandler.
	 */
	@Override
	public void exception(Exception exception, RequestError errorCode)
	{
		super.exception(exception, errorCode);
		messageHandler.sendEmptyMessage(100);
	}

	/**
	 * Saves all four tab caches under requestTag, so the next initData can show rows before the
	 * network answers.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		CacheManager.getInstance(getActivity()).put(requestTag, serializeCache(this.cachedLists));
	}

	/**
	 * Always writes one inner array per tab, and a null tab becomes an empty array. Example: only
	 * tab 0 with two rows gives [[r1, r2], [], [], []].
	 */
	private String serializeCache(FundNetWorthList[] lists)
	{
		JSONArray array = new JSONArray();
		for (int i = 0; i < lists.length; i++) {
			FundNetWorthList list = lists[i];
			JSONArray jsonList = new JSONArray();
			if (list != null) {
				List<FundNetWorth> items = list.getList();
				for (int j = 0; j < items.size(); j++) {
					jsonList.put(items.get(j).getJsonString());
				}
			}
			array.put(jsonList);
		}
		DebugLogger.info("FundSelf", array.toString());
		return array.toString();
	}

	/**
	 * Tabs with an empty inner array stay null, so switchMenu treats them as uncached. A JSON
	 * error is caught and printed, and tabs fully read before it are kept.
	 */
	private FundNetWorthList[] restoreCache()
	{
		FundNetWorthList[] lists = new FundNetWorthList[4];
		String cache = CacheManager.getInstance(getActivity()).get(requestTag);
		if (cache != null) {
			try {
				JSONArray array = new JSONArray(cache);
				for (int i = 0; i < array.length(); i++) {
					FundNetWorthList list = new FundNetWorthList();
					JSONArray jsonList = array.getJSONArray(i);
					if (jsonList.length() > 0) {
						ArrayList<FundNetWorth> items = new ArrayList<FundNetWorth>();
						for (int j = 0; j < jsonList.length(); j++) {
							items.add(new FundNetWorth(jsonList.getJSONObject(j)));
						}
						list.setList(items);
						DebugLogger.info("FudnSelf", i + " size:" + items.size());
						lists[i] = list;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		DebugLogger.info("FundSelf", "0:" + lists[0] + " 1:" + lists[1] + " 2:" + lists[2] + " 3:" + lists[3]);
		return lists;
	}

	/**
	 * The guide callback is consulted in requestNewCToken before the guide layout listener is
	 * added.
	 */
	public void setBusiCallback(GuideListener callback)
	{
		this.busiCallback = callback;
	}

	/**
	 * Loading is shown by the table's own refresh indicator, not a dialog.
	 */
	@Override
	protected void showLoading()
	{
		this.tableView.startRefresh(false);
	}

	/**
	 * Stops the table's refresh indicator, closes any progress dialog and returns true.
	 */
	@Override
	public boolean hideProgress()
	{
		DebugLogger.info("FundSelf", "closeProgress");
		this.tableView.finishRefresh();
		dismissProgressDialog();
		return true;
	}

	/**
	 * Does nothing before the views exist or once detached; it syncs only after a login and when
	 * the pass flag is set.
	 */
	public void syncIfLoggedIn(boolean isFromLogin)
	{
		if ((this.tableView == null) || (getActivity() == null))
			return;
		if (isFromLogin)
			if (WatchlistManager.getInstance().loadPassFlag())
			{
				SelfFundSynchronizer.getInstance(getActivity()).syncFund(messageHandler);
				showLoading();
			}
	}

	/**
	 * Pull-to-refresh reloads the current tab, or does nothing when the tab has no entries.
	 */
	@Override
	public void onRefresh() {
		this.refreshEnabled = false;
		notifyTitleBarFinish();
	}

	/**
	 * False while hidden, so onResume does not restart polling for a hidden fragment.
	 */
	private boolean visible = true;

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		this.visible = (!hidden);
		DebugLogger.info("FundSelf", "onhiddenchanged-->" + hidden);
		// Hidden and shown states pause and resume the bottom refresh and polling, matching
		// onPause and onResume.
		if (hidden) {
			this.bottomInfo.stopRefresh();
			refreshHelper.stopPolling();
		} else {
			this.bottomInfo.startRefresh();
			refreshHelper.startPolling();
		}
	}

	/**
	 * One toast is kept and reused, so a new message replaces the text shown instead of queuing
	 * another toast.
	 */
	private Toast toast = null;

	public void showToast(Context context, String text, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, text, duration);
		} else {
			toast.setText(text);
			toast.setDuration(duration);
		}
		toast.show();
	}

	/**
	 * Public way to ask for a fresh load of the current tab; it follows the same empty-tab rule as
	 * notifyTitleBarFinish.
	 */
	public void reload() {
		notifyTitleBarFinish();
	}

}
