/*
 * Lists the logged-in user's fund holdings so that one can be chosen for selling. On every resume
 * with a network and a logged-in account, the list is cleared and an asset request with code 26523
 * is sent. httpCompleted parses the Data.FundInfo array into a new list of AssetsData and then
 * posts an empty Message to RedemptionHandler. Item taps go to RedemptionItemClickListener, and
 * showEmptyTip swaps the list for the empty-tip layout. setGoBack registers this class name with
 * GoBackStack for back navigation.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖出基金
 */
public class FundRedemptionActivity extends FundBaseActivity implements GoBackListener {
	private GTitleBar titleBar;
	private ListView listView;
	FundRedemptionAdapter adapter;
	private RelativeLayout emptyTipLayout;
	ArrayList<AssetsData> assetsList = new ArrayList<AssetsData>();
	@Override
	public void httpCompleted(NetworkResponse r) {
		// The progress indicator shown in onResume is closed first, whatever the response.
		closeProgress();
		if (null == r) {
			// A null response only shows an error with an empty message.
			showErrorMessage("");
		} else if (r instanceof StringResponse) {
			StringResponse sr = (StringResponse) r;
			AppLog.info("response = " + sr.content);
			switch (sr.requestId) {
			// Matches the request.code set in requestAssets. Any other id is ignored.
			case 26523:
				try {
					JSONObject jsonObject = new JSONObject(sr.content);
					// optBoolean yields false when "Success" is missing, so such a reply goes to
					// the FirstError branch.
					if (jsonObject.optBoolean("Success")) {
						assetsList=new ArrayList<AssetsData>();
						JSONArray array=jsonObject.getJSONObject("Data").getJSONArray("FundInfo");
						int length=array.length();
						for(int i=0;i<length;i++){
							// getString throws if a bank field is absent. The JSONException skips
							// the rest of the loop and postListRefresh, so a partly built list is
							// never posted.
							String bankName = array.optJSONObject(i).getString("BankName");
							String bankCardNo = array.optJSONObject(i).getString("BankCardNo");
							String bankCode = array.optJSONObject(i).getString("BankCode");
							
							AssetsData assetsData = new AssetsData();
							// Each element is passed whole to setAssetsDataV2, and then the three
							// bank fields read above are set on the result.
							assetsData.setAssetsDataV2(array.getJSONObject(i));
							assetsData.setBankName(bankName);
							assetsData.setBankCardNo(bankCardNo);
							assetsData.setBankCode(bankCode);
							assetsList.add(assetsData);
						} 
						// Hands the list off to RedemptionHandler through an empty Message.
						postListRefresh();
					}else {
						// A failed reply without "FirstError" throws here and is only printed, so
						// no toast appears.
						String errorMsg = jsonObject.getString("FirstError");
						dialogUtil.postToast(errorMsg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FundTradeLayout.f_activity_fund_redemption1);
		initData();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When either check fails, nothing is requested and the current list stays as it is.
		if (NetworkUtil.isNetworkAvailable(this)&&AccountManager.getInstance().hasLogined(this)) {
			// Clearing and notifying before the request removes stale rows while the progress
			// indicator is shown.
			assetsList.clear();
			adapter.notifyDataSetChanged();
			requestAssets();
			showProgress();
		}
		
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(FundTradeIds.title_fund_withdrawals);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "卖基金");
	}

	private Handler redemptionHandler = new RedemptionHandler(this);
	private void postListRefresh(){
		// The message carries no what or obj, so the handler receives only a signal.
		Message msg = new Message();
		redemptionHandler.sendMessage(msg);
	}
	
	@Override
	protected void initView() {
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(DimenRes.textSize_normal_smaller));
		TextView nameCodeView = (TextView)findViewById(FundTradeIds.txt_name_code);
		// The name column is fixed at the width of an eight-character sample string in the
		// normal_smaller text size, plus 5 pixels.
		nameCodeView.setWidth((int)(paint.measureText("长虹长虹长虹长虹"))+5);
		initTitleBar();
		initListView();
		emptyTipLayout = (RelativeLayout)findViewById(FundTradeIds.txt_tip);
	}

	private void initListView() {
		listView = (ListView) findViewById(FundTradeIds.listview_fund_withdrawals);
		// The adapter is given the ArrayList that assetsList refers to at this point.
		adapter = new FundRedemptionAdapter(this, assetsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RedemptionItemClickListener(this));
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}
	
	

	private void requestAssets() {
		HttpRequest request = new HttpRequest(ApiUrls.myAssetFundInfoListUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The customer number becomes the "Uid" parameter. buildSessionParams turns the table into
		// the request parameters.
		params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(FundRedemptionActivity.this));
		request.params = RequestParams.buildSessionParams(FundRedemptionActivity.this, params);
		request.code = 26523;
		sendRequest(request);
	}
	
	/**显示无数据显示的页面*/
	final void showEmptyTip(){
		// Hides the list and shows the tip layout. Nothing here switches them back.
		listView.setVisibility(View.GONE);
		emptyTipLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Consumes the back key and leaves navigation to GoBackStack.
			handled = true;
			GoBackStack.goBack(this);
			break;
		default:
			handled = super.onKeyDown(keyCode, event);
			break;
		}
		return handled;
	}

	@Override
	public void setGoBack() {
		Bundle b = new Bundle();
		// Stores this class's full name under "back2" in a bundle pushed onto GoBackStack.
		b.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(b);
	}

	
}
