/*
 * Shows the last step of account opening, either with a result passed straight in the intent or,
 * on the union-pay path, with a result parsed from an XML extra and then reported to the server.
 * Reporting is a chain of two requests: the pay-result notify (code 20017) and, if it succeeds,
 * the certificate registration (code 20018). httpCompleted updates the shared succeed and
 * errorDesc fields and posts 6901 through the handler, and obtainMsg answers 6901 by calling
 * showResult to switch between the success and failure layouts. A network exception posts 6900,
 * which offers a retry dialog until retryCount reaches 2. The back key, title-bar button and
 * clicks then lead to login on success or back to the bank-card step on failure.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class FundOpenAccountCompleteActivity extends FundBaseActivity
		implements View.OnClickListener, LeftButtonListener, MessageCallback {
	/**
	 * Read from the intent; notifyPayResult and the failure branch of showResult dereference it,
	 * so it must be present.
	 */
	private OpenAccountBankInfo bankInfo;
	private boolean unionPay;
	private String errorDesc;
	/**
	 * Shared outcome flag, read by showResult, notifyPayResult, the 20017 handler and all back
	 * navigation.
	 */
	private boolean succeed;
	private LinearLayout tryAgainLayout;
	private String appSheetSerialNo;
	private String contextId;
	private String realName;
	private String cardNo;
	private String certNo;
	private String mobile;

	private OpenAccountStepHint stepHint;
	private GTitleBar titleBar;
	private RelativeLayout successLayout;
	private TextView failedText;
	private Button successButton;
	private RelativeLayout failedLayout;
	private TextView completeHintView;
	private Button homeCallButton;
	private TextView netAddressView;
	private Button tryAgainButton;
	private TextView helpHintView;
	private String tipTitle;
	private String tipMessage;
	private WeakHandler handler;
	/**
	 * Always set to the same value as the code of the request just queued.
	 */
	int currentRequestCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_openaccount_complete);
		handler = HandlerManager.getInstance().getHandler(this);
		// initData must run before initView, because initView reads unionPay and, through
		// showResult, succeed and the tip fields.
		initData();
		initView();
		// The static handler of the bank-card activity may be unset, hence the null check before
		// posting.
		if(FundOpenAccountRelevanceBankCardActivity.messageHandler!=null){
			FundOpenAccountRelevanceBankCardActivity.messageHandler.sendEmptyMessage(6603);
		}
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_openaccount_complete);
        TitleBarConfigurator.setupTitleBar(this, titleBar,
                10, "开户");
		stepHint = (OpenAccountStepHint) this
				.findViewById(IdRes.openaccount_stephint);
		stepHint.setCurrentStep(OpenAccountStepHint.Step.step3);
		successLayout = (RelativeLayout) this.findViewById(IdRes.rlSuccess);
		failedLayout = (RelativeLayout) this.findViewById(IdRes.rlFailed);
		failedText = (TextView) this.findViewById(IdRes.tv_failed);
		successButton = (Button) this.findViewById(IdRes.btn_success);
		completeHintView = (TextView) findViewById(IdRes.tv_complete_hint);
		// On the union-pay path the outcome is not final until the server replies, so showResult
		// waits for message 6901.
		if (!unionPay) {
			showResult();
		}
		homeCallButton = (Button) this.findViewById(IdRes.home_call);
		homeCallButton.setOnClickListener(this);
		netAddressView = (TextView) this.findViewById(IdRes.tvNetAddress);
		netAddressView
				.setText(Html
						.fromHtml("<font color='#999999'>© www.</font><font color='#444444'>fundportal</font><font color='#999999'>.example</font>"));
		tryAgainButton = (Button) this.findViewById(IdRes.btnTryAgain);
		tryAgainButton.setOnClickListener(this);
		helpHintView = (TextView) this.findViewById(IdRes.tvhelphint);
		helpHintView
				.setText(Html
						.fromHtml("您也可以登录示例理财网www.fundportal.example进行绑定，或拨打客服热线：<font color='0066cc'>90000</font>"));
		helpHintView.setOnClickListener(this);
	}

	private void showResult() {
		if (succeed) {
			successLayout.setVisibility(View.VISIBLE);
			failedLayout.setVisibility(View.GONE);
			// The defaults apply only if neither initData nor parseResultXml set a tip.
			if (tipTitle == null) {
				tipTitle = "successTipMessageTitle";
			}
			if (tipMessage == null) {
				tipMessage = "successTipMessage";
			}
			successButton.setText(tipTitle);
			completeHintView.setText(Html.fromHtml(tipMessage));
			successButton.setOnClickListener(this);
		} else {
			if (bankInfo.hasMultiplePayChannels()) {
				// 有多个支付通道，才有可能选择银行通道
				tryAgainLayout = (LinearLayout) FundOpenAccountCompleteActivity.this
						.findViewById(IdRes.llTryAgain);
				tryAgainLayout.setVisibility(View.VISIBLE);
				findViewById(IdRes.tv_change_channel).setOnClickListener(this);
			}
			successLayout.setVisibility(View.GONE);
			failedLayout.setVisibility(View.VISIBLE);
			failedText.setText(errorDesc);
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			bankInfo = (OpenAccountBankInfo) getIntent().getSerializableExtra(
					"OpenAccountBankInfo");
			unionPay = getIntent().getBooleanExtra("unionpay", false);
			appSheetSerialNo = getIntent().getStringExtra("appSheetSerialNo");
			contextId = getIntent().getStringExtra("contextID");
			realName = getIntent().getStringExtra("real_name");
			mobile = getIntent().getStringExtra("mobile");
			certNo = getIntent().getStringExtra("cerno");
			cardNo = getIntent().getStringExtra("cardno");
			// parseResultXml must come first, since notifyPayResult reports the succeed value it
			// sets.
			if (unionPay) {
				parseResultXml(getIntent().getStringExtra("result"));
				retryCount = 0;
				notifyPayResult();
			} else {
				// Tips are wrapped as HTML for showResult, e.g. TipMessage "X" becomes the grey
				// prefix, "X" in dark grey, then a grey full stop.
				succeed = getIntent().getBooleanExtra("succeed", false);
				if (succeed) {
					tipTitle = getIntent().getStringExtra("TipMessageTitle");
					tipMessage = getIntent().getStringExtra("TipMessage");
					tipTitle = "立即登录" + tipTitle;
					tipMessage = "<font color='#666666'>友情提示：</font><font color='#333333'>"
							+ tipMessage + "</font><font color='#666666'>。</font>";
				} else {
					errorDesc = getIntent().getStringExtra("desc");
					// A missing or empty desc falls back to a fixed message.
					if (errorDesc == null || errorDesc.equals("")) {
						errorDesc = "开户信息返回异常，请回首页使用身份证登录。如登录成功则开户完成，如登录不成功，请致电客服：400-000-0000人工协助完成开户。";
					}
				}
			}

		}
	}

	/**
	 * Reports the parsed payment outcome: State and NotifyMsg both follow succeed, and contextId
	 * is sent under both ContextID and Context.
	 */
	final void notifyPayResult() {
		showProgressDialog("数据处理中......");
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(
				ApiUrls.PAY_RESULT_NOTIFY, null));
		Hashtable<String, String> map = new Hashtable<String, String>();
		map.put("AppSheetSerialNo", appSheetSerialNo);
		map.put("ContextID", contextId);
		map.put("Context", contextId);
		map.put("NewOrAdd", "0");
		map.put("PayChannelNo", bankInfo.getSelectedPayChannel().getPayChannel());
		if (succeed) {
			map.put("State", "true");
			map.put("NotifyMsg", encodeUpperCase("成功"));
		} else {
			map.put("State", "false");
			map.put("NotifyMsg", encodeUpperCase("失败"));
		}

		request.params= RequestParams.buildSessionParams(this, map);
		// This is the number httpCompleted matches to send the certificate request next.
		request.code = 20017;
		currentRequestCode = 20017;
		addRequest(request);
	}

	/**
	 * Sent only after the notify call reports success; CertificateType is fixed at "0".
	 */
	final void submitCertificateRequest() {
		showProgressDialog("数据处理中...");
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(
				ApiUrls.certificateCardRegUrl, null));
		Hashtable<String, String> map = new Hashtable<String, String>();
		map.put("ContextID", contextId);
		map.put("CertificateNo", certNo);
		map.put("CertificateType", "0");
		map.put("Mobile", mobile);
		request.params= RequestParams.buildSessionParams(this, map);
		request.code = 20018;
		currentRequestCode = 20018;
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// A null response is ignored.
		if (response != null) {
			closeProgress();
			if (response instanceof StringResponse) {
				StringResponse res = (StringResponse) response;
				switch (res.requestId) {
				case 20017:
					closeProgressDialog();
					JSONObject json = new JSONObject(res.content);
					// On success the chain moves on; on failure the result is shown at once and
					// the certificate request is never sent.
					if (json.getString("Success").equals("true")) {
						if (succeed) {
							retryCount = 0;
						}
						submitCertificateRequest();
					} else {
						succeed = false;
						errorDesc = json.getString("FirstError");
						// FirstError counts as missing when null, the literal text "null" or
						// blank.
						if (errorDesc == null || errorDesc.equals("null")
								|| errorDesc.trim().equals("")) {
							errorDesc = "系统繁忙，请稍后再试或联系客服进行人工协助开户。";
						}
						handler.sendEmptyMessage(6901);
					}
					break;
				case 20018:
					closeProgressDialog();
					JSONObject jobj = new JSONObject(res.content);
					// Success here leaves succeed unchanged, so a failed payment that was reported
					// successfully still shows the failure layout.
					if (jobj.getString("Success").equals("true")) {
						AppLog.verbose("AAA", "开户成功");
					} else {
						succeed = false;
						errorDesc = jobj.getString("FirstError");
						if (errorDesc == null || errorDesc.equals("null")
								|| errorDesc.trim().equals("")) {
							errorDesc = "系统繁忙，请稍后再试或联系客服进行人工协助开户。";
						}

					}
					// Posted on both branches, so the result screen always follows the certificate
					// reply.
					handler.sendEmptyMessage(6901);
					break;
				}
			}
		}

	}

	/**
	 * Compared against 2 in obtainMsg; reset in initData and after a successful notify for a
	 * successful payment.
	 */
	int retryCount = 0;

	/**
	 * Walks the pull-parser events to END_DOCUMENT and looks only at respCode and respDesc tags.
	 */
	private void parseResultXml(String resultXml) {
		try {
			XmlPullParser parse = Xml.newPullParser();
			parse.setInput(
					new ByteArrayInputStream(resultXml.getBytes("UTF-8")), "utf-8");
			int event = parse.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String tagName = parse.getName();
					if (tagName.trim().equals("respCode")) {
						String respCode = parse.nextText();
						// respCode "0000" sets succeed and the success tips; any other code sets
						// succeed false.
						if (respCode.equals("0000")) {
							succeed = true;
							tipTitle = "交易登录(支持手机号和身份证)";
							tipMessage = "如需使用示例财经通行证登录请先在网页端交易系统的安全中心进行绑定即可";
							tipMessage = "<font color='#666666'>友情提示：</font><font color='#ff0000'>"
									+ tipMessage + "</font><font color='#666666'>。</font>";
						}else{
							succeed=false;
						}
					}
					if (tagName.trim().equals("respDesc")) {
						// One assignment sets all three fields, so a respDesc after respCode
						// replaces the success tips with the description.
						errorDesc = tipTitle = tipMessage = parse.nextText();
					}
					break;
				}
				event = parse.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * URL-encodes as UTF-8 and upper-cases the result; returns "" if the encoding throws.
	 */
	public String encodeUpperCase(String value){
		String encoded="";
		try{
			encoded = URLEncoder.encode(value, "UTF-8").toUpperCase();
			}catch(UnsupportedEncodingException e){
			e.printStackTrace();
			}
		return encoded;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// On success this starts a new login activity after resizeStack(1); on failure it
			// returns to the bank-card step.
			if (succeed) {
				ClickEventLogger.logEventOld(
						FundOpenAccountCompleteActivity.this, "kh.khcg.return");
				GoBackStack.resizeStack(1);
				Intent intent = new Intent(FundOpenAccountCompleteActivity.this,
						FundLoginActivity.class);
				startActivity(intent);
				finish();
			} else {
				GoBackStack.goBackToClass(
						FundOpenAccountCompleteActivity.this,
						FundOpenAccountRelevanceBankCardActivity.class);
			}
		}
		// Every key, back included, still goes on to the superclass handler.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.btn_success) {
			ClickEventLogger.logEventOld(FundOpenAccountCompleteActivity.this,
					"kh.khcg.ljdl");
			GoBackStack.resizeStack(1);
			Intent intent = new Intent(this, FundLoginActivity.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == IdRes.tv_change_channel) {
			GoBackStack.goBackToClass(
					FundOpenAccountCompleteActivity.this,
					FundOpenAccountSelectPayChannelActivity.class);
		} else if (v.getId() == IdRes.home_call) {
			AppUtils.dialPhone(FundOpenAccountCompleteActivity.this,
					"400-000-0000");
		} else if (v.getId() == IdRes.btnTryAgain) {
			// Result code 172 is set before going back to the bank-card step.
			this.setResult(172);
			GoBackStack.goBackToClass(
					FundOpenAccountCompleteActivity.this,
					FundOpenAccountRelevanceBankCardActivity.class);
		} else if (v.getId() == IdRes.tvhelphint) {
			AppUtils.dialPhone(FundOpenAccountCompleteActivity.this,
					"400-000-0000");
		}
	}

	@Override
	public void onLeftButtonClick() {
		if (succeed) {
			ClickEventLogger.logEventOld(FundOpenAccountCompleteActivity.this,
					"kh.khcg.return");
			GoBackStack.goBackToClass(
					FundOpenAccountCompleteActivity.this, FundLoginActivity.class);
		} else {
			GoBackStack.goBackToClass(
					FundOpenAccountCompleteActivity.this,
					FundOpenAccountRelevanceBankCardActivity.class);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case 6900:
			closeProgressDialog();
			// After two or more retries the error becomes a final failure and is shown through
			// 6901 instead of offering another retry.
			if (retryCount >= 2) {
				succeed = false;
				errorDesc = "系统繁忙，请稍后再试或联系客服进行人工协助开户。";
				handler.sendEmptyMessage(6901);
				break;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder
					.setMessage("网络连接失败，请重试。")
					.setTitle("温馨提示")
					.setPositiveButton("重试",
							new CompleteRetryListener(
									FundOpenAccountCompleteActivity.this));
			errorDialog = builder.create();
			// Not cancelable, so the only way to leave it is the retry button.
			errorDialog.setCancelable(false);
			errorDialog.show();
			if (!errorDialog.isShowing()) {
				errorDialog.show();
			}
			break;
		case 6901:
			showResult();
			break;
		}

	}

	@Override
	public void exception(Exception e, RequestError requestError) {
		handler.sendEmptyMessage(6900);
	}
}
