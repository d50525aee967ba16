/*
 * Passes its captured position, as a tab change, to the HotTransferAdapter's itemClickListener
 * when its view is tapped.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;

/**
 * 选项卡按钮点击事件
 */
class TabOwnerFirstClickListener implements View.OnClickListener {
    final HotTransferAdapter adapter;
    final int position;

    TabOwnerFirstClickListener(HotTransferAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's itemClickListener must be set before a tap.
        adapter.itemClickListener.onTabChange(this.position);
    }
}
