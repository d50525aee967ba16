/*
 * Main-thread handler that applies an estimate list request to the screen. Message 0 is a loaded
 * page: items go to the activity and loader, the table redraws, and the table or an empty panel is
 * shown. Message 2 is a failed request: it reports failure and, with nothing loaded, shows a
 * network-error panel that retries on tap. Both paths stop the refresh animation, and the handler
 * reads and writes activity fields directly.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.AppConfig;

class EstimateHandler extends Handler {
    final FundMarketEstimateActivity activity;

    EstimateHandler(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // fundItems is the list that the item-click listener and the column refresh task also
            // read, so it is replaced before anything redraws.
            activity.fundItems = activity.typeBeanList.getItems();
            if (activity.loader != null) {
                activity.loader.setData(activity.fundItems);
            }
            activity.markSelectedFunds();
            activity.updateProgressBars();
            // The second argument is true whenever the returned page size differs from the
            // requested count, e.g. 12 rows back for 20 requested.
            activity.tableView.updateTable(activity.typeBeanList.isInitialRequest(), activity.typeBeanList.getItems().size() != activity.typeBeanList.getRequestCount(), null, activity.fundItems);
            if (activity.refreshOnly || activity.typeBeanList.isInitialRequest()) {
                activity.refreshComplete.showSuccess();
            }
            // These flags change only after updateTable and the success check above have read
            // isInitialRequest.
            activity.typeBeanList.setSuccessRefresh(true);
            activity.typeBeanList.setInitial(false);
            if (activity.typeBeanList.getItems().size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(DrawableResources.fund_empty_img);
                activity.tableView.setVisibility(View.INVISIBLE);
                activity.emptyLayout.setOnClickListener(null);
                activity.refreshButton.setVisibility(View.INVISIBLE);
                // AppConfig.enableLog carries the can-buy choice made on the filter screen's done
                // button, so the message names purchasable funds only when that filter is on.
                if (AppConfig.enableLog) {
                    activity.emptyText.setText("没有符合条件的可购基金");
                } else {
                    activity.emptyText.setText("没有符合条件的基金");
                }
            } else {
                activity.refreshButton.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.tableView.setVisibility(View.VISIBLE);
            }
            activity.stopRefreshAnimation();
            activity.closeProgress();
            // Only when request index 1 has just loaded does the loader get asked to schedule its
            // next run.
            if (activity.typeBeanList.getRequestIndex() == 1) {
                activity.loader.scheduleNext();
            }
        }
        if (msg.what == 2) {
            if (activity.refreshOnly) {
                activity.refreshComplete.showFailure();
            }
            activity.stopRefreshAnimation();
            activity.tableView.finishRefresh();
            // A null or empty list means nothing is on screen, so the error panel replaces the
            // table; otherwise existing rows stay and only the refresh button returns.
            if (activity.typeBeanList.getItems() == null || activity.typeBeanList.getItems().size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(DrawableResources.fund_net_error_img);
                activity.emptyText.setText("网络不给力，点击屏幕重新加载");
                activity.emptyLayout.setOnClickListener(activity.refreshClickListener);
                activity.tableView.setVisibility(View.INVISIBLE);
                activity.refreshButton.setVisibility(View.INVISIBLE);
            } else {
                activity.refreshButton.setVisibility(View.VISIBLE);
            }
        }
        super.handleMessage(msg);
    }
}
