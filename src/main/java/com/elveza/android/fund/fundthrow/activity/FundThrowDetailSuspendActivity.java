/*
 * Loads a plan's details from the server by its serial number and shows them, with three buttons
 * that open the modify, recover and terminate screens. onCreate reads the "Detail" extra, builds
 * the views with every button disabled, then sends request 2211. httpCompleted copies the reply
 * fields into member strings and posts loadSuccessMsg through messageHandler, and obtainMsg fills
 * the items and enables the buttons. Each button passes those strings on in its intent, and
 * setGoBack records this class on GoBackStack, which the back key also goes through.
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
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowDetailSuspendActivity extends FundBaseActivity implements View.OnClickListener, MessageCallback,
		GoBackListener {

	private PreviewItem fundNameItem;
	private PreviewItem chargeTypeItem;
	private PreviewItem payAccountItem;
	private PreviewItem chargeAmountItem;
	private PreviewItem chargePeriodItem;
	private PreviewItem chargeDateItem;
	private TextView recoverButton;
	private TextView terminateButton;
	private TextView modifyButton;
	private InvestmentPlanDetail planDetail;
	/**
	 * Obtained from HandlerManager for this activity in onCreate, before the first request is
	 * sent.
	 */
	private WeakHandler messageHandler;
	private String fundName;
	private String chargeType;
	private String payAccount;
	private String payBankName;
	private String payBankCard;
	String businessSerialNo;
	private String periodType;
	private String periodName;
	private String fundCode;
	private String chargeAmount; // 扣款金额
	private String payBankCode; // 银行编号
	private GTitleBar titleBar;
	/**
	 * Message codes 1002 and 1003. Replies are posted through messageHandler rather than the base
	 * handler.
	 */
	private final int loadSuccessMsg = 0x3ea;
	private final int loadFailMsg = 0x3eb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fundthrow_detail_suspend);
		// Must be set before requestNewCToken, since the reply is posted through this handler.
		messageHandler = HandlerManager.getInstance().getHandler(this);
		// initData must run before initView, which reads fundCode to pick the fund name label.
		this.initData();
		this.initView();
		requestNewCToken();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
	}

	/**
	 * These lifecycle overrides only delegate to super. Nothing is saved or restored here.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void initView() {
		// onDownloadComplete sets up the title bar and its right button, handled by
		// SuspendHistoryListener.
		onDownloadComplete();
		fundNameItem = (PreviewItem) findViewById(ViewIds.pi_fundname);
		// The fund name label is replaced when the fund code passes the repository's containsXjb
		// check.
		if (FixedDepositRepository.getInstance(this).containsXjb(fundCode)) {
			fundNameItem.setLable("活期宝关联基金");
		}
		chargeTypeItem = (PreviewItem) findViewById(ViewIds.pi_chargetype);
		payAccountItem = (PreviewItem) findViewById(ViewIds.pi_payaccount);
		chargeDateItem = (PreviewItem) findViewById(ViewIds.pi_chargedate);
		chargePeriodItem = (PreviewItem) findViewById(ViewIds.pi_chargeperiod);
		chargeAmountItem = (PreviewItem) findViewById(ViewIds.pi_chargeamount);
		recoverButton = (TextView) findViewById(ViewIds.tv_recover);
		terminateButton = (TextView) findViewById(ViewIds.tv_terminate);
		modifyButton = (TextView) findViewById(ViewIds.tv_modify);
		recoverButton.setOnClickListener(this);
		terminateButton.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		// All three buttons stay disabled until loadSuccessMsg, so no screen opens before the
		// fields they pass on are filled.
		recoverButton.setEnabled(false);
		terminateButton.setEnabled(false);
		modifyButton.setEnabled(false);
	}

	private void onDownloadComplete() {
		titleBar = (GTitleBar) findViewById(ViewIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投详情");
		titleBar.setRightButtonVisibility(View.VISIBLE);
		titleBar.setRightButton(ColorResourceIds.transparent, "历史扣款", new SuspendHistoryListener(this));
	}

	@Override
	protected void initData() {
		Intent intent = this.getIntent();
		if (intent != null) {
			planDetail = intent.getParcelableExtra("Detail");
			if (planDetail != null) {
				this.businessSerialNo = planDetail.BusinSerialNo;
				this.fundCode = planDetail.FundCode;
			}
		}
	}

	@Override
	protected void initListener() {

	}

	private void requestNewCToken() {
		this.showProgress();
		HttpRequest request = new HttpRequest(ApiUrls.investmentDetailV2Url);
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The plan's serial number from the "Detail" extra is the only request parameter besides
		// the session parameters.
		params.put("Sno", businessSerialNo);
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 2211;
		this.sendRequest(request);
		showProgress();
	}

	@Override
	public void httpCompleted(NetworkResponse result) {
		// Progress is closed for every completed request, including responses ignored just below.
		closeProgress();
		if (result == null || !(result instanceof StringResponse)) {
			return;
		}
		StringResponse sr = (StringResponse) result;
		DebugLogger.info("response = " + sr.content);
		switch (sr.requestId) {
		case 2211:
			JSONObject object;
			try {
				object = new JSONObject(sr.content);
				// A Success of false only shows a toast with FirstError, and the buttons stay
				// disabled.
				if (object.optBoolean("Success")) {
					JSONObject josnObject = object.getJSONObject("Data");
					fundName = josnObject.optString("FundName");
					chargeType = josnObject.optString("Chargetype");
					payBankName = josnObject.optString("PayBankName");
					payBankCard = josnObject.optString("PayBankCard");
					periodType = josnObject.optString("PeriodType");
					periodName = josnObject.optString("PeriodName");
					chargeAmount = josnObject.optString("AmountOrVol");
					payBankCode = josnObject.optString("PayBankCode");
					// The account shown and passed on comes from the ReletiveBank field, not from
					// PayBankName or PayBankCard.
					payAccount = josnObject.optString("ReletiveBank");
					messageHandler.sendEmptyMessage(loadSuccessMsg);
				} else {
					dialogUtil.postToast(object.optString("FirstError"));
				}
			} catch (JSONException e) {
				// A reply that cannot be parsed posts loadFailMsg with a fixed network message.
				Message msg = messageHandler.obtainMessage();
				msg.what = loadFailMsg;
				msg.obj = "网络不给力,请稍后重试";
				messageHandler.sendMessage(msg);
			}
			break;
		}
	}

	@Override
	public void exception(Exception error, RequestError resultCode) {
		closeProgress();
		// Progress is closed first, and the base class then handles the failure.
		super.exception(error, resultCode);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed through GoBackStack instead of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// The "back2" key holds this activity's fully qualified class name.
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case loadSuccessMsg:
			fundNameItem.setContent(fundName);
			chargeTypeItem.setContent(chargeType);
			// An account containing the marker string gets the default icon. The same test sets
			// the "isHqbPay" extra in onClick.
			if (payAccount.contains("活期宝")) {
				payAccountItem.setDefaultIcon();
				payAccountItem.setContent(payAccount);
			} else {
				payAccountItem.setContent(payAccount);
			}
			// chargeDateItem shows periodName and chargePeriodItem shows periodType. This matches
			// the "chargedate" and "chargeperiod" extras sent in onClick.
			chargeDateItem.setContent(periodName);
			chargePeriodItem.setContent(periodType);
			// The amount is formatted by formatTwoDecimals, and a unit suffix is appended.
			chargeAmountItem.setContent(TextFormatUtil.formatTwoDecimals(this.chargeAmount) + "元");
			recoverButton.setEnabled(true);
			terminateButton.setEnabled(true);
			modifyButton.setEnabled(true);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == modifyButton.getId()) {
			// Modify and terminate push the back bundle before starting their screen, while
			// recover pushes it after. In each case, the bundle is on the stack by the time
			// onClick returns.
			setGoBack();
			Intent intent = new Intent(FundThrowDetailSuspendActivity.this, FundThrowModifyActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("fundcode", fundCode);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("BusinSerialNo", businessSerialNo);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("bankcode", payBankCode);
			// 是否为活期宝付款
			intent.putExtra("isHqbPay", payAccount.contains("活期宝"));
			startActivity(intent);
		} else if (v.getId() == recoverButton.getId()) {
			// Recover and terminate get the same extras as modify, except for "bankcode" and
			// "isHqbPay".
			Intent intent = new Intent(FundThrowDetailSuspendActivity.this, FundThrowRecoverActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("BusinSerialNo", businessSerialNo);
			intent.putExtra("fundcode", fundCode);
			startActivity(intent);
			setGoBack();
		} else if (v.getId() == terminateButton.getId()) {
			setGoBack();
			Intent intent = new Intent(FundThrowDetailSuspendActivity.this, FundThrowTerminateActivity.class);
			intent.putExtra("fundname", fundName);
			intent.putExtra("chargetype", chargeType);
			intent.putExtra("payaccount", payAccount);
			intent.putExtra("chargeperiod", periodType);
			intent.putExtra("chargedate", periodName);
			intent.putExtra("chargeamount", chargeAmount);
			intent.putExtra("BusinSerialNo", businessSerialNo);
			intent.putExtra("fundcode", fundCode);
			startActivity(intent);
		}

	}

}
