/*
 * Plain serializable record of one fund entry with its codes, name, selection flag, state, limits
 * and confirm date, exposed through getters and setters. Only getMinSgInvested derives anything:
 * it turns the minimum business limit into short display text with a unit suffix.
 */
package com.elveza.android.fund.bean;

import java.io.Serializable;

public class FundHqb implements Serializable {

    private String Code;
    private String FundCode;
    private String FundName;
    /**
     * Selection flag held on the record itself; it defaults to false.
     */
    private boolean Selected;
    private int FundNav;
    private String NavDate;
    private double UnitAccrual;
    private double Annual7D;
    private int FundState;
    private String FundStateName;
    private boolean CanIn;
    private boolean CanOut;
    /**
     * Read by getMinSgInvested, where the int cast drops any fractional part.
     */
    private double MinBusinLimit;
    private double MaxBusinLimit;
    private boolean CanThrow;

    /** The day a recharge into this fund is confirmed, as the server states it. */
    private String ConfirmDate;

    /**
     * Leaves every field at its Java default: null strings, false flags and zero numbers.
     */
    public FundHqb() {
    }

    /** The chosen fund as a pick list hands it back: its code, name and confirm date. */
    public FundHqb(String fundCode, String fundName, String confirmDate) {
        FundCode = fundCode;
        FundName = fundName;
        ConfirmDate = confirmDate;
    }

    public String getConfirmDate() {
        return ConfirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        ConfirmDate = confirmDate;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFundCode() {
        return FundCode;
    }

    public void setFundCode(String fundCode) {
        FundCode = fundCode;
    }

    public String getFundName() {
        return FundName;
    }

    public void setFundName(String fundName) {
        FundName = fundName;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public int getFundNav() {
        return FundNav;
    }

    public void setFundNav(int fundNav) {
        FundNav = fundNav;
    }

    public String getNavDate() {
        return NavDate;
    }

    public void setNavDate(String navDate) {
        NavDate = navDate;
    }

    public double getUnitAccrual() {
        return UnitAccrual;
    }

    public void setUnitAccrual(double unitAccrual) {
        UnitAccrual = unitAccrual;
    }

    public double getAnnual7D() {
        return Annual7D;
    }

    public void setAnnual7D(double annual7D) {
        Annual7D = annual7D;
    }

    public int getFundState() {
        return FundState;
    }

    public void setFundState(int fundState) {
        FundState = fundState;
    }

    public String getFundStateName() {
        return FundStateName;
    }

    public void setFundStateName(String fundStateName) {
        FundStateName = fundStateName;
    }

    public boolean isCanIn() {
        return CanIn;
    }

    public void setCanIn(boolean canIn) {
        CanIn = canIn;
    }

    public boolean isCanOut() {
        return CanOut;
    }

    public void setCanOut(boolean canOut) {
        CanOut = canOut;
    }

    public double getMinBusinLimit() {
        return MinBusinLimit;
    }

    public void setMinBusinLimit(double minBusinLimit) {
        MinBusinLimit = minBusinLimit;
    }

    public double getMaxBusinLimit() {
        return MaxBusinLimit;
    }

    public void setMaxBusinLimit(double maxBusinLimit) {
        MaxBusinLimit = maxBusinLimit;
    }

    public String getMinSgInvested() {
        // The int cast truncates, so 1999.9 becomes "1999" before any suffix is added.
        String min = String.valueOf((int) MinBusinLimit);

        //处理最小申购额
        if (MinBusinLimit >= 10000) {
            min = min.substring(0, min.length() - 4) + "万";
        } else {
            min = min + "元";
        }

        return min;
    }

    public boolean isCanThrow() {
        return CanThrow;
    }

    public void setCanThrow(boolean canThrow) {
        CanThrow = canThrow;
    }
}
