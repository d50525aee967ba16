/*
 * Drives the rank-type tabs of FundMarketStarsActivity through shared activity fields.
 * currentRankType, autoLoad and hasPendingRefresh are read and written here, and switchRankType
 * does the reload for the chosen type.
 */
package com.elveza.android.fund.fundmarket.activity;

import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Maps a tab index to a rank type and logs the tap, except the first programmatic selection, which
 * is consumed by activity.autoLoad.
 */
class StarsLabelSelectListener implements LabelSelectListener {
    StarsLabelSelectListener(FundMarketStarsActivity activity) { this.activity = activity; }
  @Override
  public void onLabelSelected(int idx) {
    // Cleared on every selection, including a tap on the tab already shown.
    activity.hasPendingRefresh = false;
    // The byte cast is exact for indexes 0 to 5; reselecting the current type stops here without
    // logging or switching.
    if (activity.currentRankType == (byte) idx) return;
    // Indexes outside 0 to 5 are still stored and switched to, just not logged.
    if (activity.autoLoad) activity.autoLoad = false;
    else {
      switch (idx) {
        case 0:  ClickEventLogger.logEventOld(activity, "jjpj.label.all"); break;
        case 1:  ClickEventLogger.logEventOld(activity, "jjpj.label.stock"); break;
        case 2:  ClickEventLogger.logEventOld(activity, "jjpj.label.mix"); break;
        case 3:  ClickEventLogger.logEventOld(activity, "jjpj.label.bond"); break;
        case 4:  ClickEventLogger.logEventOld(activity, "jjpj.label.currency"); break;
        case 5:  ClickEventLogger.logEventOld(activity, "jjpj.label.more"); break;
      }

    }
    activity.currentRankType = (byte) idx;
    activity.switchRankType(activity.currentRankType);
  }
  final FundMarketStarsActivity activity;
}
