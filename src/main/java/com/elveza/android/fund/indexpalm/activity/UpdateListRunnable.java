/*
 * Runnable that passes two captured raw lists to the home screen's scroll view in a single
 * updateFundList call; the lists are stored as given and not copied.
 */
package com.elveza.android.fund.indexpalm.activity;

import java.util.ArrayList;

class UpdateListRunnable implements Runnable {
    final FundIndexPalmHomeActivity activity;
    final ArrayList firstList;
    final ArrayList secondList;

    UpdateListRunnable(FundIndexPalmHomeActivity activity, ArrayList firstList, ArrayList secondList) {
        this.activity = activity;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public void run() {
        activity.scrollView.updateFundList(firstList, secondList);
    }
}
