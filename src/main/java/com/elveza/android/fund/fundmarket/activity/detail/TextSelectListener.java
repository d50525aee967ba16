/*
 * Passes each selected event string straight to showCommentDot on the fragment's bottom menu.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import com.elveza.android.fund.fundmarket.ui.detail.FundDetailSelectCallback;

class TextSelectListener implements FundDetailSelectCallback {
  final FundDetailFragment fragment;

  TextSelectListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelected(String event) {
    fragment.bottomMenu.showCommentDot(event);
  }
}
