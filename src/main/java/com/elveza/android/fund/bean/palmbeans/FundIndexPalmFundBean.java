/*
 * Holds one fund position parsed from a JSON object: fund identity, net value, holdings, and the
 * bank card linked to it. It also keeps flags saying which trades the fund allows. The constructor
 * fills every field through the setters, and the rest of the class is plain getters and setters.
 * It is Serializable, so the whole bean can be passed as one value.
 */
package com.elveza.android.fund.bean.palmbeans;

import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class FundIndexPalmFundBean implements Serializable
{
	/**
	 * A fixed version number, so saved or passed serialized forms stay compatible while the fields
	 * are unchanged.
	 */
	private static final long serialVersionUID = 14564686L;

	/**
	 * The fully qualified class name, exposed as a ready-made string key for this bean.
	 */
	public static final String KEY = FundIndexPalmFundBean.class.getName();
	// 基金代码
	private String fundCode;

	// 基金名称
	private String fundName;

	// 确认净值
	private String nav;

	// 确认净值日期
	private String navdate;

	// 持仓金额
	private String marketValue;

	// 持仓收益
	private String profitValue;

	// 可用份额
	private String availableVol;

	// 持有份额
	private String totalVol;

	// 允许的业务
	private String allowBusin;

	// true=基金能够申购 false=不能申购
	private boolean enableSg;

	/**
	 * Filled from the JSON key EnableSg's neighbour EnableRg; false when the key is absent.
	 */
	private boolean enableRg;

	// true=基金能够定投 false=不能定投
	private boolean enableDt;

	/**
	 * The five fields below carry the position's bank card and share data and are copied straight
	 * from the JSON keys of the same names.
	 */
	private String bankName;
	private String bankCardNo;
	private boolean enableSh;
	private String shareId;
	private String bankCode;

	/**
	 * Reads each value with an opt method, so a missing key never throws. Missing text keys become
	 * empty strings, missing numbers become 0, and missing booleans become false.
	 */
	public FundIndexPalmFundBean(JSONObject jsonObject)
	{
		setFundCode(jsonObject.optString("FundCode"));
		setFundName(jsonObject.optString("FundName"));
		setNav(jsonObject.optString("Nav"));
		setNavdate(jsonObject.optString("Navdate"));
		// Four amounts are read as doubles, defaulting to 0 when missing or not numeric, and
		// passed through TextFormatUtil.formatAmountTier10M. Appending "" turns the result into a
		// String, so these fields hold display text, not raw numbers.
		setMarketValue(TextFormatUtil.formatAmountTier10M(jsonObject.optDouble("MarketValue", 0d)) + "");
		setProfitValue(TextFormatUtil.formatAmountTier10M(jsonObject.optDouble("ProfitValue", 0d)) + "");
		setAvailableVol(TextFormatUtil.formatAmountTier10M(jsonObject.optDouble("AvailableVol", 0d)) + "");
		setTotalVol(TextFormatUtil.formatAmountTier10M(jsonObject.optDouble("TotalVol", 0d)) + "");
		setAllowBusin(jsonObject.optString("AllowBusin"));
		// optBoolean also accepts the strings "true" and "false"; any other value gives false.
		setEnableSg(jsonObject.optBoolean("EnableSg"));
		setEnableRg(jsonObject.optBoolean("EnableRg"));
		setEnableDt(jsonObject.optBoolean("EnableDt"));
		setEnableSh(jsonObject.optBoolean("EnableSh"));
		setBankName(jsonObject.optString("BankName"));
		setBankCardNo(jsonObject.optString("BankCardNo"));
		setBankCode(jsonObject.optString("BankCode"));
		setShareId(jsonObject.optString("ShareId"));
	}

	public String getFundCode()
	{
		return fundCode;
	}

	public void setFundCode(String fundCode)
	{
		this.fundCode = fundCode;
	}

	public String getFundName()
	{
		return fundName;
	}

	public void setFundName(String fundName)
	{
		this.fundName = fundName;
	}

	public String getNav()
	{
		return nav;
	}

	public void setNav(String nav)
	{
		this.nav = nav;
	}

	public String getNavdate()
	{
		return navdate;
	}

	public void setNavdate(String navdate)
	{
		this.navdate = navdate;
	}

	public String getMarketValue()
	{
		return marketValue;
	}

	public void setMarketValue(String marketValue)
	{
		this.marketValue = marketValue;
	}

	public String getProfitValue()
	{
		return profitValue;
	}

	public void setProfitValue(String profitValue)
	{
		this.profitValue = profitValue;
	}

	public String getAvailableVol()
	{
		return availableVol;
	}

	public void setAvailableVol(String availableVol)
	{
		this.availableVol = availableVol;
	}

	public String getTotalVol()
	{
		return totalVol;
	}

	public void setTotalVol(String totalVol)
	{
		this.totalVol = totalVol;
	}

	public String getAllowBusin()
	{
		return allowBusin;
	}

	public void setAllowBusin(String allowBusin)
	{
		this.allowBusin = allowBusin;
	}

	public boolean isEnableSg()
	{
		return enableSg;
	}

	public void setEnableSg(boolean enableSg)
	{
		this.enableSg = enableSg;
	}

	public boolean isEnableRg()
	{
		return enableRg;
	}

	public void setEnableRg(boolean enableRg)
	{
		this.enableRg = enableRg;
	}

	public boolean isEnableDt()
	{
		return enableDt;
	}

	public void setEnableDt(boolean enableDt)
	{
		this.enableDt = enableDt;
	}

	public String getBankName()
	{
		return bankName;
	}

	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public String getBankCardNo()
	{
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo)
	{
		this.bankCardNo = bankCardNo;
	}

	public boolean isEnableSh()
	{
		return enableSh;
	}

	public void setEnableSh(boolean enableSh)
	{
		this.enableSh = enableSh;
	}

	public String getShareId()
	{
		return shareId;
	}

	public void setShareId(String shareId)
	{
		this.shareId = shareId;
	}

	public String getBankCode()
	{
		return bankCode;
	}

	public void setBankCode(String bankCode)
	{
		this.bankCode = bankCode;
	}

}
