/*
 * A title ad module holding a type number, module code, title, subtitle and a list of title ad
 * items. Unlike the other module beans it does not extend FundHomeModule, so it declares these
 * fields itself.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundTitleAdBean implements Serializable {
    /**
     * Declared as a long here, with its own getter and setter pair.
     */
    private long ModuldType;
    private String ModuleCode;
    private String Title;
    private String SubTitle;

    /**
     * Starts as an empty ArrayList, so getItems returns a usable list until setItems is called
     * with null.
     */
    private List<FundHomeTitleAdItem> Items = new ArrayList<>();

    public long getModuldType() {
        return ModuldType;
    }

    public void setModuldType(long moduldType) {
        ModuldType = moduldType;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        ModuleCode = moduleCode;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<FundHomeTitleAdItem> getItems() {
        return Items;
    }

    public void setItems(List<FundHomeTitleAdItem> items) {
        Items = items;
    }
}
