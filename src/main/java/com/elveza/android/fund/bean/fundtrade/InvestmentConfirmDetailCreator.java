/*
 * Rebuilds an InvestmentConfirmDetail from a Parcel by reading eighteen strings into its fields
 * one after another. newArray just allocates an empty typed array.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

final class InvestmentConfirmDetailCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel source) {
		return parseFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Parcel reads are positional, so this sequence must match the write order exactly. Skipping
	 * the FundCode read, for example, would put the fund code into FundName and shift every later
	 * field by one.
	 */
	public InvestmentConfirmDetail parseFromParcel(Parcel source) {
		InvestmentConfirmDetail obj = new InvestmentConfirmDetail();
		obj.TransactionApplyDate = source.readString();
		obj.TransactionCfmDate = source.readString();
		obj.FundCode = source.readString();
		obj.FundName = source.readString();
		obj.FundCompany = source.readString();
		obj.ChargeType = source.readString();
		obj.BankName = source.readString();
		obj.BankCardNo = source.readString();
		obj.BankString = source.readString();
		obj.BusinType = source.readString();
		obj.BusinTypeId = source.readString();
		obj.Charge = source.readString();
		obj.CfmVol = source.readString();
		obj.CfmAmount = source.readString();
		obj.Nav = source.readString();
		obj.CfmState = source.readString();
		obj.CfmSheetSerialNo = source.readString();
		obj.PageName = source.readString();
		return obj;
	}

	public InvestmentConfirmDetail[] createArray(int size) {
		return new InvestmentConfirmDetail[size];
	}
}
