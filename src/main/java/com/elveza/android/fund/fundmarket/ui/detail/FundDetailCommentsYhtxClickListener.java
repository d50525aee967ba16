/*
 * Click handler for a post author in the comments list: a non-empty user id logs "pz.xx.yhtx" and
 * opens that user's page through FundWebLauncher.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.text.TextUtils;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.bean.detail.PostBean;
import com.elveza.android.fund.util.FundWebLauncher;

class FundDetailCommentsYhtxClickListener implements View.OnClickListener {
    final FundDetailComments comments;
    final PostBean bean;

    FundDetailCommentsYhtxClickListener(FundDetailComments comments, PostBean bean) {
        this.comments = comments;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // A null or empty user id makes the click do nothing, with no log sent.
        if (!TextUtils.isEmpty(bean.getUserId())) {
            LogEventUtil.sendLog(comments.getContext(), "pz.xx.yhtx");
            FundWebLauncher.openUserPage(comments.getContext(), bean.getUserId());
        }
    }
}
