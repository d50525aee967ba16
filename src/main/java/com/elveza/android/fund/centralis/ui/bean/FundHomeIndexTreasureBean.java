/*
 * Module bean extending FundHomeModule with an image URL and a list of
 * FundHomeIndexTreasureItemBean entries.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.List;

public class FundHomeIndexTreasureBean extends FundHomeModule {
    private String ImageUrl;

    /**
     * Null until set; the getter hands back this same list.
     */
    private List<FundHomeIndexTreasureItemBean> Items;

    public List<FundHomeIndexTreasureItemBean> getItems() {
        return Items;
    }

    public void setItems(List<FundHomeIndexTreasureItemBean> items) {
        Items = items;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
