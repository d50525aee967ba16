package com.elveza.android.fund.fundmore.activity;

import android.view.View;

/** Shows the image options when an image is loaded, otherwise the picker. */
class FeedbackToggleClickListener implements View.OnClickListener {
    final FundFeekbackTestActivity activity;
    FeedbackToggleClickListener(FundFeekbackTestActivity activity) { this.activity = activity; }

    /**
     * Decided by imageLoaded, which item 0 of the image dialog resets.
     */
    @Override
    public void onClick(View v) {
        if (activity.isLoadImage) {
            activity.showImageOptionsDialog();
        } else {
            activity.showPickDialog();
        }
    }
}
