/*
 * Runs the forgot-password screen that collects the bound mobile number and asks the server to
 * text a code to it. SendSmsClickListener checks the number with isValidPhone and asks the user to
 * confirm it. SendSmsConfirmListener then stores phoneNumber and calls requestSendSms, which posts
 * request 3662 with the contextId taken from the launching intent. httpCompleted handles that
 * reply and, on success, opens FundForgetPasswordVerifySmsStep2 with the server's remaining
 * seconds, the contextId and the number.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Type;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundForgetPasswordVerifySmsStep1 extends VerifySmsStep1 {
    /**
     * Read from the context_id extra in initData and sent with the request and to the next screen;
     * it stays null when the intent has no such extra.
     */
    private String contextId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void updateScreenLock()
    {
        AppEnvironment.getInstance(this).setForgetPasswordMode(true);
    }

    @Override
    protected void initTitle()
    {
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "忘记密码");
        stepHint.setType(Type.forgetPassword);
        stepHint.setCurrentStep(Step.step1);
        nextButton.setOnClickListener(new SendSmsClickListener(this));
    }

    /**
     * Only the length and the first two characters are checked: 13812345678 passes (11 characters,
     * prefix 13), 19812345678 fails on the prefix and 1381234567 fails on length.
     */
    boolean isValidPhone(String phone)
    {
        return (phone.length() == 11) && ((phone.startsWith("12")) || (phone.startsWith("13")) || (phone.startsWith("14")) || (phone.startsWith("15")) || (phone.startsWith("16")) || (phone.startsWith("17")) || (phone.startsWith("18")));
    }

    @Override
    protected void initView()
    {
        super.initView();
        findViewById(IdRes.imageview_icon).setVisibility(View.VISIBLE);
        ((TextView)findViewById(IdRes.textview_tips)).setText("请务必确认该手机号已经绑定过，已绑定的手机号支持登录。");
        bankListText.setVisibility(View.GONE);
        phoneEditText.setHint("已绑定的手机号");
    }

    /**
     * ForSendAgain is false for this first send, while the resend in step 2 passes true. The 3662
     * code must match the case in httpCompleted that reads the reply.
     */
    protected void requestSendSms(String mobilePhone)
    {
        HttpRequest request = new HttpRequest(ApiUrls.forgetPwdStep2Url);
        request.code = 3662;
        Hashtable<String, String> params = new Hashtable<>();
        params.put("ForSendAgain", "false");
        params.put("ContextId", contextId);
        params.put("MobilePhone", mobilePhone);
        request.params = RequestParams.buildTokenParams(this, params);
        addRequest(request);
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
                // When reportJsonError returns true the reply is treated as an error and no
                // navigation happens.
                if (RequestParams.reportJsonError(dialogUtil, jsonObject))
                    return;
                // getJSONObject and getInt throw JSONException if Data or RemainSeconds is absent,
                // which leaves this method before it navigates.
                int remainSeconds = jsonObject.getJSONObject(
                        "Data")
                        .getInt("RemainSeconds");
                setGoBack();
                // The extra keys, including the spelling ramain_seconds, must match what
                // FundForgetPasswordVerifySmsStep2.initData reads.
                startActivity(new Intent(
                        FundForgetPasswordVerifySmsStep1.this,
                        FundForgetPasswordVerifySmsStep2.class)
                        .putExtra("ramain_seconds", remainSeconds)
                        .putExtra("context_id", contextId)
                        .putExtra("mobile_phone", phoneNumber));
        }
    }
    }

    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
            contextId = intent.getStringExtra("context_id");
    }
    
}
