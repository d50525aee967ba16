package com.elveza.android.fund.ui.pullableList;

import android.view.View;

/**
 * Handles a click on the footer's reload button: shows the progress view, hides the button and
 * asks the list for more data.
 */
class ReloadClickListener implements View.OnClickListener {
    final PullableList list;

    ReloadClickListener(PullableList list) {
        this.list = list;
    }
    @Override
    public void onClick(View view) {
        list.footerProgress.setVisibility(View.VISIBLE);
        list.reloadButton.setVisibility(View.GONE);
        list.loadMore();
    }
}
