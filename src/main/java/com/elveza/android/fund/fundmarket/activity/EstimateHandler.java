package com.elveza.android.fund.fundmarket.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.util.AppConfig;

/**
 * Handles load results for the estimate list on the handler's thread. Message 0 means the load
 * succeeded and 2 means it failed.
 */
class EstimateHandler extends Handler {
    final FundMarketEstimateActivity activity;

    EstimateHandler(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // fundList points to the request's item list, so the table and the listener see the
            // same data.
            activity.fundList = activity.listRequest.getItems();
            if (activity.fundListListener != null) {
                activity.fundListListener.onListChanged(activity.fundList);
            }
            activity.onDownloadComplete();
            activity.resetList();
            // The table's second argument is true when fewer rows arrived than a full page, which
            // marks the end of the data.
            activity.table.setData(activity.listRequest.isInitialRequest(), activity.listRequest.getItems().size() != activity.listRequest.getRequestCount(), null, activity.fundList);
            if (activity.needProgress || activity.listRequest.isInitialRequest()) {
                activity.progressView.complete();
            }
            // The request is marked as no longer initial only after the table has read
            // isInitialRequest above. Reversing this order would break the first-page handling.
            activity.listRequest.setSuccessRefresh(true);
            activity.listRequest.setInitial(false);
            if (activity.listRequest.getItems().size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(DrawableResources.fund_empty_img);
                activity.table.setVisibility(View.INVISIBLE);
                // The empty-result layout gets no click listener, because retrying would return
                // the same empty list. Only the network-error layout retries.
                activity.emptyLayout.setOnClickListener(null);
                activity.refreshView.setVisibility(View.INVISIBLE);
                // AppConfig.enableLog holds the "can buy" filter set on the selection screen, and
                // it chooses the wording of the empty message.
                if (AppConfig.enableLog) {
                    activity.emptyText.setText("没有符合条件的可购基金");
                } else {
                    activity.emptyText.setText("没有符合条件的基金");
                }
            } else {
                activity.refreshView.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                activity.table.setVisibility(View.VISIBLE);
            }
            activity.dismissLoading();
            activity.closeProgress();
            // The first-page hook runs only when the page that just loaded is index 1.
            if (activity.listRequest.getRequestIndex() == 1) {
                activity.onFirstPageLoaded();
            }
        }
        if (msg.what == 2) {
            if (activity.needProgress) {
                activity.progressView.fail();
            }
            activity.dismissLoading();
            activity.table.onLoadFailed();
            // A failure shows the error screen only when nothing has been loaded yet. Otherwise
            // the rows already shown stay on screen.
            if (activity.listRequest.getItems() == null || activity.listRequest.getItems().size() == 0) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.emptyImage.setImageResource(DrawableResources.fund_net_error_img);
                activity.emptyText.setText("网络不给力，点击屏幕重新加载");
                activity.emptyLayout.setOnClickListener(activity.retryListener);
                activity.table.setVisibility(View.INVISIBLE);
                activity.refreshView.setVisibility(View.INVISIBLE);
            } else {
                activity.refreshView.setVisibility(View.VISIBLE);
            }
        }
        super.handleMessage(msg);
    }
}
