/*
 * Holds one row's display strings as parseQuotes fills them: name, price, and a change and ratio
 * that get a plus sign for gains. updateQuotesView picks the row's colour from the first character
 * of the change.
 */
package com.elveza.android.fund.ui.pricebar;

class QuoteRow {
	final StockInfoBar bar;
	QuoteRow(StockInfoBar stockInfoBar) {
		this.bar = stockInfoBar;
	}
	/** 名称 */
	private String name;
	/** 价格 */
	private String price;
	/** 涨幅 */
	private String ratio;
	/** 涨跌 */
	private String delta;
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public String getPrice()
    {
        return price;
    }
    public void setPrice(String price)
    {
        this.price = price;
    }
    public String getRatio()
    {
        return ratio;
    }
    public void setRatio(String ratio)
    {
        this.ratio = ratio;
    }
    public String getDelta()
    {
        return delta;
    }
    public void setDelta(String delta)
    {
        this.delta = delta;
    }
}
