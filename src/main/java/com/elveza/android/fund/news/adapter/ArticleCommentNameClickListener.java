/*
 * Forwards a tap on a commenter's name to the adapter's onCommentClick; the comment is fixed when
 * the listener is made, just as for an avatar tap.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

/**
 * Sends name clicks to the adapter's comment handler.
 */
class ArticleCommentNameClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;

    ArticleCommentNameClickListener(ArticleCommentAdapter owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        owner.onCommentClick(comment);
    }
}
