/*
 * Holds one application record of seventeen strings, parsed from a JSON object by setListData,
 * with a plain getter and setter per field. Thirteen keys are read strictly and four leniently, so
 * whether a field ends up null, empty or filled depends on which keys the payload carries and on
 * their order in setListData. The JSON keys here start with capital letters, while several Java
 * fields do not.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FixedWithdrawalsBean implements Serializable {

	/**
	 * These fields have no initializer and stay null until setListData assigns them.
	 */
	private String serialNo;
	private String appAmount;
	private String AppVol;
	private String appTime;
	private String workday;
	private String businType;
	private String bankName;
	private String bankCardNo;
	private String appState;
	private String FundName;
	private String FundCode;
	private String appStateType;
	private String businTypeNum;
	private String reletiveBank;
	/**
	 * Starts as "" so its getter returns non-null even before parsing. This is the only field with
	 * an initializer.
	 */
	private String LargeRedemptionFlag = "";
	private String expectedInAccountTime; // 预计到账时间
	private String PredictedDay; // 预计到账日期

	/**
	 * The first thirteen keys use getString, so each is required. If one is missing, the
	 * JSONException is caught and printed and every later setter is skipped. That includes the
	 * four optional reads at the end, which then stay null, or "" for LargeRedemptionFlag.
	 * Example: a payload without "BankName" leaves bankName and every field set after it
	 * unassigned.
	 */
	public void setListData(JSONObject object) {
		try {
			setSerialNo(object.getString("SerialNo"));
			setAppAmount(object.getString("AppAmount"));
			setAppVol(object.getString("AppVol"));
			setFundName(object.getString("FundName"));
			setFundCode(object.getString("FundCode"));
			setAppTime(object.getString("AppTime"));
			setWorkday(object.getString("Workday"));
			setBusinType(object.getString("BusinType"));
			setBankName(object.getString("BankName"));
			setBankCardNo(object.getString("BankCardNo"));
			setAppState(object.getString("AppState"));
			setAppStateType(object.getString("AppStateType"));
			setBusinTypeNum(object.getString("BusinTypeNum"));
			// optString returns "" for a missing key instead of throwing, so these four reads
			// never abort the parse on their own.
			setReletiveBank(object.optString("ReletiveBank"));
			setLargeRedemptionFlag(object.optString("LargeRedemptionFlag"));

			// This key starts lower-case while "PredictedDay" is capitalized. Each lookup must
			// match the payload spelling exactly.
			setExpectedInAccountTime(object.optString("expectedInAccountTime"));
			setPredictedDay(object.optString("PredictedDay"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getAppAmount() {
		return appAmount;
	}

	public void setAppAmount(String appAmount) {
		this.appAmount = appAmount;
	}

	public String getAppVol() {
		return AppVol;
	}

	public void setAppVol(String appVol) {
		AppVol = appVol;
	}

	public String getAppTime() {
		return appTime;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}

	public String getWorkday() {
		return workday;
	}

	public void setWorkday(String workday) {
		this.workday = workday;
	}

	public String getBusinType() {
		return businType;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getAppState() {
		return appState;
	}

	public void setAppState(String appState) {
		this.appState = appState;
	}

	public String getFundName() {
		return FundName;
	}

	public void setFundName(String fundName) {
		FundName = fundName;
	}

	public String getFundCode() {
		return FundCode;
	}

	public void setFundCode(String fundCode) {
		FundCode = fundCode;
	}

	public String getAppStateType() {
		return appStateType;
	}

	public void setAppStateType(String appStateType) {
		this.appStateType = appStateType;
	}

	public String getBusinTypeNum() {
		return businTypeNum;
	}

	public void setBusinTypeNum(String businTypeNum) {
		this.businTypeNum = businTypeNum;
	}

	public String getReletiveBank() {
		return reletiveBank;
	}

	public void setReletiveBank(String reletiveBank) {
		this.reletiveBank = reletiveBank;
	}

	public String getLargeRedemptionFlag() {
		return LargeRedemptionFlag;
	}

	public void setLargeRedemptionFlag(String largeRedemptionFlag) {
		LargeRedemptionFlag = largeRedemptionFlag;
	}

	public String getExpectedInAccountTime() {
		return expectedInAccountTime;
	}

	public void setExpectedInAccountTime(String expectedInAccountTime) {
		this.expectedInAccountTime = expectedInAccountTime;
	}

	public String getPredictedDay() {
		return PredictedDay;
	}

	public void setPredictedDay(String predictedDay) {
		PredictedDay = predictedDay;
	}
}
