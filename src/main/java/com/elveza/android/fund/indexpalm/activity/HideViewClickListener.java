/*
 * Click handler that hides the home screen's hint layout by setting it GONE, so the layout no
 * longer takes up space.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final FundIndexPalmHomeActivity activity;

    HideViewClickListener(FundIndexPalmHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hintLayout.setVisibility(View.GONE);
    }
}
