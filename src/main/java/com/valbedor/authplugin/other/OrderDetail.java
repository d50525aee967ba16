/*
 * Holds the fields of one order result, filled in through setters. Only the bank code and account
 * number can be read back here; this class stores the rest without getters. The owning
 * EmptyResponse is fixed at construction.
 */
package com.valbedor.authplugin.other;

/** 订单详情类 */
public class OrderDetail {
    /**
     * Amounts, currency and timestamps are kept as plain strings, so no format is enforced here.
     */
    private String timestamp;
    private String orderId;
    private String status;
    private String channel;

    private String accountNo;
    private String bankCode;

    private String respCode;
    private String respDesc;
    private String signature;
    private String currency;
    private String amount;
    /**
     * Set once by the constructor, so each detail stays tied to the EmptyResponse passed in.
     */
    final EmptyResponse owner;

    public OrderDetail(EmptyResponse owner) {
        this.owner = owner;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAmount(String amt) {
        amount = amt;
    }

    public void setCurrency(String cur) {
        currency = cur;
    }

    public void setBankCode(String code) {
        bankCode = code;
    }

    public void setStatus(String st) {
        status = st;
    }

    public void setRespDesc(String desc) {
        respDesc = desc;
    }

    public void setRespCode(String code) {
        respCode = code;
    }

    public void setChannel(String ch) {
        channel = ch;
    }

    public void setTimestamp(String ts) {
        timestamp = ts;
    }

    public void setSignature(String sig) {
        signature = sig;
    }

    public void setAccountNo(String ac) {
        accountNo = ac;
    }
}
