/*
 * Row click handler from SimpleNewsAdapter; it forwards the bind-time position to the adapter's
 * listener, which must be set before the click.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class SimpleNewsClickListener implements View.OnClickListener {
    final SimpleNewsAdapter adapter;
    final int position;

    SimpleNewsClickListener(SimpleNewsAdapter simpleNewsAdapter, int position) {
        adapter = simpleNewsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSimpleNewsClick(position);
    }
}
