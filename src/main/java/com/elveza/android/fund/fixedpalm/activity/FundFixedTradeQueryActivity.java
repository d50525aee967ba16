/*
 * Shows fixed-fund trade records in three tabs, loaded one page at a time. onCreate builds the
 * views and requests page 1 for the current queryType. queryPage sends request 10109, and
 * httpCompleted parses the reply, updates totalCount, hasMore and pageIndex, and posts the parsed
 * records to TradeQueryHandler as msgLoaded or msgNoData. The refresh button posts msgReset, sets
 * pageIndex back to 1 and queries again. acceptResponse lets through only the latest request, so
 * replies to older queries are dropped.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FixedQueryBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *         异步获取定期宝交易查询记录
 * 
 */
public class FundFixedTradeQueryActivity extends FundBaseActivity implements AbsListView.OnScrollListener, ResponseListener, RightSecondButtonListener {

	/**
	 * Labels for the three navigation-bar tabs, set in this order by initNavigationBar.
	 */
	private static String[] buttonTexts = { "存款", "取款", "预约取款" };

	/**
	 * Helper classes in this package reach the package-private views and fields below directly.
	 */
	LinearLayout dataUpLayout;
	Request currentRequest;
	ListView tradeListView;

	private GTitleBar titleBar;
	private NavigateBarNoAnim navigateBar;

	RelativeLayout tipLayout;
	TextView nullAlertView;
	/**
	 * Total record count from the server's "totle" field, compared against pageIndex times
	 * pageSize.
	 */
	private int totalCount = 0;
	/**
	 * Query type sent as a string in QueryType, starting at 1.
	 */
	int queryType = 1;
	String period;

	View loadMoreFooter;
	Button loadMoreButton;
	ProgressBar loadMoreProgress;
	/**
	 * Page size sent as PageSize and used in the hasMore test.
	 */
	private final int pageSize = 20;
	/**
	 * One-based index of the next page to request, incremented after each successful reply.
	 */
	int pageIndex = 1;
	// 交易记录列表，用以显示在ListView中
	List<FixedQueryBean> records;
	// 加载更多页的适配器，与ListView绑定
	TradeQueryAdapter adapter;
	// 判断是否有更多内容的标志
	boolean hasMore = false;

	/**
	 * Message codes that TradeQueryHandler switches on.
	 */
	private final int msgNoData = 888, msgLoaded = 699, msgReset = 899, msgLoadFailed = 999;

	private final int queryMethod = 100;
	TextView messageView;

	// 界面顶部描述文字的id
	private int[] guideTextIds = { CentralisResourceIds.fixed_trade_query_guide_one, CentralisResourceIds.fixed_trade_query_guide_two,
			CentralisResourceIds.fixed_trade_query_guide_three, CentralisResourceIds.fixed_trade_query_guide_four };

	/**
	 * Row taps are handled by TradeQueryItemClickListener, which holds this activity.
	 */
	AdapterView.OnItemClickListener itemClickListener = new TradeQueryItemClickListener(FundFixedTradeQueryActivity.this);
	// 导航栏切换监听
	private MenuSelectListener navigateListener = new TradeQueryTabListener(FundFixedTradeQueryActivity.this);

	/**
	 * Built in the constructor, so it is bound to the thread that constructs the activity.
	 */
	private Handler handler;


	public FundFixedTradeQueryActivity() {
		super();
		// The list is created here and later handed to the adapter, so the activity and the
		// adapter share one list.
		records = new ArrayList<FixedQueryBean>();
		handler = new TradeQueryHandler(FundFixedTradeQueryActivity.this);
	}

	/**
	 * Static bridges that let helper classes call the private formatAmount and postMessage.
	 */
	static String formatAmount(FundFixedTradeQueryActivity activity, double number) {
		return activity.formatAmount(number);
	}

