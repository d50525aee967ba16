/*
 * Carries one fund's dividend-distribution settings. The bean is built from a service JSON object,
 * gets its tip texts later through setTips, and passes between Android components as a Parcelable.
 * writeToParcel fixes a field order that DividendBeanCreator reads back in the same sequence, so
 * the two must change together. Fields are package-private so the creator can assign them without
 * setters.
 */
package com.elveza.android.fund.fundtrade.util;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 收益派发
 * 
 */
public class DividendBean implements Parcelable {
    String fundCode;
    String fundName;
    String dividendId;
    /**
     * Defaults to 0 when DividendMethod is absent or not numeric in the JSON.
     */
    int dividendMethod;
    String dividendMethodName;
    String profitInvestTips;
    String cashProfitTips;
    String workDay;
    boolean isHasCancel = false;
    boolean isOnWay = false;
    String OnWayApplyDate;
    String OnWayConfirmDate;
    private boolean hasZhShare = false;

    /**
     * Empty bean used by DividendBeanCreator, which then assigns each field from the parcel.
     */
    public DividendBean() {

    }

    /**
     * JSONObject生成分红方式实体
     * 
     * @param jsonObject
     *            服务返回的结果
     */
    public DividendBean(JSONObject jsonObject) {
        // Missing string keys fall back to empty strings, so the getters on a JSON-built bean
        // return "" rather than null for these fields. The tips and workDay stay null until
        // setTips runs.
        fundCode = jsonObject.optString("FundCode", "");
        fundName = jsonObject.optString("FundName", "");
        dividendId = jsonObject.optString("DividendId", "");
        dividendMethod = jsonObject.optInt("DividendMethod");
        dividendMethodName = jsonObject.optString("DividendMethodName");
        isHasCancel = jsonObject.optBoolean("IsHasCancel", false);
        isOnWay = jsonObject.optBoolean("IsOnWay", false);
        OnWayApplyDate = jsonObject.optString("OnWayApplyDate", "");
        OnWayConfirmDate = jsonObject.optString("OnWayConfirmDate", "");
        // Any nonzero HasZhShare counts as true, so 2 gives true, while an absent key or 0 gives
        // false.
        hasZhShare = jsonObject.optInt("HasZhShare", 0) == 0 ? false : true;
    }

    public boolean isHasZhShare() {
        return hasZhShare;
    }

    public void setHasZhShare(boolean hasZhShare) {
        this.hasZhShare = hasZhShare;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setDividendId(String dividendId) {
        this.dividendId = dividendId;
    }

    public void setDividendMethod(int dividendMethod) {
        this.dividendMethod = dividendMethod;
    }

    public void setDividendMethodName(String dividendMethodName) {
        this.dividendMethodName = dividendMethodName;
    }

    public void setProfitInvestTips(String profitInvestTips) {
        this.profitInvestTips = profitInvestTips;
    }

    public void setCashProfitTips(String cashProfitTips) {
        this.cashProfitTips = cashProfitTips;
    }

    public void setWorkDay(String workDay) {
        this.workDay = workDay;
    }

    public void setHasCancel(boolean isHasCancel) {
        this.isHasCancel = isHasCancel;
    }

    public void setOnWay(boolean isOnWay) {
        this.isOnWay = isOnWay;
    }

    public void setOnWayApplyDate(String onWayApplyDate) {
        OnWayApplyDate = onWayApplyDate;
    }

    public void setOnWayConfirmDate(String onWayConfirmDate) {
        OnWayConfirmDate = onWayConfirmDate;
    }
    
    /**
     * Fills the three tip fields from a second JSON object and replaces any earlier values.
     * Missing keys become empty strings.
     */
    public void setTips(JSONObject jsonObject){
        profitInvestTips = jsonObject.optString("ProfitInvestTips");
        cashProfitTips = jsonObject.optString("CashProfitTips");
        workDay = jsonObject.optString("WorkDay");
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public String getDividendId() {
        return dividendId;
    }

    public int getDividendMethod() {
        return dividendMethod;
    }

    public String getProfitInvestTips() {
        return profitInvestTips;
    }

    public String getCashProfitTips() {
        return cashProfitTips;
    }

    public String getWorkDay() {
        return workDay;
    }

    public String getDividendMethodName() {
        return dividendMethodName;
    }

    public boolean isHasCancel() {
        return isHasCancel;
    }

    public boolean isOnWay() {
        return isOnWay;
    }

    public String getOnWayConfirmDate() {
        return OnWayConfirmDate;
    }

    public String getOnWayApplyDate() {
        return OnWayApplyDate;
    }

    /**
     * Pipe-joined summary such as "000001|Name|Cash|false|true". The id, method code, tips and
     * dates are left out.
     */
    public String toString() {
        return fundCode + "|" + fundName + "|" + dividendMethodName + "|" + isHasCancel + "|" + isOnWay;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: eight scalar fields, then the two flags as one boolean
     * array, then the two on-way dates. DividendBeanCreator.readBean must read the same sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fundCode);
        dest.writeString(fundName);
        dest.writeString(dividendId);
        dest.writeInt(dividendMethod);
        dest.writeString(dividendMethodName);
        dest.writeString(profitInvestTips);
        dest.writeString(cashProfitTips);
        dest.writeString(workDay);
        // The flags travel as a two-element array, so the reader must allocate exactly two slots
        // before calling readBooleanArray.
        dest.writeBooleanArray(new boolean[] { isHasCancel, isOnWay });
        dest.writeString(OnWayApplyDate);
        dest.writeString(OnWayConfirmDate);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans from a parcel.
     */
    public static final Parcelable.Creator<DividendBean> CREATOR = new DividendBeanCreator();
}
