package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;

/**
 * Callbacks for chart events: point selection, tab change, clearing the highlight, and gesture
 * start and end.
 */
public interface ChartActionListener {

  void onPointSelected(FundDetail fundDetail, int position);

  void onTabChanged(int selectedTab);

  void onHighlightCleared();

  void onChartGestureEnd(View view);

  void onChartGestureStart(View view);
}
