/*
 * Loads the index funds open for purchase and shows them in a tabbed pager whose pages all share
 * one FundPeriodLists instance. onCreate sets the title, wires the pager, tab indicator and
 * refresh view, then sends the list request. httpCompleted parses the JSON into beans and posts a
 * handler message. obtainMsg then either reveals the pager with animations and hands the data to
 * the current page, or, on a retry, refreshes only the page that asked. A requestInFlight flag,
 * cleared 600 ms after each response or failure, blocks a second request while one is pending.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.bean.palmbeans.FundPeriodLists;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.indexpalm.AnimRes;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.pageindicator.FundTabPageIndicator;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundIndexPalmPurchaseChooseActivity extends FundBaseActivity implements RightSecondButtonListener{
	public static final String[] dayOptions = { "-1", "7", "14", "30" };
	private final int msgDataLoaded = 290;
	private final int msgLoadFailed = 291;
	private final int msgShowPageData = 293;
	private final int msgResetRequest = 294;
	/**
	 * isRetry decides two things: whether requestNewCToken shows the full loading spinner, and
	 * whether a successful parse posts msgDataLoaded (first full reveal) or msgShowPageData
	 * (refresh only the page at retryPageIndex).
	 */
	private boolean isRetry = false;
	private int retryPageIndex = 0;
	final String[] tabTitles = { "全部", "沪深", "行业", "全球" };
	/**
	 * One slot per tab title. obtainMsg reads these slots by page index and casts them to
	 * PurchaseFundListFragment, so this array and the tab titles must stay the same length.
	 */
	final Fragment[] pageFragments = new Fragment[tabTitles.length];

	private ViewPager viewPager;
	private FundTabPageIndicator tabIndicator;
	private FragmentPagerAdapter pagerAdapter;
	FundRefreshView refreshView;

	String fromTag;
	private Animation animation;
	private GTitleBar titleBar;

	/**
	 * Shared result holder: httpCompleted resets it before each parse, and the fragments are
	 * handed this same reference.
	 */
	FundPeriodLists purchaseData = new FundPeriodLists();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_fund_index_palm_purchase_choose2);
		// initData must run before onDownloadComplete, because the title text depends on fromTag.
		initData();
		onDownloadComplete();
		pagerAdapter = new PurchasePagerAdapter(this,
				getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(CentralisResourceIds.pager);
		viewPager.setAdapter(pagerAdapter);
		tabIndicator = (FundTabPageIndicator) findViewById(CentralisResourceIds.indicator);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new PurchasePageChangeListener(this));

		refreshView = (FundRefreshView) findViewById(CentralisResourceIds.loading_board);
		refreshView.setOnWholeClickListener(new PurchaseRefreshClickListener(this));
		// Sent only after refreshView is assigned, since requestNewCToken calls startLoading on
		// it.
		requestNewCToken();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// fromTag stays null unless the "from" extra equals "fundthrow", so a missing intent or
		// extra gives the default title.
		if (intent != null && intent.getStringExtra("from") != null && intent.getStringExtra("from").equals("fundthrow")) {
			fromTag = "fundthrow";
		}
	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fixedfund_choose);
		if(fromTag != null && fromTag.equals("fundthrow")){
			TitleBarConfigurator.setupTitleBar(this, titleBar,
					88,
					"选择定投基金");
		}else{
			TitleBarConfigurator.setupTitleBar(this, titleBar,
					88,
					"指数宝基金");
		}
	}

	/**
	 * Set when a request is sent and cleared only by msgResetRequest, so refresh taps in between
	 * do nothing.
	 */
	private boolean requestInFlight = false;

	final void requestNewCToken() {
		if (!requestInFlight) {
			requestInFlight = true;
			if(!isRetry){
				refreshView.startLoading();
			}

			// Prefers the user stored in preferences and falls back to the AccountManager
			// singleton. One of them must be non-null, because user is dereferenced below.
			User user = AccountManager.getUserFromPreferences(preferences) != null ? AccountManager.getUserFromPreferences(preferences): AccountManager.getInstance().getUser();
			
			HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.indexBagRechargeListUrl, null));
			// Retries are disabled, so a failed attempt goes straight to exception(), which
			// reports it and schedules the guard reset.
			request.setRetryLimit(0);
			request.setEndTime(70000L);
			Hashtable<String, String> params = new Hashtable<String, String>();
			params.put("CustomerNo", user.getCustomerNo(this));
			// This code comes back as requestId in httpCompleted, which handles no other id.
			request.code = 5683;
			request.params = RequestParams.buildSessionParams(this, params);
			sendRequest(request);

		}
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse filestring = (StringResponse) response;
				switch (filestring.requestId) {
					case 5683:
						DebugLogger.verbose("AAA", filestring.content);
						// 响应后600毫秒才允许再次请求,防止反复请求
						handler.sendEmptyMessageDelayed(msgResetRequest, 600);

						// Reset before every parse; setAllFunds below installs the fresh list only
						// if parsing succeeds.
						purchaseData.clearLists();
						createProgressDialog(filestring.content);
						break;
				}
			}
		}
	}

	//解析后台返回的json串,返回一个FundPeriodLists对象的数据
	public FundPeriodLists createProgressDialog(String content) {
		//对content进行json字符串的解析
		JSONObject object;
		// Null content posts no message at all, so the loading view is left as it was; only the
		// delayed reset from httpCompleted follows.
		if (content != null) {
			try {
				object = new JSONObject(content);
				//判断请求是否成功后进行下步操作
				if (object.getString("Success").equals("true")) {
					// A missing "Data" or "IndexBagRechargeList" key throws JSONException, which
					// the catch reports as the generic network error.
					JSONArray array = object.getJSONObject("Data").getJSONArray("IndexBagRechargeList");
					ArrayList<FundIndexPalmPurchaseBean> arrayList = new ArrayList<FundIndexPalmPurchaseBean>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject temp = array.getJSONObject(i);
						FundIndexPalmPurchaseBean bean = new FundIndexPalmPurchaseBean();
						// optString gives "" for absent keys, so the bean fields are empty rather
						// than null. Rate and Discount instead default to "0.00", and the discount
						// is formatted to 2 decimal places.
						bean.setMax(temp.optString("Max"));
						bean.setMin(temp.optString("MinSgInvested"));
						bean.setFundCode(temp.optString("FundCode"));
						bean.setFundName(temp.optString("FundName"));
						bean.setCanIn(temp.optBoolean("IsCanIn"));
						bean.setFundStateName(temp.optString("FundStateName"));
						bean.setWeekFloat(temp.optString("WeekFloat"));
						bean.setDayFloat(temp.optString("DayFloat"));
						bean.setMonthFloat(temp.optString("MonthFloat"));
						bean.setSeasonFloat(temp.optString("SeasonFloat"));
						bean.setSemiyearFloat(temp.optString("SixMonthFloat"));
						bean.setYearFloat(temp.optString("YearFloat"));
						// -------------IndexBagRechargeList-------------------
						bean.setNav(temp.optString("Nav")); // 最新净值
						bean.setNavDate(temp.optString("NavDate")); // 净值日期
						bean.setFundTypeEx(temp.optString("FundTypeEx"));
						bean.setEnableDt(temp.optBoolean("EnableDt")); // 是否支持定投
						bean.setFee(temp.optString("Rate", "0.00")); // 费用
						bean.setDiscountFee(TextFormatUtil.formatDecimalPlacesOrZeros(
								temp.optString("Discount", "0.00"), 2)); // 折扣费率

						arrayList.add(bean);
					}
					purchaseData.setAllFunds(arrayList);
					if (!isRetry) {
						handler.sendEmptyMessage(msgDataLoaded);
					} else {
						handler.sendEmptyMessage(msgShowPageData);
					}
				} else {
					// A Success value other than "true" shows the server's FirstError. If that key
					// is absent, get throws and the catch shows the generic message instead.
					Message msg = new Message();
					msg.what = msgLoadFailed;
					msg.obj = object.get("FirstError");
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = msgLoadFailed;
				msg.obj = "网络异常，请稍候再试";
				handler.sendMessage(msg);
				e.printStackTrace();
			}
		}
		return purchaseData;
	}

	@Override
	public void exception(Exception exception, RequestError error) {
		super.exception(exception, error);

		// A timeout shows a retry prompt and clears the guard after the same 600 ms delay as a
		// normal response, so the user can tap to retry.
		Message msg = new Message();
		msg.what = msgLoadFailed;
		msg.obj = "网络超时，请点击重试";
		handler.sendMessage(msg);
		handler.sendEmptyMessageDelayed(msgResetRequest, 600);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
			case msgDataLoaded:

				refreshView.stopLoading();

				// The pager fades in, and the tab indicator slides down over 200 ms from one
				// own-height above its place.
				viewPager.setVisibility(View.VISIBLE);
				animation = AnimationUtils.loadAnimation(this, AnimRes.s_show_gradually);
				viewPager.startAnimation(animation);
				tabIndicator.setVisibility(View.VISIBLE);
				animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
				animation.setDuration(200);
				tabIndicator.startAnimation(animation);

				// Data goes only to the page currently shown. If that slot is still null or of
				// another type, the exception is ignored and the page stays without data.
				try {
					final PurchaseFundListFragment fragment = (PurchaseFundListFragment) pageFragments[viewPager.getCurrentItem()];
					fragment.setData(purchaseData, handler);
				} catch (Exception e) {
					// 忽略异常
				}
				break;
			case msgLoadFailed:
				refreshView.showError((String) msg.obj);
				// Resetting isRetry means the next request, for example from the refresh view,
				// shows the full loading spinner again.
				isRetry = false;
				break;
			// Per-page retry: arg1 holds the page index. Because isRetry is set, the spinner is
			// skipped and success posts msgShowPageData. For example, arg1 = 2 ends in
			// pageFragments[2].refreshData(purchaseData).
			case 292:
				isRetry = true;
				retryPageIndex = msg.arg1;
				requestNewCToken();
				break;
			case msgShowPageData:
				// Uses the index stored by the most recent 292 message, not the page currently
				// visible.
				final PurchaseFundListFragment fragment = (PurchaseFundListFragment) pageFragments[retryPageIndex];
				fragment.refreshData(purchaseData);
				break;
			case msgResetRequest: // 防止反复请求
				requestInFlight = false;
				break;
		}
	}

	@Override
	public void onRightSecondButtonClick() {
		// The reverse of the reveal: the indicator slides up by its own height and the pager is
		// hidden. The full reload then runs with the spinner.
		tabIndicator.setVisibility(View.GONE);
		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
		animation.setDuration(200);
		tabIndicator.startAnimation(animation);
		viewPager.setVisibility(View.GONE);

		isRetry = false;
		requestNewCToken();
	}
}
