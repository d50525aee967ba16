/*
 * Serializable display entry holding a title and a subtitle, each with its own color string and
 * int size, plus a link target; it only stores values, and toString prints every field.
 */
package com.elveza.android.fund.centralis.ui.bean;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

import java.io.Serializable;

/**
 * 好基
 */
public class FundHomeHotInvestmentItem implements Serializable
{
	/**
	 * Colors are kept as raw strings; nothing here parses or checks them.
	 */
	private String Color;
	/**
	 * Size and SubSize are plain ints defaulting to 0 until set; this class applies no unit or
	 * range to them.
	 */
	private int Size;
	private String SubColor;
	private int SubSize;
	private String Title;
	private String SubTitle;
	private FundHomeMoreLinkItem Link;

    @Override
    public String toString()
    {
        return "FundHomeHotInvestmentItem{" +
                "Color='" + Color + '\'' +
                ", Size=" + Size +
                ", SubColor='" + SubColor + '\'' +
                ", SubSize=" + SubSize +
                ", Title='" + Title + '\'' +
                ", SubTitle='" + SubTitle + '\'' +
                ", Link=" + Link +
                '}';
    }

    public FundHomeMoreLinkItem getLink()
	{
		return Link;
	}

	public void setLink(FundHomeMoreLinkItem link)
	{
		Link = link;
	}

	public String getColor()
	{
		return Color;
	}

	public void setColor(String color)
	{
		Color = color;
	}

	public int getSize()
	{
		return Size;
	}

	public void setSize(int size)
	{
		Size = size;
	}

	public String getSubColor()
	{
		return SubColor;
	}

	public void setSubColor(String subColor)
	{
		SubColor = subColor;
	}

	public int getSubSize()
	{
		return SubSize;
	}

	public void setSubSize(int subSize)
	{
		SubSize = subSize;
	}

	public String getTitle()
	{
		return Title;
	}

	public void setTitle(String title)
	{
		Title = title;
	}

	public String getSubTitle()
	{
		return SubTitle;
	}

	public void setSubTitle(String subTitle)
	{
		SubTitle = subTitle;
	}

}
