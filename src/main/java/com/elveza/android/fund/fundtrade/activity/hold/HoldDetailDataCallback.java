/*
 * Connects header results to FundHoldDetailActivity. A successful update ends loading and stores
 * the hold info. On the first pass after needReload, it also builds the tab strip, header height,
 * translation limit and pager. Later passes only recompute heights. Regular funds (sequence 2) get
 * two tabs, and 40dp for the strip is added to the tag height; other funds get a single
 * trade-record tab and no strip. A reset shows the loading board's error state.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.ui.scroll.ListScrollBase;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

class HoldDetailDataCallback implements HeaderHeightCallback {
    final FundHoldDetailActivity activity;

    HoldDetailDataCallback(FundHoldDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderUpdate(TradeConfirmInfo holdInfo, int tagHeight) {
        activity.loadingBoard.stopLoading();
        activity.closeProgress(1);
        activity.tradeInfo = holdInfo;
        // needReload is cleared at the end of this branch, so pager wiring runs once per reload
        // and later updates go through setHeaderHeight.
        if (activity.needReload) {
            if (holdInfo.getSequence() == 2) {// 普通基金
                activity.tabStrip.setVisibility(View.VISIBLE);
                // For example, a 30 px tag height on a device where 40dp is 120 px gives a 150 px
                // header and a minTranslation of -30.
                activity.headerHeight = TextFormatUtil.dpToPx(activity, 40f) + tagHeight;
                activity.minTranslation = -tagHeight;
                // An existing adapter is kept, so its tab titles stay as first chosen even if a
                // later response has a different sequence.
                if (activity.pagerAdapter == null) {
                    activity.pagerAdapter = new HoldPagerAdapter(activity, activity.getSupportFragmentManager(), new String[] { "盈亏统计", "交易记录" });
                }
            } else {
                activity.tabStrip.setVisibility(View.GONE);
                activity.headerHeight = tagHeight;
                activity.minTranslation = -tagHeight;
                if (activity.pagerAdapter == null) {
                    activity.pagerAdapter = new HoldPagerAdapter(activity, activity.getSupportFragmentManager(), new String[] { "交易记录" });
                }
                LogEventUtil.sendLog(activity, "dp.gn.jyjl");
            }
            activity.pagerAdapter.setCallback(activity);
            activity.pager.setAdapter(activity.pagerAdapter);
            activity.tabStrip.setViewPager(activity.pager);
            activity.tabStrip.setOnPageChangeListener(activity);
            activity.needReload = false;
        } else {
            setHeaderHeight(tagHeight);
        }
        // The bottom bar is refreshed on every update, first load or not.
        activity.updateBottomBar(holdInfo);
    }

    @Override
    public void onHeaderReset() {
        activity.loadingBoard.showError();
        activity.closeProgress(1);
    }

    @Override
    public void setHeaderHeight(int tagHeight) {
        // Reads activity.tradeInfo, so it needs a prior onHeaderUpdate; called before that, it
        // throws.
        if (activity.tradeInfo.getSequence() == 2) {// 普通基金
            activity.headerHeight = TextFormatUtil.dpToPx(activity, 40f) + tagHeight;

        } else {
            activity.headerHeight = tagHeight;
        }
        activity.minTranslation = -tagHeight;
        // Each fragment from the adapter gets the new header height; a null list skips this step.
        List<ListScrollBase> fragments = activity.pagerAdapter.getFragmentList();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                fragments.get(i).onScrollIdle(activity.headerHeight);
            }
        }
    }
}
