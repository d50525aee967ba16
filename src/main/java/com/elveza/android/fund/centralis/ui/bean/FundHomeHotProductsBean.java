/*
 * Module bean extending FundHomeModule with an array of FundHomeHotProductsItem entries; it has no
 * toString of its own, so printing it shows only the inherited module fields.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;

public class FundHomeHotProductsBean extends FundHomeModule implements Serializable
{

    private FundHomeHotProductsItem[] Items;

    public void setItems(FundHomeHotProductsItem[] items)
    {
        Items = items;
    }

    public FundHomeHotProductsItem[] getItems()
    {
        return Items;
    }

}
