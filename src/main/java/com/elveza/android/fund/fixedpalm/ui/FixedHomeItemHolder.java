/*
 * Finds a home list row's name-and-code, available-volume and date text views once, when the row
 * is inflated, so FixedHomeItemFactory can rebind recycled rows without looking them up again.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class FixedHomeItemHolder {
	final FixedContentList list;
	public FixedHomeItemHolder(FixedContentList fixedContentList,View v) {
		super();
		list=fixedContentList;
		codeView = (TextView) v.findViewById(CentralisResourceIds.fixed_home_list_item_code_msg);
		availableNumView = (TextView) v.findViewById(CentralisResourceIds.fixed_home_list_item_availavle_num);
		toDateView = (TextView) v.findViewById(CentralisResourceIds.fixed_home_list_item_todate);
	}
	TextView codeView, availableNumView, toDateView;

}
