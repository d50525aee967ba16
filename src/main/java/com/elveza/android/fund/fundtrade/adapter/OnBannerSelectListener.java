/*
 * Receives the AdItem of a banner page tapped in BannerPagerAdapter.
 */
package com.elveza.android.fund.fundtrade.adapter;

import com.elveza.android.fund.fundtrade.util.AdItem;

public interface OnBannerSelectListener {

    /**
     * @param item 传递对象
     */
    public void onBannerSelect(AdItem item);

}
