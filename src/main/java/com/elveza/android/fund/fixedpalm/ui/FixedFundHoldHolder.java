/*
 * Looks up the background layout and four text views of one holding row once, when the row is
 * inflated, so FixedFundHoldAdapter can rebind recycled rows without searching again. The sell
 * control is cast to TextView, so the view with that id must be a TextView or a subclass.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class FixedFundHoldHolder {
	final FixedFundHoldAdapter adapter;
    LinearLayout itemBackground;
    TextView shareView,dateOpenView,sellButton;
    TextView tipsView;
    public FixedFundHoldHolder(FixedFundHoldAdapter fixedFundHoldAdapter, View convertView) {
    	adapter=fixedFundHoldAdapter;
        itemBackground = (LinearLayout) convertView.findViewById(CentralisResourceIds.item_background);
        shareView = (TextView) convertView.findViewById(CentralisResourceIds.tv_sharehold);
        dateOpenView = (TextView) convertView.findViewById(CentralisResourceIds.tv_dateopen);
        sellButton = (TextView) convertView.findViewById(CentralisResourceIds.button_sell);
        tipsView = (TextView) convertView.findViewById(CentralisResourceIds.tv_tips);
    }
}
