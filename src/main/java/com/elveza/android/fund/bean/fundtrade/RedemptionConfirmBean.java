/*
 * Holds the details the server returns for confirming a redemption and hands them back through
 * getters. The constructor logs the incoming JSON, then reads ten keys with getString in a fixed
 * order. The setters can overwrite any value afterwards, and toString lists all ten fields.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.elveza.android.fund.util.AppLog;

public class RedemptionConfirmBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String BankName; // 开户银行
    private String BankCardNo; // 银行卡号
    private String BigRedType; // 红利状态
    private String FundName; // 基金名称
    private String FundCode; // 基金代码
    private String Amount; // 申请数额
    private String UpperAmount; // 申请数额（大写）
    private String ChargeType; // 收费方式
    private String TipMessageTitle; // 提示标题
    private String TipMessage; // 提示内容

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankCardNo() {
        return BankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        BankCardNo = bankCardNo;
    }

    public String getBigRedType() {
        return BigRedType;
    }

    public void setBigRedType(String bigRedType) {
        BigRedType = bigRedType;
    }

    public String getFundName() {
        return FundName;
    }

    public void setFundName(String fundName) {
        FundName = fundName;
    }

    public String getFundCode() {
        return FundCode;
    }

    public void setFundCode(String fundCode) {
        FundCode = fundCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getUpperAmount() {
        return UpperAmount;
    }

    public void setUpperAmount(String upperAmount) {
        UpperAmount = upperAmount;
    }

    public String getChargeType() {
        return ChargeType;
    }

    public void setChargeType(String chargeType) {
        ChargeType = chargeType;
    }

    public String getTipMessageTitle() {
        return TipMessageTitle;
    }

    public void setTipMessageTitle(String tipMessageTitle) {
        TipMessageTitle = tipMessageTitle;
    }

    public String getTipMessage() {
        return TipMessage;
    }

    public void setTipMessage(String tipMessage) {
        TipMessage = tipMessage;
    }

    public RedemptionConfirmBean(JSONObject json) {
        // The whole object is logged before parsing, so even a response that fails to parse shows
        // up in the log; a null json throws NullPointerException here.
        AppLog.info(json.toString());
        try {
            // getString throws JSONException on the first missing key, and parsing stops there. If
            // "BigRedType" is absent, for example, BankName and BankCardNo are set and the eight
            // later fields stay null.
            this.setBankName(json.getString("BankName"));
            this.setBankCardNo(json.getString("BankCardNo"));
            this.setBigRedType(json.getString("BigRedType"));
            // The JSON keys for the fund name and code are the lowercase "fundName" and
            // "fundCode", unlike the other keys and the field names. A response with only
            // "FundName" would throw here and stop parsing.
            this.setFundName(json.getString("fundName"));
            this.setFundCode(json.getString("fundCode"));
            this.setAmount(json.getString("Amount"));
            this.setUpperAmount(json.getString("UpperAmount"));
            this.setChargeType(json.getString("ChargeType"));
            this.setTipMessageTitle(json.getString("TipMessageTitle"));
            this.setTipMessage(json.getString("TipMessage"));

        } catch (JSONException e) {
            // The exception is only printed, so the constructor still returns a partly filled
            // object and the caller gets no sign of the failure.
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "RedemptionConfirmBean [BankName=" + BankName + ", BankCardNo=" + BankCardNo + ", BigRedType=" + BigRedType + ", FundName=" + FundName + ", FundCode=" + FundCode + ", Amount=" + Amount + ", UpperAmount="
            + UpperAmount + ", ChargeType=" + ChargeType + ", TipMessageTitle=" + TipMessageTitle + ", TipMessage=" + TipMessage + "]";
    }

}
