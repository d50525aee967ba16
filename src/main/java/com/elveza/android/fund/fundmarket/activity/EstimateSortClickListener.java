package com.elveza.android.fund.fundmarket.activity;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Handles taps on the estimate table's sort headers. The tapped header flips its order or becomes
 * the active column starting descending, and either way the first page reloads; other headers
 * return to a neutral tag, or no arrow without a sort field.
 */
class EstimateSortClickListener implements View.OnClickListener {
    final FundMarketEstimateActivity activity;

    EstimateSortClickListener(FundMarketEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only headers 0 to length-2 are walked, so the last entry of headerLayouts is never
        // matched or reset here.
        int i = 0;
        int length = activity.headerLayouts.length - 1;
        while (i < length) {
            if (activity.headerLayouts[i].equals(v)) {
                // readyFlag suppresses logging for one matching click and then clears, e.g. for
                // the posted sort task's performClick on header 1.
                if (activity.readyFlag) {
                    activity.readyFlag = false;
                } else {
                    // Only columns 0 and 1 log, and since this runs before the flip below, the
                    // event names the order in force before the tap.
                    switch (i) {
                        case 0:
                            if (activity.sortOrder == 0) {
                                ClickEventLogger.logEventOld(activity, "estimate.zd.net.dn");
                            } else {
                                ClickEventLogger.logEventOld(activity, "estimate.zd.net.up");
                            }
                            break;
                        case 1:
                            if (activity.sortOrder == 0) {
                                ClickEventLogger.logEventOld(activity, "estimate.zd.zhangfu.dn");
                            } else {
                                ClickEventLogger.logEventOld(activity, "estimate.zd.zhangfu.up");
                            }
                            break;
                        default:
                            break;
                    }
                }
                // A repeat tap on the active column flips the order: 0 becomes 1 with the up arrow
                // and hasMore false, 1 becomes 0 with the down arrow and hasMore true.
                if (activity.sortActive[i]) {
                    if (activity.sortOrder == 0) {
                        activity.sortOrder = (byte) 1;
                        activity.sortArrows[i].setImageResource(DrawableResources.sortuparrow);
                        // Gravity 17 is Gravity.CENTER; the neutral tag below uses 80,
                        // Gravity.BOTTOM.
                        activity.setArrowGravity(activity.sortArrows[i], 17);
                        activity.headerViews[i].setTextColor(Color.parseColor("#ff4400"));
                        activity.hasMore = false;
                    } else {
                        activity.sortOrder = (byte) 0;
                        activity.sortArrows[i].setImageResource(DrawableResources.sortdownarrow);
                        activity.setArrowGravity(activity.sortArrows[i], 17);
                        activity.headerViews[i].setTextColor(Color.parseColor("#ff4400"));
                        activity.hasMore = true;
                    }
                    activity.loadData(false, activity.typeBeanList.getInitialRequestIndex());
                } else {
                    // A newly chosen column takes its sort field by index and always starts at
                    // order 0 with the down arrow.
                    activity.sortField = activity.sortFields[i];
                    activity.sortActive[i] = true;
                    activity.sortArrows[i].setImageResource(DrawableResources.sortdownarrow);
                    activity.sortArrows[i].setVisibility(View.VISIBLE);
                    activity.setArrowGravity(activity.sortArrows[i], 17);
                    activity.headerViews[i].setTextColor(Color.parseColor("#ff4400"));
                    activity.sortOrder = 0;
                    activity.hasMore = true;
                    activity.loadData(false, activity.typeBeanList.getInitialRequestIndex());
                }
            } else {
                // Only a previously active column needs its arrow, gravity and colour reset.
                if (activity.sortActive[i]) {
                    activity.sortActive[i] = false;
                    activity.sortArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
                    activity.sortArrows[i].setVisibility(View.VISIBLE);
                    activity.setArrowGravity(activity.sortArrows[i], 80);
                    activity.headerViews[i].setTextColor(Color.parseColor("#666666"));
                }
                // Columns whose sort field is empty show no arrow, overriding the VISIBLE set just
                // above.
                if (activity.sortFields[i].equals("")) {
                    activity.sortArrows[i].setVisibility(View.INVISIBLE);
                } else {
                    activity.sortArrows[i].setVisibility(View.VISIBLE);
                }
            }
            i++;
        }
    }
}
