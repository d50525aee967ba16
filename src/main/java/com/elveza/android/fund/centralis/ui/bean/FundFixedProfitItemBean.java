/*
 * Serializable entry of the kind held in FundFixedProfitBean's list, carrying a fund code and
 * name, yield rate, period text, a minimum purchase value with its display text, and a link
 * target.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundFixedProfitItemBean implements Serializable {
    private String FundCode;
    private String FundName;
    /**
     * Stored as text; no parsing or range check happens in this class.
     */
    private String YieldRate;
    private String PeriodText;
    /**
     * MinBuy and MinBuyText are separate strings with no tie between them here; setting one never
     * updates the other, so both must be filled.
     */
    private String MinBuy;
    private String MinBuyText;
    private FundHomeMoreLinkItem Link;

    public String getFundCode() {
        return FundCode;
    }

    public void setFundCode(String fundCode) {
        FundCode = fundCode;
    }

    public String getFundName() {
        return FundName;
    }

    public void setFundName(String fundName) {
        FundName = fundName;
    }

    public String getYieldRate() {
        return YieldRate;
    }

    public void setYieldRate(String yieldRate) {
        YieldRate = yieldRate;
    }

    public String getPeriodText() {
        return PeriodText;
    }

    public void setPeriodText(String periodText) {
        PeriodText = periodText;
    }

    public String getMinBuy() {
        return MinBuy;
    }

    public void setMinBuy(String minBuy) {
        MinBuy = minBuy;
    }

    public String getMinBuyText() {
        return MinBuyText;
    }

    public void setMinBuyText(String minBuyText) {
        MinBuyText = minBuyText;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }
}
