/*
 * Describes one fund in a marketing module: code, name, yield with its period text, a rate text
 * with original and current rate values, and a link. Rates and yield are strings, so comparing
 * RawRate with NowRate requires callers to parse them first.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundMarketingItemBean implements Serializable {
	//基金代码
	private String FundCode;
	//收益率数值
	private String YieldRate;
	//收益率天数文本
	private String PeriodText;
	//基金名称
	private String FundName;
	//原费率文本
	private String BuyRateText;
	//原费率数值
	private String RawRate;
	//现费率数值
	private String NowRate;
	public String getFundCode() {
		return FundCode;
	}

	public void setFundCode(String fundCode) {
		FundCode = fundCode;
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

	public String getFundName() {
		return FundName;
	}

	public void setFundName(String fundName) {
		FundName = fundName;
	}

	public String getBuyRateText() {
		return BuyRateText;
	}

	public void setBuyRateText(String buyRateText) {
		BuyRateText = buyRateText;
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

	//基金超链接地址
	protected FundHomeMoreLinkItem Link;

	/**
	 * Link is protected, so subclasses and classes in this package can read or replace it without
	 * going through this getter or setLink.
	 */
	public FundHomeMoreLinkItem getLink() {
		return Link;
	}

	public void setLink(FundHomeMoreLinkItem link) {
		Link = link;
	}
}
