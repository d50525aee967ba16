/*
 * Holds the six subviews of one bar row, looked up once by id in the constructor, so later binding
 * code can fill text and the round-cornered head image without searching the view tree again; it
 * also keeps the FundBarView passed in as owner.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.circleportrait.FundRoundCornerImageView;

class FundHomeBarViewHolder {
    View itemView;
    TextView titleView;
    TextView subtitleView;
    TextView usernameView;
    TextView vipIconView;
    TextView commentCountView;
    FundRoundCornerImageView headImageView;
    final FundBarView owner;

    /**
     * If the row lacks one of these ids, findViewById returns null and that field stays null; a
     * view of another type at that id throws ClassCastException here.
     */
    public FundHomeBarViewHolder(FundBarView context, View itemView) {
        this.owner = context;
        this.itemView = itemView;
        titleView = (TextView) itemView
                .findViewById(CentralisResourceIds.tv_fundhome_bar_title);
        subtitleView = (TextView) itemView
                .findViewById(CentralisResourceIds.tv_fundhome_bar_subtitle);
        usernameView = (TextView) itemView
                .findViewById(CentralisResourceIds.tv_fundhome_bar_username);
        vipIconView = (TextView) itemView
                .findViewById(CentralisResourceIds.tv_fundhome_bar_vipicon);
        commentCountView = (TextView) itemView
                .findViewById(CentralisResourceIds.tv_fundhome_bar_comment_count);
        headImageView = (FundRoundCornerImageView) itemView
                .findViewById(CentralisResourceIds.iv_fundhome_bar_headimg);
    }

}
