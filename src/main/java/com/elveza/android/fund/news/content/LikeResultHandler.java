/*
 * Turns a what-1 message from ArticleLikeRequest into a true result and any other what value into
 * false. The result goes to the owner's current like callback.
 */
package com.elveza.android.fund.news.content;

import android.os.Handler;
import android.os.Message;

class LikeResultHandler extends Handler {

    final ArticleLikeRequest owner;

    LikeResultHandler(ArticleLikeRequest likeRequest) {
        owner = likeRequest;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (owner.likeCallback != null) owner.likeCallback.onResult(true);
        } else {
            if (owner.likeCallback != null) owner.likeCallback.onResult(false);
        }
    }
}
