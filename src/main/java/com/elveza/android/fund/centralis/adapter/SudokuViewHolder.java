/*
 * Caches the child views of one item_grid cell for SudokuGridAdapter, which stores the holder in
 * the cell's tag and reads it back on recycle. Besides the views FundGridViewHolder keeps, it also
 * holds the bubble container and its hint text.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class SudokuViewHolder {
    final SudokuGridAdapter owner;
    ImageView imageView;
    TextView titleView;
    ImageView hotDot;
    TextView subTitleView;
    RelativeLayout backgroundLayout;
    RelativeLayout bubbleLayout;
    TextView bubbleHintView;
    
    public SudokuViewHolder(SudokuGridAdapter owner, View view) {
        this.owner = owner;
        this.imageView = (ImageView) view.findViewById(CentralisResourceIds.imageViewGrid);
        this.titleView = (TextView) view.findViewById(CentralisResourceIds.textViewGrid);
        this.hotDot = (ImageView) view.findViewById(CentralisResourceIds.hot_dot);
        this.subTitleView = (TextView) view.findViewById(CentralisResourceIds.tv_subTitle);
        this.backgroundLayout = (RelativeLayout) view.findViewById(CentralisResourceIds.rlbackground);
        // The adapter toggles the visibility of bubbleLayout while bubbleHintView carries the
        // text, so hiding the container hides the hint as well.
        this.bubbleLayout = (RelativeLayout) view.findViewById(CentralisResourceIds.rl_bubble);
        this.bubbleHintView = (TextView) view.findViewById(CentralisResourceIds.tv_bubble_hint);
    }
}
