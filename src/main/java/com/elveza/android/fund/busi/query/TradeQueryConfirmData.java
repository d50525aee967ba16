/*
 * Holds one confirmed trade as plain strings, such as fund, bank, business type, NAV, confirmed
 * amount and volume, charge, state and date, with the pageName it came from. Every field stays
 * null until its setter is called, and setters store what they are given with no checks.
 */
package com.elveza.android.fund.busi.query;

public class TradeQueryConfirmData {

	/**
	 * Values are kept as strings, so numbers such as nav or cfmAmount are not parsed or checked.
	 */
	private String serialNo, fundCode, fundName, bankName, bankCardNo,
			businTypeId, businType, nav, cfmAmount, cfmVol, charge, cfmState,
			transactionCfmDate, pageName;

	
	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName){
		this.pageName = pageName;
	}
	
	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo){
		this.serialNo = serialNo;
	}
	
	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode){
		this.fundCode = fundCode;
	}
	
	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName){
		this.fundName = fundName;
	}
	
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getBusinType() {
		return businType;
	}

	/**
	 * Returns the stored string as is, which may be null or empty.
	 */
	public String getCfmAmount(){
		return  cfmAmount;
	}
	
	public void setBusinTypeId(String businTypeId) {
		this.businTypeId = businTypeId;
	}

	public void setBusinType(String businType) {
		this.businType = businType;
	}

	public void setNav(String nav) {
		this.nav = nav;
	}

	public String getCfmVol(){
		return cfmVol;
	}
	
	public void setCfmAmount(String cfmAmount) {
		this.cfmAmount = cfmAmount;
	}

	public void setCfmVol(String cfmVol) {
		this.cfmVol = cfmVol;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public void setCfmState(String cfmState) {
		this.cfmState = cfmState;
	}

	public void setTransactionCfmDate(String transactionCfmDate){
		this.transactionCfmDate = transactionCfmDate;
	}
	
	@Override
	public String toString() {
		// Lists all fourteen fields by name, printing null for any that were never set.
		return "TradeQueryConfirmData [serialNo=" + serialNo + ", fundCode="
				+ fundCode + ", fundName=" + fundName + ", bankName="
				+ bankName + ", bankCardNo=" + bankCardNo + ", businTypeId="
				+ businTypeId + ", businType=" + businType + ", nav=" + nav
				+ ", cfmAmount=" + cfmAmount + ", cfmVol=" + cfmVol
				+ ", charge=" + charge + ", cfmState=" + cfmState
				+ ", transactionCfmDate=" + transactionCfmDate + ", pageName="
				+ pageName + "]";
	}
	
}
