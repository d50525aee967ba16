/*
 * Holds one row of the grouped product list filled by FundHomeComplexProduct.parseProducts. A
 * header row (header true) carries a group's name, background colour text, id and tip. A data row
 * (header false) carries up to ten string columns, a jump id and the id of its group. Every field
 * is a plain mutable value with no checks, so anything never set stays null, false or 0.
 */
package com.elveza.android.fund.centralis.model;

public class ProductItem {

	/**
	 * 一级标题内容
	 */
	private String itemName;
	
	/**
	 * 是否为一级标题
	 */
	private boolean header;
	
	/**
	 * 二级内容
	 */
	private String value0;
	/**
	 * value1 to value9 are the further columns of a data row, read from the JSON keys Value1 to
	 * Value9; header rows leave all ten null.
	 */
	private String value1;
	private String value2;
	private String value3;
	private String value4;
	private String value5;
	private String value6;
	private String value7;
	private String value8;
	private String value9;
	
	/**
	 * Tip text of a header row, read from the JSON key ItemTip.
	 */
	private String itemTip;
	/**
	 * 背景颜色
	 */
	private String bgColor;
	
	/**
	 * 一级标题ID
	 */
	private int itemId;
	
	/**
	 * 跳转ID
	 */
	private String jumpId;
	

	/**
	 * Kept as text from the JSON key JumpId; only data rows set it.
	 */
	public String getJumpId() {
		return jumpId;
	}

	public void setJumpId(String jumpId) {
		this.jumpId = jumpId;
	}

	public String getBgColor() {
		return bgColor;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}
	
	
	public String getItemTip() {
		return itemTip;
	}

	public void setItemTip(String itemTip) {
		this.itemTip = itemTip;
	}

	public String getValue1() {
		return value0;
	}

	public void setValue0(String value0) {
		this.value0 = value0;
	}

	public String getValue2() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public String getValue3() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public String getValue4() {
		return value3;
	}

	public void setValue3(String value3) {
		this.value3 = value3;
	}

	public String getValue5() {
		return value4;
	}

	public void setValue4(String value4) {
		this.value4 = value4;
	}

	public String getValue6() {
		return value5;
	}

	public void setValue5(String value5) {
		this.value5 = value5;
	}

	public String getValue7() {
		return value6;
	}

	public void setValue6(String value6) {
		this.value6 = value6;
	}

	public String getValue8() {
		return value7;
	}

	public void setValue7(String value7) {
		this.value7 = value7;
	}

	public String getValue9() {
		return value8;
	}

	public void setValue8(String value8) {
		this.value8 = value8;
	}

	public void setValue9(String value9) {
		this.value9 = value9;
	}
	
}
