/*
 * Retries the quote request when the failure text is tapped, disabling further taps and showing
 * the loading text until the next result arrives.
 */
package com.elveza.android.fund.ui.pricebar;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PriceBarHandler handler;

    RetryClickListener(PriceBarHandler priceBarHandler) {
        this.handler = priceBarHandler;
    }

    @Override
    public void onClick(View v) {
        handler.bar.timeView.setClickable(false);
        handler.bar.timeView.setText("行情数据加载中...");
        handler.bar.requestQuotes();
    }
}
