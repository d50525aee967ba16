/*
 * Holds the four child views of a product row, looked up once when the row is inflated.
 * ProductListAdapter.getView can then rebind recycled rows without searching the view tree again.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class ViewHolder {
	final ProductListAdapter adapter ;
	RelativeLayout container;
	TextView titleText;
	TextView subtitleText;
	ImageView iconView;

	public ViewHolder(ProductListAdapter adapter, View view) {
		this.adapter = adapter ;
		container = (RelativeLayout) view.findViewById(CentralisResourceIds.rl_item);
		titleText = (TextView) view.findViewById(CentralisResourceIds.tv_title);
		subtitleText = (TextView) view.findViewById(CentralisResourceIds.tv_subtitle);
		iconView = (ImageView) view.findViewById(CentralisResourceIds.icon);
	}
}
