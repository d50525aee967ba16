package com.elveza.android.fund.fundtrade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A held fund that may be converted out: name, code, available and holding shares, latest market
 * value, and whether converting out is enabled. Travels between the transfer pages as a Parcelable.
 */
public class FundTransferable implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FundTransferableCreator();

    String fundName;
    String fundCode;
    String availableShare;
    String holdingShare;
    String refMarketVal;
    boolean enable;

    public String getFundName() {
        return this.fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundCode() {
        return this.fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getAvailableShare() {
        return this.availableShare;
    }

    public void setAvailableShare(String availableShare) {
        this.availableShare = availableShare;
    }

    public String getHoldingShare() {
        return this.holdingShare;
    }

    public void setHoldingShare(String holdingShare) {
        this.holdingShare = holdingShare;
    }

    public String getRefMarketVal() {
        return this.refMarketVal;
    }

    public void setRefMarketVal(String refMarketVal) {
        this.refMarketVal = refMarketVal;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean value) {
        this.enable = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the order FundTransferableCreator reads: name, code, available share, holding
     * share, market value, then the enable flag as an int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(fundName);
        parcel.writeString(fundCode);
        parcel.writeString(availableShare);
        parcel.writeString(holdingShare);
        parcel.writeString(refMarketVal);
        parcel.writeInt(enable ? 1 : 0);
    }
}
