/*
 * Holds one fixed-investment query record as eleven strings filled from a JSON object by
 * setQueryData. The getters and setters only read and replace fields. Every field starts as an
 * empty string, so a bean that was never filled, or was only partly filled, still returns non-null
 * values.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

// 基金定投查询接口
public class FixedQueryBean implements Serializable {

	/**
	 * Each field defaults to "" rather than null. setQueryData replaces a default only for keys it
	 * reaches before any failure.
	 */
	private String appTime = "";
	private String workDay = "";
	private String amount = "";
	private String businType = "";
	private String raleBank = "";
	private String FixedBagState = "";
	private String FundName = "";
	private String FundCode = "";
	private String PreCfmDate = "";
	private String Remark = "";
	private String LargeRedemFlag = "";

	/**
	 * Reads each key with getString, which throws JSONException when a key is absent, so all
	 * eleven keys are required. On the first missing key the exception is caught and printed, the
	 * remaining setters are skipped, and those fields keep their earlier values. Keys mix lower-
	 * and upper-case first letters and must match the payload spelling exactly.
	 */
	public void setQueryData(JSONObject object) {
		try {
			setAppTime(object.getString("appTime"));
			setWorkDay(object.getString("workDay"));
			setAmount(object.getString("amount"));
			setBusinType(object.getString("businType"));
			setRaleBank(object.getString("raleBank"));
			setFixedBagState(object.getString("FixedBagState"));
			setFundName(object.getString("FundName"));
			setFundCode(object.getString("FundCode"));
			setPreCfmDate(object.getString("PreCfmDate"));
			setRemark(object.getString("Remark"));
			setLargeRedemFlag(object.getString("LargeRedemFlag"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getAppTime() {
		return appTime;
	}

	public void setAppTime(String appTime) {
		this.appTime = appTime;
	}

	public String getWorkDay() {
		return workDay;
	}

	public void setWorkDay(String workDay) {
		this.workDay = workDay;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBusinType() {
		return businType;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}

	public String getRaleBank() {
		return raleBank;
	}

	public void setRaleBank(String raleBank) {
		this.raleBank = raleBank;
	}

	public String getFixedBagState() {
		return FixedBagState;
	}

	public void setFixedBagState(String fixedBagState) {
		FixedBagState = fixedBagState;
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

	public String getPreCfmDate() {
		return PreCfmDate;
	}

	public void setPreCfmDate(String preCfmDate) {
		PreCfmDate = preCfmDate;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getLargeRedemFlag() {
		return LargeRedemFlag;
	}

	public void setLargeRedemFlag(String largeRedemFlag) {
		LargeRedemFlag = largeRedemFlag;
	}
}
