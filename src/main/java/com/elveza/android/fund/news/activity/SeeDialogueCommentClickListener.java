/*
 * A click replies to the first entry of activity.comments, passing true. The list must not be
 * empty, or get(0) throws.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class SeeDialogueCommentClickListener implements View.OnClickListener {
    final FundSeeDialogueActivity activity;

    SeeDialogueCommentClickListener(FundSeeDialogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.replyToComment(activity.comments.get(0), true);
    }
}
