/*
 * Handles a tap on one banner page. It logs a click event whose name ends in the page position,
 * then hands the page's AdItem to the adapter's listener.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.logevent.ClickEventLogger;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter bannerPager;
    final int position;
    final AdItem item;

    BannerItemClickListener(BannerPagerAdapter bannerPager, int position, final AdItem item) {
        this.bannerPager = bannerPager;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // For example, position 2 logs "jjsy.banner.zt2".
        ClickEventLogger.logEventOld(bannerPager.context, "jjsy.banner.zt" + position);
        // The adapter's listener must have been set through setListener before any tap.
        bannerPager.listener.onBannerSelect(item);
    }
}
