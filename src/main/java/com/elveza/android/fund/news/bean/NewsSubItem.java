/*
 * Holds one pair of strings, a key and a value; the value can be set but not read back.
 */
package com.elveza.android.fund.news.bean;

public class NewsSubItem {
	private String key;

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
