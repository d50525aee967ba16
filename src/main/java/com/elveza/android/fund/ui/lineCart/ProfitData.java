/*
 * Holds one chart's data: line and gradient color strings, which LineCart passes to
 * Color.parseColor, a y-unit label, and the list of items, which is null until set.
 */
package com.elveza.android.fund.ui.lineCart;

import java.util.List;

public class ProfitData {
	
	/** 折线颜色 */
	private String lineColor = "#FF8733";

	/** 渐变颜色 */
	private String gradientColor = "#FF8733";

	public String getLineColor() {
		return lineColor;
	}

	public String getGradientColor() {
		return gradientColor;
	}

	public void setGradientColor(String gradientColor) {
		this.gradientColor = gradientColor;
	}

	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	private String yUnit = "XX年";

	public void setYUnit(String yUnit) {
		this.yUnit = yUnit;
	}
	
	/** 盈亏曲线点 */
	private List<LineCartItem> items;

	public List<LineCartItem> getItems() {
		return items;
	}

	/**
	 * Stores the list reference; LineCart calls this with its filtered, reversed list.
	 */
	public void setItems(List<LineCartItem> items) {
		this.items = items;
	}

}
