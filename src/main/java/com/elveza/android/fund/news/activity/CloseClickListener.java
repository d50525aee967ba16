/*
 * Makes a click on this view behave like the back key by calling the channel activity's
 * onBackPressed.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FundNewsChannelActivity activity;

    CloseClickListener(FundNewsChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
