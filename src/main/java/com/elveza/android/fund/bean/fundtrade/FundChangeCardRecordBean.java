/*
 * Builds a record of a bank-card change from a JSON object whose keys may start with either an
 * upper- or lower-case letter. The constructor is the only parsing path; afterwards the bean is a
 * plain holder of twenty-one strings and one boolean, with a getter and setter each. A helper
 * returns the last four characters of any card or account number passed to it, and toString prints
 * only the identifying and account-related fields.
 */
package com.elveza.android.fund.bean.fundtrade;

import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class FundChangeCardRecordBean implements Serializable {
	private String appSheetSerialNo;
	private String appTime;
	private String confirmTime;
	private String businType;
	private String cfmResult;
	private String changeState;
	private String clientIP;
	private String createTime;
	private String customerNo;
	/**
	 * Read from a single key with no lower-case fallback, unlike every string field.
	 */
	private boolean isDel;
	private String originalAccountNo;
	private String originalBankCardNo;
	private String originalBankCode;
	private String reference;
	private String serverIP;
	private String targetAccountNo;
	private String targetBankCardNo;
	private String targetBankCode;
	private String transactionDate;
	private String updateTime;
	private String fundCode;
	private String volume;

	// 每个字段先取大写开头的键，为空时再取小写开头的键
	public FundChangeCardRecordBean(JSONObject obj) {
		// obj must be non-null, since optString is called on it directly. optString returns "" for
		// a missing key, so every string field ends non-null. The lower-case read runs only when
		// TextFormatUtil.isEmptyValue reports the first value empty. Example: {"appTime":"x"}
		// gives "" for "AppTime", then "x" from the fallback. If both keys are present, the
		// capitalized one wins. If neither is present, the field ends up "".
		appSheetSerialNo = obj.optString("AppSheetSerialNo");
		if(TextFormatUtil.isEmptyValue(appSheetSerialNo))
			appSheetSerialNo = obj.optString("appSheetSerialNo");

		appTime = obj.optString("AppTime");
		if(TextFormatUtil.isEmptyValue(appTime))
			appTime = obj.optString("appTime");

		confirmTime = obj.optString("ConfirmTime");
		if(TextFormatUtil.isEmptyValue(confirmTime))
			confirmTime = obj.optString("confirmTime");


		businType = obj.optString("BusinType");
		if(TextFormatUtil.isEmptyValue(businType))
			businType = obj.optString("businType");


		cfmResult = obj.optString("CfmResult");
		if(TextFormatUtil.isEmptyValue(cfmResult))
			cfmResult = obj.optString("cfmResult");

		changeState = obj.optString("ChangeState");
		if(TextFormatUtil.isEmptyValue(changeState))
			changeState = obj.optString("changeState");


		clientIP = obj.optString("ClientIP");
		if(TextFormatUtil.isEmptyValue(clientIP))
			clientIP = obj.optString("clientIP");


		createTime = obj.optString("CreateTime");
		if(TextFormatUtil.isEmptyValue(createTime))
			createTime = obj.optString("createTime");

		customerNo = obj.optString("CustomerNo");
		if(TextFormatUtil.isEmptyValue(customerNo))
			customerNo = obj.optString("customerNo");


		// optBoolean yields false when "IsDel" is missing or cannot be read as a boolean. A
		// lower-case "isDel" key is ignored.
		isDel = obj.optBoolean("IsDel");

		originalAccountNo = obj.optString("OriginalAccountNo");
		if(TextFormatUtil.isEmptyValue(originalAccountNo))
			originalAccountNo = obj.optString("originalAccountNo");

		originalBankCardNo = obj.optString("OriginalBankCardNo");
		if(TextFormatUtil.isEmptyValue(originalBankCardNo))
			originalBankCardNo = obj.optString("originalBankCardNo");

		originalBankCode = obj.optString("OriginalBankCode");
		if(TextFormatUtil.isEmptyValue(originalBankCode))
			originalBankCode = obj.optString("originalBankCode");

		reference = obj.optString("Reference");
		if(TextFormatUtil.isEmptyValue(reference))
			reference = obj.optString("reference");

		serverIP = obj.optString("ServerIP");
		if(TextFormatUtil.isEmptyValue(serverIP))
			serverIP = obj.optString("serverIP");

		targetAccountNo = obj.optString("TargetAccountNo");
		if(TextFormatUtil.isEmptyValue(targetAccountNo))
			targetAccountNo = obj.optString("targetAccountNo");

		targetBankCardNo = obj.optString("TargetBankCardNo");
		if(TextFormatUtil.isEmptyValue(targetBankCardNo))
			targetBankCardNo = obj.optString("targetBankCardNo");

		targetBankCode = obj.optString("TargetBankCode");
		if(TextFormatUtil.isEmptyValue(targetBankCode))
			targetBankCode = obj.optString("targetBankCode");

		transactionDate = obj.optString("TransactionDate");
		if(TextFormatUtil.isEmptyValue(transactionDate))
			transactionDate = obj.optString("transactionDate");

		updateTime = obj.optString("UpdateTime");
		if(TextFormatUtil.isEmptyValue(updateTime))
			updateTime = obj.optString("updateTime");

		fundCode = obj.optString("FundCode");
		if(TextFormatUtil.isEmptyValue(fundCode))
			fundCode = obj.optString("fundCode");

		volume = obj.optString("Volume");
		if(TextFormatUtil.isEmptyValue(volume))
			volume = obj.optString("volume");
	}

	/**
	 * Setters assign directly and skip the empty-value fallback used by the constructor, so they
	 * can store null.
	 */
	public void setAppSheetSerialNo(String appSheetSerialNo) {
		this.appSheetSerialNo = appSheetSerialNo;
	}
	public String getAppSheetSerialNo() {
		return appSheetSerialNo;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}
	public String getAppTime() {
		return appTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}
	public String getConfirmTime() {
		return confirmTime;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}
	public String getBusinType() {
		return businType;
	}

	public void setCfmResult(String cfmResult) {
		this.cfmResult = cfmResult;
	}
	public String getCfmResult() {
		return cfmResult;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}
	public String getChangeState() {
		return changeState;
	}

	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}
	public String getClientIP() {
		return clientIP;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return createTime;
	}

	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public String getCustomerNo() {
		return customerNo;
	}

	public void setIsDel(boolean isDel) {
		this.isDel = isDel;
	}
	public boolean getIsDel() {
		return isDel;
	}

	public void setOriginalAccountNo(String originalAccountNo) {
		this.originalAccountNo = originalAccountNo;
	}
	public String getOriginalAccountNo() {
		return originalAccountNo;
	}

	public void setOriginalBankCardNo(String originalBankCardNo) {
		this.originalBankCardNo = originalBankCardNo;
	}
	public String getOriginalBankCardNo() {
		return originalBankCardNo;
	}

	public void setOriginalBankCode(String originalBankCode) {
		this.originalBankCode = originalBankCode;
	}
	public String getOriginalBankCode() {
		return originalBankCode;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
	public String getReference() {
		return reference;
	}

	public void setServerIP(String serverIP) {
		this.serverIP = serverIP;
	}
	public String getServerIP() {
		return serverIP;
	}

	public void setTargetAccountNo(String targetAccountNo) {
		this.targetAccountNo = targetAccountNo;
	}
	public String getTargetAccountNo() {
		return targetAccountNo;
	}

	public void setTargetBankCardNo(String targetBankCardNo) {
		this.targetBankCardNo = targetBankCardNo;
	}
	public String getTargetBankCardNo() {
		return targetBankCardNo;
	}

	public void setTargetBankCode(String targetBankCode) {
		this.targetBankCode = targetBankCode;
	}
	public String getTargetBankCode() {
		return targetBankCode;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
	public String getTransactionDate() {
		return transactionDate;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public String getFundCode() {
		return fundCode;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getVolume() {
		return volume;
	}

	/**
	 * Works on the argument only and reads no field of the bean. Callers pass whichever number
	 * they want shortened, for example originalBankCardNo or targetBankCardNo. A null argument
	 * throws NullPointerException at length().
	 */
	public String getBankCardNoLast4Digitals(String accountNo){

		// Strings of four or fewer characters, including "", come back unchanged. Example: "123"
		// returns "123".
		if(accountNo.length() > 4){

			// Keeps the last four characters. Example: "6222021234" has length 10, so substring(6,
			// 10) returns "1234".
			accountNo = accountNo.substring(accountNo.length() - 4, accountNo.length());
		}

		return accountNo;
	}

	/**
	 * Lists only the serial number and the original and target account, card and bank values.
	 * Times, states, fund code, volume and isDel do not appear.
	 */
	@Override
	public String toString() {
		return "FundChangeCardRecordBean [appSheetSerialNo=" + appSheetSerialNo
				+ ", originalAccountNo=" + originalAccountNo
				+ ", originalBankCardNo=" + originalBankCardNo
				+ ", originalBankCode=" + originalBankCode
				+ ", targetAccountNo=" + targetAccountNo
				+ ", targetBankCardNo=" + targetBankCardNo
				+ ", targetBankCode=" + targetBankCode + "]";
	}

}
