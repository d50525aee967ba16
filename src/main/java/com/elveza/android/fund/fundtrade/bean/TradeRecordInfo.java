/*
 * Extends TradeInfoBase with an order id, title, amount and one FundSubTradeInfo detail; the order
 * amount can be read as text, as a number or as a colour resource.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

public class TradeRecordInfo extends TradeInfoBase {
    private String orderAmount;
    private String orderTitle;
    private FundSubTradeInfo detail;
    private String orderId;

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderAmount() {
        return this.orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public FundSubTradeInfo getDetail() {
        return this.detail;
    }

    public void setDetail(FundSubTradeInfo fundSubTradeInfo) {
        this.detail = fundSubTradeInfo;
    }

    /**
     * Returns a colour resource derived from the order amount text.
     */
    public int getOrderAmountInt() {
        return TextFormatUtil.getTrendColorRes(this.orderAmount);
    }

    /**
     * Parses like TradeInfoBase.getAmountValue: "250.00" gives 250.0, unparseable text gives 0.0,
     * and a null orderAmount throws NullPointerException from Double.valueOf.
     */
    public double getOrderAmountValue() {
        double value = 0.0d;
        try {
            value = Double.valueOf(this.orderAmount).doubleValue();
        } catch (NumberFormatException e) {
        }
        return value;
    }
}
