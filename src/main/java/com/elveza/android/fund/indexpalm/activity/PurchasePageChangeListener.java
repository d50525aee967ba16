/*
 * Reacts to page changes in the purchase chooser. It logs a click event for pages 0 to 3, and
 * other positions log nothing. It then loads the selected page's fragment with the activity's
 * purchaseData and handler.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.support.v4.view.ViewPager;

import com.elveza.android.logevent.ClickEventLogger;

class PurchasePageChangeListener implements ViewPager.OnPageChangeListener {
    final FundIndexPalmPurchaseChooseActivity activity;

    PurchasePageChangeListener(FundIndexPalmPurchaseChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                ClickEventLogger.logEventOld(activity, "zsb.buy.all");
                break;
            case 1:
                ClickEventLogger.logEventOld(activity, "zsb.buy.hushen");
                break;
            case 2:
                ClickEventLogger.logEventOld(activity, "zsb.buy.hangye");
                break;
            case 3:
                ClickEventLogger.logEventOld(activity, "zsb.buy.quanqiu");
                break;
        }
        // pageFragments is filled by PurchasePagerAdapter.getItem, so an entry must exist for this
        // position. Calling setData on a page that is already built only swaps its list.
        PurchaseFundListFragment curFragment = (PurchaseFundListFragment) activity.pageFragments[position];
        curFragment.setData(activity.purchaseData, activity.handler);// 传入数据
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
