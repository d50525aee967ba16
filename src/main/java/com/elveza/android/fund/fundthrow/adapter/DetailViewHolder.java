/*
 * Caches the views of one detail row, looked up once when the row layout is inflated.
 * FundThrowDetailAdapter.getView can then refill a recycled row without further findViewById
 * calls.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.ViewIds;

class DetailViewHolder {
    public DetailViewHolder(FundThrowDetailAdapter adapter, View view) {
        this.adapter = adapter;
        // Each cast assumes the row layout declares that id with that widget type; a mismatch
        // throws ClassCastException here.
        itemLayout = (RelativeLayout) view.findViewById(ViewIds.rl_item);
        titleView = (TextView) view.findViewById(ViewIds.tv_title);
        subtitleView = (TextView) view.findViewById(ViewIds.tv_subtitle);
        sumView = (TextView) view.findViewById(ViewIds.sum);
        stateView = (TextView) view.findViewById(ViewIds.state);
        dateView = (TextView) view.findViewById(ViewIds.date);
        iconView = (ImageView) view.findViewById(ViewIds.icon);
    }

    final FundThrowDetailAdapter adapter;
    RelativeLayout itemLayout;
    TextView titleView;
    TextView subtitleView;
    TextView sumView;
    TextView stateView;
    TextView dateView;
    ImageView iconView;
}
