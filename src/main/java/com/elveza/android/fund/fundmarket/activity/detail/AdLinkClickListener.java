/*
 * Opens the fragment's ad link through LinkRouter when the ad view is tapped.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.util.LinkRouter;

class AdLinkClickListener implements android.view.View.OnClickListener {
  final FundDetailFragment fragment;
  AdLinkClickListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // adLinkItem is read at click time, so whatever item the fragment holds then is opened.
    LinkRouter.openLink(fragment.getContext(), fragment.adLinkItem);
  }
}
