/*
 * Handles a tap on a comment's reply button. Comments still marked temporary get an alert dialog.
 * Any other comment is passed to the activity's replyToComment with false, after the tapped view
 * is stored as the adapter's pendingReplyView. No login or network check is made here.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;

import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.util.DialogManager;

class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final FundCommentBean comment;

    ReplyClickListener(CommentAdapter owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    public void onClick(View view) {
        if (this.comment.isTempShow()) {
            new DialogManager(this.owner.context).showAlertDialog(null, "\u60a8\u7684\u53d1\u8a00\u6b63\u5728\u5ba1\u6838\u4e2d\uff0c\u6682\u4e0d\u652f\u6301\u8bc4\u8bba\u3001\u70b9\u8d5e\u7b49\u64cd\u4f5c\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002", "\u77e5\u9053\u4e86", null).show();
            return;
        }

        // Stored before the call so that the activity can read it back through getPendingReplyView
        // while it handles the reply.
        this.owner.pendingReplyView = view;
        this.owner.activity.replyToComment(comment,false);

    }
}
