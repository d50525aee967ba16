/*
 * Opens the font size dialog, creating it on first use and reusing it afterwards, and logs the
 * tap.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class FontSizeClickListener implements View.OnClickListener {
    final FundNewsArticleActivity activity;

    FontSizeClickListener(FundNewsArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fontDialog == null)
            activity.fontDialog = new FontSizeDialog(activity, activity);
        activity.fontDialog.show();
        // This must come after show(), because the dialog's bar is only looked up in onCreate,
        // which first runs when the dialog is shown.
        activity.fontDialog.updateProgress();

        LogEventUtil.sendLog(activity, "news.content.zt");
    }
}
