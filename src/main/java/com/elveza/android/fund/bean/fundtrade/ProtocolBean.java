/*
 * Serializable holder for one account holder's name, certificate type and number, bank name, card
 * number and a date-time text. Every value is a plain string, stored and returned without checks
 * or formatting.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

/**
 * The account holder's details that the open-account protocol page fills in.
 */
public class ProtocolBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userName;
	private String certificateType;
	private String certificateNo;
	private String bankName;
	private String bankCardNo;
	/**
	 * Kept as given; nothing here parses it or checks its format, so callers must format it before
	 * setting.
	 */
	private String dateTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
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

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

}
