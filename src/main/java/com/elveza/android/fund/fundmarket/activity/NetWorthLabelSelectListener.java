/*
 * Turns a tap on the net-worth label bar into a re-sort of the activity's list. Every call first
 * clears the activity's isDataChanged flag. Picking the tab already stored in lastSortIndex then
 * stops without logging or re-sorting. Positions 0 to 5 each log their own event and any other
 * position logs nothing, but every new position is still stored and passed to changeSortIndex.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthLabelSelectListener implements LabelSelectListener {
    final FundMarketNetWorthActivity activity;

    NetWorthLabelSelectListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLabelSelected(int position) {
        activity.isDataChanged = false;
        // Both sides are compared as bytes, so the position is narrowed the same way it is when
        // stored below.
        if (activity.lastSortIndex == (byte) position) {
            return;
        }

        switch (position) {
            case 0:
                ClickEventLogger.logEventOld(activity, "net.label.all");
                break;
            case 1:
                ClickEventLogger.logEventOld(activity, "net.label.piangu");
                break;
            case 2:
                ClickEventLogger.logEventOld(activity, "net.label.stock");
                break;
            case 3:
                ClickEventLogger.logEventOld(activity, "net.label.mix");
                break;
            case 4:
                ClickEventLogger.logEventOld(activity, "net.label.bond");
                break;
            case 5:
                ClickEventLogger.logEventOld(activity, "net.label.more");
                break;
            default:
                break;
        }
        // The index is stored before changeSortIndex runs, so a later call with the same position
        // returns early.
        activity.lastSortIndex = (byte) position;
        activity.changeSortIndex((byte) position);
    }
}
