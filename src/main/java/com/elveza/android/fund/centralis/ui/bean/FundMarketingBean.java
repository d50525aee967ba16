/*
 * A home page marketing module: the inherited module fields, a list of fund items and an image
 * address; Items stays null until set.
 */
package com.elveza.android.fund.centralis.ui.bean;

import java.util.List;

public class FundMarketingBean extends FundHomeModule {
	private List<FundMarketingItemBean> Items;
	private String ImageUrl;

	public List<FundMarketingItemBean> getItems() {
		return Items;
	}

	public void setItems(List<FundMarketingItemBean> items) {
		this.Items = items;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.ImageUrl = imageUrl;
	}
}
