/*
 * Holds one fund's details, built from a positional JSON array or filled through setters, and
 * written out to an Android Parcel. The minimum amounts start at the -999 marker until they are
 * set or parsed. Equality and sort order both use the fund code alone. getFund converts the record
 * into a smaller Fund object.
 */
package com.elveza.android.fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("unused")
public class FundInfo implements Parcelable,Comparable<Object>{
	public static final String TAG = "fund";
	
	/**
	 * Creator that rebuilds instances from a Parcel; it must read values in the exact order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<FundInfo> CREATOR = new FundInfoCreator();
	
	/**
	 * 基金代码
	 */
	String code;
	
	/**
	 * 基金名称
	 */
	String name;
	
	/**
	 * 拼音
	 */
	String pinyin;
	
	/**
	 * 公司名称
	 */
	String company;
	
	/**
	 * 公司代码
	 */
	String companyCode;
	
	/**
	 * 基金类别
	 */
	String fundType = "";
	
	/**
	 * 风险代码
	 */
	String riskLevel;
	
	/**
	 * 风险类型
	 */
	String risk;
	
	/**
	 * 费率代码
	 */
	String chargeType;
	
	/**
	 * 费率类型
	 */
	String chargeMethod;
	
	/**
	 * 是否能认购
	 */
	boolean canRengou;
	
	/**
	 * 是否可申购
	 */
	boolean canShengou;
	
	/**
	 * 最小认购金额
	 */
	double minRengou = -999;
	
	/**
	 * 最小申购金额
	 */
	double minShengou = -999;
	
	/**
	 * 最小赎回
	 */
	double minShuhui = -999;
	
	/**
	 * 最小持仓
	 */
	double minChicang = -999;
	
	/**
	 * 基金分红方式
	 */
	String fenhong = "";
	/**
	 * 禁止申购原因
	 */
    String disableSgReason;
    
    /**
     * Plain state flag, never read from JSON and not written to the Parcel, so it resets to false
     * after parcelling.
     */
    private boolean flag;
    
    
    public FundInfo(){
    	
    }

    
    /**
     * Reads 17 positional elements, indices 0 to 16; each text field is cast straight to String,
     * so a non-string element raises ClassCastException. Boolean.valueOf gives true only for
     * "true" in any letter case, so "1" or "yes" gives false. fenhong is not in the array and
     * stays "".
     */
    public FundInfo(JSONArray array) throws JSONException {
    	this();
		
		code = (String) array.get(0);
		name = (String) array.get(1);
		pinyin =  (String) array.get(2);
		company =  (String) array.get(3);
		companyCode =  (String) array.get(4);
		fundType =  (String) array.get(5);
		riskLevel =  (String) array.get(6);
		risk =  (String) array.get(7);
		chargeType = (String) array.get(8);
		chargeMethod =  (String) array.get(9);
		canRengou = Boolean.valueOf((String) array.get(10));
		canShengou = Boolean.valueOf((String) array.get(11));
		// A missing index gives -999 through getValue, but text that is not a number still throws
		// NumberFormatException out of the constructor.
		minRengou =  getValue(array, 12);
		minShengou =  getValue(array, 13);
		minShuhui =  getValue(array, 14);
		minChicang =  getValue(array, 15);
		disableSgReason = (String) array.get(16);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		parcel.writeString(this.code);
		parcel.writeString(this.name);
		parcel.writeString(this.pinyin);
		parcel.writeString(this.company);
		parcel.writeString(this.companyCode);
		parcel.writeString(this.fundType);
		parcel.writeString(this.riskLevel);
		parcel.writeString(this.risk);
		parcel.writeString(this.chargeType);
		parcel.writeString(this.chargeMethod);
		// Both permission flags go into one two-element array, can-rengou first, so the reader
		// must restore them in that order.
		parcel.writeBooleanArray(new boolean[]{this.canRengou, this.canShengou});
		// disableSgReason is written before the doubles, unlike its place in the JSON layout, and
		// readers have to match this order.
		parcel.writeString(disableSgReason);
		
		parcel.writeDouble(minRengou);
		parcel.writeDouble(minShengou);
		parcel.writeDouble(minShuhui);
		parcel.writeDouble(minChicang);
		// fenhong is written last, after the four doubles.
		parcel.writeString(fenhong);
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public Fund getFund(){
		// Only code and name are copied; the other fields are not carried into the Fund.
		Fund fund = new Fund();
		fund.setmFundCode(this.code);
		fund.setmFundName(this.name);
		
		return fund;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public void setChargeMethod(String chargeMethod) {
		this.chargeMethod = chargeMethod;
	}

	public void setCanRengou(boolean canRengou) {
		this.canRengou = canRengou;
	}

	public void setCanShengou(boolean canShengou) {
		this.canShengou = canShengou;
	}

	public String getFenhong() {
		return fenhong;
	}


	public void setFenhong(String fenhong) {
		this.fenhong = fenhong;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	/**
	 * Reads the element as text and parses it, so both "100" and the number 100 give 100.0; an
	 * index out of range gives the -999 marker.
	 */
	private double getValue(JSONArray array, int index) {
		try {
			return Double.parseDouble(array.getString(index));
		} catch (JSONException e) {
			e.printStackTrace();
			return -999;
		}
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof FundInfo) {
			// Compares codes only, so two records with the same code but different names are
			// equal; a null code here throws NullPointerException.
			return getCode().equals(((FundInfo)o).getCode());
		}

		return false;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getFundType() {
		return fundType;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public String getRisk() {
		return risk;
	}

	public String getChargeType() {
		return chargeType;
	}

	public String getChargeMethod() {
		return chargeMethod;
	}

	public boolean isCanRengou() {
		return canRengou;
	}

	public boolean isCanShengou() {
		return canShengou;
	}

	public double getMinRengou() {
		return minRengou;
	}

	public void setMinRengou(double minRengou) {
		this.minRengou = minRengou;
	}

	public double getMinShengou() {
		return minShengou;
	}

	public void setMinShengou(double minShengou) {
		this.minShengou = minShengou;
	}

	public double getMinShuhui() {
		return minShuhui;
	}

	public void setMinShuhui(double minShuhui) {
		this.minShuhui = minShuhui;
	}

	public double getMinChicang() {
		return minChicang;
	}

	public void setMinChicang(double minChicang) {
		this.minChicang = minChicang;
	}

	public boolean isQDII() {
		// fundType starts as "", so this returns false when no type was given, but throws if a
		// setter stored null.
		return fundType.equals("QDII");
	}
	
	@Override
	public String toString() {
		// fenhong, disableSgReason and flag are left out of this text.
		return "code = " + code + ", name = " + name + ", piyin = " + pinyin
				+ ", company = " + company + ", companyCode = " + companyCode
				+ ", fundType = " + fundType + ", riskCode = " + riskLevel
				+ ", riskType = " + risk + ", chargeCode = " + chargeType
				+ ", chargeMethod = " + chargeMethod + ", canRengou = "
				+ canRengou + ", canShengou = " + canShengou + ", minRengou = "
				+ minRengou + ", minShengou = " + minShengou + " ,minShuhui = "
				+ minShuhui + " ,minChicang = " + minChicang;
	}

	@Override
	public int compareTo(Object other) {
		// Orders by code as a string, so "000010" sorts before "000100"; a non-FundInfo argument
		// throws ClassCastException.
		return getCode().compareTo(((FundInfo) other).getCode());
	}


	public String getDisableSgReason() {
		return disableSgReason;
	}


	public void setDisableSgReason(String disableSgReason) {
		this.disableSgReason = disableSgReason;
	}
}
