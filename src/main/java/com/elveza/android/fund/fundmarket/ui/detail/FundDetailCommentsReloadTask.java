/*
 * Runnable whose run only calls showComments on the comments view it was built with.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

class FundDetailCommentsReloadTask implements Runnable {
    final FundDetailComments comments;

    FundDetailCommentsReloadTask(FundDetailComments fundDetailComments) {
        comments = fundDetailComments;
    }

    @Override
    public void run() {
        comments.showComments();
    }
}
