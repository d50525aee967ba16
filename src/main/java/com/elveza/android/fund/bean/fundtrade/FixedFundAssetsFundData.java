/*
 * Holds one fixed-period fund position for the asset screen, storing every number as the text it
 * was given and turning it into display text when read. getSumProfit, getTotalVol and
 * getFloatProfit parse the stored string and pass it through formatText, so those fields need a
 * parseable number, while the plain setters do no checking. getAvailableVolFormat and
 * getNavdateFormat build display strings, the first one with inline HTML. Details for each holding
 * live in two separate lists of FixedFundAssetsFundHoldData.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FixedFundAssetsFundData implements Serializable {
	public static final String CLASSNAME = "FixedFundAssetsFundData";
	private static final long serialVersionUID = 1L;
	/**
	 * Starts null; only holdFundList below is created empty along with the object.
	 */
	private ArrayList<FixedFundAssetsFundHoldData> fixedFundAssetsFundHoldDataList;
	private String fundTypeName;
	private String sumProfit;//getSumProfit返回formatText
	private String fundName;
	private String fundCode;
	private String availableVol;
	private String totalVol;
	private String shareId;
	private String unitAcc;
	private String navdate;
	private String annual7D;
	public boolean isAdded;
	private String FloatProfit;//转化后也是formatText
	private String minSh;
	private String minHold;
	/**
	 * Starts as an empty list, so callers can add to it without calling setHoldFundList first.
	 */
	private ArrayList<FixedFundAssetsFundHoldData> holdFundList=new ArrayList<FixedFundAssetsFundHoldData>();
	public ArrayList<FixedFundAssetsFundHoldData> getFixedFundAssetsFundHoldDataList() {
		return fixedFundAssetsFundHoldDataList;
	}
	public void setFixedFundAssetsFundHoldDataList(
			ArrayList<FixedFundAssetsFundHoldData> fixedFundAssetsFundHoldDataList) {
		this.fixedFundAssetsFundHoldDataList = fixedFundAssetsFundHoldDataList;
	}
	public String getFundTypeName() {
		return fundTypeName;
	}
	public void setFundTypeName(String fundTypeName) {
		this.fundTypeName = fundTypeName;
	}
	public String getSumProfit() {
		// Parses on every call, so "1234.5" gives "1234.50"; null or non-numeric text throws
		// instead of returning.
		return formatText(Double.valueOf(sumProfit));
	}
	public void setSumProfit(String sumProfit) {
		this.sumProfit = sumProfit;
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
	public String getAvailableVol() {
		return availableVol;
	}
	public String getAvailableVolFormat(){
		// A zero volume shows as plain "0.00". Any other value is returned unformatted inside a
		// red HTML font element with the 到期 suffix, so "200" shows as 200(到期) in red.
		if(Double.valueOf(availableVol)==0){
			return formatText(Double.valueOf(availableVol));
		}else{
			return "<font color='#ff0000'>"+availableVol+"(到期)"+"</font>";
		}
	}
	public void setAvailableVol(String availableVol) {
		this.availableVol = availableVol;
	}
	public String getTotalVol() {
		return formatText(Double.valueOf(totalVol));
	}
	public void setTotalVol(String totalVol) {
		this.totalVol = totalVol;
	}
	public String getShareId() {
		return shareId;
	}
	public void setShareId(String shareId) {
		this.shareId = shareId;
	}
	public String getUnitAcc() {
		return unitAcc;
	}
	public void setUnitAcc(String unitAcc) {
		this.unitAcc = unitAcc;
	}
	
	public String getNavdate() {
		return navdate;
	}
	public void setNavdate(String navdate) {
		this.navdate = navdate;
	}
	public String getAnnual7D() {
		return annual7D;
	}
	public void setAnnual7D(String annual7d) {
		annual7D = annual7d;
	}
	public String getMinSh() {
		return minSh;
	}
	public double getMinShDouble() {
		// Throws NumberFormatException when minSh is not numeric, and getMinHoldDouble below
		// behaves the same way for minHold.
		return Double.valueOf(minSh);
	}
	public void setMinSh(String minSh) {
		this.minSh = minSh;
	}
	public String getMinHold() {
		return minHold;
	}
	public double getMinHoldDouble() {
		return Double.valueOf(minHold);
	}
	public void setMinHold(String minHold) {
		this.minHold = minHold;
	}
	public ArrayList<FixedFundAssetsFundHoldData> getHoldFundList() {
		return holdFundList;
	}
	public void setHoldFundList(
			ArrayList<FixedFundAssetsFundHoldData> holdFundList) {
		this.holdFundList = holdFundList;
	}
	public String getNavdateFormat() {
		String strString=navdate;
		// Keeps everything after the first dash, so "2013-08-14" gives "08-14"; a value with no
		// dash is returned whole.
		if(strString.contains("-")){
			strString=strString.substring(strString.indexOf("-")+1,strString.length());
		}
		return strString;
	}
	private String formatText(double d) {
		// The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
		// "0.50".
		DecimalFormat formatter = new DecimalFormat("#0.00");
		return formatter.format(d);
	}
	public String getFloatProfit() {
		// Null or empty text is written back into the field as "0", so later calls see "0" and
		// this returns "0.00".
		if(FloatProfit==null||FloatProfit.equals("")){
			FloatProfit = "0";
		}
		return formatText(Double.valueOf(FloatProfit));
	}
	public void setFloatProfit(String floatProfit) {
		FloatProfit = floatProfit;
	}
	
}
