/*
 * Carries one application's details, built from a server JSON object or from a Parcel, and written
 * to a Parcel as ten strings. The write order here must match, field for field, the order in which
 * RevokeDetailCreator reads.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 功能:撤单申请
 */
public class RevokeDetail implements Parcelable {
    public String AppTime;// 申请日期
    public String FundCode;// 基金代码
    public String FundName;// 基金名称
    public String BankCardNo;// 银行卡号
    public String BankName;// 银行名称
    public String BusinType;// 业务类型
    public String AppVol;// 申请份额
    public String AppAmount;// 申请金额
    public String AppState;// 申请状态
    public String AppSheetSerialNo;// 业务流水号

    /**
     * 功能:通过jsonobject构造
     */
    public RevokeDetail(JSONObject json) {
        // A null json leaves all ten fields null. A non-null json gives "" for each missing key,
        // since optString does not return null for an absent key.
        if (json != null) {
            AppTime = json.optString("AppTime");
            FundCode = json.optString("FundCode");
            FundName = json.optString("FundName");
            BankCardNo = json.optString("BankCardNo");
            BankName = json.optString("BankName");
            BusinType = json.optString("BusinType");
            AppVol = json.optString("AppVol");
            AppAmount = json.optString("AppAmount");
            AppState = json.optString("AppState");
            AppSheetSerialNo = json.optString("AppSheetSerialNo");
        }
    }

    /**
     * Leaves every field null for code that assigns the public fields directly.
     */
    public RevokeDetail() {
        super();
    }

    @Override
    public String toString() {
        return "RevokeDetail [AppTime=" + AppTime + ", FundCode=" + FundCode + ", FundName=" + FundName + ", BankCardNo=" + BankCardNo + ", BankName=" + BankName + ", BusinType=" + BusinType + ", AppVol=" + AppVol + ", AppAmount=" + AppAmount
            + ", AppState=" + AppState + ", AppSheetSerialNo=" + AppSheetSerialNo + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value is a string, so a field moved on only one side goes unnoticed: the reader
        // would silently put, for example, FundName text into FundCode.
        dest.writeString(AppTime);
        dest.writeString(FundCode);
        dest.writeString(FundName);
        dest.writeString(BankCardNo);
        dest.writeString(BankName);
        dest.writeString(BusinType);
        dest.writeString(AppVol);
        dest.writeString(AppAmount);
        dest.writeString(AppState);
        dest.writeString(AppSheetSerialNo);
    }

    public static final Parcelable.Creator<RevokeDetail> CREATOR = new RevokeDetailCreator();
}
