/*
 * Serializable item that declares the module identity fields ModuldType, ModuleCode, Title and
 * SubTitle itself instead of extending FundHomeModule, and adds an active flag, image, type string
 * and link target.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

/**
 * 底部竞价广告实体类
 */

public class FundHomeAdCompeItem implements Serializable {
    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly without the accessors; ModuldType is a long here, while FundHomeModule uses int for
     * the field of the same name, so copying a value across needs a cast.
     */
    long ModuldType;
    String ModuleCode;
    /**
     * Defaults to false until set, so an unset item reads as inactive.
     */
    boolean IsActive;
    String Image;
    String Type;
    FundHomeMoreLinkItem Link;
    String Title;
    String SubTitle;

    public long getModuldType() {
        return ModuldType;
    }

    public void setModuldType(long moduldType) {
        ModuldType = moduldType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode) {
        ModuleCode = moduleCode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }
}
