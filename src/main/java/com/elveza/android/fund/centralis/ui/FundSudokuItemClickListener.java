/*
 * Opens a grid item's link when it is tapped and ignores rapid repeat taps. It also records a
 * click event whose suffix is one more than the host's itemCount at click time, so an itemCount of
 * 3 gives suffix 4.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.logevent.ClickEventLogger;

class FundSudokuItemClickListener implements View.OnClickListener {
    HomeSudokuView host;
    FundSudokuItems sudokuItems;

    @Override
    public void onClick(View v) {
        if (!AppUtils.isRapidClick()) {
            LinkRouter.openLinkWithHandler(host.context, host.dataCallback, sudokuItems.getLink());
            ClickEventLogger.logEventOld(host.context, "jjsy.btn." + (1 + host.itemCount));
        }
    }
}
