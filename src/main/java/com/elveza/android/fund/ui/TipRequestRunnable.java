/*
 * Deferred network send: when run, it passes the stored request to the activity's sendRequest.
 * This lets a caller post or delay the send on a view's message queue.
 */
package com.elveza.android.fund.ui;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.network.request.HttpRequest;

class TipRequestRunnable implements Runnable {

    TipRequestRunnable(FundTopTipView view, FundBaseActivity handler, HttpRequest request) {
        this.view = view;
        this.handler = handler;
        this.request = request;
    }

    final FundTopTipView view;
    final FundBaseActivity handler;
    final HttpRequest request;

    @Override
    public void run() {

        handler.sendRequest(request);
    }
}
