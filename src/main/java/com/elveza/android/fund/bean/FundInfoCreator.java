/*
 * Rebuilds a FundInfo from a Parcel by reading its fields back in a fixed order: ten strings, a
 * two-element boolean array, a string, four doubles and a final string. The order must match the
 * order the parcel was written in, or each later field is read from the wrong position.
 */
package com.elveza.android.fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FundInfoCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel in) {
        return createFundInfo(in);
    }

    public Object[] newArray(int size) {
        return newFundInfoArray(size);
    }

    public FundInfo createFundInfo(Parcel source) {
        FundInfo result = new FundInfo();

        result.code = source.readString();
        result.name = source.readString();
        result.pinyin = source.readString();
        result.company = source.readString();
        result.companyCode = source.readString();
        result.fundType = source.readString();
        result.riskLevel = source.readString();
        result.risk = source.readString();
        result.chargeType = source.readString();
        result.chargeMethod = source.readString();
        // Pre-sized to two, the length the parcel must carry; slot 0 goes to canRengou and slot 1
        // to canShengou.
        boolean[] cans = new boolean[2];
        source.readBooleanArray(cans);
        result.canRengou = cans[0];
        result.canShengou = cans[1];
        result.disableSgReason = source.readString();
        result.minRengou = source.readDouble();
        result.minShengou = source.readDouble();
        result.minShuhui = source.readDouble();
        result.minChicang = source.readDouble();
        result.fenhong = source.readString();

        return result;
    }

    public FundInfo[] newFundInfoArray(int size) {
        return new FundInfo[size];
    }
}