	static void postMessage(FundFixedTradeQueryActivity activity, int what, Object obj) {
		activity.postMessage(what, obj);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.fixed_trade_query_layout);// 设置布局
		initView();
		// The first query uses pageIndex 1, and the progress shown next is closed in
		// httpCompleted.
		queryPage(queryType + "", pageIndex);
		showProgress();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.checkNetwork(this);

	}

	@Override
	protected void initView() {

		tipLayout = (RelativeLayout) this.findViewById(CentralisResourceIds.txt_tip);
		nullAlertView = (TextView) this.findViewById(CentralisResourceIds.null_alert_text);

		dataUpLayout = (LinearLayout) this.findViewById(CentralisResourceIds.data_up_layout);

		// This Paint is used only to measure sample text widths for the guide column.
		Paint paint = new Paint();
		// Screens narrower than 640 measure with the small size and the rest with the middle size.
		// At exactly 640 the middle size is used, but the else branch below applies eight sample
		// characters plus 6.
		if (DeviceUtils.getScreenInfo((Context) this)[0] < 640)
			paint.setTextSize(getResources().getDimensionPixelSize(DimenIds.textSize_small));
		else
			paint.setTextSize(getResources().getDimensionPixelSize(DimenIds.rankinglistrow_text_size_middle));

		// 控制头菜单显示
		if (DeviceUtils.getScreenInfo((Context) this)[0] > 640) {
			((TextView) this.findViewById(CentralisResourceIds.fixed_trade_query_guide_one)).setWidth((int) paint
					.measureText("长虹长虹长虹长虹长") + 5);
			// A width of exactly 800 also shrinks the second guide text to the small size.
			if (DeviceUtils.getScreenInfo((Context) this)[0] == 800) {
				((TextView) this.findViewById(CentralisResourceIds.fixed_trade_query_guide_two)).setTextSize(
						TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenIds.textSize_small));
			}
		} else {
			((TextView) this.findViewById(CentralisResourceIds.fixed_trade_query_guide_one)).setWidth((int) paint
					.measureText("长虹长虹长虹长虹") + 6);
		}

		initTitleBar();
		// Sets up the list, its footer and its adapter. It must run before any query result is posted.
		initList();
		initNavigationBar();
		// Each guide text is shrunk again when the width falls between 500 and 700.
		for (int i = 0; i < guideTextIds.length; i++) {
			TextView textView = (TextView) findViewById(guideTextIds[i]);
			adjustTextSize(textView);
		}
	}

	private void initList() {
		tradeListView = (ListView) this.findViewById(CentralisResourceIds.fixed_listview_trade_query);
		// The footer is added before setAdapter, which older Android versions require, and it
		// starts hidden.
		loadMoreFooter = getLayoutInflater().inflate(FixedPalmLayouts.listview_more_data, null);
		loadMoreButton = (Button) loadMoreFooter.findViewById(CentralisResourceIds.listview_more_data_bt_load);
		loadMoreProgress = (ProgressBar) loadMoreFooter.findViewById(CentralisResourceIds.listview_more_data_pg);
		tradeListView.addFooterView(loadMoreFooter);
		loadMoreFooter.setVisibility(View.GONE);
		tradeListView.setOnScrollListener(FundFixedTradeQueryActivity.this);
		// More pages are requested through the footer button listener, not from the scroll
		// callbacks, which are empty.
		loadMoreButton.setOnClickListener(new TradeQueryShowClickListener(FundFixedTradeQueryActivity.this));
		adapter = new TradeQueryAdapter(this, records);
		tradeListView.setAdapter(adapter);
		tradeListView.setOnItemClickListener(itemClickListener);
		messageView = new TextView(this);
		messageView.setTextSize(12);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(5, 10, 5, 10);
		messageView.setTextColor(Color.GRAY);
	}

	private void initNavigationBar() {
		navigateBar = (NavigateBarNoAnim) findViewById(CentralisResourceIds.fixed_trade_query_layout_navbar);
		// Three buttons, matching the three labels in buttonTexts.
		navigateBar.setButtonCount(3);
		navigateBar.setButtonText(buttonTexts);
		navigateBar.setOnNavigateClickedListener(navigateListener);
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.fixed_trade_query_layout_titleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 88, "交易查询");
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	/**
	 * This re-requests pageIndex, which after a successful load already points at the next page.
	 */
	final void refresh() {
		queryPage(queryType + "", pageIndex);
	}

	/**
	 * 发送读取更多数据的请求。
	 */
	public void queryPage(String queryType, int pageIndex) {
		AccountManager.getInstance().getUser().getID(this);
		String key = AccountManager.getInstance().getUser().getKey(this);
		String customNo = AccountManager.getInstance().getUser().getCustomerNo(this);
		String timestamp = MarketTimeUtil.getCompactTimestamp();

		String pageIndexText = String.valueOf(pageIndex);
		String pageSizeText = String.valueOf(pageSize);

		String cKeyMd5 = Md5Digest.md5Hex(key + "|" + timestamp + "|" + customNo);
		String ossattrOrg = customNo + "|" + queryType + "|" + 4 + "|" + "0" + "|" + pageIndexText + "|" + pageSizeText;
		Md5Digest.md5Hex(ossattrOrg);
		// The parameters below are wrapped by RequestParams.buildSessionParams before sending.
		HttpRequest httpRequest = new HttpRequest(ApiUrls.fillParams(ApiUrls.fixedBagAppsUrl, null));
		Hashtable<String, String> list = new Hashtable<String, String>();
		list.put("CustomerNo", customNo);
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		list.put("QueryType", queryType);
		// BankCardNo is always sent as "0".
		list.put("BankCardNo", "0");
		list.put("Index", pageIndexText);
		list.put("PageSize", pageSizeText);
		httpRequest.params = RequestParams.buildSessionParams(this, list);
		// httpCompleted matches this code against the response's requestId.
		httpRequest.code = 10109;
		// Stored so acceptResponse can ignore replies to any earlier request.
		currentRequest = httpRequest;
		addRequest(httpRequest);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// A null response is ignored and leaves the progress open, while any other response closes
		// it.
		if (response != null) {
			closeProgress();
			if (response instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) response;
				switch (stringResponse.requestId) {
				case 10109:
					JSONObject jsonObject = new JSONObject(stringResponse.content);
					boolean isSuccess = jsonObject.getBoolean("Success");
					if (isSuccess) {
						JSONObject httpList = jsonObject.getJSONObject("Data");
						JSONArray datas = httpList.getJSONArray("datas");
						// getInt and getJSONArray throw JSONException on missing keys, and that
						// propagates out of httpCompleted.
						totalCount = httpList.getInt("totle");
						period = httpList.optString("Period");
						// This tests the page just received, before the increment. With pageSize
						// 20 and totle 45: page 1 gives 20 < 45, so hasMore is true; page 3 gives
						// 60 ≥ 45, so it is false.
						if (pageIndex * pageSize < totalCount) {
							hasMore = true;
						} else {
							hasMore = false;
						}
						pageIndex++;
						List<FixedQueryBean> newRecords = new ArrayList<FixedQueryBean>();
						// An empty page posts msgNoData with a null payload, so the handler gets
						// no list.
						if (datas.length() > 0) {
							int len = datas.length();
							for (int i = 0; i < len; i++) {
								FixedQueryBean item = new FixedQueryBean();
								JSONObject jo = datas.getJSONObject(i);
								item.setQueryData(jo);
								newRecords.add(item);
							}
							// The records are handed to the handler rather than added here, so
							// list changes happen on the handler's thread.
							postMessage(msgLoaded, newRecords);
						} else {
							postMessage(msgNoData, null);
						}

					} else {
						// On failure the server's FirstError text is toasted, and pageIndex and
						// hasMore stay as they were.
						String firstErr = jsonObject.getString("FirstError");
						dialogUtil.postToast(firstErr);
						return;
					}
					break;
				default:
					break;
				}
			}

		}

	}

	/**
	 * 通过Handler发送消息
	 */
	private void postMessage(int mark, Object obj) {
		Message message = new Message();
		message.what = mark;
		message.obj = obj;
		handler.sendMessage(message);
	}

	/**
	 * 格式化数字
	 */
	private String formatAmount(double number) {
		// Below 1,000,000 two decimals are used (1234.5 gives "1234.50"). Up to 10,000,000 one
		// decimal is used (2500000.46 gives "2500000.5"). Above that the value is shown as a whole
		// number (12345678.9 gives "12345679"). Negative values fall in the first branch.
		DecimalFormat format = null;
		if (number < 1000000) {
			format = new DecimalFormat("#0.00");
		} else if (1000000 <= number && number < 10000000) {
			format = new DecimalFormat("#0.0");
		} else {
			format = new DecimalFormat("#0");
		}

		return format.format(number);
	}

	/**
	 * Pushes a bundle naming this class under "back2" onto GoBackStack; it starts no activity
	 * itself.
	 */
	final void jumpToLogin() {
		Bundle b = new Bundle();
		b.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(b);
	}


	/**
	 * msgReset is posted before the new query is sent, so the handler receives it ahead of any
	 * page that the new reply posts.
	 */
	@Override
	public void onRightSecondButtonClick() {
		showProgress();
		hasMore = false;
		postMessage(msgReset, null);
		pageIndex = 1;
		queryPage(queryType + "", pageIndex);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean acceptResponse(Request request) {
		// Only the request stored by the latest queryPage call is accepted.
		return request.equals(currentRequest);
	}

	/**
	 * Widths from 500 to 700 inclusive get the smallest size: 640 shrinks, 720 keeps its size.
	 */
	private void adjustTextSize(TextView textView) {
		int width = (int) DeviceUtils.getScreenInfo((Context) this)[0];
		if (width <= 700 && width >= 500) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenIds.textSize_normal_smallest));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through GoBackStack instead of the default finish, and returning true consumes
		// the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
