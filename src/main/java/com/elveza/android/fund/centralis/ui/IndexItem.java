/*
 * Holds one parsed index row as strings: code, price, change and change rate.
 * StockIndexView.applyData prefixes the change and the rate with '+' when the change is positive.
 */
package com.elveza.android.fund.centralis.ui;

class IndexItem
{

  private String code;

  IndexItem()
  {
  }

  public void setCode(String s)
  {
  code = s;
  }

  public String getPrice() {
	return price;
  }

  public void setPrice(String price) {
	this.price = price;
  }

  public String getChangeRate() {
	return changeRate;
  }

  public void setChangeRate(String changeRate) {
	this.changeRate = changeRate;
  }

  public String getChange() {
	return change;
  }

  public void setChange(String change) {
	this.change = change;
  }


  private String price;


  private String changeRate;

  private String change;

}
