/*
 * Pauses a recurring investment plan using the password screen supplied by TradePwdCheckActivity.
 * initData takes the InvestmentPlanDetail parcel stored under key plan, and the display getters
 * and submitRequest all read it, so the Intent must carry it. submitRequest posts the plan serial
 * number, customer number and MD5 of the entered password to the pause endpoint. onVerifySuccess
 * reads the Data object, opens FundThrowCreateResultActivity with a paused-plan result text, and
 * finishes.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.app.Activity;
import android.content.Intent;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundThrowSuspendPwdActivity extends TradePwdCheckActivity {

    private InvestmentPlanDetail plan;

    @Override
    protected void initData() {
        plan = getIntent().getParcelableExtra("plan");
    }

    @Override
    protected String getNameText() {
        return plan.FundName;
    }

    @Override
    protected String getSumHtml() {
        return plan.AmountOrVol;
    }

    @Override
    public String getSubText() {
        return "元";
    }

    /**
     * No request code or progress dialog is set here; the reply is delivered to onVerifySuccess as
     * a StringResponse.
     */
    @Override
    public void submitRequest() {
        HttpRequest request = new HttpRequest(ApiUrls.pauseRationPlanUrl);
        request.setRetryLimit(0);
        Hashtable<String, String> paramsTable = new Hashtable<String, String>();

        paramsTable.put("businSerialNo", plan.BusinSerialNo);
        paramsTable.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        paramsTable.put("PassWord", Md5Digest.md5Hex(getPassword()));

        request.params = RequestParams.buildSessionParams(this, paramsTable);
        sendRequest(request);
    }

    @Override
    protected void requestNewCToken() {
        Intent data = getIntent();
        data.putExtra("needRefresh", false);//不需要刷新
        setResult(Activity.RESULT_CANCELED, data);
        super.requestNewCToken();
    }

    @Override
    public void onVerifySuccess(StringResponse response) throws JSONException {
        JSONObject json = new JSONObject(response.content);
        JSONObject obj = json.getJSONObject("Data");
        Intent intent = new Intent(this, FundThrowCreateResultActivity.class);
        intent.putExtra("ft_NAME", plan.FundName);
        intent.putExtra("fundcode", plan.FundCode);
        // optString gives an empty string for missing keys, so a sparse Data object still opens
        // the result page; a missing Data object throws at getJSONObject.
        intent.putExtra("ft_APPLY_time", obj.optString("ApplyTime"));
        // Period type name and period name are joined with no separator into a single text extra.
        intent.putExtra("ft_pay_type_day_text", obj.optString("PeriodTypeName") + obj.optString("PeriodName"));
        intent.putExtra("ft_AMOUNT", obj.optString("AmountOrVol"));
        intent.putExtra("BANK_CODE", plan.BankCode);
        intent.putExtra("key_bank_card", plan.ReletiveBank);
        intent.putExtra("ft_ALERT", obj.optString("RationReminder"));
        intent.putExtra("ft_result", "计划已暂停");
        intent.putExtra("ft_plan", plan);
        startActivity(intent);
        // Finishing removes this password page, so leaving the result page does not return here.
        finish();
    }
}
