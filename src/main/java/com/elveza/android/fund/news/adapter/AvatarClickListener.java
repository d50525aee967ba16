package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

/**
 * Avatar taps are passed to onCommentClick, which does nothing.
 */
class AvatarClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final FundCommentBean comment;

    AvatarClickListener(CommentAdapter paramCommentAdapter, FundCommentBean paramFundCommentBean) {
        this.owner = paramCommentAdapter;
        this.comment = paramFundCommentBean;
    }

    public void onClick(View paramView) {
        owner.onCommentClick(this.comment);
    }
}
