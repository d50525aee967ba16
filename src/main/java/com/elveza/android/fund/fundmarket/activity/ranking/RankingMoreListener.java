/*
 * Handles the "more" fund-type menu. Checking an entry logs its event, moves the presenter to an
 * extended tab type, rebuilds the header, clears the table and requests the initial page.
 * Dismissing the menu rotates the arrow back and slides the description text out.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.ui.CheckResultListener;
import com.elveza.android.logevent.ClickEventLogger;

class RankingMoreListener implements CheckResultListener {
    final RankingPresenter controller;

    RankingMoreListener(RankingPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onItemChecked(int index) {
        switch (index) {
            case 0:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.bond");
                break;
            case 1:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.currency");
                break;
            case 2:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.index");
                break;
            case 3:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.baoben");
                break;
            case 4:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.qdii");
                break;
            case 5:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.etfl");
                break;
            case 6:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.lof");
                break;
            case 7:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.licai");
                break;
            case 8:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.fenji");
                break;
            case 9:
                ClickEventLogger.logEventOld(controller.activity, "jjph.more.etf");
                break;
        }
        if (!controller.moreExpanded) {
            controller.moreExpanded = true;
        }
        // Menu indexes are shifted by 4 into the tab type range, e.g. index 1 becomes tabType 5
        // and index 7 becomes 11, the two types RankingSortListener sorts with financeSortCodes.
        controller.baseTabType = (byte) index;
        controller.tabType = (byte) (index + 4);
        // leftNavAdapter may be null, so its highlight is updated only when it exists.
        if (controller.leftNavAdapter != null) {
            controller.leftNavAdapter.setSelectedIndex(controller.tabType);
            controller.leftNavAdapter.notifyDataSetChanged();
        }
        // The header is rebuilt and the table cleared before the request, which restarts from the
        // initial page index.
        controller.rebuildRightHeader(true);
        controller.clearTable();
        controller.requestPage(false, controller.rankingRequest.getInitialRequestIndex());
        // This is set after the request, so the next label selection in RankingLabelListener is
        // not dropped as a reselect of the same label.
        controller.filterPending = true;
        // The index also picks the short name from fundTypeShortNames, so that array needs an
        // entry for each menu index.
        controller.navBar.setQTText(RankingPresenter.fundTypeShortNames[index]);
        controller.navBar.selectButton(4);
        controller.highlightBottomButton(0);
    }

    @Override
    public void onDismiss() {
        // The arrow returns to the down drawable, and descText is hidden before its exit animation
        // starts.
        controller.moreImage.startAnimation(controller.rotateBackAnim);
        controller.moreImage.setImageResource(DrawableResources.s_fund_arraw_down);
        controller.descText.setVisibility(View.GONE);
        controller.descText.startAnimation(AnimationUtils.loadAnimation(controller.activity, AnimResIds.out_to_right));
    }
}
