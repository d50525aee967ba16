/*
 * Lists the user's fund holdings with their expiration dates and shows an appointment tip. Each
 * onResume with a connection starts the loading board and sends two requests, tagged 26525 for
 * products and 26527 for the appointment count. httpCompleted routes each response by that tag.
 * Product data is parsed into assetsList, the list the adapter was built with. Handler message
 * 2200 or 2201 then has obtainMsg stop the indicators and either redraw the list or show an error.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.ExpireProductAdapter;
import com.elveza.android.fund.ui.FundPinnedHeaderListView;
import com.elveza.android.fund.ui.FundTopInfoView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.swipe.FundSwipeRefreshLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundExpireProductsActivity extends FundBaseActivity {

	private FundPinnedHeaderListView listView;

	private FundSwipeRefreshLayout swipeRefreshLayout;

	private ExpireProductAdapter adapter;

	private String fromSource;

	/**
	 * Sent as FundType with the product request; initData replaces this default with the
	 * "fundtype" extra whenever the activity has an intent.
	 */
	private String fundType = "0";

	// 加载提示
	FundRefreshView loadingView;
	// 头部
	FundTopInfoView topInfoView;

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(FundTradeLayout.f_activity_expire_products);
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no connection nothing is requested and the loading board is not started, so the
		// list keeps whatever it last showed.
		if (NetworkUtil.isNetworkAvailable(this)) {
			loadingView.startLoading();
			requestExpireProducts();
			// The appointment count is fetched independently; its failure only surfaces through
			// exception(), which sends the same 2201 error as the product request.
			requestAppointmentCount();
		}
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			fromSource = intent.getStringExtra("from");
			fundType = intent.getStringExtra("fundtype");

		}

	}

	@Override
	protected void initView() {
		// 标题栏设置参数，后退按钮以及标题
		// 引用titilebar管理类
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(FundTradeIds.title), 10, "到期日一览");

		// 加载
		loadingView = (FundRefreshView) findViewById(FundTradeIds.loading_board);

		loadingView.setOnWholeClickListener(new RefreshClickListener(this));
		// 下拉
		swipeRefreshLayout = (FundSwipeRefreshLayout) findViewById(FundTradeIds.refresh_layout);
		swipeRefreshLayout.setColorSchemeResources(AppConfig.guideDotColors);
		swipeRefreshLayout.setOnRefreshListener(new ExpireProductsRefreshListener(this));
		// 初始化列表
		listView = (FundPinnedHeaderListView) findViewById(FundTradeIds.listview);
		// The list is passed only for layout parameters; attachToRoot is false, so the header is
		// not attached to the list and goes to setPinnedHeader instead.
		View layout = getLayoutInflater().inflate(FundTradeLayout.f_listview_item_header, listView, false);
		listView.setPinnedHeader(layout);
		// The adapter receives the assetsList field itself; parseProducts clears and refills that
		// same list in place, which is why message 2200 only calls notifyDataSetChanged.
		adapter = new ExpireProductAdapter(this, assetsList);
		adapter.setListView(listView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		adapter.setListener(new ExpireProductItemClickListener(this));

	}

	final void requestExpireProducts() {
		try {
			HttpRequest request = new HttpRequest(ApiUrls.myAssetsFinancialSharesUrl);
			Hashtable<String, String> table = new Hashtable<String, String>();
			table.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
			table.put("FundType", fundType);
			request.params = RequestParams.buildSessionParams(this, table);
			// The code comes back as requestId in httpCompleted and tells this response apart from
			// the appointment response. An exception while building the request is printed and not
			// rethrown, so no handler message follows it.
			request.code = 26525;
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestAppointmentCount() {
		try {
			HttpRequest request = new HttpRequest(ApiUrls.userAppointmentUrl);
			Hashtable<String, String> table = new Hashtable<String, String>();
			table.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
			table.put("RequestType", "3");
			request.params = RequestParams.buildSessionParams(this, table);
			request.code = 26527;
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void httpCompleted(NetworkResponse responseObj) {
		// 判断请求结果是否成功
		if (responseObj instanceof StringResponse) {
			StringResponse response = (StringResponse) responseObj;
			switch (response.requestId) {
			case 26525:
				try {
					JSONObject allInfo = new JSONObject(response.content);
					// A false Success sends 2201 with FirstError as text; optString yields an
					// empty string when that key is missing, and obtainMsg then shows the default
					// error.
					if (allInfo.getBoolean("Success")) {
						JSONObject dataInfo = allInfo.getJSONObject("Data");
						parseProducts(dataInfo);
					} else {
						Message msgerr = Message.obtain();
						msgerr.what = 2201;
						msgerr.obj = allInfo.optString("FirstError");// 返回错误数据
						handler.sendMessage(msgerr);
					}
				} catch (Exception e) {
					// 网络错误
					handler.sendEmptyMessage(2201);
				}
				break;
			case 26527:
				try {
					JSONObject allInfo = new JSONObject(response.content);
					// Only a successful response updates the tip; a failed one and any parsing
					// exception below are ignored without touching the loading board.
					if (allInfo.getBoolean("Success")) {
						JSONObject dataInfo = allInfo.getJSONObject("Data");
						int count = dataInfo.getInt("AppointmentCount");
                        showAppointmentBadge(count);
					}
				} catch (Exception e) {
				}
				break;
			}
		}
	}

    private void showAppointmentBadge(int count){
        // Counts of zero or below do nothing. The runnable goes through runOnUiThread so the tip
        // is set up on the main thread whichever thread delivers the response.
        if(count>0){
            runOnUiThread(new ExpireTipSetupRunnable(this, count));
        }
    }

	@Override
	public void exception(Exception exception, RequestError errorInfo) {
		// Fires for a failure of either request, so a failed appointment-count call also stops the
		// loading board and may show the error view.
		handler.sendEmptyMessage(2201);
	}

	List<AssetsData> assetsList = new ArrayList<AssetsData>();

	/**
	 * Each FinancialShares entry becomes an AssetsData. A missing field becomes an empty string
	 * and a missing ExpireRange becomes "7". Three entries yield three rows and one 2200 message;
	 * an empty array sends 2201 with the fixed no-data text.
	 */
	private void parseProducts(JSONObject dataInfo) {
		assetsList.clear();
		JSONArray array = dataInfo.optJSONArray("FinancialShares");

		if (array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.optJSONObject(i);
				AssetsData assetsData = new AssetsData();
				assetsData.setFundName(object.optString("FundName"));
				assetsData.setFundCode(object.optString("FundCode"));
				assetsData.setFundType(object.optString("FundType"));
				assetsData.setNav(object.optString("Nav"));
				assetsData.setDate(object.optString("Date"));
				assetsData.setTotalShare(object.optString("TotalShare"));
				assetsData.setAvailableShare(object.optString("AvailableShare"));
				assetsData.setUnallocatedRevenue(object.optString("UnallocatedRevenue"));
				assetsData.setFirstBuyDate(object.optString("FirstBuyDate"));
				assetsData.setExpirationDate(object.optString("ExpirationDate"));
				assetsData.setUnconfirmShare(object.optString("UnConfirmedShare"));
				assetsData.setClassname(object.optString("ClassName"));
				assetsData.setExpireRange(object.optString("ExpireRange", "7"));
				assetsList.add(assetsData);

			}
			handler.sendEmptyMessage(2200);
		} else {
			Message msgerr = Message.obtain();
			msgerr.what = 2201;
			msgerr.obj = "暂无基金到期日信息";// 返回错误数据
			handler.sendMessage(msgerr);
		}

	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case 2200:// 加载完成
			loadingView.stopLoading();
			swipeRefreshLayout.setRefreshing(false);
			adapter.notifyDataSetChanged();
			break;
		case 2201:// 加载失败
			loadingView.stopLoading();
			// When the failure ends a pull-to-refresh, only the spinner stops and the previous
			// rows stay visible; otherwise the message text is shown, or the default error when
			// the text is null or empty.
			if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
				swipeRefreshLayout.setRefreshing(false);
			} else {
				if (msg.obj != null && !((String) msg.obj).equals("")) {
					loadingView.showError((String) msg.obj);
				} else {
					loadingView.showError();
				}
			}
			break;
		default:
			break;
		}
	}

	public void pushGoBackEntry() {
		Bundle inBundle = new Bundle();
		// 后退操作类
		inBundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(inBundle);
	}

}
