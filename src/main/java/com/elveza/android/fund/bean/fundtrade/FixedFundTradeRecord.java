/*
 * Trade record whose three fields default to text carrying a static counter; each constructor call
 * raises the counter by one, so the first record's defaults end in 0 and the second's in 1.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;

public class FixedFundTradeRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 初始时间
	 */
	private String dateFirst = "13-08-0" + instanceCount;
	/**
	 * Static, so it is set up when the class loads; the instance initializers above and below read
	 * its current value before the constructor increments it.
	 */
	private static int instanceCount = 0;
	private String shareHold = "1000.0" + instanceCount;
	private String periodOpen = "08-14 15:00至\n08-15 15:0"+instanceCount;

	public FixedFundTradeRecord(){
		super();
		instanceCount++;
	}
	public String getDateFirst() {
		return dateFirst;
	}
	public void setDateFirst(String dateFirst) {
		this.dateFirst = dateFirst;
	}
	public String getShareHold() {
		return shareHold;
	}
	public void setShareHold(String shareHold) {
		this.shareHold = shareHold;
	}
	public String getPeriodOpen() {
		return periodOpen;
	}
	public void setPeriodOpen(String periodOpen) {
		this.periodOpen = periodOpen;
	}
	@Override
	public String toString() {
		return "FixedFundTradeRecord [dateFirst=" + dateFirst + ", shareHold="
				+ shareHold + ", periodOpen=" + periodOpen + "]";
	}

}
