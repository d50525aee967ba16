/*
 * Holds the fragment for FundDetailEmptyCallback and overrides none of its methods.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.fundmarket.ui.detail.FundDetailEmptyCallback;

class EmptyDetailListener implements FundDetailEmptyCallback {
  final FundDetailFragment fragment;

  EmptyDetailListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }
}
