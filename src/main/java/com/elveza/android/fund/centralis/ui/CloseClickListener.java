/*
 * Closes the new-user guide by clearing its child views, then persists the shown flag so later
 * setData calls return at once.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FundHomeNewUserGuideView guideView;

    CloseClickListener(FundHomeNewUserGuideView view) {
        guideView = view;
    }

    @Override
    public void onClick(View v) {
        guideView.removeAllViews();
        guideView.markGuideShown();
    }
}
