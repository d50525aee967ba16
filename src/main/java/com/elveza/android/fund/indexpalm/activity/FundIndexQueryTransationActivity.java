/*
 * Shows the user's index-fund transactions in three tabs: applications, confirmations and
 * dividends. Each tab has its own TableView, paging object and item list. Choosing a tab in the
 * navigation bar sets queryType, resets that tab's paging state and list, and sends one query
 * through requestQueryData with the tab's QueryType string and request code. That request is
 * stored under key "0" so acceptResponse matches only the latest one. httpCompleted drops any
 * reply whose code differs from queryType, parses the JSON into the tab's paging object, and posts
 * the code to queryTransactionHandler; the footer methods then set the progress bars and
 * end-of-data tip from the paging numbers.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.query.TradeQueryBonusAdapter;
import com.elveza.android.fund.busi.query.TradeQueryFundBonusData;
import com.elveza.android.fund.busi.query.TradeQueryBonusList;
import com.elveza.android.fund.busi.query.TradeQueryRequestAdapter;
import com.elveza.android.fund.busi.query.TradeQueryRequestData;
import com.elveza.android.fund.busi.query.TradeQueryRequestList;
import com.elveza.android.fund.busi.query.TradeQueryAdapter;
import com.elveza.android.fund.busi.query.TradeQueryConfirmData;
import com.elveza.android.fund.busi.query.TradeQueryConfirmList;
import com.elveza.android.fund.indexpalm.R;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 交易查询
 * 
 */
