package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fixedpalm.ViewIds;

/**
 * Caches row views of the hold list.
 */
class FixedFundHoldHolder {
	final FixedFundHoldAdapter adapter;
    LinearLayout itemBackground;
    TextView shareView,dateOpenView,sellButton;
    TextView tipsView;
    public FixedFundHoldHolder(FixedFundHoldAdapter fixedFundHoldAdapter, View convertView) {
    	adapter=fixedFundHoldAdapter;
        itemBackground = (LinearLayout) convertView.findViewById(ViewIds.item_background);
        shareView = (TextView) convertView.findViewById(ViewIds.tv_sharehold);
        dateOpenView = (TextView) convertView.findViewById(ViewIds.tv_dateopen);
        sellButton = (TextView) convertView.findViewById(ViewIds.button_sell);
        tipsView = (TextView) convertView.findViewById(ViewIds.tv_tips);
    }
}
