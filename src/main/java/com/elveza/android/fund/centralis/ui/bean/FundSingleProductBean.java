/*
 * Describes one featured fund as a home page module, on top of the inherited FundHomeModule
 * fields. It holds a tag and description, fund type code and text, yield with its period text,
 * current and original rates with a rate text, a minimum purchase value with its text, the fund
 * code and name, and a link. Every value is a string, so rates and minimum purchase are shown as
 * received and must be parsed by callers before any arithmetic.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

public class FundSingleProductBean extends FundHomeModule {

    private String Tag;
    private String Description;
    private String YieldRate;
    /**
     * FundType is a code and FundTypeText its display text; nothing here keeps the two consistent.
     */
    private String FundType;
    private String FundTypeText;
    /**
     * NowRate and RawRate are separate texts; nothing here checks that one is lower than the
     * other.
     */
    private String NowRate;
    private String RawRate;
    private String PeriodText;
    private String RateText;
    private String FundName;
    /**
     * MinBuyText is display text and MinBuy the raw value; both are set independently.
     */
    private String MinBuyText;
    private String MinBuy;
    private String FundCode;

    //基金超链接地址
    protected FundHomeMoreLinkItem Link;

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

    public String getRawRate() {
        return RawRate;
    }

    public void setRawRate(String rawRate) {
        RawRate = rawRate;
    }

    public String getNowRate() {
        return NowRate;
    }

    public void setNowRate(String nowRate) {
        NowRate = nowRate;
    }

    public String getRateText() {
        return RateText;
    }

    public void setRateText(String rateText) {
        RateText = rateText;
    }

    public String getFundType() {
        return FundType;
    }

    public void setFundType(String fundType) {
        FundType = fundType;
    }

    public String getFundTypeText() {
        return FundTypeText;
    }

    public void setFundTypeText(String fundTypeText) {
        FundTypeText = fundTypeText;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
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

    /**
     * Link is protected, so subclasses and classes in this package can also read or replace it
     * directly, bypassing this getter and setLink.
     */
    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }
}
