/*
 * Module bean that adds an array of FundHomeFundBarItem entries to FundHomeModule.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.Arrays;

public class FundHomeFundBarBean extends FundHomeModule
{
    private FundHomeFundBarItem[] Items;

    public FundHomeFundBarItem[] getItems()
    {
        return Items;
    }

    public void setItems(FundHomeFundBarItem[] items)
    {
        Items = items;
    }

    /**
     * Prints only the items through each element's toString; the inherited module fields are left
     * out, and a null array prints as null.
     */
    @Override
    public String toString()
    {
        return "FundHomeFundBarBean{" +
                "Items=" + Arrays.toString(Items) +
                '}';
    }

}
