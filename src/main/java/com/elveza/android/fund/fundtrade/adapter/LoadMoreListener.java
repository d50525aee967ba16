/*
 * Handles a tap on the last record row's load-more footer. It shows the progress view in place of
 * the text, calls the adapter's loadMoreListener, then detaches itself so further taps do nothing
 * until the row is rebound.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

class LoadMoreListener implements View.OnClickListener {

    final TransferRecordAdapter adapter;
    final RecordHolder holder;

    LoadMoreListener(TransferRecordAdapter adapter, RecordHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        this.holder.footerProgress.setVisibility(View.VISIBLE);
        this.holder.loadMoreText.setVisibility(View.GONE);
        this.holder.footerProgress.startLoading();
        this.adapter.loadMoreListener.onClick(view);
        this.holder.loadMoreLayout.setOnClickListener(null);
    }
}
