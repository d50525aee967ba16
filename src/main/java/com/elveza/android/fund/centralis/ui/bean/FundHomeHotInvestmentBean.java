/*
 * Module bean extending FundHomeModule with an ArrayList of FundHomeHotInvestmentItem entries.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FundHomeHotInvestmentBean extends FundHomeModule implements Serializable
{
    /**
     * Declared as ArrayList rather than List, so the setter must be given that concrete type.
     */
    private ArrayList<FundHomeHotInvestmentItem> Items;

    public ArrayList<FundHomeHotInvestmentItem> getItems()
    {
        return Items;
    }

    public void setItems(ArrayList<FundHomeHotInvestmentItem> items)
    {
        Items = items;
    }
}
