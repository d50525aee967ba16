/*
 * Handles a tap on a comment's reply control: it drops rapid repeats, shows a dialog for a comment
 * still under review, and otherwise opens either the reply screen or the login page. Both are
 * started through the owning adapter's activity, so that activity's onActivityResult receives the
 * outcome.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.bean.FundCommentBean;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.url.ApiUrls;

/**
 * Opens the reply screen for result 100 when logged in, or the login page for result 1006.
 */
class ArticleCommentReplyClickListener implements View.OnClickListener {
    final ArticleCommentAdapter owner;
    final FundCommentBean comment;

    ArticleCommentReplyClickListener(ArticleCommentAdapter owner, FundCommentBean comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped so only one screen opens.
        if (AppUtils.isRapidClick())
            return;

        // isTempShow marks a comment that is shown but still under review; such a comment can't be
        // replied to, the same check the like listener makes.
        if (comment.isTempShow()) {
            new DialogManager(owner.context).showSingleButtonDialog(null, "您的发言正在审核中，暂不支持评论、点赞等操作，请稍后再试。", "知道了", null).show();
        } else {
            // replyView is kept even when login is needed, so the view is known when a result
            // comes back.
            owner.replyView = v;
            // passFlag decides the branch: true opens the reply screen, false opens the login
            // page.
            if (WatchlistManager.getInstance().passFlag) {
                Intent intent = new Intent();
                intent.setClassName(owner.context,
                        "com.elveza.android.fund.news.activity.FundCommentReplyActivity");
                intent.putExtra("intent_code", owner.artCode);
                // The reply id tells the reply screen which comment to answer, and the hint text
                // is built from the commenter's formatted name.
                intent.putExtra("intent_huifu_id", comment.getReplyId());
                intent.putExtra("intent_hint_text", "回复" + comment.getNameFormat() + "的评论");
                owner.activity.addFundCodesExtra(intent);
                owner.activity.startActivityForResult(intent, 100);
                owner.activity.setGoBack();
                // The transition override follows startActivityForResult so that it applies to the
                // launch just made.
                owner.activity.overridePendingTransition(AnimationResources.bottom_fade_in, AnimationResources.sham_translate);
            } else {
                Intent intent = new Intent();
                intent.setClassName(owner.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 5);
                intent.putExtra("commonurl", ApiUrls.exLoginUrl);
                owner.activity.startActivityForResult(intent, 1006);
                owner.activity.setGoBack();
            }
        }
    }
}
