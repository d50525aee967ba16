/*
 * Passes the adapter's tab-select position to the list fragment's onFundSelected, which starts a
 * transfer in the host buy activity for that row.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.fundtrade.adapter.OnTabSelectListener;

class FundItemClickListener implements OnTabSelectListener {
    FundItemClickListener(AlmightFundListFragment almightFundListFragment) {
        fragment = almightFundListFragment;
    }

    @Override
    public void onTabSelect(int position) {
        fragment.onFundSelected(position);
    }

    final AlmightFundListFragment fragment;
}
