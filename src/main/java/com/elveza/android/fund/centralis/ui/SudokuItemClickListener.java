package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

/**
 * Handles a tap on one cell of the home 9-grid: marks its hot badge and background word as seen,
 * logs "jjsy.btn.N" with a 1-based position, and opens the cell's link.
 */
class SudokuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeSudokuView host;
    final ArrayList<FundSudokuItems> items;

    SudokuItemClickListener(HomeSudokuView host, ArrayList<FundSudokuItems> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeat taps, empty cells and placeholder cells (typeId -1) do nothing.
        if (AppUtils.isRapidClick() || position >= items.size()) {
            return;
        }
        FundSudokuItems item = items.get(position);
        if (item == null || item.getTypeId() == -1) {
            return;
        }
        if (!TextFormatUtil.isEmptyValue(item.getHot()) && !item.hasClickedHot(host.context)) {
            item.setClickedHot(host.context);
        }
        if (!TextFormatUtil.isEmptyValue(item.getBackgroundWord())
                && !item.hasClickBackgroundWordVersion(host.context)) {
            item.setClickBackgroundWordVersion(host.context);
        }
        ClickEventLogger.logEventOld(host.context, "jjsy.btn." + (1 + position));
        if (host.gridAdapter != null) {
            host.gridAdapter.notifyDataSetChanged();
        }
        LinkRouter.openLinkWithHandler(host.context, host.dataCallback, item.getLink());
    }
}
