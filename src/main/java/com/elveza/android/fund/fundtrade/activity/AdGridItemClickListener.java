/*
 * Handles a tap on an item of the logout page's ad grid. It logs a click event, opens the ad
 * screen for the tapped ad, and then pushes a back-navigation bundle for the host activity.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;

import com.elveza.android.fund.fundtrade.adapter.OnGridItemSelectListener;
import com.elveza.android.fund.fundtrade.util.AdItem;
import com.elveza.android.fund.logging.LogEventUtil;

class AdGridItemClickListener implements OnGridItemSelectListener {

    final LogoutFragment owner;

    AdGridItemClickListener(LogoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGridItemSelect(int which) {
        // The event name uses the 1-based position, so which 0 logs "jjsy.user.1".
        LogEventUtil.sendLog(owner.getActivity(), "jjsy.user." + (which + 1));
        AdItem adItem = owner.adGridData.get(which);
        Intent intent = new Intent();
        intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("adid", adItem.getAdId());
        owner.getActivity().startActivity(intent);
        LogoutFragment.openFundTradePage(owner.getActivity());
    }
}
