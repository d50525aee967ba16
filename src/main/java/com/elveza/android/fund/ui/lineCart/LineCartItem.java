/*
 * Plain data holder for one chart entry: a numeric amount plus text fields for label, date, name,
 * extra, color and remark, each with a getter and setter. The code field has a setter but no
 * getter here, so it cannot be read back through this class.
 */
package com.elveza.android.fund.ui.lineCart;

public class LineCartItem {
  private String label;
  private String date;
  private double amount;
  private String code;
  private String name;
  private String extra;
  private String color;
  private String remark;

  public double getAmount() {
    return amount;
  }

  public void setAmount(final double amount) {
    this.amount = amount;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(final String label) {
    this.label = label;
  }

  public String getDate() {
    return date;
  }

  public void setDate(final String date) {
    this.date = date;
  }

  public void setCode(final String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(final String extra) {
    this.extra = extra;
  }

  public String getColor() {
    return color;
  }

  public void setColor(final String color) {
    this.color = color;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(final String remark) {
    this.remark = remark;
  }

}
