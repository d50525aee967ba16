/*
 * Logs the click, then opens the presenter's more menu anchored on its table view, with the menu's
 * checked entry synced to bottomSelected.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class MoreClickListener implements View.OnClickListener {
    final RankingPresenter controller;

    MoreClickListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        ClickEventLogger.logEventOld(controller.activity, "jjph.gdzq.more");
        // The index is set before show, so the menu opens with the current bottom choice already
        // checked.
        controller.moreMenu.setSelectedIndex(controller.bottomSelected);
        controller.moreMenu.show(controller.tableView);
    }
}
