/*
 * On each click, toggles the channel activity's edit mode by calling its toggleEditMode.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;

class ManagerClickListener implements View.OnClickListener {
    final FundNewsChannelActivity activity;

    ManagerClickListener(FundNewsChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleEditMode();
    }
}
