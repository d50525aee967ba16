/*
 * Caches the six text views of one home list row, so HoldListAdapter looks them up once per
 * inflated row rather than on every bind. It is stored as the row's tag. owner keeps the home view
 * the row belongs to.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class ListItemHolder {
	TextView handleView;
	TextView toDateView;
	TextView codeView;
	TextView availableNumView;
	TextView holdNumView;
	TextView codeMsgView;
	final FundIndexPalmHomeScrollView owner;
	
	public ListItemHolder(FundIndexPalmHomeScrollView homeView, View container) {
		owner = homeView;
		codeMsgView = (TextView) container
				.findViewById(CentralisResourceIds.fixed_home_list_item_code_msg);
		availableNumView = (TextView) container
				.findViewById(CentralisResourceIds.availavle_num);
		holdNumView = (TextView) container.findViewById(CentralisResourceIds.hold_num);
		toDateView = (TextView) container
				.findViewById(CentralisResourceIds.fixed_home_list_item_todate);
		handleView = (TextView) container
				.findViewById(CentralisResourceIds.textView_handle);
		codeView = (TextView) container
				.findViewById(CentralisResourceIds.fixed_home_list_item_code);
	}
}
