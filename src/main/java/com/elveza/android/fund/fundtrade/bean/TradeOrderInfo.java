/*
 * Holds one order's number, fund code and name, status, amount and date, all as strings with no
 * parsing, so each comes back exactly as set and is null until set.
 */
package com.elveza.android.fund.fundtrade.bean;

public class TradeOrderInfo {
    private String orderNo;
    private String fundCode;
    private String status;
    private String fundName;
    private String amount;
    private String date;

    public String getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return this.fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike TradeInfoBase.getAmount, returns null or empty text as is, without a "--" substitute.
     */
    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
