/*
 * Rebuilds DividendBean objects from a Parcel for Android's Parcelable mechanism, reading fields
 * straight into the bean in the order writeToParcel wrote them.
 */
package com.elveza.android.fund.fundtrade.util;

import android.os.Parcel;
import android.os.Parcelable;

final class DividendBeanCreator implements Parcelable.Creator<DividendBean> {

    @Override
    public DividendBean createFromParcel(Parcel source) {
        return readBean(source);
    }

    /**
     * Reads must match writeToParcel step by step. Reading a string where an int was written
     * shifts every later field.
     */
    public DividendBean readBean(Parcel source) {
        DividendBean bean = new DividendBean();
        bean.fundCode = source.readString();
        bean.fundName = source.readString();
        bean.dividendId = source.readString();
        bean.dividendMethod = source.readInt();
        bean.dividendMethodName = source.readString();
        bean.profitInvestTips = source.readString();
        bean.cashProfitTips = source.readString();
        bean.workDay = source.readString();
        // The length of 2 must equal the written array's length, because readBooleanArray fills an
        // existing array and fails on a size mismatch.
        boolean[] vs = new boolean[2];
        source.readBooleanArray(vs);
        bean.isHasCancel = vs[0];
        bean.isOnWay = vs[1];
        bean.OnWayApplyDate = source.readString();
        bean.OnWayConfirmDate = source.readString();
        return bean;
    }

    @Override
    public DividendBean[] newArray(int size) {
        return createArray(size);
    }

    public DividendBean[] createArray(int size) {
        return new DividendBean[size];
    }

}
