/*
 * Collects a fund purchase or new-fund subscription order, sends it with the password entered on
 * the base password-check screen, and hands the server's answer to FundPurchaseResultActivity.
 * initData reads the order from the launching intent, or from default shared preferences when
 * there is none. initListener writes the same values back under the same keys. submitRequest picks
 * one of two requests by canPurchase. onVerifySuccess turns either reply into an eleven-element
 * string array posted with what = resultWhat, and obtainMsg unpacks that array into the result
 * screen's intent.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;

import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundPurchasePwdActivity extends TradePwdCheckActivity {

    private String fundCode = "";// 基金代码
    private String chargeType = "";// 收费方式
    private double amount; // 金额
    private String chineseAmount = "";// 大写金额
    private String bankAccount = "";// 银行账号
    private String bankName = "";// 银行名称
    private String riskLevel = "";
    private String bankCode = "";
    private Fund fund;
    /**
     * When true the order is a new-fund subscription sent by requestSubscription; when false it is
     * an ordinary purchase sent by requestPurchase.
     */
    private boolean canPurchase = false; // 新基金认购

    private String payment; //支付方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Links the two halves of the reply handling: onVerifySuccess posts the parsed result with
     * this code, and obtainMsg acts only on messages that carry it.
     */
    private final int resultWhat = 1001;

    @Override
    protected String getNameText() {
        return fund.getmFundName();
    }

    @Override
    protected String getSumHtml() {
        // Concatenation first turns the double into Java's default text, such as "1000.0", which
        // the formatter then renders with two decimal places.
        return TextFormatUtil.formatDecimalPlacesOrZeros("" + this.amount, 2);
    }

    @Override
    public String getSubText() {
        return "元";
    }

    @Override
    protected void initData() {

        // The intent extras are the main source. The preference branch below reads the keys
        // initListener wrote, with "", "0" and false as defaults when nothing was saved.
        Intent intent = getIntent();
        if (intent != null) {
            fund = (Fund) intent.getSerializableExtra("fund");
            fundCode = intent.getStringExtra("CODE");
            chargeType = intent.getStringExtra("CHARGE");
            amount = intent.getDoubleExtra("AMOUNT", 0);
            chineseAmount = intent.getStringExtra("CHINESE");
            bankAccount = intent.getStringExtra("ACCOUNT");
            riskLevel = intent.getStringExtra("RISK");
            bankName = intent.getStringExtra("BANK");
            payment = intent.getStringExtra("PAYMENT");
            bankCode = intent.getStringExtra("BANK_CODE");
            canPurchase = intent.getBooleanExtra("CANRENGOU", false);
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String mFundName = preferences.getString("FP_FUND_NAME", "");
            String mFundCode = preferences.getString("FP_FUND_CODE", "");
            fund = new Fund(mFundName, mFundCode);
            fundCode = preferences.getString("CODE", "");
            chargeType = preferences.getString("CHARGE", "");
            String sAmount = preferences.getString("AMOUNT", "0");
            // AMOUNT is stored as text by initListener, so it is parsed back here. A stored value
            // that is not a number makes parseDouble throw NumberFormatException.
            amount = Double.parseDouble(sAmount);
            chineseAmount = preferences.getString("CHINESE", "");
            bankAccount = preferences.getString("ACCOUNT", "");
            riskLevel = preferences.getString("RISK", "");
            bankName = preferences.getString("BANK", "");
            payment = preferences.getString("PAYMENT", "");
            bankCode = preferences.getString("BANK_CODE", "");
            canPurchase = preferences.getBoolean("CANRENGOU", false);
        }

    }

    @Override
    protected void initListener() {

        // Saves every order field under the keys initData reads, so initData must run first and
        // fund must be non-null. FP_FUND_NAME, FP_FUND_CODE and AMOUNT are also written to the
        // same default preferences by FundPurchaseResultActivity, so whichever screen saves last
        // wins.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("FP_FUND_NAME", fund.getmFundName());
        editor.putString("FP_FUND_CODE", fund.getmFundCode());
        editor.putString("CODE", fundCode);
        editor.putString("CHARGE", chargeType);
        editor.putString("AMOUNT", String.valueOf(amount));
        editor.putString("CHINESE", chineseAmount);
        editor.putString("ACCOUNT", bankAccount);
        editor.putString("RISK", riskLevel);
        editor.putString("BANK", bankName);
        editor.putString("PAYMENT", payment);
        editor.putString("BANK_CODE", bankCode);
        editor.putBoolean("CANRENGOU", canPurchase);
        editor.commit();

    }

    /**
     * The buy type is fixed to "sg". The password is sent as the MD5 hex of the trimmed field
     * text, so leading and trailing spaces never count. Unlike requestSubscription, this request
     * sets a retry limit of zero and an end time of 70000. Code 10011 selects its branch in
     * onVerifySuccess.
     */
    private void requestPurchase() {
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.sgv2Url, null));
        request.setRetryLimit(0);
        request.setEndTime(70000L);
        request.code = 10011;
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Uid", customerNo);
        params.put("PayBank", bankAccount);
        params.put("FundBuyType", "sg");
        params.put("FundCode", fundCode);
        params.put("FundAmount", String.valueOf(amount));
        params.put("FundChargeType", chargeType);
        params.put("Pwd", Md5Digest.md5Hex(pwdEdit.getText().toString().trim()));
        params.put("PayWay", payment);
        request.params = RequestParams.buildSessionParams(this, params);
        sendRequest(request);
    }

    /**
     * Sends the same account, amount, charge type, hashed password and payment fields under
     * different parameter names. Code 10012 selects the matching branch in onVerifySuccess.
     */
    private void requestSubscription() {
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
        HttpRequest request = new HttpRequest(ApiUrls.subscribeFundUrl);
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Amount", String.valueOf(amount));
        params.put("BankAccountNo", bankAccount);
        params.put("ChargeType", chargeType);
        params.put("CustomerNo", customerNo);
        params.put("FundCode", fundCode);
        params.put("Password", Md5Digest.md5Hex(pwdEdit.getText().toString().trim()));
        params.put("PayWay", payment);
        request.params = RequestParams.buildSessionParams(this, params);
        request.code = 10012;
        sendRequest(request);
    }

    @Override
    protected void onPwdFieldClick() {
        super.onPwdFieldClick();
        ClickEventLogger.logEventOld(this, "trade.buy.mm.shuru"); //统计打点
    }

    @Override
    public void submitRequest() {

        if (canPurchase)
            requestSubscription();
        else
            requestPurchase();
    }

    @Override
    public void onVerifySuccess(StringResponse response) throws JSONException {

        // Each case matches one request builder's code. Both pack the reply into the same eleven
        // positions, from fund code to profit time, which obtainMsg reads by index.
        switch (response.requestId) {
            case 10011:
                JSONObject json = new JSONObject(response.content);
                Message msg = Message.obtain();
                // getJSONObject throws JSONException if Data or SubscriptioResult is missing,
                // while optString yields "" for absent fields.
                JSONObject data = json.getJSONObject("Data").getJSONObject("SubscriptioResult");
                msg.obj = new String[]{fundCode, // fundCode
                        data.optString("FundName"), // productName
                        data.optString("ApplyAmount"), // amount
                        data.optString("ApplyWorkDay"), // workDay
                        data.optString("ExceptConfirmTime"), // confirmTime
                        data.optString("Status"), // state
                        data.optString("ApplyTime"), // applyTime
                        data.optString("Desc"), // desc
                        data.optString("ReMark"), // remark
                        data.optString("ChargeState"), // chargeState
                        data.optString("ProfitTime"),// profitTime
                };
                try {
                    // A missing or non-integer IsHongKong is swallowed and arg1 stays at the 0
                    // given by Message.obtain. Only 1 turns on the profit-time row on the result
                    // screen.
                    msg.arg1 = Integer.parseInt(data.optString("IsHongKong"));
                } catch (NumberFormatException e) {
                }
                msg.what = resultWhat;
                handler.sendMessage(msg);
                break;
            case 10012:
                JSONObject object = new JSONObject(response.content);
                Message message = Message.obtain();
                JSONObject base = object.getJSONObject("Data");
                // The fund code comes from the server reply rather than the field, and desc comes
                // from the top-level Message. The final "" pads the array to eleven entries so
                // datas[10] exists in obtainMsg.
                message.obj = new String[]{base.optString("FundCode"), // fundCode
                        base.optString("FundName"), // productName
                        base.optString("Amount"), // amount
                        base.optString("ApplyWorkDay"), // workDay
                        base.optString("ExceptConfirmTime"), // confirmTime
                        base.optString("PayState"), // state
                        base.optString("ApplyTime"), // applyTime
                        object.optString("Message"), // desc
                        base.optString("Remark"), // remark
                        base.optString("ChargeState"), // chargeState
                        ""
                };
                // A subscription always passes 0, so the result screen hides the profit-time row
                // for it.
                message.arg1 = 0;
                message.what = resultWhat;
                handler.sendMessage(message);
        }
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case resultWhat:
                String[] datas = (String[]) msg.obj;
                // Indexes 0 to 10 map to the extras read by FundPurchaseResultActivity.initData.
                // isHK travels as an int and is compared with 1 there.
                Intent intent = new Intent(this, FundPurchaseResultActivity.class);
                intent.putExtra("fund", fund);
                intent.putExtra("isHK", msg.arg1);
                intent.putExtra("CODE", datas[0]);
                intent.putExtra("NAME", datas[1]);
                intent.putExtra("AMOUNT", datas[2]);
                intent.putExtra("WORK", datas[3]);
                intent.putExtra("CONFIRM", datas[4]);
                intent.putExtra("STATE", datas[5]);
                intent.putExtra("APPLY", datas[6]);
                intent.putExtra("DESC", datas[7]);
                intent.putExtra("REMARK", datas[8]);
                intent.putExtra("CHARGE_STATE", datas[9]);
                intent.putExtra("ProfitTime", datas[10]);
                startActivity(intent);
                // Finishing removes the password screen, so going back from the result does not
                // reopen it.
                finish();
                break;

            default:
                break;
        }

    }
}