public class FundIndexQueryTransationActivity extends FundBaseActivity implements
		GoBackListener {

	/**
	 * Button labels for the navigation bar, in the order that navClickListener maps positions 0, 1
	 * and 2 to the three tabs.
	 */
	private static String[] tabNames = { "交易申请", "交易确认", "基金分红" };

	// A交易申请
	TableView applyTable;
	/**
	 * Wraps applyItems itself, so showApplyTab clears that list in place rather than replacing it,
	 * and the adapter keeps seeing the same list.
	 */
	private TradeQueryRequestAdapter applyAdapter;
	TradeQueryRequestList applyPage = new TradeQueryRequestList();
	List<TradeQueryRequestData> applyItems = new ArrayList<TradeQueryRequestData>();
	int selectedRow = -1;

	// B交易确认
	TableView cfmTable;
	private TradeQueryAdapter cfmAdapter;
	TradeQueryConfirmList cfmPage = new TradeQueryConfirmList();
	List<TradeQueryConfirmData> cfmItems = new ArrayList<TradeQueryConfirmData>();

	// C分红
	TableView dividendTable;
	private TradeQueryBonusAdapter dividendAdapter;
	TradeQueryBonusList dividendPage = new TradeQueryBonusList();
	List<TradeQueryFundBonusData> dividendItems = new ArrayList<TradeQueryFundBonusData>();

	/**
	 * Request code of the tab now shown: 10035 for applications, 10036 for confirmations, 10037
	 * for dividends. It starts at 10035 to match the first tab, and httpCompleted discards replies
	 * carrying any other code.
	 */
	private short queryType = 10035;// 判断请求
	/**
	 * Copied from the "Period" field of the last parsed reply, whatever its tab, and used in
	 * footer tips and the empty-state text; it stays null until a reply is parsed.
	 */
	private String period;
	/**
	 * Receives, as the message code, the request id of each reply that httpCompleted accepted and
	 * parsed.
	 */
	private Handler queryTransactionHandler = new QueryTransactionHandler(this);

	private GTitleBar titleBar;
	private NavigateBarNoAnim navigateBar;
	private RelativeLayout tipLayout;
	private TextView noDataTips;
	
	private final String logTag = "AAA";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_activity_fund_index_query_transation);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		NetworkUtil.checkNetwork(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides any progress indicator that requestQueryData showed, so it does not remain after
		// the page is left.
		closeProgress();
	}

	@Override
	public void httpCompleted(NetworkResponse resp) {
		// A null response is ignored with no message sent.
		if (resp != null) {
			StringResponse response = (StringResponse) resp;
			String result = response.content;
			DebugLogger.verbose(logTag, result);
			int ret = response.requestId;
			// Example: the user opens confirmations before the 10035 reply arrives, so queryType
			// is already 10036 and the late application reply is dropped instead of filling the
			// wrong table.
			if (ret != queryType) { // QueryType相同的再处理
				return;
			}
			switch (response.requestId) {
			case 10035:
				// The old page's items are cleared first so the paging object holds only the new
				// page; the parse method returns the same object it was given, so the reassignment
				// keeps the instance.
				applyPage.clearItems();
				applyPage = parseApplyPage(result, applyPage);
				break;

			case 10036:
				cfmPage.clearItems();
				cfmPage = parseCfmPage(result, cfmPage);
				break;

			case 10037:
				dividendPage.clearItems();
				dividendPage = parseDividendPage(result, dividendPage);
				break;
			}
			// Sent even when parsing failed, because each parse method catches its own exceptions
			// and returns the object partly filled.
			queryTransactionHandler.sendEmptyMessage(response.requestId);
		}
	}

	final void updateApplyFooter() {
		// The top progress bar is shown only once paging has moved past the first position.
		int top = (applyPage.getItemStartPosition() > 1) ? TableView.VISIBLE
				: TableView.GONE;
		int bottom = TableView.VISIBLE;
		// Example: start position 3, 20 rows per page, 15 items in the list: (3 - 1) * 20 + 15 =
		// 55. If the total count is at most 55, or the last parse found an empty list, the period
		// tip is shown and the bottom bar hidden.
		if ((applyPage.getItemStartPosition() - 1) * 20 + applyItems.size() >= applyPage
				.getTotalCount() || applyPage.isEnd()) {
			applyTable.setFootTips("默认显示最近" + this.period + "个月数据，更多数据暂请通过网页端查询");
			bottom = TableView.GONE;
		}
		applyTable.setTopProgressBarVisibility(top);
		applyTable.setBottomProgressBarVisibility(bottom);
	}

	/**
	 * Same logic as updateApplyFooter but without the isEnd check; parseCfmPage never calls
	 * setEnd, so only the total count decides.
	 */
	final void updateCfmFooter() {
		int top = (cfmPage.getItemStartPosition() > 1) ? TableView.VISIBLE
				: TableView.GONE;
		int bottom = (cfmPage.getItemStartPosition() - 1)
				* 20 + cfmItems.size() < cfmPage
				.getTotalCount() ? TableView.VISIBLE : TableView.GONE;
		if (bottom == TableView.GONE) {
			cfmTable.setFootTips("默认显示最近" + this.period + "个月数据，更多数据暂请通过网页端查询");
		}
		cfmTable.setTopProgressBarVisibility(top);
		cfmTable.setBottomProgressBarVisibility(bottom);
	}

	/**
	 * Same count-based end test as the confirmation footer, applied to the dividend paging state
	 * and list.
	 */
	final void updateDividendFooter() {
		int top = (dividendPage.getItemStartPosition() > 1) ? TableView.VISIBLE
				: TableView.GONE;
		int bottom = (dividendPage.getItemStartPosition() - 1)
				* 20 + dividendItems.size() < dividendPage
				.getTotalCount() ? TableView.VISIBLE : TableView.GONE;
		if (bottom == TableView.GONE) {
			dividendTable.setFootTips("默认显示最近" + this.period + "个月数据，更多数据暂请通过网页端查询");
		}
		dividendTable.setTopProgressBarVisibility(top);
		dividendTable.setBottomProgressBarVisibility(bottom);
	}

	@Override
	protected void initView() {
		// Sets up the title bar, then the navigation bar, then the three tables; no query is sent
		// here, since loading starts only from the tab methods.
		onDownloadComplete();
		requestNewCToken();
		initApplyTable();
		initCfmTable();
		initDividendTable();

		tipLayout = (RelativeLayout) findViewById(R.id.txt_tip);
		noDataTips = (TextView) findViewById(R.id.no_data_tips);
	}

	private void initDividendTable() {
		dividendTable = (TableView) findViewById(R.id.tableview3);
		// Used only to measure a sample string at the row text size; the left column width is that
		// text width plus 5 pixels.
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.rankinglistrow_text_size_middle));
		// 按示例文字宽度设置左侧列宽
		dividendTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);
		dividendTable.setLeftHeader(R.layout.left_sortheader_tradequery);
		dividendTable.setRightHeader(R.layout.right_sortheader_tradequery);
		// The cache size comes from the paging object's request count, which parseDividendPage
		// sets to 20.
		dividendTable.setCacheDataCount(dividendPage.getRequestCount());
		dividendTable.setOnReachEndListener(new DividendPagingListener(this));
		// Posted to the table's message queue, so it runs later on the UI thread, after this setup
		// code has finished.
		dividendTable.post(new ColumnWidthRunnable(this));
		// Holds dividendItems by reference; showDividendTab clears that list in place so the
		// adapter keeps its data source.
		dividendAdapter = new TradeQueryBonusAdapter(this, null, dividendItems);
		dividendTable.setTableAdapter(dividendAdapter);
	}

	private void initApplyTable() {
		applyTable = (TableView) findViewById(R.id.tableview1);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.rankinglistrow_text_size_middle));
		// 按示例文字宽度设置左侧列宽
		applyTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);
		applyTable.setLeftHeader(R.layout.left_sortheader_tradequery);
		applyTable.setRightHeader(R.layout.right_sortheader_tradequery1);
		applyTable.setCacheDataCount(applyPage.getRequestCount());
		// Only the application paging state is reset at start-up; the other two are reset when
		// their tab is shown.
		applyPage.reset();
		applyTable.setOnReachEndListener(new ApplyPagingListener(this));
		applyAdapter = new TradeQueryRequestAdapter(this, null, applyItems);
		applyTable.setTableAdapter(applyAdapter);
	}

	private void initCfmTable() {
		cfmTable = (TableView) findViewById(R.id.tableview2);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.rankinglistrow_text_size_middle));
		// 按示例文字宽度设置左侧列宽
		cfmTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);
		cfmTable.setLeftHeader(R.layout.left_sortheader_tradequery);
		cfmTable.setRightHeader(R.layout.right_sortheader_tradequery2);
		cfmTable.setCacheDataCount(cfmPage.getRequestCount());
		cfmTable.setOnReachEndListener(new ConfirmPagingListener(this));
		cfmAdapter = new TradeQueryAdapter(this, null, cfmItems);
		cfmTable.setTableAdapter(cfmAdapter);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) this
				.findViewById(R.id.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10,
				"交易查询");
	}

	final void showApplyTab() {
		// queryType must be set before loadApplyPage, otherwise httpCompleted would reject the
		// reply to this request.
		queryType = 10035;

		cfmTable.setVisibility(View.GONE);
		dividendTable.setVisibility(View.GONE);
		applyTable.setVisibility(View.VISIBLE);
		// Resets paging, empties the shared list, pushes the empty list to the table and hides
		// both bars, so no rows from an earlier visit stay on screen while the first page loads.
		applyPage.reset();
		applyItems.clear();
		applyTable.updateTableData(false, null, applyItems);
		applyTable.setTopProgressBarVisibility(TableView.GONE);
		applyTable.setBottomProgressBarVisibility(TableView.GONE);
		loadApplyPage();
	}

	final void showCfmTab() {
		// Same sequence as showApplyTab, for the confirmation table and code 10036.
		queryType = 10036;

		applyTable.setVisibility(View.GONE);
		dividendTable.setVisibility(View.GONE);
		cfmTable.setVisibility(View.VISIBLE);
		cfmPage.reset();
		cfmItems.clear();
		cfmTable.updateTableData(false, null, cfmItems);
		cfmTable.setTopProgressBarVisibility(TableView.GONE);
		cfmTable.setBottomProgressBarVisibility(TableView.GONE);
		loadCfmPage();
	}

	final void showDividendTab() {
		// Same sequence as showApplyTab, for the dividend table and code 10037.
		queryType = 10037;

		applyTable.setVisibility(View.GONE);
		cfmTable.setVisibility(View.GONE);
		dividendTable.setVisibility(View.VISIBLE);
		dividendPage.reset();
		dividendItems.clear();
		dividendTable.updateTableData(false, null, dividendItems);
		dividendTable.setTopProgressBarVisibility(TableView.GONE);
		dividendTable.setBottomProgressBarVisibility(TableView.GONE);
		loadDividendPage();
	}

	/**
	 * 初始化顶部导航栏
	 * 
	 */
	private void requestNewCToken() {
		navigateBar = (NavigateBarNoAnim) this
				.findViewById(R.id.navbar);
		// Three buttons, one per entry in tabNames.
		navigateBar.setButtonCount(3);
		navigateBar.setButtonText(tabNames);
		navigateBar.setOnNavigateClickedListener(navClickListener);
	}
	
	/**
	 * Maps button positions 0, 1 and 2 to the three tabs; any other position does nothing.
	 */
	MenuSelectListener navClickListener = new MenuSelectListener() {

		@Override
		public void onMenuSelected(int position) {
			switch (position) {
			case 0:
				showApplyTab();
				break;
			case 1:
				showCfmTab();
				break;
			case 2:
				showDividendTab();
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is passed to GoBackStack, and returning true stops the default back
		// handling from also running.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		// Records this class name under "back2" on the GoBackStack.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	/**
	 * Only key "0" is used, so each new query replaces the previous one and acceptResponse matches
	 * just the newest.
	 */
	private Hashtable<String, Request> requests = new Hashtable<String, Request>();

	final void loadApplyPage() {
		requestQueryData(applyPage, "1", (short) 10035);
	}

	final void loadCfmPage() {
		requestQueryData(cfmPage, "2", (short) 10036);
	}

	final void loadDividendPage() {
		requestQueryData(dividendPage, "3", (short) 10037);
	}

	/**
	 * 交易查询
	 */
	protected void requestQueryData(PagingState page, String type,
			short tag) {
		// This position is sent as the "Index" parameter.
		int requestPosition = page.getRequestPosition();
		User user;
		// Uses the user stored in preferences when one exists, and otherwise the user held by
		// AccountManager.
		if (AccountManager.getUserFromPreferences(preferences) != null) {
			user = AccountManager.getUserFromPreferences(preferences);
		} else {
			user = AccountManager.getInstance().getUser();
		}
		// The progress indicator is shown only on the first load of this paging object; later page
		// loads skip it while the loaded flag stays set.
		if (!page.isHaveLoaded()) {
			showProgress();
			page.setHaveLoaded(true);
		}

		String url = ApiUrls.indexBagBusinQueryUrl;
		String key = "0";

		HttpRequest request = new HttpRequest(ApiUrls.fillParams(url, null));

		// No retries, and the request's end time is set to 70000 ms.
		request.setRetryLimit(0);
		request.setEndTime(70000L);

		Hashtable<String, String> ps = new Hashtable<String, String>();
		ps.put("CustomerNo", user.getCustomerNo(this));
		ps.put("Index", "" + requestPosition);
		// The page size is fixed at 20, the same figure the footer arithmetic and the parse
		// methods use.
		ps.put("PageSize", "20");
		ps.put("QueryType", type);
		// CustomerNo and Uid both carry the customer number.
		ps.put("Uid", user.getCustomerNo(this));

		// The tab's code is set on the request; httpCompleted compares the response's requestId
		// with queryType, which uses the same three values.
		request.code = tag;
		request.params = RequestParams.buildSessionParams(this, ps);
		// Stored before sending so acceptResponse can match the reply.
		requests.put(key, request);
		sendRequest(request);

	}

	@Override
	public boolean acceptResponse(Request request) {
		// Accepts a reply only for the request stored under key "0", which is the most recent one
		// sent.
		Request httpReq = requests.get("0");
		return (httpReq.equals(request));
	}

	/** 交易申请 */
	private TradeQueryRequestList parseApplyPage(String result,
			TradeQueryRequestList items) {
		// A null result returns the passed object with nothing changed.
		if (result != null) {
			try {
				JSONObject resultJson = new JSONObject(result);
				JSONObject data = resultJson.getJSONObject("Data");
				// period is overwritten on every parse, so it always reflects the last reply
				// received.
				this.period = data.optString("Period");
				JSONArray report = data
						.getJSONArray("IndexBagBusinApplyList");
				int totalCount = data.getInt("IndexBagBusinApplyCount");
				int requestPosition = applyPage.getRequestPosition();
				DebugLogger.verbose(logTag, "totalcount:" + totalCount);
				DebugLogger.verbose(logTag, "start:" + requestPosition);
				DebugLogger.verbose(logTag, "count:" + 20);

				// The position sent with the request is written back, together with a fixed count
				// of 20 and the server's total.
				items.setRequestPosition(requestPosition);
				items.setRequestCount(20);
				items.setTotalCount(totalCount);

				DebugLogger.debug(logTag, report.length() + "");
				// An empty list marks the end, and updateApplyFooter reads that flag through
				// isEnd.
				if (report.length() == 0) {
					items.setEnd(true);
				} else {
					items.setEnd(false);
				}
				// Row fields use opt getters, so a missing field becomes an empty string or false.
				// A missing Data object, list or count throws instead, and the catch leaves the
				// object partly filled.
				for (int i = 0; i < report.length(); i++) {
					JSONObject obj = report.getJSONObject(i);
					TradeQueryRequestData item = new TradeQueryRequestData();
					item.setSerialNo(obj.optString("AppSheetSerialNo"));
					item.setFundCode(obj.optString("FundCode"));
					item.setFundName(obj.optString("FundName"));
					item.setBankName(obj.optString("BankName"));
					item.setBankCardNo(obj.optString("BankCardNo"));
					item.setBusinType(obj.optString("BusinType"));
					item.setAppAmount(obj.optString("AppAmount"));
					item.setAppVol(obj.optString("AppVol"));
					item.setAppState(obj.optString("AppState"));
					item.setProcessing(obj.optBoolean("IsProcessing"));
					item.setAppTime(obj.optString("AppTime"));
					item.setTransactionDate(obj.optString("TransactionDate"));
					item.setPageName(obj.optString("PageName"));
					items.addItem(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/** 交易确认 */
	private TradeQueryConfirmList parseCfmPage(String result,
			TradeQueryConfirmList items) {
		if (result != null) {
			try {
				JSONObject resultJson = new JSONObject(result);
				JSONObject data = resultJson.getJSONObject("Data");
				this.period = data.optString("Period");
				JSONArray report = data
						.getJSONArray("IndexBagBusinCfmList");
				int totalCount = data.getInt("IndexBagBusinApplyCount");
				int requestPosition = cfmPage.getRequestPosition();

				DebugLogger.verbose(logTag, "totalcount:" + totalCount);
				DebugLogger.verbose(logTag, "count:" + 20);

				items.setRequestPosition(requestPosition);
				items.setRequestCount(20);
				items.setTotalCount(totalCount);

				// Unlike parseApplyPage, this method never sets the end flag, so paging depends
				// only on the total count.
				for (int i = 0; i < report.length(); i++) {
					JSONObject obj = report.getJSONObject(i);
					TradeQueryConfirmData item = new TradeQueryConfirmData();
					item.setSerialNo(obj.optString("CfmSheetSerialNo"));
					item.setFundCode(obj.optString("FundCode"));
					item.setFundName(obj.optString("FundName"));
					item.setBankName(obj.optString("BankName"));
					item.setBankCardNo(obj.optString("BankCardNo"));
					item.setBusinTypeId(obj.optString("BusinTypeId"));
					item.setBusinType(obj.optString("BusinType"));
					item.setNav(obj.optString("Nav"));
					item.setCfmAmount(obj.optString("CfmAmount"));
					item.setCfmVol(obj.optString("CfmVol"));
					item.setCharge(obj.optString("Charge"));
					item.setCfmState(obj.optString("CfmState"));
					item.setTransactionCfmDate(obj.optString("TransactionCfmDate"));
					item.setPageName(obj.optString("PageName"));
					items.addItem(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/** 基金分红 */
	private TradeQueryBonusList parseDividendPage(String result,
			TradeQueryBonusList items) {
		if (result != null) {
			try {
				JSONObject resultJson = new JSONObject(result);
				JSONObject data = resultJson.getJSONObject("Data");
				this.period = data.optString("Period");
				JSONArray report = data
						.getJSONArray("IndexBagBusinDividendsList");
				int totalCount = data.getInt("IndexBagBusinApplyCount");
				int requestPosition = dividendPage.getRequestPosition();

				DebugLogger.verbose(logTag, "totalcount:" + totalCount);
				DebugLogger.verbose(logTag, "count:" + 20);

				items.setRequestPosition(requestPosition);
				items.setRequestCount(20);
				items.setTotalCount(totalCount);

				// Each dividend row reads its fields with optString, so a missing field becomes an
				// empty string.
				for (int i = 0; i < report.length(); i++) {
					JSONObject obj = report.getJSONObject(i);
					TradeQueryFundBonusData item = new TradeQueryFundBonusData();
					item.setFundCode(obj.optString("FundCode"));
					item.setFundName(obj.optString("FundName"));
					item.setDividendMethod(obj.optString("DividendMethod"));
					item.setNav(obj.optString("Nav"));
					item.setDividendVol(obj.optString("DividendVol"));
					item.setDividendAmount(obj.optString("DividendAmount"));
					item.setConfirmDate(obj.optString("ConfirmDate"));
					items.addItem(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * Hides all three tables and shows the tip layout, with text built from the period of the last
	 * parsed reply.
	 */
	final void showEmptyState() {
		applyTable.setVisibility(View.GONE);
		cfmTable.setVisibility(View.GONE);
		dividendTable.setVisibility(View.GONE);
		tipLayout.setVisibility(View.VISIBLE);
		noDataTips.setText("近" + period + "的交易记录为空");
	}

}
