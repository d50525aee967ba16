/*
 * Second step of the forgotten trade-password flow: the user types a new password twice, and the
 * confirm button is enabled once both fields are non-empty. The click handler checks that the two
 * entries match and pass isPasswordValid, then resetPassword sends the DES-encrypted password with
 * the context id and reset code taken from the launching intent (request 3664). On success this
 * screen is pushed onto GoBackStack and the success step opens; on failure the server's FirstError
 * reaches obtainMsg through the handler as message 66, unless ErrorCode is 121.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Type;
import com.elveza.android.fund.ui.sortlistview.ClearEditText;
import com.elveza.android.fund.ui.sortlistview.EditTextChangeListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记交易密码
 * Step2-重置密码
 */
public class FundForgetPasswordStep2 extends FundBaseActivity implements EditTextChangeListener, GoBackListener {

    GTitleBar titleBar;
    ClearEditText passwordEdit, repeatEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_forget_password_step2);
        initView();
        initData();
    }

    /**
     * Puts AppEnvironment into forget-password mode whenever the base activity calls this hook.
     */
    @Override
    protected void updateScreenLock() {
        AppEnvironment.getInstance(this).setForgetPasswordMode(true);
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(IdRes.gt_title);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "忘记密码");
        titleBar.setRightButton(0, "确定", new NextStepClickListen());
        titleBar.setRightButtonVisibility(View.VISIBLE);
        // Stays disabled until afterTextChanged finds both fields non-empty.
        titleBar.setRightButtonEnabled(false);
        passwordEdit = (ClearEditText) findViewById(IdRes.edittext_password);
        repeatEdit = (ClearEditText) findViewById(IdRes.edittext_repeat);
        passwordEdit.setTextChangeListener(this);
        repeatEdit.setTextChangeListener(this);
        repeatEdit.setOnEditorActionListener(new ConfirmEditorActionListener());

        OpenAccountStepHint hint = (OpenAccountStepHint) findViewById(IdRes.oas_head);
        hint.setType(Type.forgetPassword);
        hint.setCurrentStep(Step.step2);

    }

    /**
     * Returns false and shows an alert on the first rule broken: the length must be 8 to 20, and
     * no character may appear six times in a row. For "abc111111x" the loop finds six '1' starting
     * at index 3. The bound length minus 5 keeps i + 5 inside the string: for length 8, i runs 0
     * to 2.
     */
    boolean isPasswordValid(String pwd) {
        boolean isSafe = true;
        if (pwd.length() < 8 || pwd.length() > 20) {
            isSafe = false;
            dialogUtil.showAlertDialog(null, "交易密码长度应为8-20个字符", "确定", new DismissListener()).show();
        } else {
            for (int i = 0; i < pwd.length() - 5; i++) {
                char c = pwd.charAt(i);
                if (c == pwd.charAt(i + 1) && c == pwd.charAt(i + 2) && c == pwd.charAt(i + 3) &&
                        c == pwd.charAt(i + 4) && c == pwd.charAt(i + 5)) {
                    isSafe = false;
                    dialogUtil.showAlertDialog(null, "交易密码不能含有或超过6个连续重复字符！", "确定", new CancelListener()).show();
                    break;
                }
            }
        }
        return isSafe;
    }


    /** Hides the soft keyboard of the field that has the focus. */
    void hideSoftKeyboard() {
        // getCurrentFocus is null when no view has focus, and then nothing is hidden.
        View view = getCurrentFocus();
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    final void resetPassword() {
        showProgress();

        HttpRequest request = new HttpRequest(ApiUrls.forgetPwdStep4Url);
        request.code = 3664;
        Hashtable<String, String> sp = new Hashtable<>();
        String pwd = passwordEdit.getText().toString().trim();
        // The password is encrypted with LoginCrypt.DESEncrypt before it is put in the request.
        sp.put("NewPassword", LoginCrypt.DESEncrypt("YOUR_DES_KEY", pwd));
        // contextId and resetCode come from initData, so onCreate must run initData before a click
        // can reach here.
        sp.put("ContextId", contextId);
        sp.put("ResetCode", resetCode);
        request.params = RequestParams.buildTokenParams(this, sp);

        addRequest(request);

    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        if (response instanceof StringResponse) {
            StringResponse sr = (StringResponse) response;
            DebugLogger.info("response.content:" + sr.content);
            switch (sr.requestId) {
                case 3664:
                    JSONObject object = new JSONObject(sr.content);
                    if (object != null) {

                        // optBoolean gives false when Success is absent, so a missing flag counts
                        // as failure.
                        Boolean success = object.optBoolean("Success");
                        if (success == null || !success) {
                            String firstError = object.optString("FirstError");
                            // optString gives an empty string, not null, when FirstError is
                            // absent, so an empty message is posted in that case.
                            if (firstError != null) {
                                int errorCode = object.optInt("ErrorCode");
                                // ErrorCode 121 returns at once: no message is shown and the
                                // closeProgress call below is skipped.
                                if (errorCode == 121) {
                                    return;
                                }
                                // The error text goes through the handler and is shown by
                                // obtainMsg as message 66.
                                Message message = Message.obtain();
                                message.what = 66;
                                message.obj = firstError;
                                handler.sendMessage(message);
                            }
                        } else {
                            // The back target is pushed before the success screen opens.
                            setGoBack();

                            Intent intent = new Intent(FundForgetPasswordStep2.this, FundForgetPasswordStep3.class);
                            startActivity(intent);
                        }
                    }
                    break;
            }
            // Runs for every string reply except the early return for ErrorCode 121.
            closeProgress();
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case 66:
                String content = (String) msg.obj;
                dialogUtil.showMessage(content);
                break;
        }
    }

    @Override
    protected void initData() {
        // The extras are null when the launching intent lacks them.
        Intent intent = getIntent();
        if (intent != null) {
            contextId = intent.getStringExtra("context_id");
            resetCode = intent.getStringExtra("reset_code");
        }
    }

    private String contextId;
    private String resetCode;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by both password fields, so typing in either recomputes the button state.
        boolean b = passwordEdit.getText().length() > 0 &&
                repeatEdit.getText().length() > 0;
        titleBar.setRightButtonEnabled(b);
    }


    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    private class ConfirmEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done on the repeat field hides the keyboard and clicks confirm only when it is
            // enabled; returning true consumes every editor action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard();
                if (titleBar.getRightButton().isEnabled()) {
                    titleBar.getRightButton().performClick();
                }
            }
            return true;
        }

    }

    private class NextStepClickListen implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean bl = false;
            // A mismatch shows one message; matching entries then go through isPasswordValid,
            // which shows its own alerts.
            if (passwordEdit.getText().toString().equals(repeatEdit.getText().toString())) {//check 两次交易密码是否相同
                if (isPasswordValid(passwordEdit.getText().toString())) {
                    resetPassword();
                }
            } else {
                bl = true;
            }

            if (bl) {
                dialogUtil.showMessage("两次密码输入的不一致");
            }
        }
    }

    private class DismissListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();// 点击对话框上的确定按钮后，关掉对话框
        }
    }

    private class CancelListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();// 点击对话框上的确定按钮后，关掉对话框
        }
    }

}
