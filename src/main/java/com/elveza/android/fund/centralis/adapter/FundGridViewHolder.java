/*
 * Caches the child views of one item_grid cell so that FundGridAdapter looks them up once per
 * inflated view instead of on every bind. The holder is stored as the cell's tag and read back
 * when the view is recycled.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class FundGridViewHolder {
    final FundGridAdapter owner;
    ImageView imageView;
    TextView titleView;
    ImageView hotDot;
    TextView subTitleView;
    RelativeLayout backgroundLayout;
 

    public FundGridViewHolder(FundGridAdapter owner, View view) {
        this.owner = owner;
        this.imageView = (ImageView) view.findViewById(CentralisResourceIds.imageViewGrid);
        this.titleView = (TextView) view.findViewById(CentralisResourceIds.textViewGrid);
        this.hotDot = (ImageView) view.findViewById(CentralisResourceIds.hot_dot);
        this.subTitleView = (TextView) view.findViewById(CentralisResourceIds.tv_subTitle);
        // backgroundLayout is the view that receives the cell size computed by the adapter.
        this.backgroundLayout = (RelativeLayout) view.findViewById(CentralisResourceIds.rlbackground);
        
    }
}
