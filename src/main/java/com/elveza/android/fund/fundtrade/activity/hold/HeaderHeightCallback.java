/*
 * Contract a detail page implements to be told the header's height, a header reset, and header
 * data updates.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;

/**
 * 用于计算header高度的callback 用于详情页面的滚动
 */
public interface HeaderHeightCallback {
    void setHeaderHeight(int height);

    void onHeaderReset();

    void onHeaderUpdate(TradeConfirmInfo info, int height);
}
