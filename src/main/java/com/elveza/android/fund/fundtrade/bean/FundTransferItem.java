/*
 * Adds a label and value text pair to FundTradeRecord, inheriting its name, code, id and children
 * list.
 */
package com.elveza.android.fund.fundtrade.bean;

public class FundTransferItem extends FundTradeRecord {
    private String label;
    private String value;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
