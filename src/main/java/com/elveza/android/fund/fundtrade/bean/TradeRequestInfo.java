/*
 * Holds the values of one trade request: fund code, request and pay type codes, fee amount, bank
 * account, SMS code, channel, account id, reference, token, notify URL, remark, retry count and an
 * urgent flag. It only stores and returns values, with no checks: strings stay null until set, the
 * three ints start at 0 and urgent starts false.
 */
package com.elveza.android.fund.fundtrade.bean;

public class TradeRequestInfo {
    private String fundCode;
    /**
     * requestType and payType are plain ints with no named constants here, so which codes are
     * valid is settled by the code that sets and reads them.
     */
    private int requestType;
    /**
     * feeAmount is text, not a number, so callers parse it themselves; an empty or null value
     * passes through untouched.
     */
    private String feeAmount;
    private String bankAccount;
    private String smsCode;
    private int payType;
    private String remark;
    private String notifyUrl;
    /**
     * Stored as given with no bound, so a negative count is accepted as is.
     */
    private int retryCount;
    private String channelCode;
    private String accountId;
    private String reference;
    private String token;
    private boolean urgent;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getRequestType() {
        return this.requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getFeeAmount() {
        return this.feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isUrgent() {
        return this.urgent;
    }

    public void setUrgent(boolean value) {
        this.urgent = value;
    }
}
