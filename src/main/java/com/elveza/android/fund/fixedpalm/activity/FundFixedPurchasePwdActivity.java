/*
 * Confirms a fund purchase with the trade password and submits it. Fund, amount, card and payment
 * mode arrive as Intent extras from FundFixedPayActivity. A SharedPreferences fallback reads the
 * keys that initListener writes. The getters supply the base TradePwdCheckActivity's summary,
 * submitRequest posts the purchase with request code 10011, and onVerifySuccess passes the parsed
 * reply to PurchaseResultRunnable on the UI thread.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundFixedPurchasePwdActivity extends TradePwdCheckActivity {

    private String fundCode = "";
    private String charge = "";
    private double amount;
    private String chineseAmount = "";
    private String accountNo = "";
    Fund fund;
    String bankName = "";
    private String feeText = "";
    private String bankCode = "";
    private String payment;
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.f_trade_pwd_check_frame);
        initView();
    }

    @Override
    public String getNameText() {
        return fund.getmFundName();
    }

    @Override
    public String getSumHtml() {
        // amount + "" yields Java's double text, for example "1500.0", which formatAmount renders
        // with two decimals.
        return TextFormatUtil.formatAmount(amount + "", 2);
    }

    @Override
    public String getSubText() {
        return "元";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundCode = intent.getStringExtra("CODE");
            amount = intent.getDoubleExtra("AMOUNT", 0);
            chineseAmount = intent.getStringExtra("CHINESE");
            accountNo = intent.getStringExtra("ACCOUNT");
            bankName = intent.getStringExtra("BANK");
            payment = intent.getStringExtra("PAYMENT");
            bankCode = intent.getStringExtra("BANK_CODE");
        } else {
            // The fallback reads the keys initListener writes. AMOUNT is stored via
            // String.valueOf, so parseDouble round-trips it, with "0" as the default.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String name = preferences.getString("FP_FUND_NAME", "");
            String code = preferences.getString("FP_FUND_CODE", "");
            fund = new Fund(name, code);

            fundCode = preferences.getString("CODE", "");
            amount = Double.parseDouble(preferences.getString("AMOUNT", "0"));
            chineseAmount = preferences.getString("CHINESE", "");
            accountNo = preferences.getString("ACCOUNT", "");
            bankName = preferences.getString("BANK", "");
            payment = preferences.getString("PAYMENT", "");
            bankCode = preferences.getString("BANK_CODE", "");
        }
    }

    @Override
    protected void initListener() {
        // Writes every field under the keys the initData fallback reads; commit saves
        // synchronously.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("CODE", fundCode);
        editor.putString("CHARGE", charge);
        editor.putString("AMOUNT", String.valueOf(amount));
        editor.putString("CHINESE", chineseAmount);
        editor.putString("ACCOUNT", accountNo);
        editor.putString("BANK", bankName);
        editor.putString("PAYMENT", payment);
        editor.putString("BANK_CODE", bankCode);
        editor.commit();
    }

    @Override
    public void onVerifySuccess(StringResponse response) throws JSONException {
        // A missing "Data" object throws JSONException. Missing fields inside it come back from
        // optString as empty strings, so a partial reply still reaches the result screen.
        JSONObject json = new JSONObject(response.content);
        JSONObject data = json.getJSONObject("Data");
        String fundCode = data.optString("FundCode");
        String fundName = data.optString("FundName");
        String amount = data.optString("Amount");
        String sgDate = data.optString("ApplyWorkDay");
        String dueDate = data.optString("ConfirmTime");
        String payState = data.optString("PayState");
        String desc = data.optString("Desc");
        String remark = data.optString("Remark");

        runOnUiThread(new PurchaseResultRunnable(this, fundCode, fundName, amount, sgDate, dueDate, payState, desc, remark));
    }

    @Override
    protected void onPwdFieldClick() {
        super.onPwdFieldClick();
        ClickEventLogger.logEventOld(this,"dqb.buy.mm.shuru");
    }

    @Override
    public void submitRequest() {
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        String url = ApiUrls.dqbRechargeUrl;
        HttpRequest request = new HttpRequest(url);
        // No retries and an end time of 70000L are set for this submission; request code 10011
        // routes the reply.
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        request.code = 10011;

        Hashtable<String, String> params = new Hashtable<>();
        params.put("Uid", customerNo);
        params.put("PayBank", accountNo);
        params.put("FundCode", fundCode);
        params.put("FundAmount", String.valueOf(amount));
        params.put("FundChargeType", "1");
        params.put("PayWay", payment);
        // The password is trimmed before MD5 hex hashing. PayWay carries the payment mode chosen
        // on the pay screen, and FundChargeType is fixed at "1".
        params.put("Pwd", Md5Digest.md5Hex(pwdEdit.getText().toString().trim()));

        request.params = RequestParams.buildSessionParams(this, params);
        sendRequest(request);
    }

}
