/*
 * Pairs a list of TradeRequestInfo items with a totalCount that is stored separately and not
 * computed from the list's size.
 */
package com.elveza.android.fund.fundtrade.bean;

import java.util.List;

public class TradeListInfo {
    private int totalCount;
    private List<TradeRequestInfo> items;

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<TradeRequestInfo> getItems() {
        return this.items;
    }

    public void setItems(List<TradeRequestInfo> items) {
        this.items = items;
    }
}
