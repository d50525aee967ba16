/*
 * Turns the adapter's tab-change callback into a row tap: the position goes to the list fragment's
 * onFundBuySelected, which opens the fund detail list.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.OnTabChangeListener;

class FundInfoSelectListener implements OnTabChangeListener {
    FundInfoSelectListener(AlmightFundListFragment almightFundListFragment) {
        fragment = almightFundListFragment;
    }

    @Override
    public void onTabChange(int position) {
        fragment.onFundBuySelected(position);
    }

    final AlmightFundListFragment fragment;
}
