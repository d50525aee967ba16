/*
 * Confirms a change to an existing fixed-investment plan with the user's trade password, then
 * opens the result screen. initData copies the plan values chosen on the modify screen from the
 * launching intent, and submitRequest sends them together with the MD5 of the entered password.
 * onVerifySuccess stores the fields of the response's Data object and posts successMsgWhat to the
 * handler. obtainMsg then forwards those fields to FundThrowCreateResultActivity and closes this
 * screen, while the three getters supply the name, amount and unit text to TradePwdCheckActivity.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

public class FundThrowMidfyPwdActivity extends TradePwdCheckActivity {
    private String fundName;
    private String chargeAmount;
    private String chargeDateParam;
    private String chargePeriodParam;
    private String nextChargeDate;
    private String businSerialNo;
    private String fundCode;
    private String bankCode;
    private String payTypeDayText;
    private String bankCard;
    private String applyTime;
    private String applyWorkDay;
    private String rationReminder;
    private String periodTypeName;
    private String periodName;
    private String amountOrVol;
    /**
     * Message code that hands the parsed success result from onVerifySuccess to obtainMsg;
     * obtainMsg ignores every other code once the base class has seen it.
     */
    private final int successMsgWhat = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_trade_pwd_check_frame);
        // initData runs first so that fundName and chargeAmount, which getNameText and getSumHtml
        // return, are already set when initView runs.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and Hashtable.put in submitRequest throws
        // NullPointerException for a null value.
        if (intent != null) {
            fundName = intent.getStringExtra("fundname");
            chargeAmount = intent.getStringExtra("chargeamount");
            // These two extras hold the request codes built by the modify screen's lookup maps: a
            // day of the month from 1 to 30 or a weekday from 1 to 5, and the period "3" monthly,
            // "1" weekly or "2" biweekly. They are not display text.
            chargeDateParam = intent.getStringExtra("chargedateparam");
            chargePeriodParam = intent.getStringExtra("chargeperiodparam");
            nextChargeDate = intent.getStringExtra("nextchargedate");
            businSerialNo = intent.getStringExtra("BusinSerialNo");
            fundCode = intent.getStringExtra("fundcode");
            bankCode = intent.getStringExtra("bankcode");
            payTypeDayText = intent.getStringExtra("ft_pay_type_day_text");
            bankCard = intent.getStringExtra("key_bank_card");
        }
    }

    @Override
    public void submitRequest() {
        String userid = AccountManager.getInstance().getUser().getCustomerNo(this);
        String url = ApiUrls.fillParams(ApiUrls.modifyRationPlanUrl, null);
        HttpRequest request = new HttpRequest(url);
        // A retry limit of 0 means the password-bearing modify request is sent once and not
        // repeated automatically after a failure.
        request.setRetryLimit(0);
        request.code = 2213;
        Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("AmountOrVol", chargeAmount);
        ht.put("BusinSerialNo", businSerialNo);
        ht.put("IsCurrDayEffect", "false");
        String pwdFromUser = pwdEdit.getText().toString().trim();
        // Only the MD5 hex of the trimmed input is sent, so "123456 " and "123456" produce the
        // same digest.
        String pwdmd5 = Md5Digest.md5Hex(pwdFromUser);
        ht.put("PassWord", pwdmd5);
        ht.put("Period", chargeDateParam);
        ht.put("PeriodType", chargePeriodParam);
        ht.put("Uid", userid);

        request.params = RequestParams.buildSessionParams(this, ht);
        addRequest(request);
    }

    @Override
    public void onVerifySuccess(StringResponse response) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is missing, so a reply
        // lacking any of these fields leaves this method before the success message is posted.
        JSONObject json = new JSONObject(response.content);
        JSONObject data = json.getJSONObject("Data");
        applyTime = data.getString("ApplyTime");
        applyWorkDay = data.getString("ApplyWorkDay");
        rationReminder = data.getString("RationReminder");
        // fundName is overwritten with the server's value, so the result screen shows the returned
        // name rather than the one passed in.
        fundName = data.getString("FundName");
        periodTypeName = data.getString("PeriodTypeName");
        periodName = data.getString("PeriodName");
        amountOrVol = data.getString("AmountOrVol");

        Message msg = handler.obtainMessage();
        msg.what = successMsgWhat;
        handler.sendMessage(msg);
    }

    @Override
    public void obtainMsg(Message msg) {
        // super runs first so the base class still handles its own message codes.
        super.obtainMsg(msg);
        if (msg.what == successMsgWhat) {
            Intent intent = new Intent(FundThrowMidfyPwdActivity.this,
                    FundThrowCreateResultActivity.class);
            intent.putExtra("ft_APPLY_time", applyTime);
            intent.putExtra("ft_NAME", fundName);
            intent.putExtra("ft_AMOUNT", amountOrVol);
            intent.putExtra("ft_pay_type_day_text", payTypeDayText);
            intent.putExtra("key_bank_card", bankCard);
            intent.putExtra("BANK_CODE", bankCode);
            intent.putExtra("ft_ALERT", rationReminder);
            // The fixed result text means "plan modified successfully".
            intent.putExtra("ft_result", "计划修改成功");
            startActivity(intent);
            // Finishing removes the password screen, so going back from the result screen does not
            // return here.
            this.finish();
        }
    }

    @Override
    public String getNameText() {
        return fundName;
    }

    @Override
    public String getSumHtml() {
        return chargeAmount;
    }

    @Override
    public String getSubText() {
        return "元";
    }

}
