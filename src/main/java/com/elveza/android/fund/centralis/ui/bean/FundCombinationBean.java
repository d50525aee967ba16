/*
 * Module bean that adds an image URL and a list of FundCombinationItem entries to the inherited
 * FundHomeModule fields.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.List;

public class FundCombinationBean extends FundHomeModule {
    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    private List<FundCombinationItem> Items;
    private String ImageUrl;

    public List<FundCombinationItem> getItems() {
        return Items;
    }

    public void setItems(List<FundCombinationItem> items) {
        Items = items;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

}
