/*
 * Parses a dp height string, converts it to pixels, and stores the result as the activity's
 * firstHeight and on the root view.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.util.TextFormatUtil;

class SetFirstHeightRunnable implements Runnable {

    final FundNewsArticleActivity activity;
    final String heightText;

    SetFirstHeightRunnable(FundNewsArticleActivity activity, String heightText) {
        this.activity = activity;
        this.heightText = heightText;
    }

    @Override
    public void run() {
        if (activity.articleRootView != null) {
            // Non-numeric or null text makes parseInt throw, and the exception is swallowed, so
            // both heights stay unchanged. The text "120", for example, becomes dpToPx(120).
            try {
                int height = TextFormatUtil.dpToPx(activity, Integer.parseInt(heightText));
                activity.firstHeight = height;
                activity.articleRootView.setFirstHeight(height);
            } catch (Exception ignored) {
            }
        }
    }
}
