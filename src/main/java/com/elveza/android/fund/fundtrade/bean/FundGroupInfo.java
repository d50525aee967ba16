/*
 * Groups FundTradeItem entries under a title, subtitle, code and colorTag. Because it extends
 * FundTradeItem, a group can itself sit in another group's items list.
 */
package com.elveza.android.fund.fundtrade.bean;

import java.util.List;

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

    public void setItems(List<FundTradeItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * count is stored on its own and not derived from items, so it can differ from items.size()
     * unless whoever fills the object keeps them equal.
     */
    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getColorTag() {
        return this.colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }
}
