/*
 * Turns zoom gestures into article font size changes through the activity's shared fontTipView and
 * fontSize. A start shows the current size name. Changes and commits go to changeFontSize, and a
 * commit or reset hides the tip.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.util.ArticleFontSizes;

class ArticleZoomListener implements com.elveza.android.fund.news.ui.ZoomCallback {

    final FundNewsArticleActivity activity;

    ArticleZoomListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZoomChanged(boolean isZoomIn) {
        // Passes false here, while onZoomCommit passes true, so changeFontSize can tell steps
        // during the gesture apart from the final one.
        activity.changeFontSize(isZoomIn, false);
    }

    @Override
    public void onZoomStart() {
        activity.fontTipView.setVisibility(View.VISIBLE);
        activity.fontTipView.setText(ArticleFontSizes.getArticleFontSizeName(activity.fontSize));
    }

    @Override
    public void onZoomCommit(boolean isIncrease) {
        activity.changeFontSize(isIncrease, true);
        activity.fontTipView.setVisibility(View.GONE);
    }

    @Override
    public void onZoomReset() {
        activity.fontTipView.setVisibility(View.GONE);
    }
}
