/*
 * Drives the SMS-verification step of binding a bank card, either while opening an account (from
 * is "open") or while adding a card ("add"). onCreate reads the intent extras, wires the code box
 * and the resend link, and starts the resend countdown. A tap on the resend link sends one of two
 * SMS requests, and the next-step button submits a six-digit code. Each request carries a numeric
 * code that httpCompleted switches on to choose the follow-up request, and UI reactions come back
 * as numbered messages that obtainMsg handles. contextId and retryCount are shared across these
 * calls: the add-card SMS reply replaces contextId, and retryCount limits how many failed checks
 * end in a retry dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户绑定Activity
 *
 */
public class FundOpenAccountRelevanceBankCardVerifyActivity extends FundBaseActivity
                implements MessageCallback, View.OnClickListener {


        /** 用户点击关联返回的context_id */
        private String contextId;
        /** 关联银行卡页面用户勾选的银行对象 */
        private OpenAccountBankInfo bankInfo;
        /** 用户手机号 */
        private String phoneNumber;

        /**
         * Filled from the launching intent in initData and sent with the SMS requests; realName
         * and the bank name are URL-encoded by encode before they are sent.
         */
        private String realName;
        private String certNo;
        private String bankCardNo;
        private String branchNo;
        /**
         * Selects the flow: "open" uses the account-opening URLs and result request, and other
         * values take the add-card branches. It is compared with equals and never null-checked, so
         * the launching intent has to carry it.
         */
        private String from;

        /**
         * Number of failed verifications that have so far ended in a retry dialog (message 3751).
         * While it is below 2, a failure shows that dialog and increments it; a successful SMS
         * send resets it to 0.
         */
        private int retryCount = 0;
        int remainingTime;

        /** 倒计时是否已启动 */
        protected boolean started = false;
        /** 倒计时时长 */
        private int timeCount = 180;

        GTitleBar titleBar;
        private Button nextStepButton;
        private OpenAccountStepHint stepHint;// 绑定银行卡的步骤提示
        private TextView contentText;// 手机号码文本框
        private EditText codeInput;// 验证码输入文本框
        TextView remindText;// 提醒

        /**
         * Registered with this activity as its MessageCallback, so network results reach obtainMsg
         * as numbered messages rather than touching views directly.
         */
        WeakHandler messageHandler;

        DialogManager dialogHelper;
        private Dialog dialog;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(LayoutIds.f_activity_open_account_relevance_bank_cardverify);

                messageHandler = HandlerManager.getInstance().getHandler(FundOpenAccountRelevanceBankCardVerifyActivity.this);
                dialogHelper = new DialogManager(this);

                // Resets the retry budget for every new instance, so a recreated screen starts
                // again from zero retries.
                retryCount = 0;
                initData();
                initView();
                // Starts the resend countdown as soon as the screen opens; the started flag keeps
                // later calls from launching a second task.
                startCountdown();
        }

        @Override
        protected void initData() {
                if (getIntent() != null) {
                        contextId = getIntent().getStringExtra("contextID");
                        phoneNumber = getIntent().getStringExtra("phone_number");
                        from = getIntent().getStringExtra("from");
                        bankInfo = (OpenAccountBankInfo) getIntent().getSerializableExtra(
                                        "OpenAccountBankInfo");
                        realName = getIntent().getStringExtra("real_name");
                        certNo = getIntent().getStringExtra("certNo");
                        bankCardNo = getIntent().getStringExtra("bankCardNo");
                        branchNo = getIntent().getStringExtra("branchNo");
                }
        }

        @Override
        protected void initView() {
                titleBar = (GTitleBar) findViewById(IdRes.gt_title);
                initTitleAndNextButton();
                setNextButtonEnabled(false);

                stepHint = (OpenAccountStepHint) findViewById(IdRes.openaccount);
                stepHint.setCurrentStep(OpenAccountStepHint.Step.step2);

                contentText = (TextView) findViewById(IdRes.tv_content);
                // The phone number is placed between HTML font tags; if the extra is missing,
                // String concatenation renders it as the text "null".
                contentText.setText(Html.fromHtml("<font color='#666666'>验证码已发送至</font>"
                                + " <font color='#000000'>" + phoneNumber + "</font><font color='#666666'>。</font>"));

                codeInput = (EditText) findViewById(IdRes.et_num);
                codeInput.setOnEditorActionListener(new VerifyEditorActionListener(this));
                codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this));

                remindText = (TextView) findViewById(IdRes.tv_remind);
                remindText.setOnClickListener(this);

        }

        /**
         * 初始化标题栏和下一步按钮
         */
        private void initTitleAndNextButton() {
                TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "短信验证");
                nextStepButton = (Button) findViewById(IdRes.btn_nextstep);
                nextStepButton.setOnClickListener(this);
                setNextButtonEnabled(false);
        }

        /**
         * 设置下一步是否可用
         */
        void setNextButtonEnabled(boolean enabled) {
                nextStepButton.setEnabled(enabled);
                // The disabled state is signalled by grey text as well as by setEnabled; the
                // enabled state uses white text.
                nextStepButton.setTextColor(enabled ? Color.WHITE : getResources().getColor(ColorIds.grey_cccccc));
        }

        /**
         * 判断当前是6位数
         */
        private boolean isSixDigitCode(String input) {
                // Matches exactly six characters from 0 to 9, because Java's \d is ASCII-only by
                // default. For example "123456" passes, while "12345", "1234567" and "12 456"
                // fail. The pattern is compiled again on every call.
                String pointNumber = "^\\d{6}$";
                Pattern pattern = Pattern.compile(pointNumber);
                Matcher matcher = pattern.matcher(input);
                return matcher.matches();
        }

        /**
         * 检查验证码是否为空，并提交数据
         */
        private void checkCodeAndSubmit() {
                // After trimming, only the empty case is stopped here with a toast; the length and
                // digit rules are checked by isSixDigitCode in onClick before this method runs.
                final String code = codeInput.getText().toString().trim();
                if (code == null || "".equals(code)) {
                        Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                        submitCode();
                }
        }

        /**
         * 启动倒计时
         */
        protected synchronized void startCountdown() {
                // Synchronized together with the started flag, so two calls that arrive together
                // still start only one ResendCodeCountdownTask.
                if (!started) {
                        started = true;
                        // the minute-long countdown runs beside the app's other tasks, not ahead of them in the serial queue
                        new ResendCodeCountdownTask(this).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, 0);
                }
        }

        /**
         * 倒计时时长
         */
        protected int getCountdownSeconds() {
                return timeCount;
        }

        /**
         * URL-encodes the value as UTF-8 and then upper-cases the whole result, letters included.
         * For example, "Ab c" becomes "Ab+c" and then "AB+C". If the encoding throws, the method
         * returns an empty string, although the UTF-8 charset is always present on the Java
         * platform.
         */
        public String encode(String value) {
                String temp = "";
                try {
                        temp = URLEncoder.encode(value, "UTF-8").toUpperCase();
                } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                }
                return temp;
        }

        /**
         * Resends the SMS code in the account-opening flow. The reply comes back to httpCompleted
         * under request code 20000, which restarts the countdown on success or shows the
         * FirstError text on failure.
         */
        public void sendOpenSMS() {

                showProgressDialog("短信发送中", false);

                HttpRequest request = new HttpRequest(ApiUrls.certificateCardRegUrl);
                Hashtable<String, String> params = new Hashtable<String, String>();

                // The bank name and the user's name can contain Chinese characters, so both are
                // sent through encode; the other fields are sent as they are.
                String name = encode(bankInfo.getBankName());
                String user = encode(realName);
                params.put("ContextID", contextId);
                params.put("BankCode", bankInfo.getBankCode());
                // Needs a pay channel that was chosen on the previous screen;
                // getSelectedPayChannel is dereferenced directly.
                params.put("PayChannelNo", bankInfo.getSelectedPayChannel().getPayChannel());
                params.put("BankName", name);
                params.put("CertificateNo", certNo);
                params.put("BankCardNo", bankCardNo);
                params.put("UserName", user); // 汉字编码
                params.put("MobilePhone", phoneNumber);
                request.params = RequestParams.buildSessionParams(this, params);
                request.code = 20000;

                addRequest(request);
        }


        /**
         * 发送添加银行卡短信验证码
         */
        private void requestSMSCode() {
                showProgressDialog("短信发送中", false);
                String url = ApiUrls.certificateCardAddUrl;
                HttpRequest request = new HttpRequest(url);

                Hashtable<String, String> params = new Hashtable<String, String>();
                String strBankName = encode(bankInfo.getBankName());
                params.put("BankCardNo", bankCardNo);
                params.put("BankCode", bankInfo.getBankCode());
                params.put("BankName", strBankName);

                params.put("BranchBankNo", branchNo);
                params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));

                params.put("MobilePhone", phoneNumber);
                params.put("PayChannelNo", bankInfo.getSelectedPayChannel().getPayChannel());

                request.params = RequestParams.buildSessionParams(this, params);
                request.code = 20098;
                sendRequest(request);
        }

        /**
         * 提交验证码，请求context_id
         */
        private void submitCode() {
                // Posts the entered code under request code 20037. The URL depends on from, and a
                // from value other than "open" or "add" leaves the URL as an empty string before
                // fillParams.
                showProgressDialog("授权中... ...");
                String url = "";
                if (from.equals("open")) {
                        url = ApiUrls.verifyBankSentCodeOpenAccountUrl;
                } else if (from.equals("add")) {
                        url = ApiUrls.verifyBankSentCodeAddUrl;
                }

                HttpRequest request = new HttpRequest(ApiUrls.fillParams(url, null));

                request.code = 20037;
                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("ContextID", contextId);
                // Sends the raw text of the box, while the six-digit check in onClick looked at
                // the trimmed text.
                params.put("Code", codeInput.getText().toString());
                request.params = RequestParams.buildSessionParams(this, params);
                sendRequest(request);
        }

        /**
         * 执行后续操作
         */
        protected void getOpenAccountResult() {
                // Asks for the account-opening result once the code has been accepted. The reply
                // under request code 15010 goes to handleOpenAccountResult.
                HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.certificateCardRegResultUrl, null));
                request.code = 15010;
                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("ContextID", contextId);// 用户上一步返回的context_id
                request.params = RequestParams.buildSessionParams(this, params);
                sendRequest(request);
        }

        /**
         * 请求后续流程
         */
        protected void requestContextID() {
                // Asks for the add-card result once the code has been accepted. The reply under
                // request code 20100 either returns the response to the caller or shows the
                // failure dialog.
                HttpRequest request = new HttpRequest(ApiUrls.addResultUrl);
                request.code = 20100;
                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("ContextID", contextId);
                request.params = RequestParams.buildSessionParams(this, params);
                sendRequest(request);
        }

        /**
         * Opens the completion screen and closes this one, passing the bank plus the text and flag
         * taken from the response.
         */
        private void navigateToComplete(JSONObject json) {
                Intent intent = new Intent(this, FundOpenAccountCompleteActivity.class);
                intent.putExtra("OpenAccountBankInfo", bankInfo);
                // The extras are read in order, so a missing key stops the copying at that point.
                // For example, if there is no "Data" object, only "desc" is set, "succeed" is left
                // out, and the screen still opens.
                try {
                        intent.putExtra("desc", json.getString("FirstError"));
                        JSONObject jsonObject = json.getJSONObject("Data");
                        intent.putExtra("TipMessageTitle", jsonObject.getString("TipMessageTitle"));
                        intent.putExtra("TipMessage", jsonObject.getString("TipMessage"));
                        intent.putExtra("succeed", json.getBoolean("Success"));
                } catch (JSONException e) {
                        e.printStackTrace();
                }
                startActivity(intent);
                finish();
        }

        @Override
        public void httpCompleted(NetworkResponse resp) throws JSONException {
                // Only string responses are handled. requestId matches the request.code set by the
                // sending method, which is how each reply is routed to its case.
                if (resp instanceof StringResponse) {
                        switch (((StringResponse) resp).requestId) {
                                case 15010:// 开户后续结果
                                        closeProgressDialog();
                                        handleOpenAccountResult(((StringResponse) resp).content);
                                        break;
                                case 20000:// 开户短信发送
                                        closeProgressDialog();
                                        // getBoolean and getString throw JSONException when a key
                                        // is missing, and that exception leaves httpCompleted.
                                        JSONObject smsJson = new JSONObject(((StringResponse) resp).content);
                                        if (smsJson.getBoolean("Success")) {
                                                retryCount = 0;
                                                // Message 3747 makes obtainMsg call startCountdown
                                                // again after a successful resend.
                                                messageHandler.sendEmptyMessage(3747);
                                        } else {
                                                Message msg = new Message();
                                                msg.what = 3748;
                                                msg.obj = smsJson.getString("FirstError");
                                                messageHandler.sendMessage(msg);
                                        }
                                        break;
                                case 20037:// 验证码
                                        JSONObject jsonObject =
                                                        new JSONObject(((StringResponse) resp).content);
                                        // On success the progress dialog stays open, because the
                                        // follow-up request continues the same operation; the
                                        // 15010 or 20100 case closes it.
                                        if (jsonObject.getBoolean("Success")) {// 验证码正确，提交获得context_id，执行后续操作
                                                if (from.equals("open")) {
                                                        getOpenAccountResult();// 后续操作
                                                } else {
                                                        requestContextID();
                                                }
                                        } else {
                                                closeProgressDialog();
                                                // For a card with only one pay channel the counter
                                                // is reset before the check, so every failure shows
                                                // the retry dialog. Only cards with several channels
                                                // reach the give-up branch. For example, with
                                                // several channels, failure 1 raises the count to 1
                                                // and failure 2 raises it to 2, both with a dialog;
                                                // failure 3 gives up.
                                                if (!bankInfo.hasMultiplePayChannels()) {
                                                        retryCount = 0;
                                                }
                                                if (retryCount < 2) {
                                                        retryCount++;
                                                        Message msg = new Message();
                                                        msg.what = 3751;
                                                        // Falls back to a fixed message when the response
                                                        // has no FirstError.
                                                        msg.obj =
                                                                        jsonObject.optString("FirstError",
                                                                                        "数据格式错误,请重试");

                                                        messageHandler.sendMessage(msg);
                                                } else {
                                                        // 关联失败界面
                                                        if (from.equals("open")) {
                                                                // In the opening flow, giving up goes to the
                                                                // completion screen and passes the failure response
                                                                // along; in the add flow it shows the 3754 dialog
                                                                // with the raw response.
                                                                navigateToComplete(jsonObject);
                                                        } else {
                                                                Message msg = new Message();
                                                                msg.what = 3754;
                                                                msg.obj = ((StringResponse) resp).content;
                                                                messageHandler.sendMessage(msg);
                                                        }

                                                }
                                        }
                                        break;
                                case 20098:// 添加银行卡短信发送
                                        closeProgressDialog();
                                        JSONObject addCardSmsJson = new JSONObject(((StringResponse) resp).content);
                                        if (addCardSmsJson.getBoolean("Success")) {
                                                // 获取新的 ContextID
                                                JSONObject addCardSmsData = addCardSmsJson.getJSONObject("Data");
                                                // Replaces the context for this card; submitCode and
                                                // requestContextID read contextId later.
                                                contextId = addCardSmsData.getString("ContextID");
                                                retryCount = 0;
                                                messageHandler.sendEmptyMessage(3747);
                                        } else {
                                                Message msg = new Message();
                                                msg.what = 3748;
                                                msg.obj = addCardSmsJson.getString("FirstError");
                                                messageHandler.sendMessage(msg);
                                        }
                                        break;
                                case 20100:// 添加银行卡后续结果

                                        closeProgressDialog();
                                        JSONObject addResultJson =
                                                        new JSONObject(((StringResponse) resp).content);
                                        // Success is read as a string and compared with "true";
                                        // for a JSON boolean, getString returns "true" or "false".
                                        if (addResultJson.getString("Success").equals("true")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("result", ((StringResponse) resp).content);
                                                Intent intent = new Intent().putExtras(bundle);
                                                // 0xffffffff is the int -1, the value of
                                                // Activity.RESULT_OK. The full response is passed
                                                // back under the key "result".
                                                setResult(0xffffffff, intent);// 正常结束
                                                finish();
                                        } else {
                                                // 绑定失败界面
                                                closeProgressDialog();
                                                Message msg = new Message();
                                                msg.what = 3754;
                                                msg.obj = ((StringResponse) resp).content;
                                                messageHandler.sendMessage(msg);
                                        }
                                        break;
                                default:
                                        break;
                        }
                }
        }

        /**
         * 处理开户后续结果
         */
        private void handleOpenAccountResult(String responseData) throws JSONException {
                // Success is tested the same way as in the 20100 case. A failure shows the retry
                // dialog up to two times, using the "desc" text or a fixed fallback, and after
                // that opens the completion screen with the failure response.
                JSONObject accountJson = new JSONObject(responseData);
                boolean isResultRight = accountJson.getString("Success").equals("true");
                if (isResultRight) {// 关联账户成功，则跳转页面
                        AppLog.log("AAA", "又成功啦");
                        closeProgressDialog();
                        navigateToComplete(accountJson);
                } else {
                        closeProgressDialog();
                        if (retryCount < 2) {
                                retryCount++;
                                Message msg = new Message();
                                msg.what = 3751;
                                msg.obj =
                                                accountJson.optString("desc", "数据格式错误,请重试");

                                messageHandler.sendMessage(msg);
                        } else {
                                navigateToComplete(accountJson);
                        }
                }
        }

        @Override
        public void obtainMsg(Message msg) {
                switch (msg.what) {
                        case 3750:
                                // Returns the message payload under "result" with result code 4026
                                // and then closes the screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("result", msg.obj.toString());
                                Intent intent = new Intent().putExtras(bundle);
                                setResult(4026, intent);// 后续操作失败
                                finish();
                                break;

                        case 3747:// 倒计时
                                startCountdown();
                                break;
                        case 3751:// 验证失败
                                // Each alert is kept in the dialog field and shown through
                                // dialogHelper. Cases 3751, 3748 and 3752 differ only in their
                                // button text and dismiss with VerifyDialogDismissListener.
                                dialog = dialogHelper.showAlertDialog(null, msg.obj.toString(), "知道了",
                                                new VerifyDialogDismissListener(this));
                                dialogHelper.showDialog(dialog);
                                break;
                        case 3748:// 短信发送失败
                                dialog =
                                                dialogHelper.showAlertDialog(null, msg.obj.toString(), "知道了",
                                                                new VerifyDialogDismissListener(this));
                                dialogHelper.showDialog(dialog);
                                break;
                        case 3752:// 验证码格式错误
                                dialog = dialogHelper.showAlertDialog(null, msg.obj.toString(), "好",
                                                new VerifyDialogDismissListener(this));
                                dialogHelper.showDialog(dialog);
                                break;
                        case 3754:// 验证失败后提示
                                // Shows a fixed text instead of the payload and hands the raw
                                // response (msg.obj) to VerifyConfirmMessageListener for its
                                // confirm action.
                                dialog = dialogHelper.showAlertDialog(null, "验证失败，请重试", "知道了",
                                                new VerifyConfirmMessageListener(this, msg.obj));
                                dialogHelper.showDialog(dialog);
                                break;
                        default:
                                break;
                }
        }

        @Override
        public void onClick(View v) {
                if (v.getId() == IdRes.tv_remind) {// 重新发送短信验证码
                        // Shows the progress dialog as cancelable; the send method then shows it
                        // again as not cancelable.
                        showProgressDialog("短信发送中", true);
                        if (from.equals("open")) {
                                sendOpenSMS();
                        } else {
                                requestSMSCode();
                        }
                } else if (v.getId() == nextStepButton.getId()) {
                        // The code must pass the six-digit pattern before checkCodeAndSubmit runs.
                        // Otherwise message 3752 shows a format alert and nothing is sent.
                        if (isSixDigitCode(codeInput.getText().toString().trim())) {
                                checkCodeAndSubmit();
                        } else {
                                Message msg = new Message();
                                msg.what = 3752;
                                msg.obj = "请正确填写验证码！";
                                messageHandler.sendMessage(msg);
                        }
                }
        }
}
