/*
 * Row click handler from SubNewsAdapter; it reports the position captured at bind time to the
 * adapter's listener, which must already be set.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class SubNewsClickListener implements View.OnClickListener {
    final SubNewsAdapter adapter;
    final int position;

    SubNewsClickListener(SubNewsAdapter subNewsAdapter, int position) {
        adapter = subNewsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSubNewsClick(position);
    }
}
