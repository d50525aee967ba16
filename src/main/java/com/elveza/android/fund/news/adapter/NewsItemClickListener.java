/*
 * Click handler that NewsListAdapter binds to a whole row; it forwards the position captured at
 * bind time to actionListener with action code 0.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class NewsItemClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final int position;

    NewsItemClickListener(NewsListAdapter newsListAdapter, int position) {
        adapter = newsListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onItemAction(position, 0);
    }
}
