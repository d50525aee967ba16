/*
 * Keeps five lists of FixedFundChooseData, one for each string key "-1", "7", "14", "30" or "60",
 * and hands them out or swaps them by that key. A lookup with any other key falls back to the "-1"
 * list, but storing under any other key does nothing. clearAll empties the five lists in place.
 */
package com.elveza.android.fund.bean.fundtrade;

import java.util.ArrayList;

public class FixedFundChooseListHolder {
    private ArrayList<FixedFundChooseData> defaultList = new ArrayList<FixedFundChooseData>();
    private ArrayList<FixedFundChooseData> sevenDayList = new ArrayList<FixedFundChooseData>();
    private ArrayList<FixedFundChooseData> fourteenDayList = new ArrayList<FixedFundChooseData>();
    private ArrayList<FixedFundChooseData> thirtyDayList = new ArrayList<FixedFundChooseData>();
    private ArrayList<FixedFundChooseData> sixtyDayList = new ArrayList<FixedFundChooseData>();

    /**
     * Returns the live list, not a copy, so a caller's edits change what the holder keeps. A key
     * such as "90" gets the default list, and a null key throws NullPointerException.
     */
    public ArrayList<FixedFundChooseData> getChooseList(String key) {
        if (key.equals("-1")) {
            return this.defaultList;
        } else if (key.equals("7")) {
            return this.sevenDayList;
        } else if (key.equals("14")) {
            return this.fourteenDayList;
        } else if (key.equals("30")) {
            return this.thirtyDayList;
        } else if (key.equals("60")) {
            return this.sixtyDayList;
        }

        return this.defaultList;
    }

    public void setChooseList(ArrayList<FixedFundChooseData> chooseList, String key) {
        if (key.equals("-1")) {
            this.defaultList = chooseList;
        } else if (key.equals("7")) {
            this.sevenDayList = chooseList;
        } else if (key.equals("14")) {
            this.fourteenDayList = chooseList;
        } else if (key.equals("30")) {
            this.thirtyDayList = chooseList;
        } else if (key.equals("60")) {
            this.sixtyDayList = chooseList;
        }
    }

    /**
     * Clears in place, so every list earlier returned or stored through this holder is emptied
     * too.
     */
    public void clearAll() {
        this.defaultList.clear();
        this.sevenDayList.clear();
        this.fourteenDayList.clear();
        this.thirtyDayList.clear();
        this.sixtyDayList.clear();
    }

}
