/*
 * Serializable splash-ad holder with an image string, an int show time and a FundHomeMoreLinkItem
 * link, exposed through plain getters and setters with no validation and no defaults beyond Java's
 * null and zero.
 */
package com.elveza.android.fund.bean;

import java.io.Serializable;

/**
 * 闪屏广告页实体类
 *
 */
public class FundScreenBean implements Serializable {

    private String Image;
    private int ShowTime;
    private FundHomeMoreLinkItem Link;

    public void setImage(String image) {
        Image = image;
    }

    public void setShowTime(int showTime) {
        ShowTime = showTime;
    }

    public String getImage() {
        return Image;
    }

    public int getShowTime() {
        return ShowTime;
    }

    public FundHomeMoreLinkItem getLink() {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link) {
        Link = link;
    }
}
