package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;

/**
 * Callbacks for horizontal scroll on the detail page and for pit press and release.
 */
public interface DetailScrollListener {

  void onScrollHorizontal(View view);

  void onScrollHorizontalEnd(View view);

  void onPitPressed(FundDetail fundDetail);

  void onPitReleased(FundDetail fundDetail);
}
