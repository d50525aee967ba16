/*
 * Shows the confirmation step of a scheduled fund redemption and sends its two requests. Each
 * resume, if the network is available and the user is logged in, initData loads the holding, bank
 * card, volume and method from the launching intent or from objects stored at the last stop.
 * initView then fills the views, and request 15014 checks the booking. submitAppoint sends request
 * 15015 with the password's MD5 hash, and httpCompleted routes both replies by request id. Every
 * reply, and every network exception by way of weakHandler and obtainMsg, ends in a message to
 * sellHandler.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FixedFundAppointBankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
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

/**
 * 预约赎回预览确认页
 */
public class FundFixedFundAppointSellPreviewActivity extends FundBaseActivity
		implements MessageCallback, GoBackListener {

	/**
	 * Supplies the fund name and code, the dates and TotalVol shown or sent; onStop stores it so a
	 * later resume without intent extras can rebuild the page.
	 */
	private FixedFundAssetsFundHoldData fundHold; // 持有信息
	private FixedFundAppointBankInfo bankInfo; // 银行卡信息

	private GTitleBar titleBar; // 标题栏

	private TextView fundNameView; // 基金名称
	private TextView bankCardView; // 银行卡信息
	private TextView upperMoneyView; // 大写金额
	private TextView methodView; // 取消赎回 连续赎回
	private TextView expiredDateView; // 预约日期
	EditText pwdEdit; // 密码
	Button confirmButton; // 确认
	private TextView navDateView, sellAmountView;

	/**
	 * Obtained from HandlerManager with this activity as the callback; exception() posts
	 * MSG_REFRESH to it, and obtainMsg handles that id.
	 */
	private WeakHandler weakHandler;
	private final int MSG_REFRESH = 1002;
	private final int MSG_ERROR = 1003;

	/**
	 * Starts empty but is replaced in initData, and becomes null when the intent extra is absent,
	 * which initView checks before formatting.
	 */
	private String vol = "";
	/**
	 * "1" is shown as 连续赎回 and any other non-null value as 取消赎回; the same string is sent as
	 * RedemptionFlag.
	 */
	private String method = "";

	/**
	 * Both are built on the first showLoadingDialog call and reused afterwards.
	 */
	AlertDialog.Builder dialogBuilder; // 对话框
	AlertDialog loadingPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.activity_fixedfund_sell_appoint_preview);
		weakHandler = HandlerManager.getInstance().getHandler(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When either check fails, nothing is loaded, drawn or requested on this resume.
		if (NetworkUtil.isNetworkAvailable(this)
				&& AccountManager.getInstance().hasLogined(this)) {
			// Runs on every resume, not only after onCreate, so values are reloaded from the
			// intent or the stored objects each time the page returns.
			initData();
			// Any exception while filling views or building the check request, for instance from a
			// null fundHold or bankInfo, sends the user back to FundFixedHomeActivity.
			try {
				initView();
				requestAppointCheck();// 请求预约赎回检查
			} catch (Exception e) {
				GoBackStack.goBackToClass(this,FundFixedHomeActivity.class);
			}
		}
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
	protected void onStop() {
		// Stored under the same keys initData reads back, so the restore branch finds these
		// values.
		saveMemoryObj(FixedFundAssetsFundHoldData.CLASSNAME, fundHold);
		saveMemoryObj(FixedFundAppointBankInfo.CLASSNAME, bankInfo);
		saveMemoryObj("Vol", vol);
		saveMemoryObj("Method", method);
		super.onStop();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The holding extra alone decides the branch: without it, all four values come from stored
		// objects even if other extras exist.
		if(intent==null||intent.getExtras()==null || intent.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME)== null){  //页面恢复数据
			try {
				fundHold = (FixedFundAssetsFundHoldData)readMemoryObj(FixedFundAssetsFundHoldData.CLASSNAME);				
				bankInfo = (FixedFundAppointBankInfo)readMemoryObj(FixedFundAppointBankInfo.CLASSNAME);
				vol = (String)readMemoryObj("Vol");
				method =(String) readMemoryObj("Method");
			} catch (Exception e) {
				// The casts throw ClassCastException if a stored object has another type, and that
				// case returns one step on the back stack.
				GoBackStack.goBack(this);
			}
		}
		else{
			vol = intent.getStringExtra("Vol");
			method = intent.getStringExtra("Method");
			fundHold = (FixedFundAssetsFundHoldData) intent
					.getSerializableExtra(FixedFundAssetsFundHoldData.CLASSNAME);
			bankInfo = (FixedFundAppointBankInfo) intent
					.getSerializableExtra(FixedFundAppointBankInfo.CLASSNAME);
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	@SuppressWarnings("deprecation")
	protected void initView() {
		initTitleBar();
		fundNameView = (TextView) findViewById(CentralisResourceIds.txt_fund_name);
		bankCardView = (TextView) findViewById(CentralisResourceIds.txt_bank_card);
		upperMoneyView = (TextView) findViewById(CentralisResourceIds.txt_upper_money);
		methodView = (TextView) findViewById(CentralisResourceIds.txt_method);
		expiredDateView = (TextView) findViewById(CentralisResourceIds.txt_expired_date);
		pwdEdit = (EditText) findViewById(CentralisResourceIds.edt_pwd);
		confirmButton = (Button) findViewById(CentralisResourceIds.btn_confirm);
		confirmButton.setOnClickListener(confirmListener);
		navDateView = (TextView) findViewById(CentralisResourceIds.txt_navdate);
		sellAmountView = (TextView) findViewById(CentralisResourceIds.txt_sell_amount);

		fundNameView.setText(fundHold.getFundName());
		// The same vol string feeds both the numeric amount with two decimals and its Chinese
		// uppercase form.
		if(vol!=null){
			sellAmountView.setText(TextFormatUtil.formatDecimalPlacesOrZeros(vol,2)+"元");
			upperMoneyView.setText(ChineseAmountFormatter.formatAmount(vol,"元"));
		}
		if(bankInfo!=null && fundHold!=null){
			bankCardView.setText(bankInfo.getBankName() + " | "
					+ bankInfo.getShortBankNo());
			navDateView
					.setText(fundHold.getDrawAccountDate() + " " + "20:00 后");
			String tipStr = "(预约交易将在下一交易日" + fundHold.getExpiredField()
					+ " 时间段发起)";
			// The text is the next expire date followed by tipStr, and both spans start at the
			// date's length. With a 10-character date, they run from 10 to 10 plus tipStr's
			// length, so only the hint is shrunk to 0.8 size and greyed.
			SpannableStringBuilder builder = new SpannableStringBuilder(
					fundHold.getNextExpireDate() + tipStr);
			builder.setSpan(new RelativeSizeSpan((float) 0.8),
					fundHold.getNextExpireDate().length(),
					fundHold.getNextExpireDate().length() + tipStr.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
			ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
			builder.setSpan(graySpan,
					fundHold.getNextExpireDate().length(), fundHold
							.getNextExpireDate().length()
							+ tipStr.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			expiredDateView.setText(builder);
		}
		if(method!=null){
			methodView.setText(method.equals("1") ? "连续赎回" : "取消赎回");
		}
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "预览确认");
	}

	private void requestAppointCheck() {
		// Code 15014 is the id httpCompleted uses to pass the reply to handleCheckResult.
		HttpRequest request = new HttpRequest(ApiUrls.appointmentPreviewUrl);
		request.code = 15014;
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("Vol", vol);
		params.put("BankAccountNo", bankInfo.getAccountNo());
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		params.put("ExpireDate", fundHold.getNextExpireDate());
		params.put("FundCode", fundHold.getFundCode());
		request.params = RequestParams.buildSessionParams(this, params);
		sendRequest(request);
		// The progress shown here is closed in handleCheckResult.
		showProgress();
	}

	final void submitAppoint() {
		HttpRequest request = new HttpRequest(ApiUrls.makeAppointmentV2Url);
		// Unlike the check request, the submission sets no retries and an end time of 70000 ms.
		request.setRetryLimit(0);
		request.setEndTime(70000L);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("Vol", vol);
		params.put("BankAccountNo", bankInfo.getAccountNo());
		params.put("CustomerNo", AccountManager.getInstance()
				.getUser().getCustomerNo(this));
		params.put("ExpireDate", fundHold.getNextExpireDate());
		params.put("FundCode", fundHold.getFundCode());
		// Only the MD5 hex of the typed password is placed in the parameters.
		params.put("Password", Md5Digest.md5Hex(pwdEdit.getText()
				.toString()));
		params.put("RedemptionFlag", method);
		params.put("TotalVol", fundHold.getTotalVol());
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 15015;
		sendRequest(request);
		// Shows the non-cancelable loading popup, not the progress used for the check.
		showLoadingDialog();
	}

	@Override
	public void httpCompleted(NetworkResponse resp) throws JSONException {
		// Runs before any parsing, so a null or non-string response still produces the refresh
		// message.
		sendRefreshMessage();
		if (resp != null && resp instanceof StringResponse) {
			StringResponse response = (StringResponse) resp;
			DebugLogger.info("response = " + response.content);
			switch (response.requestId) {
			case 15014: // 预约赎回检查
				handleCheckResult(response.content);
				break;
			case 15015: // 提交预约赎回
				JSONObject objectSuccess = new JSONObject(response.content);
				// A missing Success or Data key throws JSONException, which leaves httpCompleted.
				boolean success = objectSuccess.getBoolean("Success");
				if (success) {
					String data = objectSuccess.getString("Data");
					// Opening the result page needs both Success true and a Data text containing
					// the phrase; every other case toasts FirstError.
					if (data != null && data.contains("预约赎回成功通过")) {
						// Started with no extras, so every intent field the result page reads is
						// absent.
						startActivity(new Intent(this,
								FundFixedFundAppointSellResultActivity.class));
						// Pushes this class name so the back stack can return here from the result
						// page.
						setGoBack();
					} else {
						String message = objectSuccess
								.getString("FirstError");
						dialogUtil.postToast(message);
					}
				} else {
					String message = objectSuccess.getString("FirstError");
					dialogUtil.postToast(message);
				}

				break;
			default:
				break;
			}
		}
	}

	private void handleCheckResult(String data) throws JSONException {
		closeProgress();
		JSONObject object = new JSONObject(data);
		// getString turns a JSON boolean into the text "true", so a boolean or a string value both
		// count as success.
		boolean success = object.getString("Success").equals("true") ? true : false;
		if (success) {
			String message = object.getString("Data");
			// When Data contains the phrase, no dialog appears and the user stays to confirm.
			// Otherwise FirstError is shown with the preview dialog listener, and a failed check
			// uses the exit listener.
			if (!message.contains("检查成功通过")) {
				dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("温馨提示", object
						.getString("FirstError"), "确定", new AppointSellPreviewDialogListener(this)));
			} 
		} else {
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("温馨提示", object.getString("FirstError"),
					"确定", new AppointSellPreviewExitListener(this)));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed and routed through GoBackStack instead of the default
		// finish.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void setGoBack() { // 设置回退到当前Activity
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// After the base handling, MSG_REFRESH reaches obtainMsg, which sends the same sellHandler
		// message a completed response would.
		super.exception(e, error);
		weakHandler.sendEmptyMessage(MSG_REFRESH);
	}

	private void showLoadingDialog() {
		if (loadingPopup == null) {
			dialogBuilder = new AlertDialog.Builder(this);
			View dialog = View.inflate(this, FixedPalmLayouts.f_dialog, null);
			dialogBuilder.setView(dialog);
			loadingPopup = dialogBuilder.create();
			loadingPopup.setCancelable(false);
			loadingPopup.setOnKeyListener(new BackKeyListener(this));
		}
		loadingPopup.show();
	}

	private void sendRefreshMessage() {
		sellHandler.sendEmptyMessage(0);
	}

	/**
	 * Field initializers run before onCreate, so the listener exists when initView attaches it to
	 * the confirm button.
	 */
	private View.OnClickListener confirmListener = new AppointSellConfirmListener(this);

	private Handler sellHandler = new AppointSellHandler(this);

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case MSG_REFRESH:
			sendRefreshMessage();
			break;
		case MSG_ERROR:
			// msg.obj must be a String, or the cast throws.
			requestSuccess = false;
			String message = (String) msg.obj;
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, message, "关闭", null));
			break;
		default:
			break;
		}
	}

}
