/*
 * Handles taps on the sortable column headers of the ranking table. The loop walks every header
 * except the last. The tapped one becomes the active sort column, either newly selected in
 * descending order or flipped between descending and ascending. Every other header loses its
 * active look. Each tap on a header triggers a fresh request from the initial page and logs an
 * event named after the column and the direction.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class SortHeaderClickListener implements View.OnClickListener {
    final FundThrowPresenter activity;

    SortHeaderClickListener(FundThrowPresenter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The last entry of headerlayouts is left out of the loop, so tapping it changes nothing
        // here.
        int len = this.activity.headerlayouts.length - 1;
        for (int i = 0; i < len; i++) {
            if (this.activity.headerlayouts[i].equals(v)) {
                // headClick marks the active column, and the branch below flips it between on and
                // off. A column that was not active always starts in descending order, sortOrder
                // 0, whatever direction another column used before.
                if (!this.activity.headClick[i]) {
                    // This read is not length-guarded like the one further down, so
                    // orderFilterTypes needs an entry for each header the loop can reach.
                    this.activity.orderFilterType = this.activity.orderFilterTypes[i];
                    this.activity.headClick[i] = true;
                    this.activity.headerImages[i].setImageResource(DrawableResources.sortdownarrow);
                    this.activity.headerImages[i].setVisibility(View.VISIBLE);
                    this.activity.headerviews[i].setTextColor(Color.parseColor("#ff4400"));
                    // Active arrows are placed with offset 17 and idle tags with 80, both through
                    // setPaiPos.
                    this.activity.setPaiPos(this.activity.headerImages[i], 17);
                    this.activity.sortOrder = 0;
                    this.activity.isRestartLoadAll = true;
                    // The request starts again from the initial page index, so rows are not mixed
                    // across sort orders.
                    this.activity.requestPage(false, this.activity.fundThrowList.getInitialRequestIndex());
                } else {
                    // clicking the active column again toggles the sort direction
                    if (this.activity.sortOrder == 0) {
                        // Switching to ascending clears isRestartLoadAll, and switching back to
                        // descending sets it again.
                        this.activity.sortOrder = 1;
                        this.activity.isRestartLoadAll = false;
                        this.activity.headerImages[i].setImageResource(DrawableResources.sortuparrow);
                        this.activity.headerImages[i].setVisibility(View.VISIBLE);
                        this.activity.headerviews[i].setTextColor(Color.parseColor("#ff4400"));
                        this.activity.setPaiPos(this.activity.headerImages[i], 17);
                    } else {
                        this.activity.sortOrder = 0;
                        this.activity.isRestartLoadAll = true;
                        this.activity.headerImages[i].setImageResource(DrawableResources.sortdownarrow);
                        this.activity.headerImages[i].setVisibility(View.VISIBLE);
                        this.activity.headerviews[i].setTextColor(Color.parseColor("#ff4400"));
                        this.activity.setPaiPos(this.activity.headerImages[i], 17);
                    }
                    this.activity.requestPage(false, this.activity.fundThrowList.getInitialRequestIndex());
                }
                // The event name comes from the column index and the new direction; for example, i
                // = 2 with sortOrder 1 logs "dtph.zd.1m.up". Columns from index 8 upward log
                // nothing.
                switch (i) {
                    case 0:
                        String eventName = "dtph.zd.net.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.net.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 1:
                        eventName = "dtph.zd.1w.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.1w.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 2:
                        eventName = "dtph.zd.1m.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.1m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 3:
                        eventName = "dtph.zd.3m.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.3m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 4:
                        eventName = "dtph.zd.6m.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.6m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 5:
                        eventName = "dtph.zd.year.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.year.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 6:
                        eventName = "dtph.zd.1y.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.1y.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                    case 7:
                        eventName = "dtph.zd.2y.dn";
                        if (this.activity.sortOrder != 0) {
                            eventName = "dtph.zd.2y.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.activity, eventName);
                        break;
                }
            } else {
                // Only headers that were active are reset to the idle tag and grey text; headers
                // that were already idle keep their icon resource.
                if (this.activity.headClick[i]) {
                    this.activity.headClick[i] = false;
                    this.activity.headerImages[i].setImageResource(DrawableResources.fund_market_pai_tag);
                    this.activity.headerImages[i].setVisibility(View.VISIBLE);
                    this.activity.setPaiPos(this.activity.headerImages[i], 80);
                    this.activity.headerviews[i].setTextColor(Color.parseColor("#666666"));
                }
                // Guarded so that a filter-type array shorter than the header array cannot throw.
                // Headers whose filter type is the empty string get an invisible icon, and the
                // rest get a visible one.
                if (i < this.activity.orderFilterTypes.length) {
                    if (this.activity.orderFilterTypes[i].equals("")) {
                        this.activity.headerImages[i].setVisibility(View.INVISIBLE);
                    } else {
                        this.activity.headerImages[i].setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
