/*
 * Handles a tap on one new-user guide row: rapid repeat taps are dropped, an event numbered by the
 * 1-based position is logged, and then the link of the matching entry in host.guideBean is opened.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.LinkRouter;

class GuideItemClickListener
        implements View.OnClickListener {
    final NewUserGuideAdapter adapter;
    final int position;

    GuideItemClickListener(NewUserGuideAdapter guideAdapter, int i) {
        adapter = guideAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (com.elveza.android.fund.util.AppUtils.isRapidClick()) {
            return;
        }
        LogEventUtil.sendLog(adapter.host.context, "jjsy.user." + (position + 1));
        // The row text comes from host.items, but the link comes from guideBean's items at the
        // same index. If that array is null, too short or holds null at this position, nothing
        // opens, although the event has already been logged.
        if (adapter.host.guideBean.getItems() == null || adapter.host.guideBean.getItems().length <= position || adapter.host.guideBean.getItems()[position] == null) {
            return;
        } else {
            LinkRouter.openLink(adapter.host.context, adapter.host.guideBean.getItems()[position].getLink());
            return;
        }
    }
}
