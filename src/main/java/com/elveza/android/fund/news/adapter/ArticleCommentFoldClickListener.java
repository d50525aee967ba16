/*
 * Toggles a comment's fold state when its fold button is tapped. The state is stored on the bean,
 * so getView restores it on rebind. The body text is then reset, and updateFoldButton switches the
 * arrow and the line limit.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

class ArticleCommentFoldClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;
    final CommentHolder holder;

    ArticleCommentFoldClickListener(ArticleCommentAdapter owner, FundCommentBean comment, CommentHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        comment.setFold(!comment.isFold());
        holder.contentText.setText(comment.getCompleteReplyText());
        owner.updateFoldButton(holder.foldText, comment.isFold(), holder.contentText);
    }
}
