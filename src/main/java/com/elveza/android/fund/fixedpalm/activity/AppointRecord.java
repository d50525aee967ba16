/*
 * Holds one appointment-withdrawal record parsed from a JSON object, keeping each field as a
 * string for the list rows and the cancel preview.
 */
package com.elveza.android.fund.fixedpalm.activity;

import com.elveza.android.fund.util.BankNameUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AppointRecord {
    String drawAccountDate;
    final FundFixedFundSellAndAppointActivity activity;
    String bankCode;
    String applyTime;
    String bankName;
    String fundName;
    String bankCardNo;
    String fundCode;
    String transactionDate;
    String relativeBank;
    String applyAmount;
    String applySheetSerialNo;
    String redeemFlag;
    String expireField;

    /**
     * Each getString call throws JSONException when its key is absent, so a record missing any
     * required key is never built; only the relative-bank field uses optString, which does not
     * throw when the key is missing.
     */
    public AppointRecord(FundFixedFundSellAndAppointActivity activity, JSONObject object) throws JSONException {
        this.activity = activity;
        this.fundName = object.getString("FundName");
        this.fundCode = object.getString("FundCode");
        this.applySheetSerialNo = object.getString("ApplySheetserialNo");
        this.transactionDate = object.getString("TransactionDate");
        this.drawAccountDate = object.getString("DrawAccountDate");
        this.applyAmount = object.getString("ApplyAmount");
        this.bankName = object.getString("BankName");
        this.bankCardNo = object.getString("BankCardNo");
        this.applyTime = object.getString("ApplyTime");
        this.expireField = object.getString("ExpireField");
        // The raw bank code passes through BankNameUtil.convertBankCode before it is stored.
        this.bankCode = BankNameUtil.convertBankCode(object.getString("BankCode"));
        this.redeemFlag = object.getString("RedeemFlag");
        // The key is read exactly as spelled here, so the server field must match that spelling.
        this.relativeBank = object.optString("RelatvieBank");
    }
}
