/*
 * Applies refreshed fund detail: the activity is told first, then venue responses update only the
 * fund views, bottom menu and header. Any other response goes through setDetail.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.network.request.StringResponse;

class DetailRefreshRunnable implements Runnable {
  final FundDetailFragment fragment;
  final StringResponse response;

  DetailRefreshRunnable(FundDetailFragment fragment, StringResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void run() {
    // Does nothing once getActivity returns null, meaning the fragment is detached.
    if (fragment.getActivity() != null) {
      ((FundDetailActivity) fragment.getActivity()).onDetailUpdated(fragment.fundDetail);
      // Only FLAG_VENUE responses take the partial update path.
      if (response.requestId == FundDetailFragment.FLAG_VENUE) {
        fragment.fundDetail = fragment.fundDetail;
        fragment.updateFundViews();
        fragment.bottomMenu.setDetail(fragment.fundDetail);
        fragment.header.setDetail(fragment.fundDetail);
      } else {
        fragment.setDetail(fragment.fundDetail);
      }
    }
  }
}
