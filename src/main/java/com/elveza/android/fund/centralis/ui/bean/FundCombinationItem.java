/*
 * Serializable entry of the kind held in FundCombinationBean's item list, carrying display strings
 * for a portfolio name, yield rate, period text, fund company and code, plus a link target.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundCombinationItem implements Serializable {
    private String PortfoliosName;
    /**
     * Kept as a String, so any number formatting is done by whoever fills it; nothing here parses
     * or validates it.
     */
    private String YieldRate;
    private String PeriodText;
    private String FundCompany;
    private String Code;
    /**
     * Java serialization of this item writes this field as well, so a non-null value must itself
     * be serializable.
     */
    private FundHomeMoreLinkItem Link;

    public String getPortfoliosName() {
        return PortfoliosName;
    }

    public void setPortfoliosName(String portfoliosName) {
        PortfoliosName = portfoliosName;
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

    public String getFundCompany() {
        return FundCompany;
    }

    public void setFundCompany(String fundCompany) {
        FundCompany = fundCompany;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }
}
