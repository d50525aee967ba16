package com.elveza.android.fund.fundtrade.activity;

/** Handles the type menu choice on FundMyHoldProductsActivity: collapses the menu, re-enables scroll, switches the page. */
class HoldProductsPageSelectListener implements PageSelectListener {

    final FundMyHoldProductsActivity activity;

    HoldProductsPageSelectListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    /**
     * Any page choice first collapses the menu and restores scrolling. The page is then switched
     * only when the position is within the adapter's range and an adapter exists.
     */
    @Override
    public void onPageSelected(int position) {
        activity.expanded = false;
        activity.viewPager.setScanScroll(true);
        activity.updateArrow(false);
        if ((position >= 0) && (activity.pagerAdapter != null) && (position < activity.pagerAdapter.getCount())) {
            activity.viewPager.setCurrentItem(position);
        }
    }
}
