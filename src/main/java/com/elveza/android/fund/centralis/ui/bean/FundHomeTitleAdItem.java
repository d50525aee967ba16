/*
 * One title ad entry: an image address plus a link item, read and written through getLinkItem and
 * setLinkItem even though the field is named Link.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeTitleAdItem implements Serializable {
    private String Image;
    private FundHomeMoreLinkItem Link;

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public FundHomeMoreLinkItem getLinkItem() {
        return Link;
    }

    public void setLinkItem(FundHomeMoreLinkItem linkItem) {
        this.Link = linkItem;
    }

}
