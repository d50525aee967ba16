/*
 * Toggles a comment's fold flag on tap and redraws the bound row. It sets the content text again
 * using the same first-versus-dialog choice as getView, then lets CommentAdapter.updateFoldState
 * switch the arrow and the 4-line cap.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

class FoldClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final FundCommentBean comment;
    final CommentViewHolder holder;

    FoldClickListener(CommentAdapter owner, FundCommentBean comment, CommentViewHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The flag is kept on the bean, so the state survives row recycling and getView applies it
        // again.
        this.comment.setFold(!this.comment.isFold());
        if (this.comment.isFirst()) {
            this.holder.contentView.setText(this.comment.getCompleteReplyText());
        } else {
            this.holder.contentView.setText(this.comment.getDialogCompleteReplyText());
        }
        this.owner.updateFoldState(this.holder.foldButton, this.comment.isFold(), this.holder.contentView);
    }
}
