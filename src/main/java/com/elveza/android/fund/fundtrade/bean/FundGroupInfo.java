package com.elveza.android.fund.fundtrade.bean;

import java.util.List;

/**
 * A group of trade items with header text; items stays null until setItems is called.
 */
public class FundGroupInfo extends FundTradeItem {
    private String title;
    private String code;
    private String subtitle;
    private String colorTag;
    private int count;
    private List<FundTradeItem> items;

    public List<FundTradeItem> getItems() {
        return this.items;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setItems(List<FundTradeItem> list) {
        this.items = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String getColorTag() {
        return this.colorTag;
    }

    public void setColorTag(String str) {
        this.colorTag = str;
    }
}
