/*
 * A home page hot-combination module: the inherited module fields, one image address and a list of
 * combination items.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.List;

public class FundHotCombinationBean extends FundHomeModule{
    private String ImageUrl;
    /**
     * Has no initial value, so getItems returns null until setItems is called.
     */
    private List<FundHotCombinationItem> Items;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public List<FundHotCombinationItem> getItems() {
        return Items;
    }

    public void setItems(List<FundHotCombinationItem> items) {
        Items = items;
    }
}
