package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;

/**
 * Callbacks for horizontal scroll on the detail page and for the header leaving and coming back
 * into view.
 */
public interface DetailScrollListener {

  void onScrollHorizontal(View view);

  void onScrollHorizontalEnd(View view);

  void onHeaderGone(FundDetail fundDetail);

  void onHeaderVisible(FundDetail fundDetail);
}
