/*
 * Carries one confirmed-transaction record of twenty public strings, filled from a JSON object or
 * left empty, and implements Parcelable so it can travel between Android components. writeToParcel
 * emits values in a fixed sequence that the CREATOR instance must read back in the same order.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class InvestmentConfirmDetail implements Parcelable {

    public String TransactionApplyDate;//交易申请日期
    public String TransactionCfmDate;//交易确认日期
    public String FundCode;//基金代码
    public String FundName;//基金名称
    public String FundCompany;//基金公司
    public String ChargeType;//收费方式
    public String BankName;//银行名称
    public String BankCardNo;//银行卡号
    public String BankString;//银行字符串
    public String BusinType;//业务类别
    public String BusinTypeId;//业务类别ID
    public String Charge;//手续费
    public String CfmVol;//确认份额
    public String CfmAmount;//确认金额
    public String Nav;//确认净值
    public String CfmState;//确认状态
    public String CfmSheetSerialNo;//确认流水号

    /**
     * Read from the same JSON object as the confirmation fields, using keys with the same names.
     */
    public String PageName;//页面名称
    public String AppSheetSerialNo;//申请流水号
    public String OriginBusinType;//界面业务类型

    /**
     * A null object leaves every field null. Otherwise optString turns each missing key into "",
     * so all twenty fields are non-null.
     */
    public InvestmentConfirmDetail(JSONObject object) {
        if (object != null) {
            TransactionApplyDate = object.optString("TransactionApplyDate");
            TransactionCfmDate = object.optString("TransactionCfmDate");
            FundCode = object.optString("FundCode");
            FundName = object.optString("FundName");
            FundCompany = object.optString("FundCompany");
            ChargeType = object.optString("ChargeType");
            BankName = object.optString("BankName");
            BankCardNo = object.optString("BankCardNo");
            BankString = object.optString("BankString");
            BusinType = object.optString("BusinType");
            BusinTypeId = object.optString("BusinTypeId");
            Charge = object.optString("Charge");
            CfmVol = object.optString("CfmVol");
            CfmAmount = object.optString("CfmAmount");
            Nav = object.optString("Nav");
            CfmState = object.optString("CfmState");
            CfmSheetSerialNo = object.optString("CfmSheetSerialNo");

            PageName = object.optString("PageName");
            AppSheetSerialNo = object.optString("AppSheetSerialNo");
            OriginBusinType = object.optString("OriginBusinType");
        }
    }

    public InvestmentConfirmDetail() {
    }

    /**
     * Android finds this static field when unparceling. Its reads must follow the exact order in
     * writeToParcel.
     */
    public static final Creator<InvestmentConfirmDetail> CREATOR = new InvestmentConfirmDetailCreator();

    @Override
    public String toString() {
        // Joins six values with ", " and no labels, so output depends on field order. A null field
        // prints as "null", for example after the no-argument constructor.
        return FundName + ", " + FundCode + ", " + CfmVol + ", " + CfmAmount + ", "+ Nav + ", " + TransactionCfmDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eighteen strings, the declared fields from TransactionApplyDate through PageName,
        // in declaration order. AppSheetSerialNo and OriginBusinType come after PageName and are
        // not part of this sequence. Adding, removing or reordering a write shifts every later
        // value for the reader.
        dest.writeString(TransactionApplyDate);
        dest.writeString(TransactionCfmDate);
        dest.writeString(FundCode);
        dest.writeString(FundName);
        dest.writeString(FundCompany);
        dest.writeString(ChargeType);
        dest.writeString(BankName);
        dest.writeString(BankCardNo);
        dest.writeString(BankString);
        dest.writeString(BusinType);
        dest.writeString(BusinTypeId);

        dest.writeString(Charge);
        dest.writeString(CfmVol);
        dest.writeString(CfmAmount);

        dest.writeString(Nav);
        dest.writeString(CfmState);
        dest.writeString(CfmSheetSerialNo);
        dest.writeString(PageName);
    }
}
