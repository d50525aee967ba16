package com.elveza.android.fund.fundtrade.bean;

import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * Base record with a child list that is created empty; setChildren can replace it, including with
 * null.
 */
public class FundTradeRecord {
    private String recordName;
    private String recordCode;
    private String recordId;
    private ArrayList<TradeInfoBase> children = new ArrayList<>();

    public String getRecordName() {
        return this.recordName;
    }

    public void setRecordName(String str) {
        this.recordName = str;
    }

    public String getRecordCode() {
        return this.recordCode;
    }

    public void setRecordCode(String str) {
        this.recordCode = str;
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

    public void setChildren(ArrayList<TradeInfoBase> arrayList) {
        this.children = arrayList;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public void setRecordId(String str) {
        this.recordId = str;
    }
}
