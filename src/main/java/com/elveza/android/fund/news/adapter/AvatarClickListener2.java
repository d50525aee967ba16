package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

/**
 * Sends avatar clicks to the adapter's comment handler.
 */
class AvatarClickListener2 implements View.OnClickListener {
    final CommentAdapter2 owner;
    final FundCommentBean comment;

    AvatarClickListener2(CommentAdapter2 owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        owner.onCommentClick(comment);
    }
}
