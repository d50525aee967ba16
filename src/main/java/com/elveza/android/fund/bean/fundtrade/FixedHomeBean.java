/*
 * Order or holding entry for the fixed-fund home screen, built from one JSON object. The
 * constructor logs the whole object, then copies only eight keys through the setters, leaving the
 * bank, apply, order, MinHold, MinSh and other fields null until a caller sets them. All values
 * are kept as strings exactly as the JSON gives them.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

import org.json.JSONObject;

import com.elveza.android.fund.util.log.DebugLogger;

public class FixedHomeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The constructor does not set this; it is filled only through setApplySheetserialNo.
	 */
	private String ApplySheetserialNo;
	private String FundName;

	private String ApplyAmount;
	private String BankAccountNo;
	private String BankName;
	private String BankCode;
	private String BankCardNo;
	private String FundCode;
	private String AppOrderState;
	private String AppOrderResult;
	private String BusinType;
	private String ShareId;
	private String TransactionDate;
	/**
	 * CreateTime and TransactionDate are also left null by the constructor.
	 */
	private String CreateTime;
	private String AvailVol;
	private String TotalVol;
	private String ExpireField;
	/**
	 * Copied from the StateColor key as raw text; this class does not interpret it.
	 */
	private String StateColor;
	private String NextExpiredDate;
	private String DrawAccountDate;
	/**
	 * MinHold and MinSh are not read from the JSON, so they stay null unless set.
	 */
	private String MinHold;
	private String MinSh;

	/**
	 * json must be non-null. optString gives empty text for an absent key, so the eight copied
	 * fields are never null after construction.
	 */
	public FixedHomeBean(JSONObject json) {
		// Logs the full JSON text, including the keys this constructor does not copy.
		DebugLogger.info(json.toString());
		this.setFundCode(json.optString("FundCode"));
		this.setFundName(json.optString("FundName"));
		this.setAvailVol(json.optString("AvailVol"));
		this.setTotalVol(json.optString("TotalVol"));
		// The key is spelled ExpireField while the one below is NextExpiredDate; a key whose
		// spelling differs from these leaves the field as empty text.
		this.setExpireField(json.optString("ExpireField"));
		this.setStateColor(json.optString("StateColor"));// 颜色
		this.setNextExpiredDate(json.optString("NextExpiredDate"));
		this.setDrawAccountDate(json.optString("DrawAccountDate"));
	}

	public String getApplySheetserialNo() {
		return ApplySheetserialNo;
	}

	public void setApplySheetserialNo(String applySheetserialNo) {
		ApplySheetserialNo = applySheetserialNo;
	}

	public String getApplyAmount() {
		return ApplyAmount;
	}

	public void setApplyAmount(String applyAmount) {
		ApplyAmount = applyAmount;
	}

	public String getBankAccountNo() {
		return BankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		BankAccountNo = bankAccountNo;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankCode() {
		return BankCode;
	}

	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	public String getBankCardNo() {
		return BankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		BankCardNo = bankCardNo;
	}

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

	public String getAppOrderState() {
		return AppOrderState;
	}

	public void setAppOrderState(String appOrderState) {
		AppOrderState = appOrderState;
	}

	public String getAppOrderResult() {
		return AppOrderResult;
	}

	public void setAppOrderResult(String appOrderResult) {
		AppOrderResult = appOrderResult;
	}

	public String getBusinType() {
		return BusinType;
	}

	public void setBusinType(String businType) {
		BusinType = businType;
	}

	public String getShareId() {
		return ShareId;
	}

	public void setShareId(String shareId) {
		ShareId = shareId;
	}

	public String getTransactionDate() {
		return TransactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		TransactionDate = transactionDate;
	}

	public String getAvailVol() {
		return AvailVol;
	}

	public void setAvailVol(String availVol) {
		AvailVol = availVol;
	}

	public String getTotalVol() {
		return TotalVol;
	}

	public void setTotalVol(String totalVol) {
		TotalVol = totalVol;
	}

	public String getExpireField() {
		return ExpireField;
	}

	public void setExpireField(String expireField) {
		ExpireField = expireField;
	}

	public String getStateColor() {
		return StateColor;
	}

	public void setStateColor(String stateColor) {
		StateColor = stateColor;
	}

	public String getNextExpiredDate() {
		return NextExpiredDate;
	}

	public void setNextExpiredDate(String nextExpiredDate) {
		NextExpiredDate = nextExpiredDate;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getDrawAccountDate() {
		return DrawAccountDate;
	}

	public void setDrawAccountDate(String drawAccountDate) {
		DrawAccountDate = drawAccountDate;
	}

	public String getMinSh() {
		return MinSh;
	}

	public void setMinSh(String minSh) {
		MinSh = minSh;
	}

	public String getMinHold() {
		return MinHold;
	}

	public void setMinHold(String minHold) {
		MinHold = minHold;
	}

}
