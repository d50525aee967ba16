/*
 * Confirms a redemption of fund shares with the trade password and submits it. initData reads
 * share count, fund, payout card and payout type from the Intent. submitRequest sends them with
 * request code 15004, and onVerifySuccess builds the result screen from the reply and finishes
 * this activity.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.base.TradePwdCheckActivity;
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

public class FundFixedSellPwdActivity extends TradePwdCheckActivity {
    /**
     * upperShare is passed unchanged to the result screen.
     */
    private String fundName, fundCode, upperShare;
    private String redeemShare;
    private String payBank;  //赎出之后到的银行卡
    private String payType;   //赎出之后的到账方式
    private String bankName; //银行卡名称
    private String method;
    private String cashBagFund;  //到活期宝时，选择的活期宝型基金

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.f_trade_pwd_check_frame);
        initView();
    }

    @Override
    public String getNameText() {
        return fundName;
    }

    @Override
    public String getSumHtml() {
        // The summary shows redeemShare formatted to two decimals with the unit 份.
        return TextFormatUtil.formatShare(redeemShare, 2);
    }

    @Override
    public String getSubText() {
        return "份";
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            fundCode = intent.getStringExtra("fundCode");
            fundName = intent.getStringExtra("fundName");
            bankName = intent.getStringExtra("bankName");
            upperShare = intent.getStringExtra("upperShare");
            method = intent.getStringExtra("method");
            redeemShare = intent.getStringExtra("redempShare");
            payBank = intent.getStringExtra("payBank");
            payType = intent.getStringExtra("payType");
            // cashBagFund is read only when payType is "cash", and otherwise stays null.
            if (payType.equals("cash")) {
                cashBagFund = intent.getStringExtra("RechargeCashBagFund");
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void submitRequest() {
        // Unlike the purchase screen, the password is hashed as typed, without trimming.
        String pwd = pwdEdit.getText().toString();
        String url = ApiUrls.dqbWithdrawUrl;
        url = ApiUrls.fillParams(url, null);
        HttpRequest request = new HttpRequest(url);

        Hashtable<String, String> params = new Hashtable<>();
        params.put("FundAmount", redeemShare);
        params.put("FundCode", fundCode);
        params.put("Larger", method);
        params.put("PayType", payType);
        params.put("Pwd", Md5Digest.md5Hex(pwd));
        params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(this));
        params.put("PayBank", payBank);
        // RechargeCashBagFund is added only for "cash", which keeps the null cashBagFund out of
        // the Hashtable; Hashtable rejects null values with a NullPointerException.
        if (payType.equals("cash")) {
            params.put("RechargeCashBagFund", cashBagFund);
        }
        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 15004;
        sendRequest(request);

    }

    @Override
    public void onVerifySuccess(StringResponse response) throws JSONException {

        // getString throws JSONException for any missing field, so the result screen opens only
        // when all five are present.
        JSONObject jsonObject = new JSONObject(response.content);
        JSONObject dataObject = jsonObject.getJSONObject("Data");
        String fundName = dataObject.getString("FundName");
        String amount = dataObject.getString("Amount");
        String applyTime = dataObject.getString("AppTime");
        String applyWorkDay = dataObject.getString("ApplyWorkDay");
        String arriveTime = dataObject.getString("ArriveTime");


        Intent i = new Intent(FundFixedSellPwdActivity.this,
                FundFixedFundSellResultActivity.class);
        i.putExtra("applyTime", applyTime);
        i.putExtra("applyWorkDay", applyWorkDay);
        i.putExtra("fundName", fundName);
        i.putExtra("fundCode", fundCode);
        // The amount is formatted to two decimals with 元 appended. fundCode comes from this
        // activity's field, not from the reply.
        i.putExtra("applyAmount", TextFormatUtil.formatAmount(amount, 2) + "元");
        i.putExtra("upperShare", upperShare);
        i.putExtra("bankName", bankName);
        i.putExtra("arriveTime", arriveTime);
        startActivity(i);
        // Finishing here means going back from the result screen does not return to the password
        // page.
        this.finish();
    }

    @Override
    protected void onPwdFieldClick() {
        super.onPwdFieldClick();
        ClickEventLogger.logEventOld(this,"dqb.sell.mm.shuru");
    }
}
