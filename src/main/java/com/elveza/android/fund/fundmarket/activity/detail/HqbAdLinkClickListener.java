/*
 * Opens the fragment's hqbAdLinkItem through LinkRouter on tap. The item is read at click time, so
 * the current one is used.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.util.LinkRouter;

class HqbAdLinkClickListener implements android.view.View.OnClickListener {
  final FundDetailFragment fragment;
  HqbAdLinkClickListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    LinkRouter.openLink(fragment.getContext(), fragment.hqbAdLinkItem);
  }
}
