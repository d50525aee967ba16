/*
 * Holds the favorites screen as the adapter's extra listener; it declares no callback methods of
 * its own.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.fundtrade.adapter.SelectedExtraListener;

class FundSelectListener implements SelectedExtraListener {
    final FavorFundFragment fragment;

    FundSelectListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }
}
