/*
 * Toggles the type menu of the current pager page and does nothing while ScanLockListener holds
 * the lock. Expanding turns scan scrolling off on the pager, calls updateArrow(true) and opens the
 * fragment's type menu with the activity's page listener. Collapsing does the reverse and closes
 * the menu.
 */
package com.elveza.android.fund.fundtrade.activity;

import com.elveza.android.fund.fundtrade.ui.ActionCallback;

/**
 * @Title: ScanToggleListener
 * @Package com.elveza.android.fund.fundtrade.activity
 */
class ScanToggleListener implements ActionCallback {

    final FundMyHoldProductsActivity activity;

    ScanToggleListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.locked) {
            return;
        }
        int index = activity.viewPager.getCurrentItem();
        if (activity.expanded) {
            activity.expanded = false;
            activity.viewPager.setScanScroll(true);
            activity.updateArrow(false);
            // getItem returns the page's cached fragment if one exists; the cast fails with
            // ClassCastException if a tab makes another fragment type.
            FundProductListFragment fragment = (FundProductListFragment) activity.pagerAdapter.getItem(index);
            fragment.closeMenu();
        } else {
            activity.expanded = true;
            activity.viewPager.setScanScroll(false);
            activity.updateArrow(true);
            FundProductListFragment fragment = (FundProductListFragment) activity.pagerAdapter.getItem(index);
            fragment.openTypeMenu(activity.pageListener);
        }
    }
}
