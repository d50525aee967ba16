/*
 * Holds one dividend record as strings. TradeQueryBonusAdapter reads fund code and name for the
 * left part of a row, and method, volume, NAV and amount for the right part. confirmDate has a
 * setter and appears in toString.
 */
package com.elveza.android.fund.busi.query;

/**
 * 基金红利查询获取信息
 */
public class TradeQueryFundBonusData {
	private String fundCode, fundName, dividendMethod, nav, dividendVol,
			dividendAmount, confirmDate;

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getDividendMethod() {
		return dividendMethod;
	}

	public void setDividendMethod(String dividendMethod) {
		this.dividendMethod = dividendMethod;
	}

	/**
	 * The adapter treats "--" as a missing NAV and shows it as is; other values are formatted to 4
	 * decimals.
	 */
	public String getNav() {
		return nav;
	}

	public void setNav(String nav) {
		this.nav = nav;
	}

	public String getDividendVol() {
		return dividendVol;
	}

	public void setDividendVol(String dividendVol) {
		this.dividendVol = dividendVol;
	}

	public String getDividendAmount() {
		return dividendAmount;
	}

	public void setDividendAmount(String dividendAmount) {
		this.dividendAmount = dividendAmount;
	}

	public void setConfirmDate(String confirmDate) {
		this.confirmDate = confirmDate;
	}

	@Override
	public String toString() {
		// Labels each value with an m-prefixed key, so the keys in log output differ from the
		// field names.
		return "TradeQueryFundBonusData [mFundCode=" + fundCode
				+ ", mFundName=" + fundName + ", mDividendMenthod="
				+ dividendMethod + ", mNav=" + nav + ", mDividendVol="
				+ dividendVol + ", mDividendAmount=" + dividendAmount
				+ ", mConfirmDate=" + confirmDate + "]";
	}

}
