/*
 * Rebuilds an InvestmentApplyDetail from a Parcel by reading four strings, FundName, AppAmount,
 * AppState and AppSheetSerialNo, in that order, which must be the order in which they were
 * written. newArray only allocates an array of nulls.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

final class InvestmentApplyDetailCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return parseFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	public InvestmentApplyDetail parseFromParcel(Parcel source) {
		InvestmentApplyDetail obj = new InvestmentApplyDetail();
		obj.FundName = source.readString();
		obj.AppAmount = source.readString();
		obj.AppState = source.readString();
		obj.AppSheetSerialNo = source.readString();
		return obj;
	}

	public InvestmentApplyDetail[] createArray(int size) {
		return new InvestmentApplyDetail[size];
	}
}
