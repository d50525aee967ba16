/*
 * Sends the new account's bank card for the bank passed in the intent and follows it to the
 * complete screen. onCreate stores this screen's handler in the static messageHandler and reads
 * bank, contextId, name and mobile from the intent; refreshPayChannel and checkInputFilled set the
 * 下一步 button. onClick opens the protocol or, once input is filled and the checkbox ticked, calls
 * submitBankCard. A successful submit goes to onCardAccepted, which confirms the SMS or posts
 * message 38 five seconds later; obtainMsg turns that into requestResult, whose answer opens
 * FundOpenAccountCompleteActivity. contextId links both requests.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.ProtocolBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.FundOpenAccountProtocolActivity;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 开户 - 关联银行卡: the account holder's name (from the name step), ID number, card number of the
 * bank chosen on the bank list and, for a pay channel that verifies by SMS, the mobile number.
 * "下一步" submits the card (certificateCardRegUrl); an SMS channel then goes on to the code step
 * (FundOpenAccountRelevanceBankCardVerifyActivity, "from" open), any other channel is authorised
 * by the bank and its result is asked for (certificateCardRegResultUrl) until the complete screen
 * opens.
 */
public class FundOpenAccountRelevanceBankCardActivity extends FundBaseActivity implements View.OnClickListener,
		GoBackListener {
	/** The handler of the screen on top, for FundOpenAccountCompleteActivity (6603) and the delayed result query (38). */
	static WeakHandler messageHandler;

	/**
	 * The two request codes httpCompleted uses to tell the submit answer from the result answer.
	 */
	static final int REQUEST_SUBMIT = 20000;
	static final int REQUEST_RESULT = 15010;
	/** The certificate already holds an account: the user is sent to log in. */
	static final String ERROR_ACCOUNT_EXISTS = "1203";

	GTitleBar titleBar;
	ClearEditText usernameEdit;
	ClearEditText idCardEdit;
	ClearEditText bankCardEdit;
	ClearEditText telEdit;
	private CheckBox protocolCheckBox;
	private TextView bankNameView;
	private TextView channelView;
	DialogManager dialogHelper;

	OpenAccountBankInfo openAccountBankInfo;
	/**
	 * Starts from the "contextID" extra, is replaced by a non-empty ContextID from the submit
	 * answer, and goes out as "" while null, so the result query names the same process as the
	 * submit.
	 */
	String contextId;
	/**
	 * From the "real_name" extra at first, then overwritten with the trimmed name field just
	 * before submitting.
	 */
	String realName;
	private String phoneNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.relevance_bankcard_layout);
		// The field is static, so the most recently created instance owns it; onDestroy clears it
		// only while it still holds this screen's handler.
		messageHandler = HandlerManager.getInstance().getHandler(this);
		dialogHelper = new DialogManager(this);
		initData();
		initView();
		// Runs once, 500 ms later, on a new java.util.Timer thread.
		new Timer().schedule(new ShowKeyboardTask(this, (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)), 500);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			openAccountBankInfo = (OpenAccountBankInfo) intent.getSerializableExtra("OpenAccountBankInfo");
			contextId = intent.getStringExtra("contextID");
			realName = intent.getStringExtra("real_name");
			phoneNumber = intent.getStringExtra("phone_number");
		}
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_relevance_bankcard);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "关联银行卡");
		// The right button's listener is this activity, so its clicks reach onClick's non-protocol
		// branch.
		titleBar.setRightButton(0, "下一步", this);
		titleBar.setRightButtonVisibility(View.VISIBLE);

		bankNameView = (TextView) findViewById(IdRes.bank_select);
		channelView = (TextView) findViewById(IdRes.tiny_channel);
		// Channel clicks pass through ClickDebounceListener before PayChannelHintUpdater.
		channelView.setOnClickListener(new ClickDebounceListener(new PayChannelHintUpdater(this)));
		usernameEdit = (ClearEditText) findViewById(IdRes.username_edit);
		idCardEdit = (ClearEditText) findViewById(IdRes.id_edit);
		bankCardEdit = (ClearEditText) findViewById(IdRes.bank_edit);
		telEdit = (ClearEditText) findViewById(IdRes.tel_edit);
		protocolCheckBox = (CheckBox) findViewById(IdRes.protocal_checked);
		findViewById(IdRes.protocal_text).setOnClickListener(this);

		usernameEdit.setText(realName);
		telEdit.setText(phoneNumber);
		usernameEdit.setTextChangeListener(new ValidCharFilterWatcher(this));
		idCardEdit.setTextChangeListener(new AlphanumericFormatWatcher(this));
		bankCardEdit.setTextChangeListener(new BankCardNumberFormatWatcher(this));
		telEdit.setTextChangeListener(new PhoneNumberFormatWatcher(this));
		telEdit.setOnEditorActionListener(new EditorDoneListener(this));
		refreshPayChannel();
		// Sets the button once more after the watchers are attached; refreshPayChannel already set
		// it when a bank is known.
		setNextButtonEnabled(checkInputFilled());
	}

	@Override
	protected void initListener() {
	}

	/** Shows the bank and its selected pay channel; the mobile field only for a channel that sends an SMS. */
	void refreshPayChannel() {
		if (openAccountBankInfo == null) {
			return;
		}
		bankNameView.setText(openAccountBankInfo.getBankName());
		// Without a selected channel the mobile field keeps its layout visibility;
		// checkInputFilled returns false in that case anyway.
		if (openAccountBankInfo.getSelectedPayChannel() != null) {
			channelView.setText(openAccountBankInfo.getSelectedPayChannel().getPayChannelName());
			telEdit.setVisibility(needsMobilePhone() ? View.VISIBLE : View.GONE);
		}
		setNextButtonEnabled(checkInputFilled());
	}

	private boolean needsMobilePhone() {
		// Requires openAccountBankInfo to be non-null; the callers here check it first or run only
		// after a successful submit.
		return openAccountBankInfo.getSelectedPayChannel() != null && openAccountBankInfo.getSelectedPayChannel().isNeedMobilePhone();
	}

	private static String digits(TextView edit) {
		// Removes plain spaces after trimming, so a spaced ID or card number counts only its
		// characters.
		return edit.getText().toString().trim().replaceAll(" ", "");
	}

	/** Name given, a 15 or 18 character ID number, a card number of at least 12 digits, 11 mobile digits where needed. */
	boolean checkInputFilled() {
		// Needs the fields, a bank and a selected channel before anything else is checked.
		if (usernameEdit == null || telEdit == null || openAccountBankInfo == null
				|| openAccountBankInfo.getSelectedPayChannel() == null) {
			return false;
		}
		int idLength = digits(idCardEdit).length();
		// Example: a name, an 18-character ID and a 16-digit card give true on a channel without
		// SMS; a 17-character ID gives false, as only 15 or 18 pass.
		boolean filled = usernameEdit.getText().toString().trim().length() > 0 && (idLength == 15 || idLength == 18)
				&& digits(bankCardEdit).length() >= 12;
		if (openAccountBankInfo != null && needsMobilePhone()) {
			// An SMS channel also needs exactly 11 mobile digits.
			filled = filled && digits(telEdit).length() == 11;
		}
		return filled;
	}

	void setNextButtonEnabled(boolean enabled) {
		titleBar.setRightButtonEnabled(enabled);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// Stores this class name as the screen GoBackStack.goBack should come back to.
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	ProtocolBean buildProtocolBean() {
		ProtocolBean bean = new ProtocolBean();
		// Built from what is typed now, so the protocol shows the current name, ID and card.
		bean.setUserName(usernameEdit.getText().toString().trim());
		bean.setCertificateType("身份证");
		bean.setCertificateNo(digits(idCardEdit));
		bean.setBankName(openAccountBankInfo == null ? "" : openAccountBankInfo.getBankName());
		bean.setBankCardNo(digits(bankCardEdit));
		bean.setDateTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		return bean;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.protocal_text) {
			Intent intent = new Intent(this, FundOpenAccountProtocolActivity.class);
			// The protocol screen gets goto_url transfer_account and the bean; setGoBack runs
			// first so back returns here.
			intent.putExtra("goto_url", "transfer_account");
			intent.putExtra("protocolBean", buildProtocolBean());
			setGoBack();
			startActivity(intent);
		} else if (!checkInputFilled()) {
			showDialog(dialogHelper.showSingleButtonDialog(null, "请填写完整的开户信息", "确定", new RelevanceDismissListener(this)));
		} else if (!protocolCheckBox.isChecked()) {
			showDialog(dialogHelper.showSingleButtonDialog(null, "请阅读并同意《委托支付协议》", "确定", new RelevanceDismissListener(this)));
		} else {
			// realName takes the typed name so the request sends what is on screen.
			realName = usernameEdit.getText().toString().trim();
			submitBankCard();
		}
	}

	private void showDialog(Dialog dialog) {
		dialogHelper.showDialog(dialog);
	}

	private static String encode(String text) {
		try {
			// URL-encodes as UTF-8 and upper-cases the whole result, so "abc bank" gives
			// "ABC+BANK"; null is treated as empty text and a failure gives "".
			return URLEncoder.encode(text == null ? "" : text, "UTF-8").toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}

	/** 提交开户银行卡 */
	void submitBankCard() {
		showProgressDialog("提交中...", false);
		HttpRequest request = new HttpRequest(ApiUrls.certificateCardRegUrl);
		request.code = REQUEST_SUBMIT;
		Hashtable<String, String> params = new Hashtable<String, String>();
		// A missing contextId is sent as an empty text.
		params.put("ContextID", contextId == null ? "" : contextId);
		params.put("BankCode", openAccountBankInfo.getBankCode());
		params.put("PayChannelNo", openAccountBankInfo.getSelectedPayChannel().getPayChannel());
		params.put("BankName", encode(openAccountBankInfo.getBankName()));
		// ID and card numbers go without spaces; name and bank name are URL-encoded and
		// upper-cased.
		params.put("CertificateNo", digits(idCardEdit));
		params.put("BankCardNo", digits(bankCardEdit));
		params.put("UserName", encode(realName));
		// The mobile is read from the field and sent only for an SMS channel.
		params.put("MobilePhone", needsMobilePhone() ? digits(telEdit) : "");
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
	}

	/** 查询开户结果 */
	private void requestResult() {
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.certificateCardRegResultUrl, null));
		request.code = REQUEST_RESULT;
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The same contextId as the submit, after its answer may have replaced it.
		params.put("ContextID", contextId == null ? "" : contextId);
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws Exception {
		if (!(response instanceof StringResponse)) {
			return;
		}
		StringResponse answer = (StringResponse) response;
		// JSON is parsed before the request code is looked at, so content that is not a JSON
		// object throws for either request.
		final JSONObject json = new JSONObject(answer.content);
		if (answer.requestId == REQUEST_SUBMIT) {
			runOnUiThread(new CloseProgressDialogRunnable(this));
			if (json.optBoolean("Success")) {
				// optJSONObject tolerates a missing Data; an empty ContextID keeps the one already
				// held.
				JSONObject data = json.optJSONObject("Data");
				if (data != null && data.optString("ContextID").length() > 0) {
					contextId = data.optString("ContextID");
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onCardAccepted();
					}
				});
			} else {
				// Final copies for the Runnable: FirstError or 关联银行卡失败, and whether ErrorCode is
				// 1203.
				final String error = json.optString("FirstError", "关联银行卡失败");
				final boolean accountExists = ERROR_ACCOUNT_EXISTS.equals(json.optString("ErrorCode"));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// An existing account gets a button that leads to login; any other error
						// offers a retry through AuthorizeClickListener.
						if (accountExists) {
							showDialog(dialogHelper.showTwoButtonDialog(null, error, "关闭", "去登录", new RelevanceDismissListener(
									FundOpenAccountRelevanceBankCardActivity.this), new LoginRedirectListener(
									FundOpenAccountRelevanceBankCardActivity.this)));
						} else {
							showDialog(dialogHelper.showTwoButtonDialog(null, error, "关闭", "重试", new RelevanceDismissListener(
									FundOpenAccountRelevanceBankCardActivity.this), new AuthorizeClickListener(
									FundOpenAccountRelevanceBankCardActivity.this)));
						}
					}
				});
			}
		} else if (answer.requestId == REQUEST_RESULT) {
			runOnUiThread(new CloseProgressDialogRunnable(this));
			// The complete screen opens whatever Success says: succeed carries Success, desc the
			// FirstError, and the tip texts come from Data when present.
			Intent intent = new Intent(this, FundOpenAccountCompleteActivity.class);
			intent.putExtra("OpenAccountBankInfo", openAccountBankInfo);
			intent.putExtra("desc", json.optString("FirstError"));
			JSONObject data = json.optJSONObject("Data");
			if (data != null) {
				intent.putExtra("TipMessageTitle", data.optString("TipMessageTitle"));
				intent.putExtra("TipMessage", data.optString("TipMessage"));
			}
			intent.putExtra("succeed", json.optBoolean("Success"));
			// Pushed so the complete screen can lead back here.
			setGoBack();
			startActivity(intent);
		}
	}

	/** An SMS channel: the code was sent, on to the code step; another channel: the bank's authorisation result is asked for. */
	void onCardAccepted() {
		if (needsMobilePhone()) {
			// The dialog shows the mobile as typed, spaces removed.
			showDialog(dialogHelper.showTwoButtonDialog(null, "验证码已发送至:\n" + digits(telEdit), "取消", "确定", new RelevanceDismissListener(this),
					new StartVerifyClickListener(this)));
		} else {
			showProgressDialog("授权中...");
			// After 5000 ms message 38 reaches obtainMsg through the static messageHandler, which
			// then calls requestResult; the 授权中... dialog stays until the result answer or 6603
			// closes it.
			messageHandler.sendEmptyMessageDelayed(38, 5000L);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		// Message 38 comes from onCardAccepted; 66 shows its obj as a toast; anything else is
		// ignored.
		case 38:
			requestResult();
			break;
		case 66:
			dialogUtil.postToast((String) msg.obj);
			break;
		case 6603:
			// the complete screen is up: nothing is pending here any more
			closeProgressDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void exception(Exception exception, RequestError error) {
		// Closes the progress dialog before the base class handles the failure.
		runOnUiThread(new CloseProgressDialogRunnable(this));
		super.exception(exception, error);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A screen answering with result code 1 and a bank extra replaces the bank and refreshes
		// the channel and button.
		if (resultCode == 1 && data != null && data.getSerializableExtra("OpenAccountBankInfo") != null) {
			openAccountBankInfo = (OpenAccountBankInfo) data.getSerializableExtra("OpenAccountBankInfo");
			refreshPayChannel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through GoBackStack and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only while it still holds this screen's inherited handler, so one set by a newer
		// instance is kept.
		if (messageHandler != null && messageHandler == handler) {
			messageHandler = null;
		}
	}
}
