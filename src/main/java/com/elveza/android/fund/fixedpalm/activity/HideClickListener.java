/*
 * Hides the home screen's hint layout with GONE, so it stops taking up layout space as well as
 * becoming invisible.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final FundFixedHomeActivity activity;

    HideClickListener(FundFixedHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintLayout.setVisibility(View.GONE);
    }
}
