/*
 * Click handler for a comment's avatar: it keeps the adapter and the bound comment, and passes
 * each click to the adapter's onCommentClick.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

class AvatarClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final FundCommentBean comment;

    AvatarClickListener(CommentAdapter owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View view) {
        owner.onCommentClick(this.comment);
    }
}
