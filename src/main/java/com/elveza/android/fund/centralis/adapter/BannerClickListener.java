/*
 * Click handler for one banner page: it logs an event named with the fixed prefix plus the page
 * position, then passes the captured MarketAdItem to the owner's listener.
 */
package com.elveza.android.fund.centralis.adapter;

import android.view.View;

import com.elveza.android.fund.util.MarketAdItem;
import com.elveza.android.logevent.ClickEventLogger;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    final int position;
    final MarketAdItem item;
    BannerClickListener(BannerPagerAdapter owner, int position, MarketAdItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.context, "jjsy.banner.zt" + this.position);
        // owner.listener must already be set when a click arrives, because it is called without a
        // check.
        owner.listener.select(item);
    }
}
