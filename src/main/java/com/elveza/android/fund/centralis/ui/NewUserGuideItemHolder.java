/*
 * Keeps the title and subtitle TextViews of one new-user guide grid cell, looked up once in the
 * constructor from the given item view.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class NewUserGuideItemHolder {
    TextView titleView;
    TextView subTitleView;
    /**
     * The guide view that owns this cell, fixed at construction.
     */
    final FundHomeNewUserGuideView owner;

    public NewUserGuideItemHolder(FundHomeNewUserGuideView view, View itemView) {
        owner = view;
        titleView = (TextView) itemView.findViewById(CentralisResourceIds.tvFundHomeNewUserItemTitle);
        subTitleView = (TextView) itemView.findViewById(CentralisResourceIds.tvFundHomeNewUserItemSubTitle);
    }
}
