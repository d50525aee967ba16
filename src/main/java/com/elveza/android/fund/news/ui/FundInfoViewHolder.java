/*
 * Caches the title, content and container views of one NewsAdapter row, stored as the row view's
 * tag.
 */
package com.elveza.android.fund.news.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

class FundInfoViewHolder {
    final NewsAdapter adapter;

    LinearLayout container;
    TextView contentView;
    TextView titleView;

    FundInfoViewHolder(NewsAdapter adapter) {
        this.adapter = adapter;
    }

}
