/*
 * Handles taps on the net-worth table's sort headers. The tapped header flips its direction or
 * becomes the active column, taking its sort key from the current fund type, then the first page
 * reloads and the click may be logged; other headers are reset or hidden. Unlike the estimate
 * version, every header is scanned and logging follows the direction change.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.Gravity;
import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class NetWorthSortClickListener implements View.OnClickListener {
    final FundMarketNetWorthActivity activity;

    NetWorthSortClickListener(FundMarketNetWorthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each header not tapped is reset in the same pass.
        int length = activity.sortHeaderLayouts.length;
        for (int i = 0; i < length; i++) {
            if (activity.sortHeaderLayouts[i].equals(v)) {
                // A repeat tap on the selected column flips direction: 0 becomes 1 with the up
                // arrow, 1 becomes 0 with the down arrow; the sort key stays.
                if (activity.sortSelected[i]) {
                    if (activity.sortDirection == 0) {
                        activity.sortDirection = (byte) 1;
                        activity.sortArrowViews[i].setImageResource(DrawableResources.sortuparrow);
                        activity.sortArrowViews[i].setVisibility(View.VISIBLE);
                        activity.setImageGravity(activity.sortArrowViews[i], Gravity.CENTER);
                        activity.sortTitleViews[i].setTextColor(Color.parseColor("#ff4400"));
                    } else {
                        activity.sortDirection = (byte) 0;
                        activity.sortArrowViews[i].setImageResource(DrawableResources.sortdownarrow);
                        activity.sortArrowViews[i].setVisibility(View.VISIBLE);
                        activity.setImageGravity(activity.sortArrowViews[i], Gravity.CENTER);
                        activity.sortTitleViews[i].setTextColor(Color.parseColor("#ff4400"));
                    }
                    activity.loadPage(false, activity.netWorthList.getInitialRequestIndex());
                } else {
                    // Column i takes the i-th sort key of the fund type at sortIndex; sortFlag
                    // records the column index.
                    activity.sortField = activity.typeItems.get(activity.sortIndex).getSortKeys()[i];
                    activity.sortFlag = (byte) i;
                    activity.sortSelected[i] = true;
                    activity.sortArrowViews[i].setImageResource(DrawableResources.sortdownarrow);
                    activity.sortArrowViews[i].setVisibility(View.VISIBLE);
                    activity.setImageGravity(activity.sortArrowViews[i], Gravity.CENTER);
                    activity.sortTitleViews[i].setTextColor(Color.parseColor("#ff4400"));
                    // A newly chosen column always starts at direction 0 with the down arrow.
                    activity.sortDirection = (byte) 0;
                    activity.loadPage(false, activity.netWorthList.getInitialRequestIndex());
                }
                // needReload skips logging once and clears itself; logging runs after the flip, so
                // flipping 0 to 1 logs the up event.
                if (activity.needReload) {
                    activity.needReload = false;
                } else {
                    switch (i) {
                        case 0:
                            if (activity.sortDirection == 0) {
                                ClickEventLogger.logEventOld(activity, "net.zd.latest.dn");
                            } else {
                                ClickEventLogger.logEventOld(activity, "net.zd.latest.up");
                            }
                            break;
                        case 1:
                            if (activity.sortDirection == 0) {
                                ClickEventLogger.logEventOld(activity, "net.zd.zhangfu.dn");
                            } else {
                                ClickEventLogger.logEventOld(activity, "net.zd.zhangfu.up");
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Only a previously selected header needs its arrow, gravity and colour reset.
                if (activity.sortSelected[i]) {
                    activity.sortSelected[i] = false;
                    activity.sortArrowViews[i].setVisibility(View.VISIBLE);
                    activity.setImageGravity(activity.sortArrowViews[i], Gravity.BOTTOM);
                    activity.sortArrowViews[i].setImageResource(DrawableResources.fund_market_pai_tag);
                    activity.sortTitleViews[i].setTextColor(Color.parseColor("#666666"));
                }
                // Arrows hide for columns with no sort key or whose trimmed filter key is the
                // closed-period label 封闭期; both lookups use the same type and column index.
                if (activity.typeItems.get(activity.sortIndex).getSortKeys()[i].equals("") || activity.typeItems.get(activity.sortIndex).getFilterKeys()[i].trim().equals("封闭期")) {
                    activity.sortArrowViews[i].setVisibility(View.INVISIBLE);
                } else {
                    activity.sortArrowViews[i].setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
