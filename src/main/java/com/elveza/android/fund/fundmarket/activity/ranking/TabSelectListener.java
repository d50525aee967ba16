/*
 * Applies a choice from the "more" fund-type selector. It logs the choice and maps the selector
 * index onto tab types after the four primary tabs. It then clears the table and requests the
 * first page. It also updates the navigation bar and resets the header sort markers so that column
 * 1 is the active column. On dismissal it restores the arrow and hides the side text.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.ui.CheckResultListener;
import com.elveza.android.logevent.ClickEventLogger;

class TabSelectListener implements CheckResultListener {
    final FundThrowPresenter activity;

    TabSelectListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int index) {
        // Only indexes 0 to 2 log an event; any other index is still applied below.
        switch (index) {
            case 0:
                ClickEventLogger.logEventOld(this.activity.activity, "jjph.more.bond");
                break;
            case 1:
                ClickEventLogger.logEventOld(this.activity.activity, "jjph.more.currency");
                break;
            case 2:
                ClickEventLogger.logEventOld(this.activity.activity, "jjph.more.index");
                break;
        }
        this.activity.headClick[1] = true;
        // Net effect: isRestartLoadAll is always true after this.
        if (!this.activity.isRestartLoadAll) {
            this.activity.isRestartLoadAll = true;
        }
        this.activity.tabStart = (byte) index;
        // Selector entries follow the four primary tabs; for example, index 1 gives tabType 5,
        // which matches ItemClickListener mapping grid position 5 to check result 1.
        this.activity.tabType = (byte) (index + 4);
        if (this.activity.tableAdapter != null) {
            this.activity.tableAdapter.setCurrentType(this.activity.tabType);
            this.activity.tableAdapter.notifyAllChanged();
        }
        // The table is cleared before the request, so rows of the previous type are not shown
        // while the new page loads.
        this.activity.clearTable();
        this.activity.requestPage(false, this.activity.fundThrowList.getInitialRequestIndex());
        this.activity.isListToJumpDetail = true;
        // index must be a valid position in shortTypeNames. Button 4 is the slot after the four
        // primary buttons.
        this.activity.navBar.setQTText(FundThrowPresenter.shortTypeNames[index]);
        this.activity.navBar.selectButton(4);
        // No primary label is active now, so tapping the one chosen before reloads its type.
        this.activity.orderPositionStart = -1;
        // Every header flag is cleared, and only column 1 is turned back on afterwards, so it ends
        // up as the only active column. headClick must have at least headerTitles.length entries.
        for (int i = 0; i < FundThrowPresenter.headerTitles.length; i++) {
            this.activity.headClick[i] = false;
        }
        this.activity.headClick[1] = true;
        this.activity.headerImages[1].setVisibility(View.VISIBLE);
        this.activity.headerImages[1].setImageResource(DrawableResources.sortdownarrow);
    }

    @Override
    public void onDismiss() {
        this.activity.fundthrow_select.startAnimation(this.activity.a_back_left);
        this.activity.fundthrow_select.setImageResource(DrawableResources.s_fund_arraw_down);
        this.activity.tv_desact.setVisibility(View.GONE);
        this.activity.tv_desact.startAnimation(AnimationUtils.loadAnimation(this.activity.activity, AnimResIds.out_to_right));
    }
}
