/*
 * Rebuilds FundTransferable objects from a Parcel for the Android Parcelable mechanism; the
 * untyped Creator methods delegate to the typed helpers below.
 */
package com.elveza.android.fund.fundtrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FundTransferableCreator implements Parcelable.Creator {
    FundTransferableCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newTransferableArray(size);
    }

    /**
     * Parcel reads are positional, so the writer must put the five strings and then the int in
     * exactly this order. The int sets enable only when it equals 1; any other value gives false.
     */
    public FundTransferable readFromParcel(Parcel parcel) {
        FundTransferable fundTransferable = new FundTransferable();
        fundTransferable.fundName = parcel.readString();
        fundTransferable.fundCode = parcel.readString();
        fundTransferable.availableShare = parcel.readString();
        fundTransferable.holdingShare = parcel.readString();
        fundTransferable.refMarketVal = parcel.readString();
        fundTransferable.enable = parcel.readInt() == 1;
        return fundTransferable;
    }

    public FundTransferable[] newTransferableArray(int size) {
        return new FundTransferable[size];
    }
}
