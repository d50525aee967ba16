package com.elveza.android.fund.fundtrade.bean;

/**
 * Request fields for a trade. smsCode, retryCount and payType have setters only and are never read
 * within this class.
 */
public class TradeRequestInfo {
    private String fundCode;
    /**
     * requestType, payType and retryCount default to 0 until set.
     */
    private int requestType;
    private String feeAmount;
    private String bankAccount;
    private String smsCode;
    private int payType;
    private String remark;
    private String notifyUrl;
    private int retryCount;
    private String channelCode;
    private String accountId;
    private String reference;
    private String token;
    private boolean urgent;

    public String getToken() {
        return this.token;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String str) {
        this.accountId = str;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int i) {
        this.requestType = i;
    }

    public String getFeeAmount() {
        return this.feeAmount;
    }

    public void setFeeAmount(String str) {
        this.feeAmount = str;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public void setBankAccount(String str) {
        this.bankAccount = str;
    }

    public void setSmsCode(String str) {
        this.smsCode = str;
    }

    public void setRetryCount(int i) {
        this.retryCount = i;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String str) {
        this.channelCode = str;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setFundCode(String str) {
        this.fundCode = str;
    }

    public void setPayType(int i) {
        this.payType = i;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public void setNotifyUrl(String str) {
        this.notifyUrl = str;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(String str) {
        this.reference = str;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public void setUrgent(boolean value) {
        this.urgent = value;
    }
}
