/*
 * Serializable entry of the kind held in FundHomeIndexTreasureBean's list, carrying rate, name,
 * period text and description strings plus a link target.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeIndexTreasureItemBean implements Serializable {
    /**
     * Rate is text, not a number; formatting and parsing happen outside this class.
     */
    private String Rate;
    private String Name;
    private String PeriodText;
    private String Description;
    /**
     * Java serialization also writes this field, so a non-null value must itself be serializable.
     */
    private FundHomeMoreLinkItem Link;

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPeriodText() {
        return PeriodText;
    }

    public void setPeriodText(String periodText) {
        PeriodText = periodText;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }
}
