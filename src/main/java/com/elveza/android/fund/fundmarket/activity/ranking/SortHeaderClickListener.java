package com.elveza.android.fund.fundmarket.activity.ranking;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class SortHeaderClickListener implements View.OnClickListener {
    final FundMarketActivity activity;

    SortHeaderClickListener(FundMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The last header is left out of the loop, so it never reacts to clicks and is never
        // reset.
        int len = this.activity.sortHeaders.length - 1;
        for (int i = 0; i < len; i++) {
            if (this.activity.sortHeaders[i].equals(v)) {
                // The first click on an inactive column makes it active in descending order
                // (sortState 0, down arrow), then requests the first page again.
                if (!this.activity.sortActive[i]) {
                    this.activity.currentSortCode = this.activity.sortCodes[i];
                    this.activity.sortActive[i] = true;
                    this.activity.sortArrows[i].setImageResource(DrawableResources.sortdownarrow);
                    this.activity.sortArrows[i].setVisibility(0);
                    this.activity.sortLabels[i].setTextColor(Color.parseColor("#ff4400"));
                    // Gravity 17 centres the active arrow; inactive arrows use 80, which is
                    // bottom.
                    this.activity.updateArrowGravity(this.activity.sortArrows[i], 17);
                    this.activity.sortState = 0;
                    this.activity.ascending = true;
                    this.activity.requestPage(false, this.activity.requestController.getInitialRequestIndex());
                } else {
                    // clicking the active column again toggles the sort direction
                    if (this.activity.sortState == 0) {
                        this.activity.sortState = 1;
                        this.activity.ascending = false;
                        this.activity.sortArrows[i].setImageResource(DrawableResources.sortuparrow);
                        this.activity.sortArrows[i].setVisibility(0);
                        this.activity.sortLabels[i].setTextColor(Color.parseColor("#ff4400"));
                        this.activity.updateArrowGravity(this.activity.sortArrows[i], 17);
                    } else {
                        this.activity.sortState = 0;
                        this.activity.ascending = true;
                        this.activity.sortArrows[i].setImageResource(DrawableResources.sortdownarrow);
                        this.activity.sortArrows[i].setVisibility(0);
                        this.activity.sortLabels[i].setTextColor(Color.parseColor("#ff4400"));
                        this.activity.updateArrowGravity(this.activity.sortArrows[i], 17);
                    }
                    this.activity.requestPage(false, this.activity.requestController.getInitialRequestIndex());
                }
                // The event name ends in dn for sortState 0 and up otherwise, and is logged after
                // the state has already flipped; only columns 0 to 7 are logged.
                switch (i) {
                    case 0:
                        String str = "dtph.zd.net.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.net.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 1:
                        str = "dtph.zd.1w.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.1w.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 2:
                        str = "dtph.zd.1m.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.1m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 3:
                        str = "dtph.zd.3m.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.3m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 4:
                        str = "dtph.zd.6m.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.6m.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 5:
                        str = "dtph.zd.year.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.year.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 6:
                        str = "dtph.zd.1y.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.1y.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                    case 7:
                        str = "dtph.zd.2y.dn";
                        if (this.activity.sortState != 0) {
                            str = "dtph.zd.2y.up";
                        }
                        ClickEventLogger.logEventOld(this.activity.hostActivity, str);
                        break;
                }
            } else {
                // Every other column that was active goes back to the neutral tag in grey.
                if (this.activity.sortActive[i]) {
                    this.activity.sortActive[i] = false;
                    this.activity.sortArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
                    this.activity.sortArrows[i].setVisibility(0);
                    this.activity.updateArrowGravity(this.activity.sortArrows[i], 80);
                    this.activity.sortLabels[i].setTextColor(Color.parseColor("#666666"));
                }
                // Columns with an empty sort code, or beyond sortCodes, keep their arrow hidden
                // with INVISIBLE, so they cannot be sorted.
                if (i < this.activity.sortCodes.length) {
                    if (this.activity.sortCodes[i].equals("")) {
                        this.activity.sortArrows[i].setVisibility(4);
                    } else {
                        this.activity.sortArrows[i].setVisibility(0);
                    }
                }
            }
        }
    }
}
