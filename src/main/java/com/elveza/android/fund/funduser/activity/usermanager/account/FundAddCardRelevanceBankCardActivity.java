/*
 * Collects a card number, plus a mobile number for an SMS channel, for the bank passed in the
 * intent and asks the server to add it. onCreate loads the bank from the intent and the holder's
 * details from AccountManager before initView wires the fields; refreshBank sets the query button
 * from isInputComplete. submitBankCard checks the login and either hands the mobile number to the
 * SMS confirmation handler or calls requestContextId. httpCompleted takes only the REQUEST_ADD
 * answer, storing contextId and opening the next screen or counting a failure. onActivityResult
 * takes a picked branch, the verification result or a newly chosen bank.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.BankBranchInfo;
import com.elveza.android.fund.bean.fundtrade.ProtocolBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.account.AccountManager;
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
 * 添加银行卡 - 银行卡信息: the logged-in holder adds a card of the bank chosen on the card list. The
 * card (and, for a channel that verifies by SMS, the mobile number, after a confirmation) goes to
 * certificateCardAddUrl; an SMS channel then goes on to the code step
 * (FundOpenAccountRelevanceBankCardVerifyActivity, "from" add), another channel to the bank's own
 * page (FundOpenAccountBankCardAddJHWebActivity). A failed check may be retried on the bank's
 * next pay channel, up to three times.
 */
public class FundAddCardRelevanceBankCardActivity extends FundBaseActivity implements GoBackListener {
	/**
	 * REQUEST_ADD tags the add-card request so httpCompleted can pick out its answer;
	 * REQUEST_VERIFY and REQUEST_BRANCH are the request codes onActivityResult matches for the
	 * verification and branch screens.
	 */
	static final int REQUEST_ADD = 20098;
	static final int REQUEST_VERIFY = 173;
	static final int REQUEST_BRANCH = 170;
	/** The verification step ended well (its "正常结束"). */
	static final int RESULT_VERIFIED = 0xffffffff;
	/** The verification step's follow-up failed. */
	static final int RESULT_FOLLOW_UP_FAILED = 4026;

	GTitleBar titleBar;
	ClearEditText usernameEdit;
	ClearEditText bankCardEdit;
	ClearEditText telEdit;
	CheckBox protocolCheckBox;
	private TextView branchView;
	private TextView queryButton;
	/**
	 * The screen's own DialogManager for its two-button and single-button dialogs; the plain
	 * messages in validateInput go through the inherited dialogUtil instead.
	 */
	DialogManager dialogHelper;

	/**
	 * Null when the intent carries no bank; refreshBank then shows nothing, while requestContextId
	 * and httpCompleted need it set, with a selected pay channel.
	 */
	OpenAccountBankInfo openAccountBankInfo;
	/**
	 * Set only by a REQUEST_BRANCH result and reset to null when another bank is chosen, since a
	 * branch belongs to one bank; null sends an empty BranchBankNo.
	 */
	BankBranchInfo bankBranchInfo;
	String bankCardNo;
	String realName;
	String mobilePhone;
	String certificateNo;
	/**
	 * Taken from the ContextID of a successful add answer and handed on to the bank's page as the
	 * "contextID" extra.
	 */
	String contextId;
	/**
	 * Counts failed add answers over the screen's life: failures one and two go to the retry
	 * handler, the third and later (3 is not below maxErrorTimes) to the 验卡失败 message dialog.
	 */
	int errorTimes = 0;
	private final int maxErrorTimes = 3;

