/*
 * Undoes a like when the request fails: it clears the liked flag, lowers the numeric count by one
 * and asks the adapter to rebind its rows. On success it does nothing.
 */
package com.elveza.android.fund.news.adapter;

class LikeReplyCallback implements com.elveza.android.fund.news.content.LikeCallback {
    final LikeClickListener parent;

    LikeReplyCallback(LikeClickListener parent) {
        this.parent = parent;
    }

    public void onResult(boolean success) {
        if (!success) {
            this.parent.comment.setReplyIsLiked(false);
            this.parent.comment.setReplyLikeCount(-1 + this.parent.comment.getReplyLikeCount());
            this.parent.owner.notifyDataSetChanged();
        }
    }
}
