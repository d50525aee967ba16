/*
 * Serializable record pairing an FpId string with two int values, IsAttention and MyProfit, with
 * one getter and setter for each.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;

public class FundCombinationFocuseBean implements Serializable {
    private String FpId;
    /**
     * Stored as an int rather than a boolean, so it can hold any int value; both int fields
     * default to 0 when unset.
     */
    private int IsAttention;
    private int MyProfit;

    public String getFpId() {
        return FpId;
    }

    public void setFpId(String fpId) {
        FpId = fpId;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int isAttention) {
        IsAttention = isAttention;
    }

    public int getMyProfit() {
        return MyProfit;
    }

    public void setMyProfit(int myProfit) {
        MyProfit = myProfit;
    }
}
