/*
 * Opens the ad screen for a tapped entry of the first ad list on the logout page, reading the ad
 * id from the owner's adList1Data at the tapped index.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;

import com.elveza.android.fund.fundtrade.adapter.OnBottomItemClickListener;
import com.elveza.android.fund.util.AppUtils;

class AdList1ItemClickListener implements OnBottomItemClickListener {

    final LogoutFragment owner;

    AdList1ItemClickListener(LogoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBottomItemClick(int which) {
        // Taps that AppUtils.isRapidClick reports as rapid are dropped.
        if (!AppUtils.isRapidClick()) {
            owner.setGoBack();
            Intent intent = new Intent();
            intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("adid", owner.adList1Data.get(which).getAdId());
            owner.startActivity(intent);
        }
    }
}
