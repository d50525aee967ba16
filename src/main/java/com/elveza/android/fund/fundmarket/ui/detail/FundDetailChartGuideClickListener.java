/*
 * Click handler that hides the chart view's guideView and stores true under "chart_guide2" in the
 * given preferences.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.SharedPreferences;
import android.view.View;

class FundDetailChartGuideClickListener implements android.view.View.OnClickListener {
    final FundDetailChartView chartView;
    final SharedPreferences preferences;

    FundDetailChartGuideClickListener(FundDetailChartView fundDetailChartView, SharedPreferences sharedPreferences) {
        chartView = fundDetailChartView;
        preferences = sharedPreferences;
    }

    @Override
    public void onClick(View view) {
        chartView.guideView.setVisibility(View.GONE);
        // commit writes the flag synchronously, so the flag is saved before onClick returns.
        preferences.edit().putBoolean("chart_guide2", true).commit();
    }
}
