/*
 * A home page module drawn over a single background ad image, holding the inherited FundHomeModule
 * fields plus an array of image items.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.Arrays;

/**
 * 单张广告图为背景的模块
 */
public class FundHomeSingleAdImageBean extends FundHomeModule {

    private FundHomeImageItem[] Items;

    public FundHomeImageItem[] getItems() {
        return Items;
    }

    public void setItems(FundHomeImageItem[] items) {
        Items = items;
    }

    @Override
    public String toString() {
        // Reads the inherited fields directly, so they must stay accessible from this package;
        // Items prints its contents through Arrays.toString.
        return "FundHomeSingleAdImageView{" +
                "FundHomeModule{" +
                "ModuldType=" + ModuldType +
                ", ModuleCode='" + ModuleCode + '\'' +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", MoreUrl='" + MoreUrl + '\'' +
                ", Items=" + Arrays.toString(Items) +
                '}';
    }
}
