/*
 * Per-row cache of the five views a holding row updates, looked up by id once when the row is
 * inflated and then kept as the row's tag by FundHoldAdapter.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class FundHoldViewHolder {
    final FundHoldAdapter adapter;

    TextView shareText;//持有份额
    TextView tipsText;//提示
    TextView dateText;
    TextView sellButton;//卖出
    LinearLayout itemBackground;

    public FundHoldViewHolder(FundHoldAdapter adapter, View convertView) {
        this.adapter = adapter;
        itemBackground = (LinearLayout) convertView.findViewById(CentralisResourceIds.item_background);
        shareText = (TextView) convertView.findViewById(CentralisResourceIds.tv_sharehold);
        tipsText = (TextView) convertView.findViewById(CentralisResourceIds.tv_tips);
        dateText = (TextView) convertView.findViewById(CentralisResourceIds.tv_dateopen);
        // sellButton is a TextView; the adapter sets its text, colours, background, tag and click
        // listener so that it behaves as the row's button.
        sellButton = (TextView) convertView.findViewById(CentralisResourceIds.button_sell);
    }
}
