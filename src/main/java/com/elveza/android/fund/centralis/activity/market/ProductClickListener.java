/*
 * Opens the ad page for a tapped product, passing its ad id and a commonNet flag, but only while
 * the fragment is attached and the tap is not a rapid repeat.
 */
package com.elveza.android.fund.centralis.activity.market;

import android.content.Intent;

import com.elveza.android.fund.centralis.adapter.OnProductClickListener;
import com.elveza.android.fund.fundmore.activity.FundAdActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.logevent.ClickEventLogger;

class ProductClickListener implements OnProductClickListener {
    final MarketOneFragment owner;

    ProductClickListener(MarketOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProductClick(int position) {
        if (owner.getActivity() != null) {
            if (!AppUtils.isRapidClick()) {
                Intent intent = new Intent(owner.getActivity(), FundAdActivity.class);
                // position indexes the fragment's current productItems, which loadProducts
                // replaces on each reload.
                intent.putExtra("adid", owner.productItems.get(position).getAdId());
                intent.putExtra("commonNet", true);
                owner.startActivity(intent);
                owner.setGoBack();
                // The event name uses the zero-based position, so the first product logs
                // "market.label.cp0", unlike grid cells, which log position + 1.
                ClickEventLogger.logEventOld(owner.getActivity(), "market.label.cp" + position);
            }
        }
    }
}
