/*
 * Serializable entry of the kind held in FundHomeHotLinksBean's array, carrying a tip with its
 * color, a title and subtitle each paired with a HotKey or SubHotKey string, and a link target.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeHotLinksItem implements Serializable
{
    /**
     * Tip and TipColor are independent strings; nothing here requires one when the other is set.
     */
    private String Tip;
    private String TipColor;
    private String Title;
    /**
     * HotKey pairs with Title and SubHotKey with SubTitle only by name; the class keeps no link
     * between them.
     */
    private String HotKey;
    private String SubTitle;
    private String SubHotKey;
    private FundHomeMoreLinkItem Link;

    public String getTipColor()
    {
        return TipColor;
    }

    public void setTipColor(String tipColor)
    {
        TipColor = tipColor;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public String getHotKey()
    {
        return HotKey;
    }

    public void setHotKey(String hotKey)
    {
        HotKey = hotKey;
    }

    public String getSubTitle()
    {
        return SubTitle;
    }

    public void setSubTitle(String subTitle)
    {
        SubTitle = subTitle;
    }

    public String getSubHotKey()
    {
        return SubHotKey;
    }

    public void setSubHotKey(String subHotKey)
    {
        SubHotKey = subHotKey;
    }

    public FundHomeMoreLinkItem getLink()
    {
        return Link;
    }

    public void setLink(FundHomeMoreLinkItem link)
    {
        Link = link;
    }

    public String getTip()
    {
        return Tip;
    }

    public void setTip(String tip)
    {
        Tip = tip;
    }

    /**
     * Output starts with the label FundHotLinksItem rather than the class name, so searches in
     * logged text must use that label; each string field is quoted and Link uses its own toString.
     */
    @Override
    public String toString()
    {
        return "FundHotLinksItem{" +
                "Tip='" + Tip + '\'' +
                ", TipColor='" + TipColor + '\'' +
                ", Title='" + Title + '\'' +
                ", HotKey='" + HotKey + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", SubHotKey='" + SubHotKey + '\'' +
                ", Link=" + Link +
                '}';
    }
}
