/*
 * Runs the SMS-code step for two flows, chosen by the boolean extra "nonghang_comfirm": opening an
 * account, or confirming a bank card, possibly while adding one. onCreate reads the intent and
 * starts the resend countdown. The user enters a six-digit code, which is posted with the
 * ContextID and answered under request id 20012. httpCompleted sorts each reply by request id,
 * then chains the follow-up request or starts the next activity, and hands every UI reaction to
 * obtainMsg as a handler message. contextId, errorTimes, countdownSeconds and hasLoaded are the
 * state these steps share.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountCompleteActivity;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundOpenAccountInputNamePasswordActivity;
import com.elveza.android.fund.funduser.ui.VerifyCodeDialog;
import com.elveza.android.fund.funduser.ui.VerifyCallback;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.funduser.util.OpenAccountBankListManager;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开户及银行卡确认的短信认证码验证页面
 */
public class VerifySmsStep2 extends FundBaseActivity implements View.OnClickListener, LeftButtonListener,
        MessageCallback, GoBackListener {

    /**
     * Read from the "phone_number" extra; shown in the hint, forwarded to the name/password
     * activity and used when the code is re-requested through VerifySmsStep1.
     */
    protected String phoneNumber;
    /**
     * Sent as ContextID with every request built here; a successful 20011 reply replaces it, so
     * later verify requests use the new value.
     */
    private String contextId;
    // 开户步骤提示
    protected OpenAccountStepHint stepHint;
    // 下一步按钮
    protected Button nextButton;
    // 短信验证码输入
    public EditText codeEditText;
    public GTitleBar titleBar;
    // 说明文本
    protected TextView phoneHintView;
    protected TextView remindText;
    int pendingCount;
    /**
     * Seconds for the bank-card countdown: parsed from the "nong_hang_code" extra, then
     * overwritten by RemainSeconds from a successful 20088 reply.
     */
    int countdownSeconds;
    /**
     * Obtained from HandlerManager for this activity; the network callbacks post the MSG_ codes to
     * it, and obtainMsg acts on them.
     */
    private WeakHandler handler;
    private final String alreadyBoundMessage = "该手机号已经开户并成功绑定过，不可重复开户。";
    /**
     * Message codes handled in obtainMsg, where MSG_COUNTDOWN is matched by its literal value
     * 1005.
     */
    private final int MSG_ENABLE_BUTTON = 1000;
    private final int MSG_RESET_SENDING = 1002;
    private final int MSG_NETWORK_ERROR = 1003;
    private final int MSG_ADD_CARD_FAIL = 1004;
    private final int MSG_COUNTDOWN = 1005;
    private final int MSG_ADD_CARD_SUCCESS = 1006;
    private final int MSG_SHOW_MESSAGE = 1007;
    private final int MSG_SHOW_RETRY = 1008;
    private final int MSG_CLOSE_DIALOG = 1009;
    /**
     * Set from the "nonghang_comfirm" extra; picks the bank-card verify and resend endpoints over
     * the account-opening ones, turns on failure counting and skips the bank list request in
     * onResume.
     */
    private boolean isNongHang;
    /**
     * Failures allowed when the card has several pay channels: with 3, the first and second wrong
     * codes only show the server error, and the third ends the flow.
     */
    private int maxErrorTimes = 3;
    /**
     * Reset to 0 when the user asks for a new code through tv_remind.
     */
    private int errorTimes = 0;
    private final String addCardFailMessage = "添加卡失败，请重试";
    /**
     * Read from the "add_card_nohang_comfirm" extra; in the bank-card flow it selects the add-card
     * result request and the add-card failure dialog instead of the account-opening result.
     */
    private boolean addCardNoHangConfirm;
    /**
     * Kept so that MSG_SHOW_RETRY and MSG_CLOSE_DIALOG act on the dialog created by the last
     * createSmsDialog call.
     */
    private VerifyCodeDialog errorDialog;
    private Button noMessageButton;
    private TextView networkTipView;
    /**
     * Drop-down under noMessageButton that holds networkTipView; onClick toggles it and
     * dispatchTouchEvent closes it on outside presses.
     */
    private PopupWindow tipPopup;
    /**
     * Cleared when MSG_RESET_SENDING arrives.
     */
    boolean isSending = false;
    /**
     * Read from the "OpenAccountBankInfo" extra; its multiple-pay-channel flag decides whether
     * wrong codes are counted against maxErrorTimes.
     */
    private OpenAccountBankInfo bankInfo;
    /**
     * Guards startCountdown, so a countdown task starts only while this flag is false.
     */
    protected boolean hasLoaded = false;
    String bankCardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_activity_input_phone_verification);
        handler = HandlerManager.getInstance().getHandler(this);
        // initView must come before initData, because initData writes into phoneHintView. The
        // countdown starts last, after initData has read isNongHang and countdownSeconds, the two
        // values getCountdownSeconds returns.
        initView();
        initExtra();
        initData();
        startCountdown();
    }

    @Override
    protected void initView() {
        stepHint = (OpenAccountStepHint) findViewById(R.id.oas_head);
        codeEditText = (EditText) findViewById(R.id.et_num);
        nextButton = (Button) findViewById(R.id.btn_nextstep);
        // The button starts grey and disabled; obtainMsg turns it white and enabled on
        // MSG_ENABLE_BUTTON and MSG_NETWORK_ERROR.
        nextButton.setTextColor(getResources().getColor(com.elveza.android.fund.funduser.R.color.grey_cccccc));
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new SmsVerifyClickListener(this));
        titleBar = (GTitleBar) findViewById(R.id.gt_title);
        configureTitleBar();
        phoneHintView = (TextView) findViewById(R.id.tv_content);
        remindText = (TextView) findViewById(R.id.tv_remind);
        noMessageButton = (Button) findViewById(R.id.tv_no_message);
        noMessageButton.setText(Html.fromHtml("<u>无法收到短信认证码</u>"));
        remindText.setOnClickListener(this);
        noMessageButton.setOnClickListener(this);

        codeEditText.setOnEditorActionListener(new SubmitEditorActionListener(this));
        codeEditText.addTextChangedListener(new CodeInputWatcher(this));
        codeEditText.setOnClickListener(new InputClickListener(this));

        // The tip text for the "can't receive SMS" popup is built in code, with top and side
        // padding taken from dimension resources.
        networkTipView = new TextView(this);
        networkTipView.setText("·网络通讯异常可能会造成短信丢失，请重新获取或稍后再试;\n" + "·请核实手机是否已欠费停机，或者屏蔽了系统短信;\n"
                + "·如尝试多次仍无法获取到短信，您可以向客服寻求帮助，由客服协助您完成操作。客服热线：400-000-0000");
        networkTipView.setTextColor(0xff484848);
        networkTipView.setLineSpacing(0, 1.5f);
        networkTipView.setTextSize(15);
        int topPadding = getResources().getDimensionPixelSize(R.dimen.dip_70);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.login_popup_padding);
        networkTipView.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
        // Width fills the parent and height wraps the text; the popup is shown below
        // noMessageButton in onClick.
        tipPopup = new PopupWindow(networkTipView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initExtra() {
    }

    protected void configureTitleBar() {
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "开户");
        stepHint.setCurrentStep(Step.step1);
    }

    /**
     * 检查短信验证码有效性，验证提交验证码
     */
    void checkCodeAndSubmit() {
        // The trimmed input must be exactly six characters, or only a toast appears. With a valid
        // length the button is greyed and disabled before sending. httpCompleted re-enables it on
        // any reply, and MSG_NETWORK_ERROR re-enables it after a failure.
        String code = codeEditText.getText().toString().trim();
        if (code == null || code.length() != 6)
            dialogUtil.postToast("请输入正确的短信认证码。");
        else {
            DebugLogger.info("AAA", "setEnablefalse");
            nextButton.setTextColor(getResources().getColor(com.elveza.android.fund.funduser.R.color.grey_cccccc));
            nextButton.setEnabled(false);
            // Both branches post under request id 20012, so httpCompleted tells the two replies
            // apart only through isNongHang.
            if (isNongHang)
                verifyBindBankCode();
            else
                verifyOpenAccountCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the account-opening flow asks for the bank list, and it does so on every resume.
        if (!isNongHang)
            OpenAccountBankListManager.getInstance().requestBankList(this);
    }

    /** 验证短信验证码 */
    protected void verifyOpenAccountCode() {
        // Posts the field text with contextId; on success the 20012 reply leads to
        // requestIsMobileExist.
        showProgress();
        String code = codeEditText.getText().toString();
        String url = ApiUrls.fillParams(ApiUrls.verifyOpenAccountPhoneCodeUrl, null);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.code = 20012;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);
        paramsTable.put("Code", code);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        addRequest(httpRequest);
    }

    /** 验证短信验证码 */
    private void verifyBindBankCode() {
        // Same shape and id 20012 as verifyOpenAccountCode, but sent to the bind-card endpoint; on
        // success the reply leads to requestAddResult or requestCertificateResult.
        showProgress();
        String code = codeEditText.getText().toString();
        String url = ApiUrls.fillParams(ApiUrls.verifyBindBankCardCodeUrl, null);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.code = 20012;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);
        paramsTable.put("Code", code);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        addRequest(httpRequest);
    }

    /**
     * 获取开户结果
     */
    protected void requestCertificateResult() {
        // The 15010 reply always opens FundOpenAccountCompleteActivity, whatever its Success
        // value.
        String url = ApiUrls.fillParams(ApiUrls.certificateCardRegResultUrl, null);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.code = 15010;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        sendRequest(httpRequest);
    }

    /**
     * 获取添加卡返回结果
     */
    protected void requestAddResult() {
        // The 20100 reply is parsed by handleAddCardResult.
        HttpRequest httpRequest = new HttpRequest(ApiUrls.addResultUrl);
        httpRequest.code = 20100;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        sendRequest(httpRequest);
    }

    /**
     * URL-encodes the value as UTF-8, then upper-cases the whole result, so plain letters are
     * upper-cased as well as the escapes: "a b/" becomes "a+b%2F" and then "A+B%2F". If the
     * encoding is rejected it returns an empty string.
     */
    @SuppressLint("DefaultLocale")
    public String encodeParam(String value) {
        String encodeString = "";
        try {
            encodeString = URLEncoder.encode(value, "UTF-8").toUpperCase();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodeString;
    }

    @Override
    protected void initData() {
        phoneNumber = getIntent().getStringExtra("phone_number");
        contextId = getIntent().getStringExtra("contextID");
        isNongHang = getIntent().getBooleanExtra("nonghang_comfirm", false);
        addCardNoHangConfirm = getIntent().getBooleanExtra("add_card_nohang_comfirm", false);
        bankCardNo = getIntent().getStringExtra("BankCardNo");
        // Only the bank-card flow reads "nong_hang_code". Integer.parseInt throws
        // NumberFormatException if that extra is missing or not a whole number, so any caller that
        // sets the flag must supply it.
        if (isNongHang)
            countdownSeconds = Integer.parseInt(getIntent().getStringExtra("nong_hang_code"));
        // The hint is filled only for numbers of at least seven characters; a null or shorter
        // number leaves the layout's own text.
        if (phoneNumber != null && phoneNumber.length() >= 7) {
            phoneHintView
                    .setText(Html
                            .fromHtml("<font color='#666666'>短信认证码已发送至</font> <font color='#000000'>" + phoneNumber
                                    + "</font><font color='#666666'>。</font>"));
        }
        bankInfo = (OpenAccountBankInfo) getIntent().getSerializableExtra("OpenAccountBankInfo");
    }

    /**
     * The method is synchronized, so the check and the set of hasLoaded cannot interleave between
     * two callers. After the call in onCreate, later calls from obtainMsg start a task only if
     * hasLoaded has been set back to false.
     */
    public synchronized void startCountdown() {
        if (!hasLoaded) {
            hasLoaded = true;
            // the minute-long countdown runs beside the app's other tasks, not ahead of them in the serial queue
            new ResendCodeTask(this).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, 0);
        }
    }

    /**
     * Worked example: the account-opening flow always gets 60. In the bank-card flow, an extra
     * "90" gives 90, until a 20088 reply with RemainSeconds "45" changes it to 45.
     */
    protected int getCountdownSeconds() {
        return (isNongHang) ? countdownSeconds : 60;
    }

    /**
     * 网络异常回调
     */
    @Override
    public void exception(Exception e, RequestError requestError) {
        // Progress is closed through runOnUiThread. An exception whose message is null stops after
        // that step.
        runOnUiThread(new CloseProgressRunnable(this));
        if (e.getMessage() != null) {
            Message msg = new Message();
            msg.what = MSG_NETWORK_ERROR;
            Bundle bundle = new Bundle();
            // A message starting with "timeout" gets the timeout text; every other message gets
            // the general connection-failure text.
            bundle.putString("content", (e.getMessage().startsWith("timeout") ? "网络连接超时，请重试。" : "网络连接失败，请重试。"));
            bundle.putString("title", "示例理财");
            bundle.putString("btnPositiveContent", "确定");
            msg.setData(bundle);
            // obtainMsg builds the single-button dialog from this bundle and re-enables the next
            // button.
            handler.sendMessage(msg);
        }
    }

    /**
     * 判断手机号是否已存在
     */
    private void requestIsMobileExist() {
        // Sent only after a successful account-opening code check; the reply is handled under
        // 3665.
        showProgress();
        HttpRequest httpRequest = new HttpRequest(ApiUrls.isMobileExistUrl);
        httpRequest.code = 3665;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        addRequest(httpRequest);
    }

    /**
     * 正常请求回调
     */
    @Override
    public void httpCompleted(NetworkResponse networkResponse) throws Exception {
        // This is sent before any parsing, so the next button comes back for every reply,
        // including one whose parsing later throws.
        handler.sendEmptyMessage(MSG_ENABLE_BUTTON);
        if (networkResponse instanceof StringResponse) {
            StringResponse response = (StringResponse) networkResponse;
            DebugLogger.info(response.content);
            // Each case matches a code set on an HttpRequest; an id without a case falls to
            // default and is ignored.
            switch (response.requestId) {
                // 短信认证码校验结果
                case 20012:
                    closeProgress();
                    JSONObject object = new JSONObject(response.content);
                    if (object.getBoolean("Success")) {
                        // Success splits three ways. In the bank-card flow, adding a card asks for
                        // the add result and anything else asks for the account-opening result.
                        // The account-opening flow checks whether the phone is already registered.
                        if (isNongHang)
                            if (addCardNoHangConfirm)
                                requestAddResult(); // 添加银行卡确认时获取添加结果
                            else
                                requestCertificateResult();
                        else
                            requestIsMobileExist();
                    } else {
                        if (isNongHang) { // 如果是银行卡确认中的错误
                            // Trace with maxErrorTimes 3: the first two wrong codes raise
                            // errorTimes to 1 and 2 and show FirstError. The third raises it to 3,
                            // fails the test and ends the flow.
                            if (bankInfo.hasMultiplePayChannels()) {
                                if (++errorTimes < maxErrorTimes) {
                                    DebugLogger.info("errorTimes>>>>>>>>>>>", errorTimes + "");
                                    Message msg = new Message();
                                    msg.obj = object.optString("FirstError");
                                    msg.what = MSG_SHOW_MESSAGE;
                                    handler.sendMessage(msg);
                                } else {
                                    // When adding a card, the add-card failure dialog appears.
                                    // Otherwise the result page opens with FirstError as desc and
                                    // no succeed extra.
                                    if (addCardNoHangConfirm) {
                                        Message msg = new Message();
                                        msg.obj = addCardFailMessage;
                                        msg.what = MSG_ADD_CARD_FAIL;
                                        handler.sendMessage(msg);
                                    } else {
                                        setGoBack();
                                        String desc = object.optString("FirstError");
                                        Intent intent = new Intent(this, FundOpenAccountCompleteActivity.class);
                                        intent.putExtra("desc", desc);
                                        intent.putExtra("OpenAccountBankInfo", (OpenAccountBankInfo) getIntent()
                                                .getSerializableExtra("OpenAccountBankInfo"));
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // Single-channel cards and the account-opening flow never count
                                // failures; each wrong code only shows the server's FirstError.
                                Message msg = new Message();
                                msg.obj = object.optString("FirstError");
                                msg.what = MSG_SHOW_MESSAGE;
                                handler.sendMessage(msg);
                            }
                        } else {
                            Message msg = new Message();
                            msg.obj = object.optString("FirstError");
                            msg.what = MSG_SHOW_MESSAGE;
                            handler.sendMessage(msg);
                        }
                    }
                    break;
                case 20088:
                    DebugLogger.info("短信认证码结果>>>>>", response.content);
                    object = new JSONObject(response.content);
                    JSONObject dataJson = object.optJSONObject("Data");
                    closeProgressDialog();
                    // On success, RemainSeconds becomes countdownSeconds, and MSG_COUNTDOWN then
                    // calls startCountdown through obtainMsg.
                    if (object.getBoolean("Success")) {
                        countdownSeconds = Integer.parseInt(dataJson.getString("RemainSeconds"));
                        handler.sendEmptyMessage(MSG_COUNTDOWN);
                    } else {
                        Message msg = new Message();
                        msg.obj = object.optString("FirstError");
                        msg.what = MSG_SHOW_MESSAGE;
                        handler.sendMessage(msg);
                    }
                    break;
                case 20100:
                    handleAddCardResult(response.content);
                    break;
                case 20011:
                    closeProgressDialog();
                    object = new JSONObject(response.content);
                    // On success the server's ContextID replaces contextId, so the next verify
                    // uses the context of this send. MSG_CLOSE_DIALOG then closes the image-code
                    // dialog.
                    if (object.getBoolean("Success")) {
                        String cnxtID = object.optJSONObject("Data").optString("ContextID");
                        if (cnxtID == null)
                            throw new Exception("ContextID not found");
                        contextId = cnxtID;
                        dialogUtil.postToast("短信已发送");
                        handler.sendEmptyMessage(MSG_CLOSE_DIALOG);
                    } else {
                        String errorCode = object.optString("ErrorCode");
                        // ErrorCode "1201" goes to MSG_SHOW_RETRY, which refreshes the dialog's
                        // code as well as showing the error; other errors only show FirstError.
                        if (errorCode.equals("1201")) {
                            Message msg = Message.obtain();
                            msg.what = MSG_SHOW_RETRY;
                            msg.obj = object.getString("FirstError");
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.obj = object.optString("FirstError");
                            msg.what = MSG_SHOW_MESSAGE;
                            handler.sendMessage(msg);
                        }
                    }
                    break;
                case 3665:
                    closeProgress();
                    object = new JSONObject(response.content);
                    // When reportJsonError returns true it has already reported the error, and the
                    // handler stops here with progress closed.
                    if (RequestParams.reportJsonError(dialogUtil, object))
                        return;
                    // optBoolean gives false when Data is missing. A false Data opens
                    // FundOpenAccountInputNamePasswordActivity with contextId and phoneNumber; a
                    // true Data shows the already-bound text.
                    Boolean result = object.optBoolean("Data");
                    if (result != null && !result) {
                        setGoBack();
                        startActivity(new Intent(this, FundOpenAccountInputNamePasswordActivity.class).putExtra(
                                "contextID", contextId).putExtra("phone_number", phoneNumber));
                    } else {
                        Message msg = new Message();
                        msg.obj = alreadyBoundMessage;
                        msg.what = MSG_SHOW_MESSAGE;
                        handler.sendMessage(msg);
                    }
                    break;
                // The result page opens whether or not Success is true. The succeed extra tells it
                // which, and FirstError is passed as desc in both cases.
                case 15010:
                    closeProgress();
                    object = new JSONObject(response.content);
                    setGoBack();
                    String desc = object.optString("FirstError");
                    Intent intent = new Intent(this, FundOpenAccountCompleteActivity.class);
                    intent.putExtra("desc", desc);
                    intent.putExtra("succeed", object.optBoolean("Success"));
                    JSONObject data = object.optJSONObject("Data");
                    // optJSONObject returns null when Data is absent, so these reads are skipped in
                    // that case.
                    if (data != null) {
                        intent.putExtra("TipMessageTitle", data.optString("TipMessageTitle"));
                        intent.putExtra("TipMessage", data.optString("TipMessage"));
                    }
                    intent.putExtra("OpenAccountBankInfo",
                            (OpenAccountBankInfo) getIntent().getSerializableExtra("OpenAccountBankInfo"));
                    startActivity(intent);
                    break;
                case 20000:
                    closeProgress();
                    JSONObject tipResult = new JSONObject(response.content);
                    // A successful reply shows Data's TipMessage; a failed one shows its
                    // FirstError through showFirstError.
                    if (tipResult.getBoolean("Success")) {
                        JSONObject tipData = tipResult.getJSONObject("Data");
                        Message msg = new Message();
                        msg.obj = tipData.getString("TipMessage");
                        msg.what = MSG_SHOW_MESSAGE;
                        handler.sendMessage(msg);
                    } else
                        showFirstError(tipResult);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts FirstError as a MSG_SHOW_MESSAGE toast, the same message the 20012 and 20011 failure
     * paths build inline.
     */
    private void showFirstError(JSONObject result) {
        Message msg = new Message();
        msg.obj = result.optString("FirstError");
        msg.what = MSG_SHOW_MESSAGE;
        handler.sendMessage(msg);
    }

    /**
     * Success is read with getString and compared as text, so both a JSON true and the string
     * "true" count. A missing Success key throws JSONException out of httpCompleted. The failure
     * text equals addCardFailMessage, which obtainMsg shows whatever msg.obj holds.
     */
    private void handleAddCardResult(String content) throws JSONException {
        DebugLogger.info("开卡卡结果>>>>>", content);
        if (new JSONObject(content).getString("Success").equals("true")) {
            Message msg = new Message();
            msg.obj = "银行卡添加成功";
            msg.what = MSG_ADD_CARD_SUCCESS;
            handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.obj = "添加卡失败，请重试";
            msg.what = MSG_ADD_CARD_FAIL;
            handler.sendMessage(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key and the title bar's left button both log "kh.sryzm.return" and go
        // through GoBackStack. Returning true consumes the key, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEventLogger.logEventOld(this, "kh.sryzm.return");
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void setGoBack() {
        // Pushes this class's name under "back2" onto GoBackStack. Each startActivity in this
        // class is preceded by this call.
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(this, "kh.sryzm.return");
        GoBackStack.goBack(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press while the tip popup is showing is checked. The popup area is the vertical
        // band from the bottom edge of noMessageButton, measured in window coordinates, down by
        // the popup's height.
        if (tipPopup != null && tipPopup.isShowing() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] loacations = new int[2];
            noMessageButton.getLocationInWindow(loacations);
            int anchorTop = loacations[1] + noMessageButton.getHeight();
            int bottom = anchorTop + tipPopup.getHeight();
            DebugLogger.info(ev.getY() + "," + anchorTop + "," + bottom);
            // 点击了popup以外的区域且锚view未被按下时隐藏
            if (ev.getY() < anchorTop || ev.getY() > bottom)
                if (!noMessageButton.isPressed()) {
                    // Returning true consumes the press that closes the popup, so it is not
                    // dispatched to the views underneath.
                    tipPopup.dismiss();
                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The bank-card flow resends through sendBindCardSms, whose reply comes back under 20088. In
     * the account-opening flow, when GlobalConfigManager enables verify codes, a VerifyCodeDialog
     * is shown first and kept in errorDialog. Otherwise VerifySmsStep1.requestSmsCode is called
     * with phoneNumber.
     */
    protected void sendSmsCode() {
        if (isNongHang) {
            showProgressDialog("短信发送中", true);
            sendBindCardSms();
        } else {
            if (GlobalConfigManager.getInstance().isVerifyCodeEnabled(this)) {
                createSmsDialog(new SendSmsDialogCallback(this), new DismissDialogListener(this)).show();
            } else {
                showProgressDialog("短信发送中", true);
                VerifySmsStep1.requestSmsCode(this, phoneNumber);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // tv_remind resends the code and resets errorTimes, so each new code gets the full
        // maxErrorTimes attempts.
        if (v.getId() == R.id.tv_remind) {
            errorTimes = 0;
            sendSmsCode();
        } else if (v.getId() == R.id.tv_no_message) {
            // tv_no_message toggles the tip popup; opening it also logs a click event and hides
            // the keyboard from the code field.
            if (tipPopup.isShowing())
                tipPopup.dismiss();
            else {
                ClickEventLogger.logEventOld(this, "kh.sryzm.wfsd");
                tipPopup.showAsDropDown(noMessageButton);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            }
        }
    }

    /**
     * 发送银行卡验证短信
     */
    protected void sendBindCardSms() {
        // Posts only contextId; a successful reply carries RemainSeconds for the countdown.
        String url = ApiUrls.fillParams(ApiUrls.sendBindBankCardCodeUrl, null);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.code = 20088;
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();
        paramsTable.put("ContextID", contextId);

        httpRequest.params = RequestParams.buildSessionParams(this, paramsTable);
        addRequest(httpRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void obtainMsg(Message msg) {
        // Carries out the UI reactions that the network callbacks post. MSG_NETWORK_ERROR and
        // MSG_ADD_CARD_FAIL also clear the inherited requestSuccess flag before showing their
        // single-button dialogs.
        switch (msg.what) {
            case MSG_ENABLE_BUTTON:
                DebugLogger.info("AAA", "setEnabletrue");
                nextButton.setTextColor(getResources().getColor(com.elveza.android.fund.funduser.R.color.white));
                nextButton.setEnabled(true);
                break;
            case MSG_RESET_SENDING:
                isSending = false;
                break;
            case MSG_NETWORK_ERROR:
                DebugLogger.info("AAA", "setEnabletrue");
                nextButton.setTextColor(getResources().getColor(com.elveza.android.fund.funduser.R.color.white));
                nextButton.setEnabled(true);
                requestSuccess = false;
                Bundle bundle = msg.getData();
                String content = bundle.getString("content");
                String title = bundle.getString("title");
                String btnPositiveContent = bundle.getString("btnPositiveContent");
                dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(title, content, btnPositiveContent,
                        new SmsDialogCallbackListener(this)));
                break;
            // Always shows addCardFailMessage, whatever text msg.obj carries.
            case MSG_ADD_CARD_FAIL:
                requestSuccess = false;
                dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, addCardFailMessage, "知道了",
                        new PayChannelConfirmListener(this)));
                break;
            // 1005 is the value of MSG_COUNTDOWN.
            case 1005:
                startCountdown();
                break;
            case MSG_ADD_CARD_SUCCESS:
                dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, (String) msg.obj, "确定",
                        new BankCardSelectListener(this)));
                break;
            case MSG_SHOW_MESSAGE:
                dialogUtil.postToast((String) msg.obj);
                break;
            case MSG_SHOW_RETRY:
                // Calls refreshCode on the image-code dialog before showing the error text from
                // the 20011 reply.
                errorDialog.refreshCode(null, true);
                Toast.makeText(VerifySmsStep2.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
            // After a successful send the countdown restart is requested. The image-code dialog is
            // then cancelled and dismissed if one was ever created.
            case MSG_CLOSE_DIALOG:
                startCountdown();
                if (errorDialog != null) {
                    errorDialog.cancel();
                    errorDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the new dialog in errorDialog before returning it, so later handler messages reach
     * the same instance; each call replaces the earlier reference.
     */
    private VerifyCodeDialog createSmsDialog(VerifyCallback errorCallback,
            DialogInterface.OnClickListener dismissListener) {
        errorDialog = new VerifyCodeDialog(this, errorCallback, dismissListener);
        return errorDialog;
    }

}
