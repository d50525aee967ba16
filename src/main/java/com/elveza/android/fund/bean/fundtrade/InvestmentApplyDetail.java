/*
 * Carries one investment application record, built from a JSON object or left empty, and
 * implements Parcelable so Android components can pass it. writeToParcel and the CREATOR instance
 * must agree on field order.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InvestmentApplyDetail implements Parcelable {

    public String FundName; // 基金名称
    public String FundCode; // 基金代码
    public String AppAmount; // 申请金额
    public String AppState; // 申请状态
    public String AppSheetSerialNo; // 申请流水号
    public String BusinType; // 交易类型

    /**
     * A null object leaves all six fields null. Otherwise optString gives "" for any missing key,
     * so no field is null.
     */
    public InvestmentApplyDetail(JSONObject object) {
        if (object != null) {
            FundName = object.optString("FundName");
            FundCode = object.optString("FundCode");
            AppAmount = object.optString("AppAmount");
            AppState = object.optString("AppState");
            AppSheetSerialNo = object.optString("AppSheetSerialNo");
            BusinType = object.optString("BusinType");
        }
    }

    public InvestmentApplyDetail() {

    }

    /**
     * Android looks up this static CREATOR field when rebuilding the object from a Parcel. Its
     * reads must follow the order used in writeToParcel.
     */
    public static final Creator<InvestmentApplyDetail> CREATOR = new InvestmentApplyDetailCreator();

    @Override
    public String toString() {
        return "InvestmentApplyDetail [FundName=" + FundName + "FundCode=" + FundCode + ", AppAmount=" + AppAmount + ", AppState=" + AppState + ", AppSheetSerialNo="
                + AppSheetSerialNo + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings in a fixed order: name, amount, state, then serial number. Any
        // reader must consume them in this same sequence.
        dest.writeString(FundName);
        dest.writeString(AppAmount);
        dest.writeString(AppState);
        dest.writeString(AppSheetSerialNo);
    }
}
