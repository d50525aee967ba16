package com.elveza.android.fund.fundtrade.bean;

/**
 * A trade record with a label and value pair added.
 */
public class FundTransferItem extends FundTradeRecord {
    private String label;
    private String value;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String str) {
        this.value = str;
    }
}
