/*
 * Base record with a name, code and id plus a list of TradeInfoBase children that subclasses
 * inherit. children starts as an empty list, so getChildren returns non-null until setChildren is
 * given null.
 */
package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class FundTradeRecord {
    private String recordName;
    private String recordCode;
    private String recordId;
    private ArrayList<TradeInfoBase> children = new ArrayList<>();

    public String getRecordName() {
        return this.recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordCode() {
        return this.recordCode;
    }

    public void setRecordCode(String recordCode) {
        this.recordCode = recordCode;
    }

    /**
     * Returns a colour resource derived from the record code text.
     */
    public int getRecordCodeInt() {
        return TextFormatUtil.getTrendColorRes(this.recordCode);
    }

    public ArrayList<TradeInfoBase> getChildren() {
        return this.children;
    }

    /**
     * Replaces the list rather than copying entries into it, so the caller's list becomes the one
     * getChildren returns.
     */
    public void setChildren(ArrayList<TradeInfoBase> children) {
        this.children = children;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
