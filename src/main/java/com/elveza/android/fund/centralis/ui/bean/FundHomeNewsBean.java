/*
 * A home page news module made of the shared FundHomeModule fields plus an array of news items,
 * which stays null until set.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;

/**
 * 首页板块资讯
 */
public class FundHomeNewsBean extends FundHomeModule implements Serializable {
    private FundHomeNewsItem[] Items;

    public FundHomeNewsItem[] getItems() {
        return Items;
    }

    public void setItems(FundHomeNewsItem[] items) {
        Items = items;
    }
}
