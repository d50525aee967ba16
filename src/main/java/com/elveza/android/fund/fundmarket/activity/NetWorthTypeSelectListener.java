/*
 * Applies a choice from the net-worth screen's extra fund-type panel and restores the "more" arrow
 * when that panel closes. A check rewrites the activity's sort state and refreshes the headers. It
 * then empties the list, updates the navigation bar's text and selection, and requests the first
 * page again. onDismiss plays the same closing steps as the more-button listener's hide branch,
 * except that the panel itself is not hidden here.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.ui.CheckResultListener;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthTypeSelectListener implements CheckResultListener {
    final FundMarketNetWorthActivity activity;

    NetWorthTypeSelectListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int selectedIndex) {
        // needRefresh marks one check that should not be logged. It is consumed here, so only the
        // next check skips logging. Otherwise indices 0 to 12 each log their own event and other
        // indices log nothing.
        if (activity.needRefresh) {
            activity.needRefresh = false;
        } else {
            switch (selectedIndex) {
                case 0:
                    ClickEventLogger.logEventOld(activity, "net.more.bond");
                    break;
                case 1:
                    ClickEventLogger.logEventOld(activity, "net.more.currency");
                    break;
                case 2:
                    ClickEventLogger.logEventOld(activity, "net.more.index");
                    break;
                case 3:
                    ClickEventLogger.logEventOld(activity, "net.more.baoben");
                    break;
                case 4:
                    ClickEventLogger.logEventOld(activity, "net.more.qdii");
                    break;
                case 5:
                    ClickEventLogger.logEventOld(activity, "net.more.etfl");
                    break;
                case 6:
                    ClickEventLogger.logEventOld(activity, "net.more.lof");
                    break;
                case 7:
                    ClickEventLogger.logEventOld(activity, "net.more.licai");
                    break;
                case 8:
                    ClickEventLogger.logEventOld(activity, "net.more.fenji");
                    break;
                case 9:
                    ClickEventLogger.logEventOld(activity, "net.more.fenjia");
                    break;
                case 10:
                    ClickEventLogger.logEventOld(activity, "net.more.fenjicn");
                    break;
                case 11:
                    ClickEventLogger.logEventOld(activity, "net.more.etf");
                    break;
                case 12:
                    ClickEventLogger.logEventOld(activity, "net.more.tradition");
                    break;
                default:
                    break;
            }
        }

        // sortIndex is the checked index shifted by 4. For example, selectedIndex 2 gives sortMode
        // 2 and sortIndex 6.
        activity.sortMode = (byte) selectedIndex;
        activity.sortIndex = (byte) (selectedIndex + 4);
        activity.refreshSortHeaders();
        activity.resetList();
        activity.isDataChanged = true;
        // fundFilterNames is indexed directly by selectedIndex, so every index the panel reports
        // must exist in that array.
        activity.navigateBar.setQTText(FundMarketNetWorthActivity.fundFilterNames[selectedIndex]);
        // Button 4 of the navigation bar is selected for every extra type, whichever item was
        // checked.
        activity.navigateBar.selectButton(4);
        // resetList runs before this call, so the first page is requested into an emptied list.
        activity.loadPage(false, activity.netWorthList.getInitialRequestIndex());
    }

    @Override
    public void onDismiss() {
        activity.moreImage.startAnimation(activity.rotateAnimDown);
        activity.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
        activity.descriptionText.setVisibility(View.GONE);
        activity.descriptionText.startAnimation(AnimationUtils.loadAnimation(activity, AnimResIds.out_to_right));
    }
}
