/*
 * A tap anywhere on the loading board restarts its spinner and sends the column request again.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final NewsHomeFragment fragment;

    HomeRefreshClickListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshView.startLoading();
        fragment.requestColumns();
    }
}
