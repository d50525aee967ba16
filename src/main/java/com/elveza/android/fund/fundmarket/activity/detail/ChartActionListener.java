package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;

/**
 * Callbacks for chart events: tab change, scale change, the chart guide closed, and gesture
 * start and end.
 */
public interface ChartActionListener {

  void onChartTabChanged(FundDetail fundDetail, int newTab);

  void onChartScaleChanged(int scale);

  void onChartGuideClosed();

  void onChartGestureEnd(View view);

  void onChartGestureStart(View view);
}
