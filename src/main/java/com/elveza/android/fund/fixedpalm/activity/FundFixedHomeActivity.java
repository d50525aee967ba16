/*
 * Shows the customer's fixed-term holdings: a balance summary and a list of held shares, loaded by
 * two HTTP requests and refreshed on demand. The balance request (code 5626) and the share-list
 * request (code 5680) are sent from onResume or a refresh, and their responses are parsed in
 * httpCompleted. Results reach the list either as handler messages, which obtainMsg handles, or
 * through runOnUiThread. pendingRequestCount and the two loaded flags are shared by the response
 * and error callbacks, so the refresh indicator stops only after every outstanding request has
 * answered. The share list is also grouped by fund code and kept for the sell and appoint screen.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.bean.fundtrade.FixedHomeBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.ui.FixedContentList;
import com.elveza.android.fund.fixedpalm.ui.FixedListCallback;
import com.elveza.android.fund.fixedpalm.ui.FixedListDataListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.FriendlyTipsLoader;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the title bar, list clicks, list refresh, handler messages and
 * back-stack entries, so each callback wired in initView comes back to this class.
 */
public class FundFixedHomeActivity extends FundBaseActivity implements
		LeftButtonListener,RightSecondButtonListener,FixedListCallback,FixedListDataListener, MessageCallback,GoBackListener {

	public static final String CLASS_NAME = FundFixedHomeActivity.class.getName();
	/**
	 * Message codes for obtainMsg; they only need to differ from each other (MSG_ASSETS_LOADED is
	 * 888).
	 */
	private final int MSG_ASSETS_LOADED = 8 * 111;
	private final int MSG_OTHER = 666;
	private final int MSG_LOAD_SUCCESS = 999;
	private final int MSG_SHARES_FAILED = 898;
	private final int MSG_ASSETS_FAILED = 866;
	private final int MSG_REFRESH = 989;
	WeakHandler handler;
	RelativeLayout hintLayout;
	TextView hintText;
	FixedContentList contentList;
	/**
	 * Grouped funds from the latest successful share-list response, passed on by onDataChanged;
	 * null before any response or when parseFundList fails.
	 */
	private ArrayList<FixedFundAssetsFundData> fundList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.f_activity_my_fixed_home);
		// Messages sent to this handler come back through obtainMsg.
		handler = HandlerManager.getInstance().getHandler(this);
		initView();
	}
	@Override
	protected void initView() {
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(CentralisResourceIds.title_myFixed_home), 0x58, "定期宝");
		contentList = (FixedContentList) findViewById(CentralisResourceIds.fixedcontent_data);
		contentList.setOrderwithdrawlClick(this);
		contentList.setMyRefreshListener(this);
		contentList.setonRefreshListener(new FixedHomeRefreshListener(this));
		hintLayout = (RelativeLayout) findViewById(CentralisResourceIds.rlHintFixedHome);
		hintText = (TextView) findViewById(CentralisResourceIds.tvTradeMainHint);
		findViewById(CentralisResourceIds.ivTradeMainClose).setOnClickListener(new HideClickListener(this));
	}
	/**
	 * Set true when the balance or share-list response succeeds; exception uses them to report
	 * failure only for a request that has not succeeded.
	 */
	private boolean assetsLoaded;
	private boolean sharesLoaded;
	@Override
	protected void onResume() {
		super.onResume();
		// Both requests send the customer number, so they go out only when there is a network and
		// the account is logged in.
		if (NetworkUtil.isNetworkAvailable(this) && false != AccountManager.getInstance().hasLogined(this)) {
			requestNewCToken();
			requestShareList();
			FriendlyTipsLoader.requestFriendlyTips(FundFixedHomeActivity.this);
		}
	}
	/**
	 * Unlike sendEmptyMessage, this attaches a payload; the balance array travels this way.
	 */
	private void postMessage(int msg,Object obj){
		Message message = handler
				.obtainMessage(msg);
		message.obj = obj;
		handler.sendMessage(message);
	}
	@Override
	public void exception(Exception ex, RequestError error) {
		if (null != ex) {
			if (!assetsLoaded){
			handler.sendEmptyMessage(MSG_ASSETS_FAILED);
			}
			if (!sharesLoaded){
			handler.sendEmptyMessage(MSG_SHARES_FAILED);
			}
		}
		--pendingRequestCount;
		if (pendingRequestCount <= 0) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					contentList.finishRefresh();
					closeProgress();
				}
			});
		}
	}
	/**
	 * Full refresh: both flags are cleared and the counter is set to 2 before sending, so the
	 * refresh ends only after two responses or errors.
	 */
	public void onDownloadComplete() {
		assetsLoaded = false;
		sharesLoaded = false;
		pendingRequestCount = 2;
		requestNewCToken();
		requestShareList();
	}
	/**
	 * Asks for the balance summary, with no retries and an end time of 70 seconds; httpCompleted
	 * matches its code 5626.
	 */
	protected void requestNewCToken() {
		String url = ApiUrls.fillParams(
				ApiUrls.fixBagBalanceUrl, null);
		HttpRequest request = new HttpRequest(url);
		request.setRetryLimit(0);
		request.setEndTime(70 * 1000L);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.code = 5626;
		request.params = RequestParams.buildSessionParams(FundFixedHomeActivity.this, params);
		sendRequest(request);
	}
	/**
	 * Asks for the share list the same way; httpCompleted matches its code 5680.
	 */
	protected void requestShareList() {
		String url = ApiUrls.fillParams(
				ApiUrls.fixBagListUrl, null);
		HttpRequest request = new HttpRequest(url);
		request.setRetryLimit(0);
		request.setEndTime(70 * 1000L);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.code = 5680;
		request.params = RequestParams.buildSessionParams(FundFixedHomeActivity.this, params);
		sendRequest(request);
	}
	/** Requests still outstanding from the last refresh; the list is finished when it reaches zero. */
	private int pendingRequestCount = 0;
	@Override
	public void httpCompleted(NetworkResponse networkResponse) throws JSONException {
		if (networkResponse != null) {
			// The progress indicator closes for any non-null response, before its type is checked.
			closeProgress();
			if (networkResponse instanceof StringResponse) {
				StringResponse response = (StringResponse) networkResponse;
				int rType = response.requestId;
				switch (rType) {
				case 5626:
					JSONObject json=new JSONObject(response.content);
					// A false or missing Success counts as failure. If Data or one of the totals
					// is missing, getJSONObject or getDouble throws, and the JSONException leaves
					// this method.
					if(json.optBoolean("Success")){
						assetsLoaded = true;
						// MSG_LOAD_SUCCESS scrolls the list back to the top.
						handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
						double values[];
						JSONObject jo = json.getJSONObject("Data");
						// Order matters to contentList.setValue: [0] total, [1] available, [2]
						// unusable, [3] total profit.
						values = new double[4];
						double TotalVol=0;
						TotalVol=jo.getDouble("TotalVol");
						values[0] = TotalVol;
						double AvailableVol=0;
						AvailableVol=jo.getDouble("TotalAvailableVol");
						values[1] = AvailableVol;
						double UnusableVol = 0 ;
						UnusableVol= jo.getDouble("TotalUnusableVol");
						values[2] = UnusableVol;
						double TotalProfit = 0 ;
						TotalProfit = jo.getDouble("TotalProfit");
						values[3] = TotalProfit;
						postMessage(MSG_ASSETS_LOADED, values);
					}
					else{
						handler.sendEmptyMessage(MSG_ASSETS_FAILED);
					}
					--pendingRequestCount;
					if (pendingRequestCount <= 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								contentList.finishRefresh();
								closeProgress();
							}
						});
					}
					break;
				case 5680:
					JSONObject responseJson=new JSONObject(response.content);
					if(responseJson.optBoolean("Success")){
						sharesLoaded = true;
						handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
						final ArrayList<FixedHomeBean> list = new ArrayList<>();
						final ArrayList<AssetsData> unConfirmList= new ArrayList<>();
						JSONArray array;
						// The Data key must exist, or get throws. When its value is JSON null its
						// text is "null", the loop is skipped, and both lists reach the UI empty.
						if(responseJson.get("Data") != null && !responseJson.get("Data").toString().trim().equals("null")){
							array = responseJson.getJSONObject("Data").optJSONArray("Shares");
							if (array == null){
								array = new JSONArray();
							}
							for(int i = 0;i < array.length();i++){
								JSONObject jsonObject = array.getJSONObject(i);
								FixedHomeBean bean=new FixedHomeBean(jsonObject);
								// optDouble gives NaN for a missing field; NaN > 0 is false, so
								// such shares never enter the unconfirmed list.
								double unConfirmedShare = jsonObject.optDouble("UnConfirmedShare");
								if(unConfirmedShare !=Double.NaN && unConfirmedShare > 0){
									AssetsData data = new AssetsData();
									data.setAssetsDataV2(jsonObject);
									data.setUnconfirmShare(TextFormatUtil.formatDecimalOrDash(unConfirmedShare,2));
									unConfirmList.add(data);
									FundLogger.debug(data.getFundName()+" "+data.getUnconfirmShare());
								}
								// A share enters the main list only if its TotalVol parses above
								// zero: "12.5" is kept, while "0.00" and text that fails to parse
								// are dropped silently.
								try{
									if(Float.parseFloat(bean.getTotalVol())>0){
										list.add(bean);
									}
								}catch(Exception e){

								}
							}
						}
						// The lists are built on the calling thread, and the view is updated on
						// the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								contentList.updateFundList(unConfirmList, list);
							}
						});
						// The same Shares array is read again, this time grouped by fund code for
						// the sell screen.
						fundList = parseFundList(responseJson);
					}
					else{
						handler.sendEmptyMessage(MSG_SHARES_FAILED);
					}
					--pendingRequestCount;
					if (pendingRequestCount <= 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								contentList.finishRefresh();
								closeProgress();
							}
						});
					}
					break;
				// This response carries the tip text. The hint is shown only when the text is
				// non-empty and FriendlyTipsLoader allows it.
				case 32212:
					// The tip response never changes pendingRequestCount, so it cannot end a
					// refresh.
					final String tip = FriendlyTipsLoader.parseTipsResponse(
							FundFixedHomeActivity.this, response);
					if (!TextFormatUtil.isEmptyValue(tip)
							&& FriendlyTipsLoader.isTipsLoaded()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								hintText.setText(tip);
								hintLayout.setVisibility(View.VISIBLE);
							}
						});
					}
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onRightSecondButtonClick() {
		ClickEventLogger.logEventOld(this, "dqb.nav.refresh");
		handler.sendEmptyMessage(MSG_REFRESH);
		onDownloadComplete();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through GoBackStack, and returning true stops the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDataChanged() {
		// This activity is pushed as the return target first, then the sell and appoint screen
		// opens with fundList, possibly null, under the extra "list".
		setGoBack();
		Intent intent=new Intent(this,FundFixedFundSellAndAppointActivity.class);
		intent.putExtra("list", fundList);
		startActivity(intent);
	}
	@Override
	public void setGoBack() {
		Bundle bn = new Bundle();
		// The stack entry stores this class's name under the key "back2".
		bn.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bn);
	}

	/** Removes the entry with the given fund code from the list and returns it, or null if absent. */
	private FixedFundAssetsFundData takeFundByCode(ArrayList<FixedFundAssetsFundData> list,String fundCode){
		// Linear scan; only the first match is removed.
		for(int i=0;i<list.size();i++){
			if(list.get(i).getFundCode().equals(fundCode)){
				FixedFundAssetsFundData assetsFundData=list.get(i);
				list.remove(i);
				return assetsFundData;
			}
		}
		return null;
	}

	/**
	 * Merges shares that have the same FundCode into one entry with one hold record per share.
	 * Example: shares A1, B1, A2 give [B, A], where A holds two records and keeps the volumes of
	 * A1.
	 */
	private ArrayList<FixedFundAssetsFundData> parseFundList(JSONObject jObject){
		ArrayList<FixedFundAssetsFundData> fundList=new ArrayList<FixedFundAssetsFundData>();
		try{
			JSONArray jsonArray=jObject.getJSONObject("Data").optJSONArray("Shares");
			if(jsonArray==null) jsonArray=new JSONArray();
			for(int i=0;i<jsonArray.length();i++){
				// Taking out an earlier entry with this code lets it be merged and appended again
				// at the end.
				FixedFundAssetsFundData fundData=takeFundByCode(fundList,jsonArray.getJSONObject(i).getString("FundCode"));
				// Only the first share of a fund sets the summary fields; later shares with the
				// same code add hold records only.
				if(fundData==null){
					fundData=new FixedFundAssetsFundData();
					fundData.setFundCode(jsonArray.getJSONObject(i).getString("FundCode"));
					fundData.setFundName(jsonArray.getJSONObject(i).getString("FundName"));
					fundData.setShareId(jsonArray.getJSONObject(i).optString("ShareId"));
					fundData.setAvailableVol(jsonArray.getJSONObject(i).getString("AvailVol"));
					fundData.setTotalVol(jsonArray.getJSONObject(i).getString("TotalVol"));
					fundData.setMinSh(jsonArray.optJSONObject(i).optString("MinSh"));
					fundData.setMinHold(jsonArray.optJSONObject(i).optString("MinHold"));
				}

				ArrayList<FixedFundAssetsFundHoldData> fundHoldDatas=fundData.getHoldFundList();
				if(fundHoldDatas==null){
					fundHoldDatas=new ArrayList<FixedFundAssetsFundHoldData>();
				}
				// Each share in the array becomes one hold record.
				FixedFundAssetsFundHoldData fundHoldData=new FixedFundAssetsFundHoldData();
				fundHoldData.setShareRegisterDate(jsonArray.optJSONObject(i).optString("CreateTime"));
				fundHoldData.setPeriods(jsonArray.getJSONObject(i).optString("ExpireField"));
				fundHoldData.setAllowRedemptDate(jsonArray.optJSONObject(i).optString("DrawAccountDate"));
				fundHoldData.setClassname(jsonArray.optJSONObject(i).optString("FundName"));
				fundHoldData.setFundCode(jsonArray.optJSONObject(i).optString("FundCode"));
				fundHoldDatas.add(fundHoldData);
				fundData.setFixedFundAssetsFundHoldDataList(fundHoldDatas);
				fundList.add(fundData);
			}
		}catch (JSONException e) {
			e.printStackTrace();
			fundList=null;
		}
		return fundList;
	}

	@Override
	public void onLoadStart() {
		assetsLoaded = false;
		requestNewCToken();
	}

	@Override
	public void onRefresh() {
		sharesLoaded = false;
		requestShareList();
	}

	@Override
	public void onLeftButtonClick() {
		ClickEventLogger.logEventOld(this, "dqb.nav.return");
		GoBackStack.goBack(this);
	}


	@Override
	public void obtainMsg(Message msg) {
		// Each result message closes the progress indicator before updating the list.
		switch (msg.what) {
		case MSG_ASSETS_FAILED:
			closeProgress();
			contentList.notifyRefresh();
			break;
		case MSG_ASSETS_LOADED:
			closeProgress();
			// The four-value array posted by httpCompleted through postMessage.
			double values[] = (double[]) msg.obj;
			contentList.setValue(values);
			break;
		case MSG_SHARES_FAILED:
			closeProgress();
			contentList.updateHeaderState();
			break;
		case MSG_REFRESH:
			contentList.showLoading();
			showProgress();
			break;
		case MSG_LOAD_SUCCESS:
			contentList.scrollTo(0, 0);
			break;
		default:
			break;
		}
	}
}
