/*
 * Holds one home-screen module that adds a display flag, an image URL string and a link target to
 * the fields it inherits from FundHomeModule; it only stores values.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

public class FundAccountBean extends FundHomeModule {

    /**
     * Defaults to false until set, so an unset module counts as not displayed.
     */
    private boolean IsDisplay;
    private String ImageUrl;

    private FundHomeMoreLinkItem Link;

    public boolean isDisplay() {
        return IsDisplay;
    }

    public void setDisplay(boolean display) {
        IsDisplay = display;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }

}
