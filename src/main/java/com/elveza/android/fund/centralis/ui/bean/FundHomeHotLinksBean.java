/*
 * Module bean adding an array of FundHomeHotLinksItem entries to FundHomeModule.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;
import java.util.Arrays;

public class FundHomeHotLinksBean extends FundHomeModule implements Serializable
{
    private FundHomeHotLinksItem[] Items;

    public FundHomeHotLinksItem[] getItems()
    {
        return Items;
    }

    public void setItems(FundHomeHotLinksItem[] items)
    {
        Items = items;
    }

    /**
     * Lists only the items through their own toString; inherited module fields such as Title are
     * not included.
     */
    @Override
    public String toString()
    {
        return "FundHomeHotLinksBean{" +
                "Items=" + Arrays.toString(Items) +
                '}';
    }
}
