/*
 * Holds one submitted trade request as strings, plus an isProcessing flag that defaults to false.
 * The adapter reads fund code and name, business type, applied amount and volume, and pageName.
 * The click listener reads pageName, businType and serialNo to choose and open a detail screen.
 */
package com.elveza.android.fund.busi.query;

public class TradeQueryRequestData {
	private String serialNo, fundCode, fundName, bankName, bankCardNo,
			businType, appAmount, appVol, appState, appTime, transactionDate,
			pageName;

	/**
	 * Changed only through setProcessing; within this class it is read only by toString.
	 */
	private boolean isProcessing;

	/**
	 * Used as the key into the adapter's activityMap. A null or empty value makes the right part
	 * of the row non-clickable.
	 */
	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public void setProcessing(boolean b) {
		isProcessing = b;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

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

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	/**
	 * Must be non-null once bound, because the adapter calls length() on it. For 超级转换 rows it is
	 * compared with 转入申请 and 转出申请.
	 */
	public String getBusinType() {
		return businType;
	}

	/**
	 * An empty value or 待定 is displayed as 待定; any other value is formatted by the adapter.
	 */
	public String getAppAmount() {
		return appAmount;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}

	public String getAppVol() {
		return appVol;
	}

	public void setAppAmount(String appAmount) {
		this.appAmount = appAmount;
	}

	public void setAppVol(String appVol) {
		this.appVol = appVol;
	}

	public void setAppState(String appState) {
		this.appState = appState;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	@Override
	public String toString() {
		// Prints every field, including isProcessing, with null for any string that was never set.
		return "TradeQueryRequestData [serialNo=" + serialNo + ", fundCode="
				+ fundCode + ", fundName=" + fundName + ", bankName="
				+ bankName + ", bankCardNo=" + bankCardNo + ", businType="
				+ businType + ", appAmount=" + appAmount + ", appVol=" + appVol
				+ ", appState=" + appState + ", isProcessing=" + isProcessing
				+ ", appTime=" + appTime + ", transactionDate="
				+ transactionDate + ", pageName=" + pageName + "]";
	}
}
