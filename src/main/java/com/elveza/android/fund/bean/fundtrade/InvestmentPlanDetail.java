/*
 * Carries one investment plan's details, filled either from a server JSON object or from a Parcel,
 * and written back to a Parcel so it can be passed between Android components. The JSON
 * constructor copies each key into the field of the same name. writeToParcel puts all 32 fields
 * into the parcel in a fixed order. InvestmentPlanDetailCreator.parseFromParcel reads them back in
 * that order through the no-argument constructor, so the two sequences must be changed together.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 功能:投资计划详情
 */
public class InvestmentPlanDetail implements Parcelable {
    public String BusinSerialNo;// 业务流水号
    public String FundCode;// 基金代码
    public String FundName;// 基金名称
    public String BankName;// 开户行名称
    public String BankCode;// 开户行代码
    public String BankCardNo;// 银行卡号
    public String BankFullCardNo;// 银行卡全卡号
    public String AmountOrVol;// 份额或金额
    public String PeriodTypeName;// 定期周期中文说明
    public String NextTradeDate;// 下一个扣款日期
    /**
     * Read with optInt, so a missing key or a value that can't be read as a number gives 0, while
     * a string such as "3" is read as 3.
     */
    public int NextTradeTimes;// 扣款次数
    public String State;// 计划状态
    public String StateDesc;// 计划描述
    public String StateDescType;// 计划描述状态
    public String PeriodType;// 定期周期类型
    public String PeriodName;// 定期周期名称
    public String CreateDate;// 创建日期
    public String UpdateDate;// 更新日期
    public String ReletiveBank;// 扣款来源
    public String MethodName;// 定投方式
    public String StateTip;// 状态提示
    public String ChargeDateTip;// 扣款日期提示
    public String ReTriggerDate;// 下一次重置日期
    public String ReTriggerTips;// 下一次重置说明
    public int TriggerState;// 服务跳转开关
    public String TriggerIndexTip;// 智投状态说明
    public String Remark;// 备注
    public String PlanBusinState;// 业务状态
    public int TriggerFlag;// 计划的状态
    public int TriggerIndexType;// 智投指数配置项
    public int TriggerIndexOp;// 智投指数比较方式

    public int TriggerIndexValue;// 智投指数配置值
    /**
     * <p>
     * 功能:通过json来构造对象
     * </p>
     */
    public InvestmentPlanDetail(JSONObject json) {
        // A null json leaves every String field null and every int 0. Otherwise optString turns a
        // missing key into "" rather than null, so callers testing for null see the two cases
        // differently.
        if (json != null) {
            BusinSerialNo = json.optString("BusinSerialNo");
            FundCode = json.optString("FundCode");
            FundName = json.optString("FundName");
            BankName = json.optString("BankName");
            BankCode = json.optString("BankCode");
            BankCardNo = json.optString("BankCardNo");
            BankFullCardNo = json.optString("BankFullCardNo");
            AmountOrVol = json.optString("AmountOrVol");
            PeriodTypeName = json.optString("PeriodTypeName");
            NextTradeDate = json.optString("NextTradeDate");
            NextTradeTimes = json.optInt("NextTradeTimes");
            State = json.optString("State");
            StateDesc = json.optString("StateDesc");
            StateDescType = json.optString("StateDescType");
            PeriodType = json.optString("PeriodType");
            PeriodName = json.optString("PeriodName");
            CreateDate = json.optString("CreateDate");
            UpdateDate = json.optString("UpdateDate");
            ReletiveBank = json.optString("ReletiveBank");
            MethodName = json.optString("MethodName");
            StateTip = json.optString("StateTip");
            ChargeDateTip = json.optString("ChargeDateTip");
            ReTriggerDate = json.optString("ReTriggerDate");
            ReTriggerTips = json.optString("ReTriggerTips");
            TriggerState = json.optInt("TriggerState");
            TriggerIndexType = json.optInt("TriggerIndexType");
            // The explicit fallback 0 is the same default optInt uses for the other int keys, so
            // all six int fields read 0 when absent.
            TriggerIndexOp = json.optInt("TriggerIndexOp", 0);
            TriggerIndexValue = json.optInt("TriggerIndexValue", 0);
            TriggerIndexTip = json.optString("TriggerIndexTip");
            Remark = json.optString("Remark");
            PlanBusinState = json.optString("PlanBusinState");
            TriggerFlag = json.optInt("TriggerFlag");
        }
    }

    /**
     * Leaves every field at null or 0 for code that then assigns the public fields directly, as
     * the parcel creator does.
     */
    public InvestmentPlanDetail() {
        super();
    }

    @Override
    public String toString() {
        // Prints 15 of the 32 fields; the trigger index settings, the state descriptions and the
        // create and update dates are left out.
        return "InvestmentPlanDetail [BusinSerialNo=" + BusinSerialNo + ", FundCode=" + FundCode + ", FundName=" + FundName + ", BankName=" + BankName
            + ", BankCardNo=" + BankCardNo + ", BankFullCardNo=" + BankFullCardNo + ", AmountOrVol=" + AmountOrVol + ", PeriodTypeName=" + PeriodTypeName
            + ", PeriodName=" + PeriodName + ", NextTradeDate=" + NextTradeDate + ", NextTradeTimes=" + NextTradeTimes + ", State=" + State + ", MethodName="
            + MethodName + ", ReTriggerDate=" + ReTriggerDate + ", ReTriggerTips=" + ReTriggerTips + "]";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order: MethodName follows State, and the
        // trigger ints come near the end. Ints go through writeInt, so the reader must call
        // readInt at the same positions, for example for NextTradeTimes as the 11th value.
        dest.writeString(BusinSerialNo);
        dest.writeString(FundCode);
        dest.writeString(FundName);
        dest.writeString(BankName);
        dest.writeString(BankCode);
        dest.writeString(BankCardNo);
        dest.writeString(BankFullCardNo);
        dest.writeString(AmountOrVol);
        dest.writeString(PeriodTypeName);
        dest.writeString(NextTradeDate);
        dest.writeInt(NextTradeTimes);
        dest.writeString(State);
        dest.writeString(MethodName);
        dest.writeString(ReTriggerDate);
        dest.writeString(ReTriggerTips);
        dest.writeString(Remark);
        dest.writeString(ReletiveBank);
        dest.writeString(PeriodType);
        dest.writeString(PeriodName);
        dest.writeString(StateDesc);
        dest.writeString(StateDescType);
        dest.writeString(CreateDate);
        dest.writeString(UpdateDate);
        dest.writeString(PlanBusinState);
        dest.writeString(StateTip);
        dest.writeString(ChargeDateTip);
        // These five ints are written as TriggerFlag, TriggerState, TriggerIndexOp,
        // TriggerIndexType, TriggerIndexValue. Because all five are ints, swapping two reads on
        // the other side would silently exchange their values.
        dest.writeInt(TriggerFlag);
        dest.writeInt(TriggerState);
        dest.writeInt(TriggerIndexOp);
        dest.writeInt(TriggerIndexType);
        dest.writeInt(TriggerIndexValue);
        dest.writeString(TriggerIndexTip);
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<InvestmentPlanDetail> CREATOR = new InvestmentPlanDetailCreator();
}
