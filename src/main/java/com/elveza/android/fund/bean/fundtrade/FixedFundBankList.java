/*
 * Carries a fund's minimum amounts together with the bank entries offered for it, keeping the
 * minimums as text and parsing them on demand.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;
import java.util.ArrayList;

public class FixedFundBankList implements Serializable{
	private static final long serialVersionUID = 1L;
	private String minSh;
	private String minHold;
	private String fundCode;
	private String fundName;
	/**
	 * Stays null until setBankList is called.
	 */
	private ArrayList<FixedFundBankInfo> bankList;
	public String getMinSh() {
		return minSh;
	}
	public void setMinSh(String minSh) {
		this.minSh = minSh;
	}
	public String getMinHold() {
		return minHold;
	}
	public void setMinHold(String minHold) {
		this.minHold = minHold;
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
	public ArrayList<FixedFundBankInfo> getBankList() {
		return bankList;
	}
	public void setBankList(ArrayList<FixedFundBankInfo> bankList) {
		this.bankList = bankList;
	}
	public double getMinHoldDouble() {
		// Parses on every call; non-numeric text throws NumberFormatException, so minHold must
		// hold a number first, and getMinShDouble has the same rule for minSh.
		return Double.valueOf(minHold);
	}
	public double getMinShDouble() {
		return Double.valueOf(minSh);
	}
}
