/*
 * Shows the user's index-fund holdings in a pull-to-refresh scroll list and reloads them from the
 * server. onResume, when the device is online and the user is logged in, first posts any list
 * passed in the "list" extra and then always sends the position query. httpCompleted parses each
 * entry into a FundIndexPalmFundBean, stores the result in fundBeans and posts msgShowList. All
 * view changes go through uiHandler to obtainMsg, and acceptResponse limits handling to the last
 * query sent. After a pull-to-refresh, the response or error stops the animation and updates the
 * timestamp label.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.indexpalm.ui.FundIndexPalmRedeemChooseScrollView;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elveza.android.fund.ui.pulltorefresh.PullToRefreshScrollView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundIndexPalmRedeemChooseActivity extends FundBaseActivity implements RightSecondButtonListener, MessageCallback, GoBackListener {
	private final int msgRefreshLabel = 999;
	private final int msgShowList = 998;
	private final int msgShowEmpty = 997;

	/**
	 * Obtained from HandlerManager for this activity as a MessageCallback. postMessage and the
	 * refresh path send through it, so all view updates arrive in obtainMsg.
	 */
	private WeakHandler uiHandler;

	private GTitleBar titleBar;// 标题栏控件
	private FundIndexPalmRedeemChooseScrollView assetsScrollView;// 持仓详情列表scrollview
	private RelativeLayout emptyView;// 数据为空布局

	private ArrayList<FundIndexPalmFundBean> fundBeans;// 宝基金赎回返回数据

	private PullToRefreshScrollView refreshLayout;
	private ScrollView scrollView;// 刷新视图

	/**
	 * Holds the most recent query; acceptResponse compares incoming requests against it, so only
	 * the newest query's response is handled.
	 */
	private Request queryRequest;

	public static String pendingTag = null;
	public static int defaultIndex = -999;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fund_index_palm_redeem_choose);
		uiHandler = HandlerManager.getInstance().getHandler(this);

		initData();
		initView();
	}

	@Override
	protected void initData() {
		// The extra is cast without a check, so it must be an ArrayList of FundIndexPalmFundBean.
		if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("list") != null) {
			fundBeans = (ArrayList<FundIndexPalmFundBean>) this.getIntent().getExtras().get("list");
		}
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void initView() {
		assetsScrollView = (FundIndexPalmRedeemChooseScrollView) findViewById(CentralisResourceIds.my_assets_data);
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_myAssets);
		emptyView = (RelativeLayout) findViewById(CentralisResourceIds.textView_noFund);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				88,
				"持仓详情");
		refreshLayout = (PullToRefreshScrollView) findViewById(CentralisResourceIds.refresh_view);
		// The label starts at the current time, formatted by requestNewCToken.
		refreshLayout.getLoadingLayoutProxy().setLastUpdatedLabel(requestNewCToken());
		refreshLayout.getLoadingLayoutProxy().setPullLabel("下拉更新数据");
		refreshLayout.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据");
		refreshLayout.getLoadingLayoutProxy().setReleaseLabel("释放更新数据");
		refreshLayout.setMode(Mode.PULL_FROM_START);
		refreshLayout.setOnRefreshListener(new RedeemRefreshListener(this));
		// The inner scroll view is kept so obtainMsg can jump back to the top when a new list is
		// shown.
		scrollView = refreshLayout.getRefreshableView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (NetworkUtil.isNetworkAvailable(this) &&AccountManager.getInstance().hasLogined(this)) {
			// A list from the intent is shown at once, while the query runs in both branches to
			// replace it with fresh data.
			if (fundBeans != null && fundBeans.size() > 0) {
				postMessage(msgShowList, fundBeans);// 设置列表数据
				onDownloadComplete();
			} else {
				onDownloadComplete();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	protected void onDownloadComplete() {
		User user = AccountManager.getUserFromPreferences(preferences)!=null?AccountManager.getUserFromPreferences(preferences):AccountManager.getInstance().getUser();

		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.indexBagPositionListUrl, null));
		request.setRetryLimit(0);
		request.setEndTime(70000L);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("CustomerNo", user.getCustomerNo(this));
		request.code = 5684;
		request.params = RequestParams.buildSessionParams(this, params);
		// Stored before sending so that acceptResponse recognises this request's response.
		queryRequest = request;
		this.sendRequest(request);
		// A pull-to-refresh already shows its own animation, so the progress dialog appears only
		// for other triggers.
		if (!refreshLayout.isRefreshing()) {
			showProgress();
		}
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		if (response == null) {
			this.closeProgress();
			this.showErrorMessage("");
			return;
		}
		this.closeProgress();
		if (response instanceof StringResponse) {
			StringResponse filestring = (StringResponse) response;
			switch (filestring.requestId) {
				case 5684:
					JSONObject object;
					try {
						object = new JSONObject(filestring.content);
						DebugLogger.info("我的资产>>>>>>>>", filestring.content);
						// A missing "Success" key throws JSONException. That case is only printed,
						// so no list message is posted and the screen keeps its current content.
						if (object.getBoolean("Success")) {
							// optJSONArray returns null when "Data" is absent or is not an array.
							// Falling back to an empty array produces an empty list, which shows
							// the empty view.
							JSONArray BucketFundListArray = object.optJSONArray("Data");
							if (BucketFundListArray == null){
								BucketFundListArray = new JSONArray();
							}
							ArrayList<FundIndexPalmFundBean> indexInfoList = new ArrayList<FundIndexPalmFundBean>();
							int len = BucketFundListArray.length();

							for (int i = 0; i < len; i++) {//逐个解析持仓对象并加入列表
								indexInfoList.add(new FundIndexPalmFundBean(BucketFundListArray.getJSONObject(i)));
							}
							// The msgShowList handler reads the fundBeans field rather than
							// msg.obj, so the list shown is whatever that field holds when the
							// message is processed.
							postMessage(msgShowList, indexInfoList);
							this.fundBeans = indexInfoList;
						} else {
							if (!refreshLayout.isRefreshing()) {//如果不是下拉刷新返回响应结果弹框
								String FirstError = object.getString("FirstError");
								// The error dialog is run through runOnUiThread. It appears only
								// for non-pull requests, so a failed pull-to-refresh just stops
								// its animation.
								runOnUiThread(new ShowConfirmDialogRunnable(this, FirstError));
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (refreshLayout.isRefreshing()) {//下拉刷新获取数据处理
						//查询完了持仓的成功以后，之后成功不成功都要关闭动画
						uiHandler.sendEmptyMessage(msgRefreshLabel);
					}
					break;
			}
		}
	}

	@Override
	public void exception(Exception exception, RequestError error) {
		// During a pull-to-refresh, an error only stops the animation and updates the label.
		// Otherwise the dialog is closed and the base class reports the error.
		if (refreshLayout.isRefreshing()) {//下拉刷新获取数据处理
			//查询完了持仓的成功以后，之后成功不成功都要关闭动画
			uiHandler.sendEmptyMessage(msgRefreshLabel);
		} else {
			this.closeProgress();
			super.exception(exception, error);
		}
	}

	/** 重写返回事件 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// 按下的如果是BACK
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is routed through GoBackStack instead of the default handling, and the key is
			// reported as consumed.
			GoBackStack.goBack(this);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	};

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// Records this class's name under "back2" in the bundle pushed onto GoBackStack.
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public boolean acceptResponse(Request request) {
		return request.equals(queryRequest);
	}

	private void postMessage(int what, Object body) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = body;
		uiHandler.sendMessage(msg);
	}

	/**
	 * @Title: requestNewCToken
	 * @Description: 生成下拉刷新的上次更新时间文本
	 */
	private String requestNewCToken() {
		// Builds the label from fixed character positions of the formatted time: 4–5 and 6–7
		// joined by "-", then 9–10 and 11–12 joined by ":". The time string must be at least 13
		// characters long, or substring throws.
		String time = MarketTimeUtil.getFormattedTime();
		String DATE = "上次更新时间:" +
				time.substring(4, 6) + "-" +
				time.substring(6, 8) + " " +
				time.substring(9, 11) + ":" +
				time.substring(11, 13);
		return DATE;
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
			case msgRefreshLabel:
				//1.刷新刷新时间
				refreshLayout.onRefreshComplete();
				refreshLayout.getLoadingLayoutProxy().setLastUpdatedLabel(requestNewCToken());
				break;
			case msgShowList:
				// Empty or null lists hide the scroll list and show the empty layout; any entries
				// do the reverse.
				assetsScrollView.setIndexFundInfo(fundBeans);
				scrollView.scrollTo(0, 0);
				if (fundBeans != null && fundBeans.size() != 0) {
					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
				assetsScrollView.setVisibility(fundBeans == null || fundBeans.size() == 0 ? View.GONE : View.VISIBLE);
				break;
			case msgShowEmpty:
				// Expects a Boolean in obj: true shows the list and false shows the empty layout.
				boolean flag = (Boolean) msg.obj;
				assetsScrollView.setVisibility(flag ? View.VISIBLE : View.GONE);
				emptyView.setVisibility(!flag ? View.VISIBLE : View.GONE);
				break;
		}
	}

	@Override
	public void onRightSecondButtonClick() {
		// Manual reload from the title bar, which shows the progress dialog before sending the
		// same query as onResume.
		showProgress();
		onDownloadComplete();
	}

	@Override
	protected GTitleBar getTitleBar() {
		return titleBar;
	}

}
