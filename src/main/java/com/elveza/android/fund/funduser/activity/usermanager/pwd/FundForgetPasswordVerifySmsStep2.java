/*
 * Runs the forgot-password screen that checks the SMS code sent in the previous step. It starts
 * from the contextId, remaining seconds and phone number passed in the intent. It can ask the
 * server to resend the code (request 3662) and submits the entered code as request 3663.
 * httpCompleted refreshes the countdown after a resend, and after a passing check opens
 * FundForgetPasswordStep2 with the server's reset code. The title-bar right button is disabled
 * while a check is in flight and is enabled again on its reply or on a network exception.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep2;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Type;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundForgetPasswordVerifySmsStep2 extends VerifySmsStep2 {
    private String contextId;
    /**
     * Countdown length returned by getCountdownSeconds; it is 180 until initData or a resend reply
     * replaces it.
     */
    private int remainSeconds = 180;
    /**
     * Created on first use by showLoadingDialog and reused afterwards.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void updateScreenLock()
    {
        AppEnvironment.getInstance(this).setForgetPasswordMode(true);
    }

    @Override
    protected void configureTitleBar()
    {
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "忘记密码");
        nextButton.setOnClickListener(new VerifyCodeSubmitListener(this));
        stepHint.setType(Type.forgetPassword);
        stepHint.setCurrentStep(Step.step1);
    }

    @Override
    protected void initView()
    {
        super.initView();
        codeEditText.setHint("请输入收到的验证码");
    }

    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        if (intent != null) {
            contextId = intent.getStringExtra("context_id");
            // The key spelling ramain_seconds matches what the step 1 screen puts in the intent;
            // if the extra is missing the value stays 180.
            remainSeconds = intent.getIntExtra("ramain_seconds", 180);
            phoneNumber = intent.getStringExtra("mobile_phone");

            // Masks the middle digits, so 13812345678 shows as 138****5678. The length check keeps
            // substring(7) from throwing on shorter strings.
            if (phoneNumber != null && phoneNumber.length() >= 7)
                phoneHintView.setText(Html.fromHtml("<font color='#666666'>验证码已发送至</font> <font color='#000000'>" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7) + "</font><font color='#666666'>。</font>"));
        }
    }

    @Override
    protected int getCountdownSeconds()
    {
        return remainSeconds;
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("请稍后");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    private void dismissLoadingDialog()
    {
        if ((loadingDialog != null) && (loadingDialog.isShowing()))
            loadingDialog.dismiss();
    }

    @Override
    protected void verifyOpenAccountCode()
    {
        // Disabling the button first blocks a second submit until the 3663 reply or an exception
        // enables it again.
        titleBar.getRightButton().setEnabled(false);
        showLoadingDialog();
        HttpRequest request = new HttpRequest(ApiUrls.forgetPwdStep3Url);
        request.code = 3663;
        Hashtable<String, String> params = new Hashtable<>();
        params.put("Code", codeEditText.getText().toString().trim());
        params.put("ContextId", contextId);
        request.params = RequestParams.buildTokenParams(this, params);
        addRequest(request);
    }

    @Override
    protected void sendSmsCode()
    {
        HttpRequest request = new HttpRequest(ApiUrls.forgetPwdStep2Url);
        request.code = 3662;
        Hashtable<String, String> params = new Hashtable<>();
        params.put("ContextId", contextId);
        // ForSendAgain true marks this as a resend, unlike the first send in step 1, which passes
        // false. phoneNumber comes from the intent.
        params.put("ForSendAgain", "true");
        params.put("MobilePhone", phoneNumber);
        request.params = RequestParams.buildTokenParams(this, params);
        addRequest(request);
    }

    @Override
    public void exception(Exception exception, RequestError requestError)
    {
        // A disabled right button means a code check is in flight, so only in that case is the
        // button enabled again and the loading dialog closed.
        if (!titleBar.getRightButton().isEnabled()) {
            setNextButtonEnabled(true);
            dismissLoadingDialog();
        }
        super.exception(exception, requestError);
    }

    @Override
    public void httpCompleted(NetworkResponse response)
            throws JSONException
    {
        if (!(response instanceof StringResponse))
            return;
        StringResponse mResponse = (StringResponse) response;

        AppLog.info("response.content:" + mResponse.content);
    switch (mResponse.requestId) {
        case 3662:
        {
            closeProgressDialog();
                JSONObject jsonObject = new JSONObject(
                        mResponse.content );
                if (RequestParams.reportJsonError(dialogUtil, jsonObject))
                    return;
                // Assigned before ResendSmsRunnable runs, so getCountdownSeconds returns the
                // server's new value from then on.
                remainSeconds = jsonObject.getJSONObject(
                        "Data")
                        .getInt("RemainSeconds");
                runOnUiThread(new ResendSmsRunnable(this));
            break;
        }
        case 3663:
        {
            // The button and dialogs are reset before parsing, so an error reply still leaves the
            // screen ready for another attempt.
            setNextButtonEnabled(true);
                dismissLoadingDialog();
                closeProgressDialog();
                JSONObject jsonObject = new JSONObject(
                        mResponse.content );
                if (RequestParams.reportJsonError(dialogUtil, jsonObject))
                    return;
                setGoBack();
                JSONObject jsonData = jsonObject.getJSONObject("Data");
                // When Passed is false, the top-level FirstError message is shown, or an empty one
                // if that field is absent.
                if (jsonData.getBoolean("Passed")) {
                    String resetCode = jsonData.getString("ResetCode");
                    startActivity(new Intent(FundForgetPasswordVerifySmsStep2.this, FundForgetPasswordStep2.class)
                            .putExtra("reset_code", resetCode)
                            .putExtra("context_id", contextId));
                } else {
                    dialogUtil.showMessage(jsonObject.optString("FirstError", ""));
                }
                break;
            }
        }
    }

    /**
     * Posts through runOnUiThread because the exception and httpCompleted callbacks call it;
     * runOnUiThread runs the task at once when already on the UI thread.
     */
    private void setNextButtonEnabled(boolean enable)
    {
        runOnUiThread(new EnableNextButtonRunnable(this, enable));
    }
}
