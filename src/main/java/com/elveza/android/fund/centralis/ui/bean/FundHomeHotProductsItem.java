/*
 * Serializable entry of the kind held in FundHomeHotProductsBean's array, carrying a title and a
 * separate TitleReplace string, yield rate and period text, a description, and two ways to give a
 * target: LinkType with Url and ShortLink, and a FundHomeMoreLinkItem Link. The class only stores
 * these values; which target applies is decided by whoever reads them.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeHotProductsItem implements Serializable
{
    private String Title;

    /**
     * Kept alongside Title rather than written into it; the class never swaps one for the other.
     */
    private String TitleReplace;

    private String YieldRate;

    private String YieldPeriod;

    private String Description;

    /**
     * Plain int defaulting to 0 until set; no values are defined or checked here.
     */
    private int LinkType;

    private String Url;

    private String ShortLink;

    /**
     * Stored separately from Url and ShortLink; setting one leaves the others unchanged.
     */
    private FundHomeMoreLinkItem Link;

    public FundHomeMoreLinkItem getLink()
    {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link)
    {
        Link = link;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public String getTitleReplace()
    {
        return TitleReplace;
    }

    public void setTitleReplace(String titleReplace)
    {
        TitleReplace = titleReplace;
    }

    public String getYieldRate()
    {
        return YieldRate;
    }

    public void setYieldRate(String yieldRate)
    {
        YieldRate = yieldRate;
    }

    public String getYieldPeriod()
    {
        return YieldPeriod;
    }

    public void setYieldPeriod(String yieldPeriod)
    {
        YieldPeriod = yieldPeriod;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public int getLinkType()
    {
        return LinkType;
    }

    public void setLinkType(int linkType)
    {
        LinkType = linkType;
    }

    public String getUrl()
    {
        return Url;
    }

    public void setUrl(String url)
    {
        Url = url;
    }

    public String getShortLink()
    {
        return ShortLink;
    }

    public void setShortLink(String shortLink)
    {
        ShortLink = shortLink;
    }

    /**
     * YieldRate is the one string field printed without surrounding quotes; the others appear
     * quoted, and a null value prints as null.
     */
    @Override
    public String toString()
    {
        return "FundHomeHotProductsItem{" +
                "Title='" + Title + '\'' +
                ", TitleReplace='" + TitleReplace + '\'' +
                ", YieldRate=" + YieldRate +
                ", YieldPeriod='" + YieldPeriod + '\'' +
                ", Description='" + Description + '\'' +
                ", LinkType=" + LinkType +
                ", Url='" + Url + '\'' +
                ", ShortLink='" + ShortLink + '\'' +
                ", Link=" + Link +
                '}';
    }
}
