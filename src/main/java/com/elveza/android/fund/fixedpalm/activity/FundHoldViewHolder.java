package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fixedpalm.ViewIds;

/**
 * Caches the row's child views so that recycled rows skip repeated lookups.
 */
class FundHoldViewHolder {
    final FundHoldAdapter adapter;

    TextView shareText;//持有份额
    TextView tipsText;//提示
    TextView dateText;
    TextView sellButton;//卖出
    LinearLayout itemBackground;

    public FundHoldViewHolder(FundHoldAdapter adapter, View convertView) {
        this.adapter = adapter;
        itemBackground = (LinearLayout) convertView.findViewById(ViewIds.item_background);
        shareText = (TextView) convertView.findViewById(ViewIds.tv_sharehold);
        tipsText = (TextView) convertView.findViewById(ViewIds.tv_tips);
        dateText = (TextView) convertView.findViewById(ViewIds.tv_dateopen);
        sellButton = (TextView) convertView.findViewById(ViewIds.button_sell);
    }
}