	/** Handlers of the screen's dialogs (the pay channel hint, SMS confirmation, failures, login). */
	Handler messageSender;
	/**
	 * Each handler is built around this activity; the messages sent to them carry text in obj, and
	 * the one for messageDialogHandler carries a Bundle of title, content and button text.
	 */
	private final Handler smsConfirmHandler = new VerifySmsHandler(this);
	private final Handler verifyFailureHandler = new VerifyFailureHandler(this);
	private final Handler messageDialogHandler = new AddCardDialogMessageHandler(this);
	private final Handler loginPromptHandler = new LoginPromptHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.add_card_relevance_bankcard_layout);
		// Keeps the handler inherited from the base activity under the name messageSender.
		messageSender = handler;
		dialogHelper = new DialogManager(this);
		// initData must run first: initView copies realName and mobilePhone into the fields, and
		// refreshBank reads openAccountBankInfo.
		initData();
		initView();
		// The keyboard task runs once, 500 ms later, on the background thread of a new
		// java.util.Timer, after the layout is set.
		new Timer().schedule(new ShowSoftInputTask(this, (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)), 500);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			openAccountBankInfo = (OpenAccountBankInfo) intent.getSerializableExtra("OpenAccountBankInfo");
		}
		// Name, ID number and mobile come from the stored user rather than from input; the name
		// field is filled with it and locked.
		realName = AccountManager.getInstance().getUser().getUserName(this);
		certificateNo = AccountManager.getInstance().getUser().getCertificateNo(this);
		mobilePhone = AccountManager.getInstance().getUser().getMobilePhone(this);
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_relevance_bankcard);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "银行卡信息");

		ViewClickListener clicks = new ViewClickListener(this);
		usernameEdit = (ClearEditText) findViewById(IdRes.username_edit);
		bankCardEdit = (ClearEditText) findViewById(IdRes.bank_edit);
		telEdit = (ClearEditText) findViewById(IdRes.tel_edit);
		protocolCheckBox = (CheckBox) findViewById(IdRes.protocal_checked);
		branchView = (TextView) findViewById(IdRes.bank_branck);
		queryButton = (TextView) findViewById(IdRes.query);
		findViewById(IdRes.bank_select_btn).setOnClickListener(clicks);
		findViewById(IdRes.bank_location_layout).setOnClickListener(clicks);
		findViewById(IdRes.protocal_text).setOnClickListener(clicks);
		findViewById(IdRes.rale_text).setOnClickListener(clicks);
		queryButton.setOnClickListener(clicks);
		bankCardEdit.setOnClickListener(clicks);
		telEdit.setOnClickListener(clicks);
		// The channel row's click goes through DebounceClickListener before reaching
		// BankChannelCallbackImpl.
		findViewById(IdRes.tiny_channel).setOnClickListener(new DebounceClickListener(new BankChannelCallbackImpl(this)));

		usernameEdit.setText(realName);
		usernameEdit.setEnabled(false);
		telEdit.setText(mobilePhone);
		bankCardEdit.setOnFocusChangeListener(new ClearIconFocusListener(this));
		telEdit.setOnFocusChangeListener(new ClearIconFocusListener(this));
		bankCardEdit.setTextChangeListener(new BankCardNumberTextWatcher(this));
		telEdit.setTextChangeListener(new PhoneNumberTextWatcher(this));
		// Called last, once every field exists, so the bank, channel, branch row, mobile field and
		// query button match the bank from the intent.
		refreshBank();
	}

	@Override
	protected void initListener() {
	}

	/** Shows the bank, its pay channel, the branch (where the bank needs one) and the mobile field (where the channel sends an SMS). */
	private void refreshBank() {
		if (openAccountBankInfo == null) {
			return;
		}
		((TextView) findViewById(IdRes.bank_select)).setText(openAccountBankInfo.getBankName());
		if (openAccountBankInfo.getSelectedPayChannel() != null) {
			((TextView) findViewById(IdRes.tiny_channel)).setText(openAccountBankInfo.getSelectedPayChannel().getPayChannelName());
		}
		// The branch row appears only for a bank that needs a branch.
		findViewById(IdRes.bank_location_layout).setVisibility(openAccountBankInfo.isNeedBranch() ? View.VISIBLE : View.GONE);
		branchView.setText(bankBranchInfo == null ? "" : bankBranchInfo.getBranchName());
		// Hiding the mobile field goes with isInputComplete and validateInput ignoring it for a
		// channel without SMS.
		telEdit.setVisibility(needsMobilePhone() ? View.VISIBLE : View.GONE);
		refreshQueryButton(isInputComplete());
	}

	private boolean needsMobilePhone() {
		// False when there is no bank or no selected channel, so those cases never ask for a
		// mobile number.
		return openAccountBankInfo != null && openAccountBankInfo.getSelectedPayChannel() != null
				&& openAccountBankInfo.getSelectedPayChannel().isNeedMobilePhone();
	}

	private static String digits(TextView edit) {
		// Trims and then removes every plain space, so "6222 0212 3456" gives "622202123456", 12
		// characters; other whitespace inside stays.
		return edit.getText().toString().trim().replaceAll(" ", "");
	}

	/** A card number of at least 12 digits and, where the channel sends an SMS, 11 mobile digits. */
	boolean isInputComplete() {
		// False until initView has found both fields.
		if (bankCardEdit == null || telEdit == null) {
			return false;
		}
		// Example: a 12-digit card on a channel without SMS gives true whatever the mobile field
		// holds; on an SMS channel a 10-digit mobile gives false.
		return digits(bankCardEdit).length() >= 12 && (!needsMobilePhone() || digits(telEdit).length() == 11);
	}

	void refreshQueryButton(boolean enabled) {
		queryButton.setEnabled(enabled);
	}

	/** Tells what is missing, if anything, before the card is sent or a branch is looked for. */
	boolean validateInput() {
		// Same limits as isInputComplete, checked card first, and only the first broken rule is
		// shown.
		if (digits(bankCardEdit).length() < 12) {
			dialogUtil.showMessage("请输入正确的银行卡号!");
			return false;
		}
		if (needsMobilePhone() && digits(telEdit).length() != 11) {
			dialogUtil.showMessage("请输入正确的手机号码!");
			return false;
		}
		return true;
	}

	/** Pushes this screen as the one to come back to, before another screen opens. */
	void pushGoBack() {
		setGoBack();
	}

	@Override
	public void setGoBack() {
		// "back2" holds this class name so GoBackStack.goBack can bring the user back here from
		// the next screen.
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	ProtocolBean buildProtocolBean() {
		ProtocolBean bean = new ProtocolBean();
		bean.setUserName(realName);
		// The certificate type is always 身份证, and the date is the device's current day at call
		// time.
		bean.setCertificateType("身份证");
		bean.setCertificateNo(certificateNo);
		bean.setBankName(openAccountBankInfo == null ? "" : openAccountBankInfo.getBankName());
		bean.setBankCardNo(digits(bankCardEdit));
		bean.setDateTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		return bean;
	}

	/** Sends the card; an SMS channel first has the user confirm the number the code goes to. */
	void submitBankCard() {
		// Without a valid login the prompt handler gets the text, and no progress dialog or
		// request follows.
		if (!AccountManager.getInstance().hasLogined(this)) {
			Message message = Message.obtain();
			message.obj = "登录已失效，请重新登录后添加银行卡";
			loginPromptHandler.sendMessage(message);
			return;
		}
		// The progress dialog opens before either branch; CloseProgressRunnable closes it in
		// httpCompleted and exception.
		showProgressDialog("提交中...", false);
		if (needsMobilePhone()) {
			Message message = Message.obtain();
			// The confirmation carries mobilePhone from the user record loaded in initData, not
			// the text in telEdit.
			message.obj = mobilePhone;
			smsConfirmHandler.sendMessage(message);
		} else {
			requestContextId();
		}
	}

	private static String encode(String text) {
		try {
			// UTF-8 URL encoding, then toUpperCase on the whole result, so "abc bank" becomes
			// "ABC+BANK"; null is treated as empty text and an encoding failure gives "".
			return URLEncoder.encode(text == null ? "" : text, "UTF-8").toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}

	/** 添加银行卡: the answer carries the ContextID of the verification. */
	void requestContextId() {
		// REQUEST_ADD on the request is what httpCompleted matches against the answer's requestId.
		HttpRequest request = new HttpRequest(ApiUrls.certificateCardAddUrl);
		request.code = REQUEST_ADD;
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("BankCardNo", bankCardNo);
		params.put("BankCode", openAccountBankInfo.getBankCode());
		params.put("BankName", encode(openAccountBankInfo.getBankName()));
		params.put("BranchBankNo", bankBranchInfo != null ? bankBranchInfo.getBranchCode() : "");
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		// A channel without SMS gets an empty mobile.
		params.put("MobilePhone", needsMobilePhone() ? mobilePhone : "");
		// Requires a selected pay channel.
		params.put("PayChannelNo", openAccountBankInfo.getSelectedPayChannel().getPayChannel());
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws Exception {
		// Any other response type or request code is ignored.
		if (!(response instanceof StringResponse) || ((StringResponse) response).requestId != REQUEST_ADD) {
			return;
		}
		runOnUiThread(new CloseProgressRunnable(this));
		// Content that is not a JSON object throws JSONException out of httpCompleted.
		JSONObject json = new JSONObject(((StringResponse) response).content);
		if (json.optBoolean("Success")) {
			// getJSONObject throws when Success is true but Data is missing.
			JSONObject data = json.getJSONObject("Data");
			contextId = data.optString("ContextID");
			if (needsMobilePhone()) {
				final String phone = mobilePhone;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialogHelper.showDialog(dialogHelper.showTwoButtonDialog(null, "验证码已发送至:\n" + phone, "取消", "确定",
								new ConfirmClickListener(FundAddCardRelevanceBankCardActivity.this),
								new StartVerifyActivityListener(FundAddCardRelevanceBankCardActivity.this)));
					}
				});
			} else {
				// Pushed before the page opens so back returns here.
				pushGoBack();
				Intent intent = new Intent(this, FundOpenAccountBankCardAddJHWebActivity.class);
				// The page gets the ContextID, the server's Content and BankTel, the card number,
				// bank code, EXTRA_FROM_BANK false and the bank info.
				intent.putExtra("contextID", contextId).putExtra("Content", data.optString("Content"))
						.putExtra("banktel", data.optString("BankTel")).putExtra("BankCardNo", bankCardNo)
						.putExtra("bankcode", openAccountBankInfo.getBankCode()).putExtra(CardConstants.EXTRA_FROM_BANK, false)
						.putExtra("OpenAccountBankInfo", openAccountBankInfo);
				startActivity(intent);
			}
		} else {
			// Example: the third failure makes errorTimes 3, which is not below 3, so the message
			// dialog is used instead of the retry handler.
			errorTimes++;
			Message message = Message.obtain();
			if (errorTimes < maxErrorTimes) {
				// FirstError when present, else 验卡失败，请重试.
				message.obj = json.optString("FirstError", "验卡失败，请重试");
				verifyFailureHandler.sendMessage(message);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("title", "验卡失败");
				bundle.putString("content", json.optString("FirstError", "验卡失败"));
				bundle.putString("btnPositiveContent", "确定");
				message.setData(bundle);
				messageDialogHandler.sendMessage(message);
			}
		}
	}

	@Override
	public void exception(Exception exception, RequestError error) {
		// Closes the progress dialog before the base class handles the failure.
		runOnUiThread(new CloseProgressRunnable(this));
		super.exception(exception, error);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch screen answers with result code 1 and a BankBranchInfo extra; refreshBank
		// then shows its name.
		if (requestCode == REQUEST_BRANCH && resultCode == 1 && data != null) {
			bankBranchInfo = (BankBranchInfo) data.getSerializableExtra("BankBranchInfo");
			refreshBank();
		} else if (requestCode == REQUEST_VERIFY && resultCode == RESULT_VERIFIED) {
			// Records the new card number in the shared CardConstants and clears its cachedData
			// before the success dialog.
			CardConstants.newBankCardNo = bankCardNo;
			CardConstants.cachedData = null;
			dialogHelper.showDialog(dialogHelper.showSingleButtonDialog(null, "添加银行卡成功", "确定", new AddCardResultClickListener(this)));
		} else if (requestCode == REQUEST_VERIFY && resultCode == RESULT_FOLLOW_UP_FAILED) {
			dialogHelper.showDialog(dialogHelper.showSingleButtonDialog(null, "添加银行卡失败，请稍后查看银行卡列表", "确定",
					new NavigateToCardListListener(this)));
		} else if (resultCode == 1 && data != null && data.getSerializableExtra("OpenAccountBankInfo") != null) {
			openAccountBankInfo = (OpenAccountBankInfo) data.getSerializableExtra("OpenAccountBankInfo");
			bankBranchInfo = null;
			refreshBank();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through GoBackStack and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
