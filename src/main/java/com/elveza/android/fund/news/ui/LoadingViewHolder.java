/*
 * RecyclerView holder for the loading row that FooterWrapperAdapter inflates from footerLayoutId
 * for view type 1.
 */
package com.elveza.android.fund.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    final FooterWrapperAdapter adapter;
    public LoadingViewHolder(FooterWrapperAdapter fooWrapperAdapter, View itemView) {
        super(itemView);
        this.adapter = fooWrapperAdapter;
    }
}
