/*
 * Plain RecyclerView holder for the load-more footer row; FooterWrapperAdapter creates it for view
 * type 2 and keeps a back reference.
 */
package com.elveza.android.fund.news.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    final FooterWrapperAdapter adapter;
    public FooterViewHolder(FooterWrapperAdapter fooAdapter, View itemView) {
        super(itemView);
        this.adapter = fooAdapter;
    }
}
