/*
 * Module bean that extends FundHomeModule with an image URL and a list of FundFixedProfitItemBean
 * entries.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.List;

public class FundFixedProfitBean extends FundHomeModule {
    /**
     * Null until set; the getter returns this same list instance.
     */
    private List<FundFixedProfitItemBean> Items;
    private String ImageUrl;

    public List<FundFixedProfitItemBean> getItems() {
        return Items;
    }

    public void setItems(List<FundFixedProfitItemBean> items) {
        Items = items;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
