/*
 * Holds one stock row as eight string fields that start empty, plus an integer order used as its
 * sort key; compareTo ranks entries by that key, lowest first, so a sorted list follows the values
 * given to setOrder.
 */
package com.elveza.android.fund.util.sync.model;

public class StockEntry implements Comparable {

    public void setOrder(int order) {
        this.order = order;
    }
    public int getOrder(){
        return order;
    }
    private String tag = "";
    private String label = "";
    private String market = "";
    private String value = "";
    private String extra = "";
    private String category = "";
    private String status = "";
    private String note = "";

    /**
     * Stays -1 until setOrder is called, so unset entries sort ahead of any entry with order 0 or
     * more.
     */
    private int order = -1;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int compareTo(Object o) {
        if(o instanceof StockEntry){
            StockEntry se = (StockEntry) o;

            // The sign of the difference decides: orders 2 and 5 give -3, so order 2 sorts first.
            return this.order - se.order;
        }
        // Any other object compares as equal.
        return 0;
    }
}
