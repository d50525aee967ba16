/*
 * Groups the text and styling options for a chart: label, sub-label, hint and suffix strings, a
 * highlight color, a default color and a text size. Each is a plain property with a getter and
 * setter, and the colors are packed ARGB ints from the platform Color class.
 */
package com.elveza.android.fund.fundmarket.bean.detail;

import android.graphics.Color;

/**
 * <p>
 * 图形样式
 *
 */
public class ChartStyle {
	private String label;
	private String subLabel;
	private String hint;
	private String suffix;
	private int highlightColor = Color.parseColor("#ff4400");
	private int defaultColor = Color.WHITE;
	/**
	 * Defaults to 1, while the four text fields stay null until set.
	 */
	private float textSize = 1;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getSubLabel() {
		return subLabel;
	}

	public void setSubLabel(String subLabel) {
		this.subLabel = subLabel;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public int getHighlightColor() {
		return highlightColor;
	}

	public void setHighlightColor(int highlightColor) {
		this.highlightColor = highlightColor;
	}

	public int getDefaultColor() {
		return defaultColor;
	}

	public void setDefaultColor(int defaultColor) {
		this.defaultColor = defaultColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}
}
