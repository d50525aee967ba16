/*
 * Rebuilds an InvestmentPlanDetail from a Parcel. It creates the object with the no-argument
 * constructor and reads its 32 fields in the exact order InvestmentPlanDetail.writeToParcel writes
 * them. The Parcelable.Creator methods only delegate to the typed parseFromParcel and createArray.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

final class InvestmentPlanDetailCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return parseFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public InvestmentPlanDetail parseFromParcel(Parcel source) {
		InvestmentPlanDetail obj = new InvestmentPlanDetail();
		obj.BusinSerialNo = source.readString();
		obj.FundCode = source.readString();
		obj.FundName = source.readString();
		obj.BankName = source.readString();
		obj.BankCode = source.readString();
		obj.BankCardNo = source.readString();
		obj.BankFullCardNo = source.readString();
		obj.AmountOrVol = source.readString();
		obj.PeriodTypeName = source.readString();
		obj.NextTradeDate = source.readString();
		// The 11th value is an int, so it needs readInt; a readString here would misread the
		// parcel from this point on.
		obj.NextTradeTimes = source.readInt();
		obj.State = source.readString();
		obj.MethodName = source.readString();
		obj.ReTriggerDate = source.readString();
		obj.ReTriggerTips = source.readString();
		obj.Remark = source.readString();
		obj.ReletiveBank = source.readString();
		obj.PeriodType = source.readString();
		obj.PeriodName = source.readString();
		obj.StateDesc = source.readString();
		obj.StateDescType = source.readString();
		obj.CreateDate = source.readString();
		obj.UpdateDate = source.readString();
		obj.PlanBusinState = source.readString();
		obj.StateTip = source.readString();
		obj.ChargeDateTip = source.readString();
		// The five trigger ints follow ChargeDateTip and come before the final TriggerIndexTip
		// string, matching the writer position for position.
		obj.TriggerFlag = source.readInt();
		obj.TriggerState = source.readInt();
		obj.TriggerIndexOp = source.readInt();
		obj.TriggerIndexType = source.readInt();
		obj.TriggerIndexValue = source.readInt();
		obj.TriggerIndexTip = source.readString();
		return obj;
	}

	public InvestmentPlanDetail[] createArray(int size) {
		return new InvestmentPlanDetail[size];
	}
}
