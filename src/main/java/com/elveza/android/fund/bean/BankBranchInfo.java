/*
 * Serializable holder for one bank branch's bank code, branch code, name, province and city,
 * filled either through the setters or all at once from a JSON object.
 */
package com.elveza.android.fund.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One branch of a bank, as the branch search lists it.
 */
public class BankBranchInfo implements Serializable {
	/**
	 * A fixed id keeps older serialized copies readable while the field set stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String bankCode;
	private String branchCode;
	private String branchName;
	private String province;
	private String city;

	public BankBranchInfo() {
	}

	/** A branch as the card detail answer gives it: bankCode, branchCode, branchName, province, city. */
	public BankBranchInfo(JSONObject json) {
		// optString returns an empty string, not null, for a missing key, so after this
		// constructor no field is null; a null json argument throws NullPointerException.
		bankCode = json.optString("bankCode");
		branchCode = json.optString("branchCode");
		branchName = json.optString("branchName");
		province = json.optString("province");
		city = json.optString("city");
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
