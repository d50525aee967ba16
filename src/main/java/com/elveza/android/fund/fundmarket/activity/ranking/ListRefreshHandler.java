/*
 * Runs on the main thread once a page of funds has arrived. It copies the loaded items into the
 * presenter, redraws the table and resets the request flags. It then switches between the empty
 * layout and the table and closes the progress dialog.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.AppConfig;

class ListRefreshHandler extends Handler {
    final FundThrowPresenter activity;

    ListRefreshHandler(FundThrowPresenter activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // fundList is replaced first so that the row marking, the progress bars and the table
        // update below all work on the newly loaded items.
        this.activity.fundList = this.activity.fundThrowList.getItems();
        this.activity.markSelectedRows();
        this.activity.updateProgressBars();
        // The second argument is true whenever the number of items received differs from the
        // requested page size; for example, 13 items for a request of 20 gives true.
        this.activity.table.updateTable(this.activity.fundThrowList.isInitialRequest(), this.activity.fundThrowList.getItems().size() != this.activity.fundThrowList.getRequestCount(), null, this.activity.fundList);
        // These flags are cleared only after updateTable, so the call above still sees whether
        // this was the initial request.
        this.activity.fundThrowList.setSuccessRefresh(true);
        this.activity.fundThrowList.setInitial(false);
        if (this.activity.fundThrowList.getItems().size() == 0) {
            // An empty result shows the empty layout and hides the right header.
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
            this.activity.table.setVisibility(View.INVISIBLE);
            // The message shown depends on AppConfig.enableLog rather than on the data.
            if (AppConfig.enableLog) {
                this.activity.emptyText.setText("没有符合条件的可购基金");
            } else {
                this.activity.emptyText.setText("没有符合条件的基金");
            }
        } else {
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.table.setVisibility(View.VISIBLE);
        }
        // The progress dialog is closed on both the empty and the non-empty path.
        this.activity.activity.closeProgress();
        super.handleMessage(message);
    }
}
