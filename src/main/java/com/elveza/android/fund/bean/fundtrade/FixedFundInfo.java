/*
 * Fund summary whose fields start with default text built from a static instance counter, and
 * whose constructor fills records with three FixedFundTradeRecord objects. The counter is shared
 * by every instance and rises by one on each construction, so successive objects get different
 * defaults until setters replace them.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;
import java.util.ArrayList;

public class FixedFundInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The field initializers below read this before the constructor increments it, so the first
	 * object gets suffix 0.
	 */
	private static int instanceCount = 0;
	private String fundName = "汇添富价值" + instanceCount;
	/**
	 * The first instance gets "000000" and the second "000001"; from the eleventh instance on, the
	 * suffix has two digits.
	 */
	private String fundCode = "00000" + instanceCount;
	private String wfProfit = "1.023" + instanceCount;
	private String sevenDaysProfitRate;
	private String date = "02-0" + instanceCount;
	private String shareCanGet = "12223123.2" + instanceCount;
	private String shareTotal = "123465466.1" + instanceCount;
	private String profitTotal = "234654651.4" + instanceCount;
	private ArrayList<FixedFundTradeRecord> records = new ArrayList<FixedFundTradeRecord>();

	public FixedFundInfo() {
		super();
		// Each construction also advances the FixedFundTradeRecord counter by three, because the
		// records made here use that class's own shared counter.
		for (int i = 0; i < 3; i++) {
			FixedFundTradeRecord ffr = new FixedFundTradeRecord();
			records.add(ffr);
		}
		// Runs after all field initializers, so the increment only affects the next object.
		instanceCount++;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getWfProfit() {
		return wfProfit;
	}

	public void setWfProfit(String wfProfit) {
		this.wfProfit = wfProfit;
	}

	public String getSevenDaysProfitRate() {
		return sevenDaysProfitRate;
	}

	public void setSevenDaysProfitRate(String sevenDaysProfitRate) {
		this.sevenDaysProfitRate = sevenDaysProfitRate;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getShareCanGet() {
		return shareCanGet;
	}

	public void setShareCanGet(String shareCanGet) {
		this.shareCanGet = shareCanGet;
	}

	public String getShareTotal() {
		return shareTotal;
	}

	public void setShareTotal(String shareTotal) {
		this.shareTotal = shareTotal;
	}

	public String getProfitTotal() {
		return profitTotal;
	}

	public void setProfitTotal(String profitTotal) {
		this.profitTotal = profitTotal;
	}

	public ArrayList<FixedFundTradeRecord> getRecords() {
		return records;
	}

	public void setRecords(ArrayList<FixedFundTradeRecord> records) {
		this.records = records;
	}

	@Override
	public String toString() {
		return "FixedFundInfo [fundName=" + fundName + ", fundCode="
				+ fundCode + ", wfProfit=" + wfProfit
				+ ", sevenDaysProfitRate=" + sevenDaysProfitRate + ", date="
				+ date + ", shareCanGet=" + shareCanGet + ", shareTotal="
				+ shareTotal + ", profitTotal=" + profitTotal + ", records="
				+ records + "]";
	}



}
