/*
 * Loads and shows one 定投 plan and routes to the modify, suspend and terminate screens. initData
 * reads the plan parcel for the serial number and fund code; initView builds the title bar and
 * items with all three actions disabled; requestNewCToken then posts request 2211 with that serial
 * number. httpCompleted parses the reply into string fields and posts msgDetailLoaded through the
 * handler, and obtainMsg fills the items and enables the actions. This means a click can use only
 * fields that have already been loaded. Each action first records this class with setGoBack, then
 * starts its screen with the loaded fields as extras.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.PreviewItem;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailActivity extends FundBaseActivity implements View.OnClickListener, MessageCallback, GoBackListener {
	private TextView suspendView, terminateView;
	private TextView modifyView;
	private InvestmentPlanDetail planDetail;
	String serialNo;
	private GTitleBar titleBar;
	private String fundName;
	private String fundCode;
	private String chargeType;
	private String chargeAmount;
	private String periodType, periodName;
	private String payAccount;
	private String payBankCode;
	private String payBankCard;
	private String payBankName;
	private PreviewItem fundNameItem;
	private PreviewItem chargeTypeItem;
	private PreviewItem payAccountItem;
	private PreviewItem chargeDateItem;
	private PreviewItem chargePeriodItem;
	private PreviewItem chargeAmountItem;
	/**
	 * These are the what-codes posted to messageHandler: the first after a successful parse, the
	 * second with a text in obj when the JSON cannot be parsed.
	 */
	private final int msgDetailLoaded = 1002;
	private final int msgLoadFailed = 1003;
	/**
	 * The handler is obtained for this activity, which implements MessageCallback through
	 * obtainMsg.
	 */
	private WeakHandler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_detail);
		messageHandler = HandlerManager.getInstance().getHandler(this);
		// initData must run before initView, which checks fundCode, and before the request, which
		// sends serialNo.
		initData();
		initView();
		requestNewCToken();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void initView() {
		// This only configures the title bar and its 历史扣款 button, and it is called only from here.
		onDownloadComplete();
		fundNameItem = (PreviewItem) this.findViewById(ViewIds.pi_fundname);
		//如果是活期宝关联的基金  则修改基金名称前的标签
		if(FixedDepositRepository.getInstance(this).containsXjb(fundCode)){
			fundNameItem.setLable("活期宝关联基金");
		}
		chargeTypeItem = (PreviewItem) this.findViewById(ViewIds.pi_chargetype);
		payAccountItem = (PreviewItem) this.findViewById(ViewIds.pi_payaccount);
		chargeDateItem = (PreviewItem) this.findViewById(ViewIds.pi_chargedate);
		chargePeriodItem = (PreviewItem) this.findViewById(ViewIds.pi_chargeperiod);
		chargeAmountItem = (PreviewItem) this.findViewById(ViewIds.pi_chargeamount);
		suspendView = (TextView) findViewById(ViewIds.tv_suspend);
		terminateView = (TextView) findViewById(ViewIds.tv_terminate);
		modifyView = (TextView) findViewById(ViewIds.tv_modify);
		suspendView.setOnClickListener(this);
		terminateView.setOnClickListener(this);
		modifyView.setOnClickListener(this);
		// The actions stay disabled until obtainMsg handles a successful load, so their extras
		// never come from fields that are still unset.
		suspendView.setEnabled(false);
		terminateView.setEnabled(false);
		modifyView.setEnabled(false);
	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) this
				.findViewById(ViewIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10,
				"定投详情");
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.setRightButton(
				ColorResourceIds.transparent,
				"历史扣款",
				new DetailHistoryClickListener(this));
	}

	@Override
	protected void initData() {
		Intent intentFromApplyModel = getIntent();
		if(intentFromApplyModel!=null){
			planDetail = intentFromApplyModel.getParcelableExtra("Detail");
			if (planDetail != null) {
				// Only the serial number and fund code come from the parcel; every other displayed
				// field comes from the server reply.
				serialNo = planDetail.BusinSerialNo;
				fundCode = planDetail.FundCode;
			}
		}
	}

	@Override
	protected void initListener() {
	}

	private void requestNewCToken() {
		showProgress();
		HttpRequest request = new HttpRequest(ApiUrls.investmentDetailV2Url);
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("Sno", serialNo);
		request.params = RequestParams.buildSessionParams(this, hashtable);
		// 2211 is the same value httpCompleted switches on requestId, which ties the reply to this
		// request.
		request.code = 2211;
		sendRequest(request);
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// The progress dialog is closed before the base handling, so it also closes when the
		// request fails.
		closeProgress();
		super.exception(e, error);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		closeProgress();
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse) response;
			DebugLogger.info("response = " + stringResponse.content);
			switch (stringResponse.requestId) {
				case 2211:
					try {
						JSONObject object = new JSONObject(stringResponse.content);
						// When Success is false, FirstError is shown in a dialog, the fields stay
						// unset and the actions stay disabled.
						if (object.optBoolean("Success")) {
							JSONObject data = object.optJSONObject("Data");
							fundName = data.optString("FundName");
							chargeType = data.optString("Chargetype");
							payBankName = data.optString("PayBankName");
							payBankCard = data.optString("PayBankCard");
							periodType = data.optString("PeriodType");
							periodName = data.optString("PeriodName");
							chargeAmount = data.optString("AmountOrVol");
							payBankCode = data.optString("PayBankCode");
							// The paying account text comes from the ReletiveBank key, spelled as
							// the server sends it.
							payAccount = data.optString("ReletiveBank");
							// View updates are posted through the handler instead of being made
							// here, and obtainMsg applies them.
							messageHandler.sendEmptyMessage(msgDetailLoaded);
						} else {
							String err = object.optString("FirstError");
							dialogUtil.showMessage(err);
						}
					} catch (JSONException e) {
						// A malformed body posts msgLoadFailed with a fixed retry text in obj.
						Message msg = messageHandler.obtainMessage();
						msg.what = msgLoadFailed;
						msg.obj = "网络不给力,请稍后重试";
						messageHandler.sendMessage(msg);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and handed to GoBackStack instead of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {


			GoBackStack.goBack(this);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		// This pushes a bundle whose back2 value is this class name, so GoBackStack can later
		// return here.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass()
				.getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
			case msgDetailLoaded:
				fundNameItem.setContent(fundName);
				chargeTypeItem.setContent(chargeType);
				// Both branches set the account text; accounts containing 活期宝 also get the item's
				// default icon.
				if(payAccount.contains("活期宝")){
					payAccountItem.setDefaultIcon();
					payAccountItem.setContent(payAccount);
				}else{
					payAccountItem.setContent(payAccount);
				}
				chargeDateItem.setContent(periodName);
				chargePeriodItem.setContent(periodType);
				chargeAmountItem
						.setContent(TextFormatUtil.formatTwoDecimals(chargeAmount) + "元");
				suspendView.setEnabled(true);
				terminateView.setEnabled(true);
				modifyView.setEnabled(true);
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// The clicked view is identified by comparing its id with each action view's id.
		if (v.getId() == modifyView.getId()) {
			setGoBack();
			Intent intent = new Intent(this, FundThrowModifyActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("fundcode", fundCode);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("BusinSerialNo", serialNo);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("bankcode", payBankCode);
			// isHqbPay tells the modify screen whether the account text contains 活期宝.
			intent.putExtra("isHqbPay", payAccount.contains("活期宝"));
			startActivity(intent);
		}
		else if (v.getId() == suspendView.getId())
		{
			// The suspend screen gets the same plan fields as terminate, with no bank code or
			// isHqbPay.
			Intent intent = new Intent(FundThrowDetailActivity.this, FundThrowSuspendActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("fundcode", fundCode);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("BusinSerialNo", serialNo);
			startActivity(intent);

			setGoBack();
		}
		else if (v.getId() == terminateView.getId())
		{
			// Terminate records the back target before starting its screen, as modify does.
			setGoBack();
			Intent intent = new Intent(FundThrowDetailActivity.this, FundThrowTerminateActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("fundcode", fundCode);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("BusinSerialNo", serialNo);
			startActivity(intent);
		}

	}

}
