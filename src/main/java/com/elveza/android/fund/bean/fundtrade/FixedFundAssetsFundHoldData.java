/*
 * Describes one holding inside a fixed-period fund position, with the owning position reachable
 * through fixedFundAssetsData. The classname string acts as the state switch: compared with the
 * RED, ORANGE and "gray" markers, it picks the colour for the redemption window and decides
 * allowRedempt and canNotOperate. getAllowRedemptDateFormat and getShareRegisterDateFormat reshape
 * stored date text for display. classname, ExpiredField and shareRegisterDate must be set before
 * the methods that read them are called, because each of those methods calls a String method on
 * its field.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.content.Context;

import com.elveza.android.fund.base.ColorResources;

import java.io.Serializable;

public class FixedFundAssetsFundHoldData implements Serializable{
	private static final long serialVersionUID = 1L;
	private String FundName;
	private String AvailVol;
	private String TotalVol;
	private String ExpiredField;
	private String StateColor;
	private String NextExpireDate;
	private String DrawAccountDate;
	private String shareRegisterDate;
	private String totalVolOfDistributorInTA;
	private String fundCode;
	private String periods;
	private String allowRedemptDate;
	private String classname;
	/**
	 * Link back to the owning position; this class only stores it, and callers set it.
	 */
	private FixedFundAssetsFundData fixedFundAssetsData;
	public static String CLASSNAME="FixedFundAssetsFundHoldData";
	/**
	 * Static markers compared against classname; BLACK is empty text, so an empty classname falls
	 * through to the black colour.
	 */
	public static String ORANGE = "orange";
	public static String BLACK = "";
	public static String RED = "red";
	public static String GRAY = "gray";
	public String getFundName() {
		return FundName;
	}
	public void setFundName(String fundName) {
		FundName = fundName;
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
	public String getExpiredField() {
		return ExpiredField;
	}
	public void setExpiredField(String expiredField) {
		ExpiredField = expiredField;
	}
	public String getStateColor() {
		return StateColor;
	}
	public void setStateColor(String stateColor) {
		StateColor = stateColor;
	}
	public String getNextExpireDate() {
		return NextExpireDate;
	}
	public void setNextExpireDate(String nextExpireDate) {
		NextExpireDate = nextExpireDate;
	}
	public String getDrawAccountDate() {
		return DrawAccountDate;
	}
	public void setDrawAccountDate(String drawAccountDate) {
		DrawAccountDate = drawAccountDate;
	}
	public String getShareRegisterDate() {
		return shareRegisterDate;
	}
	public void setShareRegisterDate(String shareRegisterDate) {
		this.shareRegisterDate = shareRegisterDate;
	}
	public String getTotalVolOfDistributorInTA() {
		return totalVolOfDistributorInTA;
	}
	public void setTotalVolOfDistributorInTA(String totalVolOfDistributorInTA) {
		this.totalVolOfDistributorInTA = totalVolOfDistributorInTA;
	}
	public String getPeriods() {
		return periods;
	}
	public void setPeriods(String periods) {
		this.periods = periods;
	}
	public String getAllowRedemptDate() {
		return allowRedemptDate;
	}
	// "开始~结束"拆成两行显示
	public String getAllowRedemptDateFormat(){
		// The window text comes from ExpiredField, not from allowRedemptDate. Only the first tilde
		// splits it, so "08-14~08-15" becomes "08-14至" with "08-15" on the next line; text without
		// a tilde is returned as is.
		if(ExpiredField.contains("~")){
			return ExpiredField.substring(0,ExpiredField.indexOf("~"))+"至\n"+ExpiredField.substring(ExpiredField.indexOf("~")+1, ExpiredField.length());
		}
		return ExpiredField;
	}
	public int getAllowRedemptDateColor(Context context) {
		int color;
		// ORANGE maps to the yellow resource and RED to red; anything else, including "gray" and
		// empty text, maps to black.
		if (this.classname.equals(ORANGE)) {
			color = context.getResources().getColor(ColorResources.myassert_color_yellow);
		}else if (this.classname.equals(RED)) {
			color = context.getResources().getColor(ColorResources.myassert_color_red);
		}else {
			color = context.getResources().getColor(ColorResources.black);
		}
		return color;
	}
	
	public boolean allowRedempt() {
		// Only the RED marker allows redemption; ORANGE and every other value return false.
		return this.classname.equals(RED);
	}

	public boolean canNotOperate() {
		// Compares against the literal "gray", which is the same text as GRAY.
		return this.classname.equals("gray");
	}

	public void setAllowRedemptDate(String allowRedemptDate) {
		this.allowRedemptDate = allowRedemptDate;
	}
	public String getClassname() {
		return classname;
	}
	public void setClassname(String classname) {
		this.classname = classname;
	}
	public String getFundCode() {
		return fundCode;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public FixedFundAssetsFundData getFixedFundAssetsData() {
		return fixedFundAssetsData;
	}
	public void setFixedFundAssetsData(FixedFundAssetsFundData fixedFundAssetsData) {
		this.fixedFundAssetsData = fixedFundAssetsData;
	}
	public String getShareRegisterDateFormat(){
		String strString=this.shareRegisterDate;
		// Cuts at the first space, so "2013-08-14 15:00:00" gives "2013-08-14"; text with no space
		// is returned whole.
		if(this.shareRegisterDate.contains(" ")){
			strString=strString.substring(0, strString.indexOf(" "));
		}
		return strString;
	}
	
}
