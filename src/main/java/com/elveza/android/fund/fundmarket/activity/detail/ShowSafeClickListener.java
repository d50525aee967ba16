/*
 * Opens the web page from url_showsafe under the title title_showsafe, with style 17.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.util.FundWebLauncher;

class ShowSafeClickListener implements View.OnClickListener {
  final FundDetailFragment fragment;
  ShowSafeClickListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Appending ?v= with the current millis gives each open its own URL, so repeat opens never
    // share one.
    FundWebLauncher.openStyledUrl(fragment.getActivity(), fragment.getResources().getString(FundMarketStrings.title_showsafe),
      17, fragment.getResources().getString(FundMarketStrings.url_showsafe) + "?v=" + System.currentTimeMillis());
  }
}
