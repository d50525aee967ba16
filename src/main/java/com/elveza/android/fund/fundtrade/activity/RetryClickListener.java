/*
 * Retry action on the failure view: shows the loading state and requests products again, with the
 * outcome arriving through handleResponse or exception.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final FundProductListFragment fragment;

    RetryClickListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.failView.startLoading();
        fragment.requestProducts();
    }
}
