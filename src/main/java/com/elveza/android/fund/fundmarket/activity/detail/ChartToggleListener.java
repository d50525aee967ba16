/*
 * Every chart toggle switches the fragment's chart fullscreen; the zoom flag and view are not
 * read.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

class ChartToggleListener implements ChartGestureListener {
  final FundDetailFragment fragment;

  ChartToggleListener(FundDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onToggle(boolean zoom, View view) {
    fragment.toggleChartFullscreen();
  }
}
