/*
 * Runnable that, when run, sets a fixed escaped text on the comments view's statusView, so it can
 * be posted to the thread that owns that view.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class FundDetailCommentsLoadFailedTask implements Runnable {
    final FundDetailComments comments;

    FundDetailCommentsLoadFailedTask(FundDetailComments fundDetailComments) {
        comments = fundDetailComments;
    }

    @Override
    public void run() {
        comments.statusView.setText("\u52A0\u8F7D\u5931\u8D25\uFF0C\u70B9\u51FB\u91CD\u8BD5");
    }
}
