/*
 * Handles taps on links and fund names inside article comment text. A link opens FundAdActivity
 * with the URL in the "commonurl" extra, and a fund name opens that fund's detail screen at tab 0.
 * Both use the owning ArticleCommentAdapter's activity.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.news.content.SpanClickListener;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentActionListener implements SpanClickListener {
    final ArticleCommentAdapter owner;

    public ArticleCommentActionListener(ArticleCommentAdapter owner, Context context) {
        this.owner = owner;
    }

    /**
     * The adapter's context serves only as a null check; the activity is what starts screens.
     */
    private Context getContext() {
        return owner.context;
    }

    @Override
    public void onUrlClick(String url) {
        try {
            // With no context, the tap is ignored. Any failure while starting the screen is
            // logged, not rethrown.
            if (null != getContext()) {

                Intent intent = new Intent();
                intent.setClassName(owner.activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("commonurl", url);
                owner.activity.startActivity(intent);
                // setGoBack is called on the activity after the ad screen is started.
                owner.activity.setGoBack();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.logException(ex);
        }
    }

    @Override
    public void onFundClick(String fundCode, String fundName) {
        // Taps that AppUtils reports as rapid repeats are dropped.
        if (AppUtils.isRapidClick())
            return;

        List<FundInfo> list = new ArrayList<FundInfo>();
        // Only the code is set on the FundInfo; the fund name is not passed on.
        FundInfo fund = new FundInfo();
        fund.setCode(fundCode);
        FundDetailLauncher.openFundDetailAtTab(owner.activity, fund, 0);
    }
}
