/*
 * Opens the dialogue-history screen when a comment's link is tapped, passing the comment's reply
 * dialogue id and the owning adapter's article code, plus the fund codes the activity adds.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.news.activity.FundSeeDialogueActivity;
import com.elveza.android.fund.news.bean.FundCommentBean;

class SeeDialogueClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;

    SeeDialogueClickListener(ArticleCommentAdapter owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, FundSeeDialogueActivity.class);
        // Adding "" turns the id into a String extra, so the receiving screen has to read it as a
        // string.
        intent.putExtra("DialogId", comment.getReplyDialogId() + "");
        intent.putExtra("artCode", owner.artCode);
        // Every extra and the setGoBack call come before startActivity, because the intent is sent
        // as it stands at that call.
        owner.activity.addFundCodesExtra(intent);
        owner.activity.setGoBack();
        owner.activity.startActivity(intent);
    }
}
