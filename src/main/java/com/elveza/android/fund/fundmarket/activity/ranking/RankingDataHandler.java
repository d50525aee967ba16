/*
 * Applies a finished ranking request to the screen when its message arrives. It copies the
 * request's items into the presenter and refreshes the rows, progress bars and table. It then
 * shows either the empty layout or the table, clears the request's initial flag and closes the
 * progress dialog. Finally it either plays a hint animation or scrolls to the selected period's
 * column.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.util.AppConfig;

class RankingDataHandler extends Handler {
    final RankingPresenter controller;

    RankingDataHandler(RankingPresenter controller){
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        controller.rankingItems = controller.rankingRequest.getItems();
        controller.markSelectedRows();
        controller.updateProgressBars();
        // The second flag is true when the page holds fewer rows than requested, e.g. 13 items
        // against a request count of 20.
        controller.tableView.updateTable(controller.rankingRequest.isInitialRequest(), controller.rankingRequest.getItems().size() != controller.rankingRequest.getRequestCount(), null, controller.rankingItems);
        controller.rankingRequest.setSuccessRefresh(true);
        if (controller.rankingRequest.getItems().size() == 0) {
            controller.emptyLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the table's space in the layout while the empty
            // message shows.
            controller.tableView.setVisibility(View.INVISIBLE);
            if (AppConfig.enableLog) {
                controller.emptyText.setText("没有符合条件的可购基金");
            } else {
                controller.emptyText.setText("没有符合条件的基金");
            }

            controller.bottomLayout.setVisibility(View.GONE);
        } else {
            controller.emptyLayout.setVisibility(View.GONE);
            controller.tableView.setVisibility(View.VISIBLE);
            // The bottom bar is visible only in portrait, and never when the list is empty.
            if (controller.orientation == Configuration.ORIENTATION_PORTRAIT) {
                controller.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                controller.bottomLayout.setVisibility(View.GONE);
            }
        }
        controller.rankingRequest.setInitial(false);
        controller.activity.closeProgress();
        // The hint branch takes priority: while needAnim is true, the period scroll below is
        // skipped even when periodSelected is set.
        if (controller.needAnim) {
            controller.tableView.playHintAnimation(50);
            controller.activity.getPreference().edit().putBoolean("NEED_ANIM", false).commit();
        } else if (controller.findPeriodIndex() != -1 && controller.periodSelected) {
            // The target column is one less than the period index, and periodSelected is cleared
            // so later loads do not scroll again.
            controller.tableView.scrollToColumn(controller.findPeriodIndex() - 1);
            controller.periodSelected = false;
        }
        super.handleMessage(msg);
    }
}
