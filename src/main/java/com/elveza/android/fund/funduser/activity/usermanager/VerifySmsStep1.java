/*
 * Runs the first step of phone-based account opening. The user types a phone number, which
 * afterTextChanged formats as 3-4-4 digits and uses to enable the next button. requestSmsCode or
 * requestImageVerifyCode then sends the code request under request id 20011. On success,
 * httpCompleted saves the returned trade API addresses, pushes this page onto GoBackStack and
 * opens VerifySmsStep2 with the context ID and phone number. Failures go as message codes 2346 to
 * 2348 to obtainMsg. Network exceptions toggle the environment and show a dialog through
 * dialogHandler.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号输入页面
 */
public class VerifySmsStep1 extends FundBaseActivity implements LeftButtonListener, EditTextChangeListener, GoBackListener {


    protected GTitleBar titleBar;
    public ClearEditText phoneEditText;
    protected TextView bankListText;
    protected OpenAccountStepHint stepHint;
    protected Button nextButton;
    private com.elveza.android.fund.funduser.ui.VerifyCodeDialog verifyDialog;
    /**
     * exception posts its error dialog data through this handler rather than touching views
     * directly.
     */
    @SuppressLint("HandlerLeak")
    private final Handler dialogHandler = new DialogHandler(this);
    /**
     * Not assigned in this class; httpCompleted forwards whatever value it holds to step 2.
     */
    public String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_input_phone_num);
        initView();
    }

    @Override
    protected void initView() {
        //银行列表指引
        bankListText = (TextView) findViewById(IdRes.textview_banklist);
        bankListText.setText(Html.fromHtml("<u>点此查看手机开户支持的银行列表</u>"));
        bankListText.setOnClickListener(new OpenBankCardListListener(this));
        //其它
        stepHint = (OpenAccountStepHint) findViewById(IdRes.oas_head);
        nextButton = (Button) findViewById(IdRes.btn_nextstep);
        // The next button starts grey and disabled until afterTextChanged counts 11 digits.
        nextButton.setTextColor(getResources().getColor(ColorIds.grey_cccccc));
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new SmsCodeClickListener(this));
        titleBar = (GTitleBar) findViewById(IdRes.gt_title);
        initTitle();
        phoneEditText = (ClearEditText) findViewById(IdRes.et_num);
        phoneEditText.setOnEditorActionListener(new ImeDoneListener(this));
        phoneEditText.setTextChangeListener(this);
        phoneEditText.setOnClickListener(new PhoneInputClickListener(this));

    }

    protected void initTitle() {
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "开户");
        stepHint.setCurrentStep(OpenAccountStepHint.Step.step1);
    }

    /**
     * 校验手机号格式
     *
     * @param phoneNo
     * @return
     */
    boolean isPhoneNumber(String phoneNo) {
        // Accepts exactly 11 characters starting with 12 through 18. For example, "13812345678"
        // passes and "19812345678" fails. The spaced display form is 13 characters, so spaces must
        // be removed before calling, and a null argument throws.
        return phoneNo.length() == 11 && (phoneNo.startsWith("12") || phoneNo.startsWith("13") || phoneNo.startsWith("14")
                || phoneNo.startsWith("15") || phoneNo.startsWith("16") || phoneNo.startsWith("17") || phoneNo.startsWith("18"));
    }

    /**
     * 下一步 获取验证码
     *
     * @param activity
     * @param phoneNumber
     */
    protected static void requestSmsCode(FundBaseActivity activity, String phoneNumber) {
        // Request id 20011 is the value httpCompleted switches on, shared with the image-code
        // variant.
        HttpRequest request = new HttpRequest(ApiUrls.sendOpenAccountVerifyCodeUrl);
        Hashtable params = new Hashtable();
        params.put("MobilePhone", phoneNumber);
        request.params = RequestParams.buildQuery(activity, params);
        request.code = 20011;
        activity.sendRequest(request);
    }

    /**
     * 带图片验证码获取验证码
     *
     * @param activity
     * @param phoneNumber
     */
    protected static void requestImageVerifyCode(FundBaseActivity activity, String phoneNumber, String access_token, String verify_code) {
        HttpRequest request = new HttpRequest(ApiUrls.sendOpenAccountVerifyCodeUrl);
        Hashtable params = new Hashtable();
        params.put("MobilePhone", phoneNumber);
        params.put("VerifyCodeType", "image");
        params.put("VerifyCode", verify_code);
        // The access token is appended raw after "&", so it must already be a key=value query
        // fragment.
        request.params = RequestParams.buildQuery(activity, params) + "&" + access_token;
        request.code = 20011;
        activity.sendRequest(request);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws Exception {
        if (response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 20011:
                    closeProgressDialog();
                    // getBoolean throws when "Success" is absent, and that exception leaves
                    // httpCompleted, as the throws clause allows.
                    JSONObject json = new JSONObject(stringResponse.content);
                    if (json.getBoolean("Success")) {
                        // optJSONObject returns null when "Data" is absent, so a success response
                        // must carry Data or the next call throws.
                        JSONObject data = json.optJSONObject("Data");
                        String contextID = data.optString("ContextID");
                        AppEnvironment.getInstance(this).saveAddresses(preferences,
                                data.optString("TradeApiBaseAddress"),
                                data.optString("TradeApiBaseAddressBackup"),
                                AppEnvironment.openAccountAddressKeys);

                        if (contextID == null) throw new Exception("ContextID not found");

                        // The bundle for this page is pushed before step 2 starts, so going back
                        // from step 2 can find it.
                        setGoBack();

                        Intent intent = new Intent(this, VerifySmsStep2.class);
                        intent.putExtra("contextID",contextID);
                        intent.putExtra("phone_number",phoneNumber);
                        startActivity(intent);
                        // Message 2348 closes the image-code dialog once step 2 has been started.
                        handler.sendEmptyMessage(2348);

                    } else {
                        // ErrorCode 1201 sends FirstError into the verify-code dialog through
                        // message 2347. Any other failure shows FirstError as a toast through
                        // message 2346.
                        if (json.optString("ErrorCode").equals("1201")) {
                            Message message = Message.obtain();
                            message.what = 2347;
                            message.obj = json.getString("FirstError");
                            handler.sendMessage(message);
                        } else {
                            showFirstError(json);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 展示第一个错误信息
     *
     * @param json
     * @throws JSONException
     */
    private void showFirstError(JSONObject json) throws JSONException {
        Message msgSub = Message.obtain();
        msgSub.what = 2346;
        msgSub.obj = json.getString("FirstError");
        handler.sendMessage(msgSub);
    }


    @Override
    public void exception(Exception exception, RequestError error) {
        // The progress dialog is closed through runOnUiThread, and the error dialog goes through
        // dialogHandler.
        runOnUiThread(new VerifySmsStep1CloseProgressRunnable(this));

        // An exception with a null message closes the progress dialog only: no environment switch
        // and no dialog.
        if (exception.getMessage() != null) {
            Message msg = new Message();
            Bundle data = new Bundle();
            String errorMsg = "";
            // The environment is toggled on every failed request that has a message, before the
            // text is chosen. A message starting with "timeout" gets the timeout text, and any
            // other gets the generic failure text.
            switchEnvironment();
            if (exception.getMessage().startsWith("timeout")) {
                errorMsg = "网络连接超时，请重试。";
            } else {
                errorMsg = "网络连接失败，请重试。";
            }
            data.putString("content", errorMsg);
            data.putString("title", "理财平台");
            data.putString("btnPositiveContent", "确定");
            msg.setData(data);
            dialogHandler.sendMessage(msg);

        }
    }

    private void switchEnvironment() {
        // On the backup environment it restores the saved index. Otherwise it saves the current
        // index and selects entry 4, so consecutive failures alternate between the two.
        if (AppEnvironment.getInstance(this).isBackupEnvironment()) {
            AppEnvironment.getInstance(this).restoreSelectedIndex(getPreference());
        } else {
            AppEnvironment.getInstance(this).saveCurrentIndex(getPreference());
            AppEnvironment.getInstance(this).selectEnvironment(getPreference(), 4);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the title bar's left button log the same event and leave through
        // GoBackStack. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ClickEventLogger.logEventOld(this, "kh.phone.return");
            GoBackStack.goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        // Pushes a bundle naming this class under "back2", the entry httpCompleted adds before
        // opening step 2.
        Bundle mBundle = new Bundle();
        mBundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(mBundle);
    }

    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(this, "kh.phone.return");
        GoBackStack.goBack(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            boolean flag = false;
            // Keeps digits, and keeps spaces only at indexes 3 and 8; every other character is
            // deleted.
            StringBuilder content = new StringBuilder(editable.toString());
            for (int i = 0; i < content.length(); i++) {
                char cContent = content.charAt(i);
                if (cContent == ' ' ? (i != 3 && i != 8) : cContent < '0' || cContent > '9') {
                    content.deleteCharAt(i);
                    flag = true;
                }
            }
            // Spaces are inserted at indexes 3 and 8. For example, "13812345678" becomes "138
            // 12345678", then "138 1234 5678".
            if (content.length() > 3 && !content.subSequence(3, 4).equals(" ")) {
                content.insert(3, " ");
                flag = true;
            }
            if (content.length() > 8 && !content.subSequence(8, 9).equals(" ")) {
                content.insert(8, " ");
                flag = true;
            }
            if (flag) {
                // Replacing the text fires afterTextChanged again, so the listener is detached
                // during the replace and reattached afterwards to avoid re-entry.
                phoneEditText.removeTextChangeListener();// 移除输入监听
                editable.replace(0, editable.length(), content.toString());
                phoneEditText.setTextChangeListener(this);// 恢复输入监听
            }
            // Only the digit count is checked here, not the prefix rule in isPhoneNumber.
            if (content.toString().replaceAll(" ", "").length() == 11) {//启用或置灰下一步按钮
                nextButton.setTextColor(getResources().getColor(ColorIds.white));
                nextButton.setEnabled(true);
            } else {
                nextButton.setTextColor(getResources().getColor(ColorIds.grey_cccccc));
                nextButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 接收消息
     */
    @Override
    public void obtainMsg(Message msg) {
        // 2346 shows a toast, 2347 refreshes the verify dialog's code with the error text, and
        // 2348 cancels and dismisses that dialog. While verifyDialog is null, 2347 and 2348 are
        // ignored.
        switch (msg.what) {

            case 2346:
                dialogUtil.postToast((String) msg.obj);
                break;
            case 2347:
                if (verifyDialog != null) {
                    verifyDialog.refreshCode((String) msg.obj, true);
                }
                break;
            case 2348:
                if (verifyDialog != null) {
                    verifyDialog.cancel();
                    verifyDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 创建验证码对话框
     *
     * @param style
     * @param listener
     * @return
     */
    com.elveza.android.fund.funduser.ui.VerifyCodeDialog createVerifyCodeDialog(com.elveza.android.fund.funduser.ui.VerifyCallback style, DialogInterface.OnClickListener listener) {
        // The dialog is kept in verifyDialog so that messages 2347 and 2348 reach it. Each call
        // replaces the previous reference.
        verifyDialog = new com.elveza.android.fund.funduser.ui.VerifyCodeDialog(this, style, listener);
        return verifyDialog;
    }


}
