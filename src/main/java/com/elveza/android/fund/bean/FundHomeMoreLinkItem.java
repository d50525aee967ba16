/*
 * Plain serializable holder for one link entry: an int link type, a long ad id and a target
 * string, with getters, setters and a toString that prints all three.
 */
package com.elveza.android.fund.bean;

import java.io.Serializable;

public class FundHomeMoreLinkItem implements Serializable {

    private int LinkType;
    private long AdId;
    private String LinkTo;

    public int getLinkType() {
        return LinkType;
    }

    public void setLinkType(int linkType) {
        LinkType = linkType;
    }

    public long getAdId() {
        return AdId;
    }

    public void setAdId(long adId) {
        AdId = adId;
    }

    public String getLinkTo() {
        return LinkTo;
    }

    public void setLinkTo(String linkTo) {
        LinkTo = linkTo;
    }

    @Override
    public String toString() {
        return "FundHomeMoreLinkItem{" +
                "LinkType=" + LinkType +
                ", AdId=" + AdId +
                ", LinkTo='" + LinkTo + '\'' +
                '}';
    }
}
