/*
 * Loads the ad list lazily the first time a pull starts on the scroll view, if bottomAdAdapter has
 * not been built yet; pull ends are ignored.
 */
package com.elveza.android.fund.centralis.activity.market;

import com.elveza.android.fund.ui.PullStateListener;

class ScrollBorderListener implements PullStateListener {
    final MarketOneFragment owner;

    ScrollBorderListener(MarketOneFragment owner){
        this.owner = owner;
    }

    @Override
    public void onPullEnd() {

    }

    @Override
    public void onPullStart() {

        if (owner.bottomAdAdapter == null) {
            owner.loadBottomAds();
        }

    }

}
