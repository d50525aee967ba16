/*
 * Applies a font size picked in the selector. Indexes 0 to 3 map to article font sizes 1 to 4 and
 * to preview text sizes 16 to 22 in steps of 2, and the picked index is then stored as fontLevel.
 */
package com.elveza.android.fund.fundmore.activity;

import com.elveza.android.fund.ui.OnFontSizeSelectedListener;
import com.elveza.android.fund.util.ArticleFontSizes;

/** Applies the chosen article font size and updates the preview text. */
class FontSizeChangeListener implements OnFontSizeSelectedListener {
    final FundFontSettingActivity activity;
    FontSizeChangeListener(FundFontSettingActivity activity) { this.activity = activity; }

    @Override
    public void onFontSizeSelected(int size) {
        // Picking the current level does nothing: from level 1, picking 2 sets article size 3 and
        // a 20 preview, and picking 2 again is skipped.
        if (activity.fontLevel != size) {
            if (size == 0) {
                ArticleFontSizes.setArticleFontSize(1);
                activity.selectedFontView.setTextSize(16);
            } else if (size == 1) {
                ArticleFontSizes.setArticleFontSize(2);
                activity.selectedFontView.setTextSize(18);
            } else if (size == 2) {
                ArticleFontSizes.setArticleFontSize(3);
                activity.selectedFontView.setTextSize(20);
            } else if (size == 3) {
                ArticleFontSizes.setArticleFontSize(4);
                activity.selectedFontView.setTextSize(22);
            }
            // Recorded even for an index outside 0 to 3, which changes no size.
            activity.fontLevel = size;
        }
    }
}
