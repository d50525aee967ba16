/*
 * Rebuilds a FundDetail from a Parcel for the platform's Parcelable mechanism. createFromParcel
 * delegates to readFundDetail, which reads each value in a fixed order and assigns it directly to
 * a FundDetail field, while newArray only allocates an empty array. A Parcel carries no field
 * names, so the read order and types must match exactly the order in which the object was written.
 * One value out of place shifts every later read.
 */
package com.elveza.android.fund.fundmarket.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

final class FundDetailCreator implements Parcelable.Creator<FundDetail> {
	@Override
	public FundDetail createFromParcel(Parcel source) {
		return readFundDetail(source);
	}

	@Override
	public FundDetail[] newArray(int size) {
		return newFundDetailArray(size);
	}

	public FundDetail readFundDetail(Parcel source) {
		// 数字和字符串
		FundDetail fundDetail = new FundDetail(source.readString());
		fundDetail.backCode = source.readString();
		fundDetail.sgCode = source.readString();
		fundDetail.qdtCode = source.readString();
		fundDetail.fundName = source.readString();
		fundDetail.fundType = source.readInt();
		fundDetail.fundTypeName = source.readString();
		fundDetail.riskLevel = source.readInt();
		fundDetail.rankLevel = source.readInt();
		fundDetail.subjectName = source.readString();
		fundDetail.subjectID = source.readString();
		fundDetail.subjectURL = source.readString();
		// Booleans travel as ints, and only 1 reads as true; any other value reads as false.
		fundDetail.isNew = source.readInt() == 1;
		fundDetail.isPit = source.readInt() == 1;
		fundDetail.isHQB = source.readInt() == 1;
		fundDetail.isClosed = source.readInt() == 1;
		fundDetail.isQDII = source.readInt() == 1;
		fundDetail.isStructured = source.readInt() == 1;
		fundDetail.isDelist = source.readInt() ==1;
		fundDetail.value = source.readString();
		fundDetail.date = source.readString();
		fundDetail.increase = source.readDouble();
		fundDetail.originFee = source.readString();
		fundDetail.fee = source.readString();
		
		fundDetail.stateSubscribe = source.readString();
		fundDetail.stateRedemption = source.readString();
		
		fundDetail.isSale = source.readInt() ==1;
		fundDetail.canSubscribe = source.readInt() ==1;
		fundDetail.canThrow = source.readInt() ==1;
		fundDetail.isList = source.readInt() ==1;
		fundDetail.appointState = source.readInt() ;
		fundDetail.appointUrl = source.readString();
		fundDetail.canCashBuy = source.readInt() ==1;//是否可以现金购买
		fundDetail.canQuickBackCash = source.readInt() ==1;
		fundDetail.canTransfer = source.readInt() ==1;
		
		
		fundDetail.minSubscribe = source.readString();
		fundDetail.minThrow = source.readString();
		
		// These three are read as ints and the two start/end values below as longs. Writing any of
		// them with another width would misalign every read after it.
		fundDetail.subscribeConfirmDate = source.readInt();
		fundDetail.redemptionConfirmDate = source.readInt();
		fundDetail.redemptionChargeDate = source.readInt();
		
		fundDetail.subscribeStartDate = source.readLong();
		fundDetail.subscribeEndDate = source.readLong();
		
		fundDetail.managers = source.readString();
		fundDetail.scale = source.readString();
		fundDetail.invest = source.readString();
		fundDetail.dividends = source.readString();
		fundDetail.structured = source.readString();
		fundDetail.company = source.readString();
		fundDetail.similarFunds = source.readString();		
		return fundDetail;
	}

	public FundDetail[] newFundDetailArray(int size) {
		return new FundDetail[size];
	}
}
