package com.elveza.android.fund.bean;

/**
 * Holds a title, value, unit and hint for one line of text. sortKey is a plain int used for
 * ordering.
 */
public class FundTextItem {

	private String title;

	private String value;
	private String unit;
	private String hint;

	private int sortKey;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getSortKey() {
		return sortKey;
	}

	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	/*
	 * As share data (ShareHelper) the same fields hold the share page: value is the summary,
	 * unit the page address, hint the image address and sortKey the icon's drawable resource.
	 */

	public String getSummary() {
		return value;
	}

	public void setContent(String content) {
		this.value = content;
	}

	public String getUrl() {
		return unit;
	}

	public void setUrl(String url) {
		this.unit = url;
	}

	public String getImageUrl() {
		return hint;
	}

	public int getIconRes() {
		return sortKey;
	}

	public void setIconRes(int iconRes) {
		this.sortKey = iconRes;
	}

	public void setImageUrl(String imageUrl) {
		this.hint = imageUrl;
	}
}
