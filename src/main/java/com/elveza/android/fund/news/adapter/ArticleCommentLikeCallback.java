/*
 * Rolls back an optimistic like when the like request reports failure by clearing the liked flag,
 * lowering the count by one and rebinding the list. Success needs no action because the click
 * already updated the screen.
 */
package com.elveza.android.fund.news.adapter;

import com.elveza.android.fund.news.content.LikeCallback;

class ArticleCommentLikeCallback implements LikeCallback {
    final ArticleCommentLikeClickListener parent;

    ArticleCommentLikeCallback(ArticleCommentLikeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean succ) {
        if (!succ) {
            parent.comment.setReplyIsLiked(false);
            parent.comment.setReplyLikeCount(parent.comment.getReplyLikeCount() - 1);
            parent.owner.notifyDataSetChanged();
        }
    }
}
