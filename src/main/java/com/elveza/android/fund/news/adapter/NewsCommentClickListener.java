/*
 * Forwards a click to the NewsAdapter's action listener with this row's position and action code
 * 2.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

class NewsCommentClickListener implements View.OnClickListener {
    final NewsAdapter adapter;
    final int position;

    NewsCommentClickListener(NewsAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    public void onClick(View view) {
        this.adapter.actionListener.onAction(position, 2);
    }
}
