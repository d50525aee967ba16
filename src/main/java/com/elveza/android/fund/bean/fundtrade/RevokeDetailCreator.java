/*
 * Rebuilds RevokeDetail objects from an Android Parcel. The framework's untyped createFromParcel
 * and newArray calls forward to the typed readDetail and newDetailArray methods.
 */
package com.elveza.android.fund.bean.fundtrade;

import android.os.Parcel;
import android.os.Parcelable;

final class RevokeDetailCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDetail(parcel);
    }

    @Override
    public Object[] newArray(int n) {
        return newDetailArray(n);
    }

    /**
     * Reads ten strings in a fixed order, starting with AppTime and ending with AppSheetSerialNo.
     * The writing side must write the same fields in this same order, or each value lands in the
     * wrong field.
     */
    public RevokeDetail readDetail(Parcel parcel) {
        RevokeDetail revokeDetail = new RevokeDetail();
        revokeDetail.AppTime = parcel.readString();
        revokeDetail.FundCode = parcel.readString();
        revokeDetail.FundName = parcel.readString();
        revokeDetail.BankCardNo = parcel.readString();
        revokeDetail.BankName = parcel.readString();
        revokeDetail.BusinType = parcel.readString();
        revokeDetail.AppVol = parcel.readString();
        revokeDetail.AppAmount = parcel.readString();
        revokeDetail.AppState = parcel.readString();
        revokeDetail.AppSheetSerialNo = parcel.readString();
        return revokeDetail;
    }

    public RevokeDetail[] newDetailArray(int n) {
        return new RevokeDetail[n];
    }
}
