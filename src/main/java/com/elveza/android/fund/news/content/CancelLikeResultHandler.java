/*
 * Runs on its Handler's thread and turns a what-1 message from ArticleLikeRequest into a true
 * result on the owner's cancel callback.
 */
package com.elveza.android.fund.news.content;

import android.os.Handler;
import android.os.Message;

class CancelLikeResultHandler extends Handler {

    final ArticleLikeRequest owner;

    CancelLikeResultHandler(ArticleLikeRequest likeRequest) {
        owner = likeRequest;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other what value is ignored.
        if (msg.what == 1) {
            if (owner.cancelLikeCallback != null) {
                owner.cancelLikeCallback.onResult(true);
            }
        }
    }
}
