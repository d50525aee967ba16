/*
 * Click handler for one post in the comments list: a post with a non-empty post id logs "pz.xx.tz"
 * and opens that post's page through FundWebLauncher.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.text.TextUtils;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.bean.detail.PostBean;
import com.elveza.android.fund.util.FundWebLauncher;

class FundDetailCommentsTzClickListener implements android.view.View.OnClickListener {
    final FundDetailComments comments;
    final PostBean bean;

    FundDetailCommentsTzClickListener(FundDetailComments fundDetailComments, PostBean postBean) {
        comments = fundDetailComments;
        bean = postBean;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" the same, so a post without an id ignores the click
        // and sends no log.
        if (!TextUtils.isEmpty(bean.getPostId())) {
            LogEventUtil.sendLog(comments.getContext(), "pz.xx.tz");
            FundWebLauncher.openFundPage(comments.getContext(), bean.getPostId());
        }
    }
}
