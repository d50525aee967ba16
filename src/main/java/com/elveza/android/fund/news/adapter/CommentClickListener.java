/*
 * Click handler that NewsListAdapter binds to each row's comment line; it forwards the row
 * position captured at bind time to the adapter's actionListener with action code 2.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final int position;

    CommentClickListener(NewsListAdapter newsListAdapter, int position) {
        adapter = newsListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onItemAction(position, 2);
    }
}
