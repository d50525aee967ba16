/*
 * Describes one entry in the model-portfolio list: portfolio name, owner name and id, yield with
 * its period text, two 0/1 status flags, the portfolio code and a link. The yield is a string, so
 * it is shown as received, and nothing here converts or formats it.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

/**
 * 榜样组合列表数据
 */
public class FundHotCombinationItem implements Serializable {
    //名称
    private String FundName;
    //姓名
    private String UserName;
    //用户ID
    private String UserId;
    //收益率
    private String YieldRate;
    //是否关注 0未关注 1已关注
    private int isFocuse;
    //是否有持仓收益 0没有持仓,1有持仓
    private int isMyProfit;
    //收益率天数描述
    private String PeriodText;
    //理财榜样组合编号   需要调组合详情
    private String Code;
    //基金超链接地址
    private FundHomeMoreLinkItem Link;

    public String getFundName() {
        return FundName;
    }

    public void setFundName(String fundName) {
        FundName = fundName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    /**
     * Returns the raw int; only 0 and 1 are documented above, and nothing here rejects other
     * values, so callers should compare against 1 rather than treat nonzero as true.
     */
    public int getIsFocuse() {
        return isFocuse;
    }

    public void setIsFocuse(int isFocuse) {
        this.isFocuse = isFocuse;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

    /**
     * Same 0/1 convention as getIsFocuse; any other stored value passes through unchanged.
     */
    public int getIsMyProfit() {
        return isMyProfit;
    }

    public void setIsMyProfit(int isMyProfit) {
        this.isMyProfit = isMyProfit;
    }
}
