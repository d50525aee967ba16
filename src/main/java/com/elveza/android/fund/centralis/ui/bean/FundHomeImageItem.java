/*
 * Serializable pair of an image string and a link target, with plain accessors and a toString that
 * prints both.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

public class FundHomeImageItem implements Serializable
{
	private String Image;
	private FundHomeMoreLinkItem Link;

    /**
     * Prints Image in single quotes and Link through its own toString, or null when it is unset.
     */
    @Override
    public String toString()
    {
        return "FundHomeImageItem{" +
                "Image='" + Image + '\'' +
                ", Link=" + Link +
                '}';
    }

    public String getImage()
	{
		return Image;
	}

	public void setImage(String image)
	{
		Image = image;
	}

	public FundHomeMoreLinkItem getLink()
	{
		return Link;
	}

	public void setLink(FundHomeMoreLinkItem link)
	{
		Link = link;
	}

}
