/*
 * Plain holder for a fund category's name, code and numeric id, filled through setters; of the
 * three, only the name has a getter.
 */
package com.elveza.android.fund.bean;

public class FundCategory {

	private String categoryName;
	private String categoryCode;
	private int categoryId;

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

}
