/*
 * Module bean adding an array of FundHomeNewUserGuideItem entries to the inherited FundHomeModule
 * fields.
 */
package com.elveza.android.fund.centralis.ui.bean;

public class FundHomeNewUserGuideBean extends FundHomeModule {
    private FundHomeNewUserGuideItem[] Items;

    public FundHomeNewUserGuideItem[] getItems() {
        return Items;
    }

    public void setItems(FundHomeNewUserGuideItem[] items) {
        Items = items;
    }
}
