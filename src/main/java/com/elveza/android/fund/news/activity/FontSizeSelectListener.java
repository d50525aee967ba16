/*
 * Applies a choice from the font-size bar. Positions 0 to 3 become sizes 1 to 4, which are saved
 * through ArticleFontSizes, pushed to the article activity and logged with a per-size event name.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.ui.FundFontBarCallback;
import com.elveza.android.fund.util.ArticleFontSizes;

class FontSizeSelectListener implements FundFontBarCallback {
    final FontSizeDialog dialog;

    FontSizeSelectListener(FontSizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValue(int value) {
        // Repeated callbacks for the position already chosen are ignored. For example, moving onto
        // position 2 applies size 3 and logs "news.zt.l" only once.
        if (dialog.currentSize != value) {
            if (value == 0) {
                ArticleFontSizes.setArticleFontSize(1);
                dialog.activity.updateFontSize(1);
                LogEventUtil.sendLog(dialog.activity, "news.zt.s");
            } else if (value == 1) {
                ArticleFontSizes.setArticleFontSize(2);
                dialog.activity.updateFontSize(2);
                LogEventUtil.sendLog(dialog.activity, "news.zt.m");
            } else if (value == 2) {
                ArticleFontSizes.setArticleFontSize(3);
                dialog.activity.updateFontSize(3);
                LogEventUtil.sendLog(dialog.activity, "news.zt.l");
            } else if (value == 3) {
                ArticleFontSizes.setArticleFontSize(4);
                dialog.activity.updateFontSize(4);
                LogEventUtil.sendLog(dialog.activity, "news.zt.xl");
            }
            // This is recorded even for a value outside 0 to 3, which changes nothing else.
            dialog.currentSize = value;
        }
    }
}
