/*
 * Screen where the user picks the fund to transfer into. onCreate reads the source fund from
 * FundTransferController and builds the sticky list with a fee tip header. It then asks the
 * controller for the available destination funds and, if the level is not cached, requests the
 * user's risk level. httpCompleted tells replies apart by request id: the risk reply fills
 * AppDataCache and sets riskLoaded, and any other reply is parsed as the fund list and posted to
 * the UI thread. FundItemClickListener reads riskLoaded, selectedIndex, destinations and
 * transferInfo directly from this activity.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.KeyValuePair;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.StyleIds;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.fundtrade.util.FundTransferController;
import com.elveza.android.fund.ui.stickview.StickyListHeadersListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundTransferToActivity extends FundBaseActivity implements GoBackListener {

	FundTransferController transferUtil;
	private GTitleBar titleBar;
	ArrayList<KeyValuePair<String, String>> destinations;
	/**
	 * -1 matches no row, so no tick shows until a fund is tapped.
	 */
	int selectedIndex = -1;
	FundDestinationAdapter adapter;
	FundTransferable transferInfo;
	/**
	 * Set once a non-risk reply has been handled. Together with riskLoaded, it decides when the
	 * progress indicator closes.
	 */
	private boolean hasError;
	/**
	 * FundItemClickListener refuses selections while this is false. It is set true when the level
	 * is already cached or a request is not made.
	 */
	boolean riskLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		transferUtil = new FundTransferController(this);
		transferInfo = transferUtil.getFromFund();
		setContentView(FundTradeLayout.f_activity_fund_transfer_to);
		initView();
		requestFundsAndRisk();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On each resume, the risk level is requested again only when it is missing from the cache
		// and the user is online and logged in. Otherwise it is marked loaded so taps are not
		// blocked.
		if(NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this) && AppDataCache.getInstance().getCache().get("mRiskName")==null){
			requestRiskLevel();
		}else{
			riskLoaded=true;
		}
	}

	@Override
	protected GTitleBar getTitleBar() {
		return titleBar;
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(FundTradeIds.title_transfer_to);
		titleBar.setProgressBarInTitle(new ToActivityClickListener(this));
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "选择转入基金");
		StickyListHeadersListView listView = (StickyListHeadersListView) findViewById(FundTradeIds.fund_transfer_to_list);
		TextView tip = new TextView(this);
		tip.setTextAppearance(this, StyleIds.SecondTitleText);
		tip.setText("部分基金转换费率不优惠，实际转换费用以基金公司确认的结果为准。");
		Resources resources = getResources();
		int p15 = resources.getDimensionPixelSize(DimenRes.dip_15);
		tip.setPadding(p15, resources.getDimensionPixelSize(DimenRes.dip_10), p15, p15);
		listView.addHeaderView(tip);
		// The list starts empty so the adapter can be attached before any data arrives.
		destinations = new ArrayList<KeyValuePair<String, String>>();
		adapter = new FundDestinationAdapter(this);
		listView.setAdapter(adapter);
	}

	final void requestFundsAndRisk() {
		// When logged out, nothing is requested, the list stays empty and riskLoaded keeps its
		// current value.
		if (AccountManager.getInstance().hasLogined(this)) {
			showProgress();
			transferUtil.requestAvailableInFunds(transferInfo);
			// The level is fetched only if mRiskName is not cached. Otherwise
			// FundItemClickListener uses the cached iRiskLevel.
			if(AccountManager.getInstance().hasLogined(this) && AppDataCache.getInstance().getCache().get("mRiskName")==null ) {
				requestRiskLevel();
			}else{
				riskLoaded=true;
			}
		}
	}

	private void requestRiskLevel() {
		// Cleared first, so item taps wait until httpCompleted sets it again.
		riskLoaded = false;
		showProgress();
			HttpRequest httpRequest = new HttpRequest(
					ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl, null));
			// httpCompleted uses this id to recognize the reply to the risk request.
			httpRequest.code = 10090;
			Hashtable<String, String> hashtable = new Hashtable<String, String>();
			// The customer number is sent as uid and then wrapped with session parameters.
			hashtable.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
			httpRequest.params = RequestParams.buildSessionParams(this, hashtable);
			sendRequest(httpRequest);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// A null or non-string response is ignored, but it still reaches the progress check at the
		// end.
		if (null != response && response instanceof StringResponse) {
			StringResponse sresponse = (StringResponse) response;
			try {
				if (sresponse.requestId == 10090) {
					JSONObject object = new JSONObject(sresponse.content);
					FundLogger.debug("result:" + object.toString());
					if (object.getBoolean("Success")) {
						JSONObject dataObject = object.getJSONObject("Data");
						// Both values are cached app-wide, so once mRiskName is present, later
						// visits skip the request.
						AppDataCache.getInstance().getCache().put("mRiskName", dataObject.getString("RiskName"));
						// Risk arrives as a string and is stored as an Integer, which matches the
						// Integer cast in FundItemClickListener.
						AppDataCache.getInstance().getCache().put("iRiskLevel", Integer.parseInt(dataObject.getString("Risk")));
						riskLoaded=true;
					} else {
						// After a failed reply riskLoaded stays false, so fund taps keep showing
						// the wait toast until a later request succeeds.
						showErrorToast(object.getString("FirstError"));
					}
				} else {
					// Any other request id is treated as the available-funds reply; updateFundList
					// drops a null parse result.
					updateFundList(transferUtil.parseAvailableInFunds(sresponse));
					hasError = true;
				}
			} catch (JSONException e) {
				// A JSON error shows the exception message as a toast.
				showErrorToast(e.getMessage());
			}
		}
		// The progress indicator closes only when both flags are true. Example: if the risk level
		// was cached, riskLoaded is already true, so the indicator closes as soon as the fund list
		// reply is handled.
		if (hasError && riskLoaded) {
			closeProgress();
		}
	}

	protected void showErrorToast(String message) {
		// runOnUiThread lets this be called from any thread; if the caller is already on the UI
		// thread, it runs at once.
		runOnUiThread(new ToErrorRunnable(this, message));
	}

	private void updateFundList(ArrayList<KeyValuePair<String, String>> destinations) {
		if (null != destinations) {
			// The list update is also run through runOnUiThread; a null list is dropped before
			// posting.
			runOnUiThread(new ToUpdateListRunnable(this, destinations));
		}
	}

	@Override
	public void setGoBack() {
		// Records this screen's class name under back2 on GoBackStack.
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}
}
