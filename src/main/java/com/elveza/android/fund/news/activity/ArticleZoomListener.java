package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.util.ArticleFontSizes;

/**
 * Maps pinch gestures to article font size changes, showing the current size label while zooming.
 */
class ArticleZoomListener implements com.elveza.android.fund.news.ui.OnArticleZoomListener {

    final FundNewsArticleActivity activity;

    ArticleZoomListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZoom(boolean isZoomIn) {
        // Intermediate step; the false flag separates it from the final change made on zoom end.
        activity.changeFontSize(isZoomIn, false);
    }

    @Override
    public void onZoomStart() {
        activity.fontSizeText.setVisibility(View.VISIBLE);
        activity.fontSizeText.setText(ArticleFontSizes.getSizeText(activity.articleFontSize));
    }

    @Override
    public void onZoomEnd(boolean isIncrease) {
        // Final change with the true flag, then the size label is hidden.
        activity.changeFontSize(isIncrease, true);
        activity.fontSizeText.setVisibility(View.GONE);
    }

    @Override
    public void onZoomCancel() {
        activity.fontSizeText.setVisibility(View.GONE);
    }
}
