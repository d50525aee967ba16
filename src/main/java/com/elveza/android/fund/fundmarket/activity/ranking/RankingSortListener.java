/*
 * Turns a sort header change into a new ranking request. It picks the sort code for the column
 * from one of two arrays by tab type, stores the order and reloads from the initial page. It then
 * highlights the matching bottom period button and logs an event named for the column and
 * direction.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity;
import com.elveza.android.fund.ui.SortChangeListener;
import com.elveza.android.logevent.ClickEventLogger;

class RankingSortListener implements SortChangeListener {
    final RankingPresenter controller;

    RankingSortListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onSortChanged(int sortColumn, int order) {
        // Tab types 5 and 11, reached from "more" menu indexes 1 and 7, use financeSortCodes, and
        // all others use netValueSortCodes. sortColumn must be in range for whichever array is
        // chosen.
        if (controller.tabType == 5 || controller.tabType == 11) {
            controller.sortCode = controller.financeSortCodes[sortColumn];
        } else {
            controller.sortCode = controller.netValueSortCodes[sortColumn];
        }
        // sortOrder is stored before requestPage runs and before the events below pick their
        // suffix, where 0 selects ".dn" and anything else ".up".
        controller.sortOrder = (byte) order;
        controller.requestPage(false, controller.rankingRequest.getInitialRequestIndex());
        // Column 0 highlights nothing. Later columns map through currentPeriodIndexes shifted down
        // one, so column 3 highlights the button at currentPeriodIndexes[2].
        if (sortColumn >= 1) {
            controller.highlightBottomButton(controller.currentPeriodIndexes[sortColumn - 1]);
        }
        // Columns 0 to 10 each log their own event, and any other column logs nothing.
        switch (sortColumn) {
            case 0:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.net.dn" : "jjph.zd.net.up");
                break;
            case 1:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.zhangfu.dn" : "jjph.zd.zhangfu.up");
                break;
            case 2:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.1w.dn" : "jjph.zd.1w.up");
                break;
            case 3:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.1m.dn" : "jjph.zd.1m.up");
                break;
            case 4:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.3m.dn" : "jjph.zd.3m.up");
                break;
            case 5:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.6m.dn" : "jjph.zd.6m.up");
                break;
            case 6:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.year.dn" : "jjph.zd.year.up");
                break;
            case 7:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.1y.dn" : "jjph.zd.1y.up");
                break;
            case 8:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.2y.dn" : "jjph.zd.2y.up");
                break;
            case 9:
                ClickEventLogger.logEventOld(controller.activity, controller.sortOrder == 0 ? "jjph.zd.3y.dn" : "jjph.zd.3y.up");
                break;
            case 10:
                FundMarketRankingActivity fundMarketRankingActivity = controller.activity;
                String eventName = "jjph.zd.cll";
                if (controller.sortOrder != 0) {
                }
                ClickEventLogger.logEventOld(fundMarketRankingActivity, eventName);
                break;
        }
    }
}
