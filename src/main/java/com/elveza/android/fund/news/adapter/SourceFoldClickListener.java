/*
 * Toggles the fold state of a comment's quoted source reply, then rebuilds the quoted text and
 * lets the adapter's updateFoldButton show the new state.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;

class SourceFoldClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;
    final CommentHolder holder;

    SourceFoldClickListener(ArticleCommentAdapter owner, FundCommentBean comment, CommentHolder holder) {
        this.owner = owner;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The state lives on the comment bean, not the holder, so it stays with that comment
        // rather than with the row's views.
        comment.setFoldSource(!comment.isFoldSource());
        // setText clears the old content before append adds the full reply, so repeated clicks
        // never stack copies.
        holder.sourceContentText.setText(comment.getSourceReplyUserName(owner.activity));
        holder.sourceContentText.append(comment.getCompleteSourceReplyText());
        owner.updateFoldButton(holder.sourceFoldText, comment.isFoldSource(), holder.sourceContentText);
    }
}
