/*
 * Base type for the home-screen module beans, holding the fields each module carries: ModuldType,
 * ModuleCode, title and subtitle, and a 'more' entry given as a URL, a text and a
 * FundHomeMoreLinkItem. Subclasses add their own item lists or arrays and inherit these accessors.
 * Because it implements Serializable, every subclass is serializable too.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeModule implements Serializable
{
    /**
     * Protected fields, so subclasses and classes in this package can access them directly without
     * the accessors.
     */
    protected int ModuldType;

    protected String ModuleCode;

    protected String Title;

    /**
     * MoreUrl, MoreText and MoreLink are stored independently; none is derived from another.
     */
    protected String MoreUrl;

    protected String MoreText;

    protected FundHomeMoreLinkItem MoreLink;

    protected String SubTitle;


    public String getSubTitle()
    {
        return SubTitle;
    }

    public void setSubTitle(String subTitle)
    {
        SubTitle = subTitle;
    }

    public int getModuldType()
    {
        return ModuldType;
    }

    public void setModuldType(int moduldType)
    {
        ModuldType = moduldType;
    }

    public String getModuleCode()
    {
        return ModuleCode;
    }

    public void setModuleCode(String moduleCode)
    {
        ModuleCode = moduleCode;
    }

    public String getTitle()
    {
        return Title;
    }

    public void setTitle(String title)
    {
        Title = title;
    }

    public String getMoreUrl()
    {
        return MoreUrl;
    }

    public void setMoreUrl(String moreUrl)
    {
        MoreUrl = moreUrl;
    }

    public String getMoreText()
    {
        return MoreText;
    }

    public void setMoreText(String moreText)
    {
        MoreText = moreText;
    }

    public FundHomeMoreLinkItem getMoreLink()
    {
        return MoreLink;
    }

    public void setMoreLink(FundHomeMoreLinkItem moreLink)
    {
        MoreLink = moreLink;
    }

    /**
     * Subclasses without their own toString, such as FundHomeHotProductsBean, print through this
     * method and so show the FundHomeModule label; SubTitle is printed after Title even though it
     * is declared last.
     */
    @Override
    public String toString()
    {
        return "FundHomeModule{" +
                "ModuldType=" + ModuldType +
                ", ModuleCode='" + ModuleCode + '\'' +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", MoreUrl='" + MoreUrl + '\'' +
                ", MoreText='" + MoreText + '\'' +
                ", MoreLink=" + MoreLink +
                '}';
    }
}
