/*
 * Runs the fund purchase main screen: a title bar, a two-tab view, a three-page ViewPager of fund
 * lists, a search box with a result list, and a list of special products from the server.
 * requestSpecialList sends request 2115; httpCompleted parses the reply into productItems and
 * posts MSG_PRODUCTS_LOADED or MSG_PRODUCTS_FAILED, and obtainMsg then builds the product adapter
 * or shows the loading board's error. onResume clears the search box, starts searchWatcher and
 * schedules a fund-cache check, and onPause stops the watcher. openColumn picks a target page from
 * a product's TYPEID, and startPurchase opens the purchase page after pushing a back-stack entry.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.guide.LeftButtonGuideListener;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.PurchaseListAdapter;
import com.elveza.android.fund.fundtrade.adapter.TradeQueryPagerAdapter;
import com.elveza.android.fund.fundtrade.ui.FundDoubleTabView;
import com.elveza.android.fund.ui.FundCategoryTab2;
import com.elveza.android.fund.ui.Tab2PageSelectedListener;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.b.SearchResultAdapter;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 基金买入主页面，下方的基金列表为ViewPager结构
 */

public class FundTradePurchaseMainActivity extends FundBaseActivity implements LeftButtonGuideListener,
        Tab2PageSelectedListener, MessageCallback,
        GoBackListener {

	/** 专题产品列表 */
	private ListView productListView;
	/** 专题产品列表的适配器 */
	private PurchaseListAdapter productAdapter;

	RelativeLayout searchLayout;

	EditText searchBox;

	ImageView deleteButton;

	TextView resultTips;

	private GTitleBar titleBar;

	ListView searchListView;

	SearchResultAdapter searchAdapter;

	View coverView;

	private SearchTextCallback searchWatcher;

	private WeakHandler messageHandler;

	private FundDoubleTabView meInfoView;

	RelativeLayout fastPurchaseLayout;

	private FundCategoryTab2 categoryTab;

	/**
	 * Codes for messages this activity posts to its own handler and handles in obtainMsg; 889 is
	 * sent 200 ms after each resume.
	 */
	private final int MSG_LOGIN_CHECK = 889, MSG_PRODUCTS_LOADED = 890,
			MSG_PRODUCTS_FAILED = 891;

	/** 专题产品购买区域 */
	RelativeLayout productPurchaseLayout;
	/** 加载页面 */
	FundRefreshView loadingBoard;

	/**
	 * Zero shows the quick-purchase area and any other value shows the product area; see
	 * showSectionForTab. Nothing in this class changes it.
	 */
	int tabIndex = 0;

	private ViewPager viewPager;

	/**
	 * One title per ViewPager page; selectPage logs a click event for positions 0 to 2 in this
	 * same order.
	 */
	private String[] tabTitles = {"热销基金", "新发基金", "自选基金"};

	/** 专题产品的后台数据 */
	List<HashMap<String, String>> productItems = new ArrayList<HashMap<String, String>>();

	String searchText = "";

	private TradeQueryPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		messageHandler = HandlerManager.getInstance().getHandler(this);
		setContentView(FundTradeLayout.f_activity_trade_purchase_main);
		// searchWatcher must exist before initView, which registers it on the search box, and
		// before onResume and onPause, which start and stop it.
		searchWatcher = new SearchFilterTask(this);
		initView();
	}

	@Override
	protected void onResume() {
		NetworkUtil.checkNetwork(this);
		// The fund-cache check runs 200 ms later through the handler rather than inside onResume
		// itself.
		messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_CHECK, 200);

		// The search is reset on every resume, and the box is cleared before start() so the
		// watcher begins from an empty query.
		searchBox.setText("");
		searchBox.clearFocus();
		searchText = "";
		searchWatcher.start();

		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		searchWatcher.stop();
	}

	@Override
	protected void onDestroy() {
		searchText = null;

		viewPager = null;

		categoryTab = null;
		searchListView = null;
		searchAdapter = null;

		System.gc();
		super.onDestroy();
	}

	@Override
	protected void initView() {
		super.initView();
		titleBar = (GTitleBar) findViewById(FundTradeIds.titleBar);
		coverView = findViewById(FundTradeIds.cover);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "");
		
		meInfoView = (FundDoubleTabView) findViewById(FundTradeIds.meInfoView);
		ClickEventLogger.logEventOld(this, "trade.buy.ksgm");
		meInfoView.setOnClickListener(new TabChangeListener(this));

		fastPurchaseLayout = (RelativeLayout) findViewById(FundTradeIds.fastPuerchase);

		viewPager = (ViewPager) findViewById(FundTradeIds.purchase_pager);
		pagerAdapter = new TradeQueryPagerAdapter(this,
				getSupportFragmentManager(), tabTitles);
		viewPager.setAdapter(pagerAdapter);
		categoryTab = (FundCategoryTab2) findViewById(FundTradeIds.cat_tab);
		categoryTab.setViewPager(viewPager);
		categoryTab.setOnPageSelected(this);

		productPurchaseLayout = (RelativeLayout) findViewById(FundTradeIds.productPuerchase);
		productListView = (ListView) findViewById(FundTradeIds.productList);
		// The header is added here, before obtainMsg sets the adapter, which older Android
		// versions require for ListView headers.
		View header = getLayoutInflater().inflate(FundTradeLayout.f_trade_purchase_main_header, productListView, false);
		productListView.addHeaderView(header);
		loadingBoard = (FundRefreshView) findViewById(FundTradeIds.loading_board);
		loadingBoard.setOnRefreshClick(new EmptyRetryListener(this));
		// --------------search------------

		searchLayout = (RelativeLayout) findViewById(FundTradeIds.rl_2);
		// The search panel starts hidden; the back key hides it again and restores the section
		// chosen by tabIndex.
		searchLayout.setVisibility(View.GONE);
		searchBox = (EditText) findViewById(FundTradeIds.searchbox);
		deleteButton = (ImageView) findViewById(FundTradeIds.delete);
		deleteButton.setOnClickListener(new ClearSearchClickListener(this));

		// Both SearchTextWatcher and searchWatcher are registered on the box, so each receives
		// every text change.
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		searchBox.addTextChangedListener(searchWatcher);

		searchBox.setOnFocusChangeListener(new SearchFocusListener(this));

		searchListView = (ListView) findViewById(FundTradeIds.search_list);
		searchAdapter = new SearchResultAdapter(this);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new SearchItemClickListener(this));
		searchListView.setOnScrollListener(new ListScrollListener(this));

		resultTips = (TextView) findViewById(FundTradeIds.result_tips);
		coverView.setOnTouchListener(new ClearFocusTouchListener(this));

		// A non-zero int extra named tab opens the two-tab view on its second tab; zero or a
		// missing extra leaves the default tab.
		if (getIntent() != null) {
			if (getIntent().getIntExtra("tab", 0) != 0) {
				meInfoView.selectTab(1);
			}
		}
	}

	void startPurchase(FundInfo item) {
		// Only code and name are copied into the Fund, and the back-stack entry pushed before
		// opening names this activity's class.
		Fund data = new Fund();
		data.setmFundCode(item.getCode());
		data.setmFundName(item.getName());
		setGoBack();
		FundPurchaseRouter.openPageForFund(this,
				"com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", data);
	}
	
	/* 设置后退栈 */
	@Override
	public void setGoBack() {
		Bundle b = new Bundle();
		// getClass() is used, so a subclass would push its own class name.
		b.putString("back2", getClass().getName());
		GoBackStack.pushBundle(b);
	}

	@Override
	public void onLeftButtonClick() {
		// Also the back key's action when the search box does not have focus.
		GoBackStack.goBack(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (isFinishing()) { // 页面如果已经finish了，不处理后续动作
			return true;
		}
		boolean retVal = true;
		// Every key press reaching here, not only back, logs trade.buy.return; the search key is
		// then consumed with no further action.
		ClickEventLogger.logEventOld(this, "trade.buy.return");
		switch (keyCode) {
		case KeyEvent.KEYCODE_SEARCH:
			break;
		case KeyEvent.KEYCODE_BACK:
			// With the box focused, back only leaves search: focus is dropped and, if the panel is
			// open, it is hidden, the section for tabIndex returns, the delete button hides and
			// the text is cleared.
			if (searchBox.isFocused()) {
				searchBox.clearFocus();
				if (searchLayout.getVisibility() == View.VISIBLE) {
					searchLayout.setVisibility(View.GONE);
					showSectionForTab();
					deleteButton.setVisibility(View.INVISIBLE);
					searchBox.setText("");
				}
			} else {
				onLeftButtonClick();
			}
			break;

		default:
			retVal = super.onKeyDown(keyCode, event);
			break;
		}
		return retVal;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Left and right D-pad releases are consumed, so the default handling never sees them.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	@Override
	public void selectPage(int position) {
		// Positions follow the order of tabTitles; any other position logs nothing.
		switch (position) {
			case 0:
				ClickEventLogger.logEventOld(this, "trade.buy.hot");
				break;
			case 1:
				ClickEventLogger.logEventOld(this, "trade.buy.new");
				break;
			case 2:
				ClickEventLogger.logEventOld(this, "trade.buy.favor");
				break;

		}
	}


	/** 重置页面显示 */
	final void showSectionForTab() {
		if (tabIndex == 0) {
			fastPurchaseLayout.setVisibility(View.VISIBLE);
			productPurchaseLayout.setVisibility(View.GONE);
		} else {
			fastPurchaseLayout.setVisibility(View.GONE);
			productPurchaseLayout.setVisibility(View.VISIBLE);
		}
	}

	/** 隐藏快速购买和专题产品两个区域 */
	final void hidePurchaseSections() {
		// Unlike showSectionForTab, which always leaves exactly one area visible, this leaves
		// neither visible.
		fastPurchaseLayout.setVisibility(View.GONE);
		productPurchaseLayout.setVisibility(View.GONE);
	}

	final void requestSpecialList() {
		// The board spins until MSG_PRODUCTS_LOADED stops it; code 2115 is what httpCompleted
		// matches, and only the basic parameters are sent.
		loadingBoard.startLoading();
		Hashtable<String, String> param = new Hashtable<>();
		HttpRequest request = new HttpRequest(
				UrlConfig.getFundApiUrl()
						+ "FundTradeSpecial.ashx");
		request.params = RequestParams.buildBasicParams(this, param);
		request.code = 2115;
		request.responseCharset = "UTF-8";
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResp = (StringResponse) response;
			switch (stringResp.requestId) {
			case 2115:
				try {
					JSONObject object = new JSONObject(stringResp.content);
					// A missing ErrCode counts as -1, a failure; parse exceptions also post
					// MSG_PRODUCTS_FAILED.
					if (object.optInt("ErrCode", -1) == 0) {

						if (object.opt("Datas") != null) {
							JSONArray array = object.optJSONArray("Datas");
							for (int i = 0; i < array.length(); i++) {
								// Each row is stored as a map of strings read with optString, so a
								// missing key does not throw; openColumn later indexes these rows
								// by position.
								JSONObject pdObject = array.optJSONObject(i);
								HashMap<String, String> productMap = new HashMap<String, String>();
								productMap
										.put("NAME", pdObject.optString("NAME"));
								productMap.put("DESCRIBE",
										pdObject.optString("DESCRIBE"));
								productMap.put("MARK",
										pdObject.optString("MARK"));
								productMap.put("SYL",
										pdObject.optString("SYL"));
								productMap.put("URL", pdObject.optString("URL"));
								productMap.put("TYPEID",
										pdObject.optString("TYPEID"));

								productItems.add(productMap);
							}
						}
						messageHandler.sendEmptyMessage(MSG_PRODUCTS_LOADED);
					} else {
						messageHandler.sendEmptyMessage(MSG_PRODUCTS_FAILED);
					}
				} catch (Exception e) {
					messageHandler.sendEmptyMessage(MSG_PRODUCTS_FAILED);
				}

				break;
			default:

				break;
			}
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case MSG_LOGIN_CHECK: {
			// Only reloads the fund cache through FundDatabase, and only when FundListCache
			// reports zero funds.
			if (FundListCache.getFundCount() == 0) {
				FundDatabase.refreshFundCache(this);
			}
			break;
		}
		case MSG_PRODUCTS_LOADED:
			// A new adapter is built over the whole productItems list on each success and gets
			// PurchaseItemListener for taps; stopping the board ends the spinner started in
			// requestSpecialList.
			productAdapter = new PurchaseListAdapter(this, productItems);
			productListView.setAdapter(productAdapter);
			productAdapter.setItemClickListener(new PurchaseItemListener(this));
			loadingBoard.stopLoading();
			break;
		case MSG_PRODUCTS_FAILED:
			// The board's error state offers a retry through EmptyRetryListener, set in initView.
			loadingBoard.showError();
			break;
		}
	}

	final void openColumn(int index) {
		// index must be a valid position in productItems. For example TYPEID 3 opens
		// FundFixedHomeActivity, while 8 and 14 both open FundMarketRankingActivity and only 8
		// logs a click; a TYPEID not listed leaves className empty.
		HashMap<String, String> dataMap = productItems.get(index);
		String className = "";
		Intent intent = new Intent();
		if (dataMap.get("TYPEID").equals("0")) {
			ClickEventLogger.logEventOld(this, "trade.buy.fl.zt");
			className = "com.elveza.android.fund.fundmore.activity.FundAdActivity";
		} else if (dataMap.get("TYPEID").equals("2")) {
			ClickEventLogger.logEventOld(this, "trade.buy.fl.hqb");
			className = "com.elveza.android.fund.cashpalm.FundCashTreasureActivity";
		} else if (dataMap.get("TYPEID").equals("3")) {
			ClickEventLogger.logEventOld(this, "trade.buy.fl.dqb");
			className = "com.elveza.android.fund.fixedpalm.activity.FundFixedHomeActivity";
		} else if (dataMap.get("TYPEID").equals("4")) {
			ClickEventLogger.logEventOld(this, "trade.buy.fl.zsb");
			className = "com.elveza.android.fund.indexpalm.activity.FundIndexPalmHomeActivity";
		} else if (dataMap.get("TYPEID").equals("6")) {
			className = "com.elveza.android.fund.fundmarket.activity.FundMarketNetWorthActivity";
		}
		else if (dataMap.get("TYPEID").equals("7")) {
			className = "com.elveza.android.fund.fundmarket.activity.FundMarketEstimateActivity";
		} 
		else if (dataMap.get("TYPEID").equals("8")) {
			ClickEventLogger.logEventOld(this, "trade.buy.fl.jjph");
			className = "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity";
		} else if (dataMap.get("TYPEID").equals("9")) {
			className = "com.elveza.android.fund.fundmarket.activity.FundMarketStarsActivity";
		} else if (dataMap.get("TYPEID").equals("12")) {
			className = "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity";
		} else if (dataMap.get("TYPEID").equals("13")) {
			className = "com.elveza.android.fund.centralis.activity.FundHomeMore9GridActivity";
		} else if (dataMap.get("TYPEID").equals("14")) {
			className = "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity";
		} else if (dataMap.get("TYPEID").equals("15")) {
			// Type 15 carries html5type 3 on the intent here as well as in the bundle built below.
			intent.putExtra("html5type", 3);
			className = "com.elveza.android.fund.fundmore.activity.FundAdActivity";
		} else if (dataMap.get("TYPEID").equals("16")) { //h5
			className = "com.elveza.android.fund.fundmore.activity.FundAdActivity";
		} 

		intent.setClassName(this, className);
		// Type 0 logs and resolves a class, but this block starts nothing for it; type 16 starts
		// its activity directly, and every other type goes through startPageIfNotCurrent.
		if (!dataMap.get("TYPEID").equals("0")) {
			if ((dataMap.get("TYPEID").equals("16"))) {
				// The item's URL gets uid and fromWhere appended after a question mark, e.g.
				// base/page with customer number 42 becomes base/page?uid=42&fromWhere=native.
				intent.putExtra("commonurl", dataMap.get("URL") + "?uid="
						+ AccountManager.getInstance().getUser().getCustomerNo(this) + "&fromWhere=native");
				startActivity(intent);
			} else {
				Bundle bundle = new Bundle();
				if (dataMap.get("TYPEID").equals("15")) {
					bundle.putInt("html5type", 3);
				}
				intent.putExtras(bundle);
				// The page opens only if it is not already the current one; the bundle it passes
				// carries html5type 3 for type 15 and is otherwise empty.
				FundPurchaseRouter.startPageIfNotCurrent(this, className, bundle);
			}
		}
	}

}
