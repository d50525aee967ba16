/*
 * Tab strip callback for a purchase fund page: logs the click, builds a new adapter over the
 * current fundList with the clicked tab index, and reattaches the list listeners. listView is only
 * set by the first setData, so this relies on setData having run.
 */
package com.elveza.android.fund.indexpalm.activity;

import com.elveza.android.fund.indexpalm.adapter.PurchaseAdapter;
import com.elveza.android.fund.ui.TabClickCallback;
import com.elveza.android.logevent.ClickEventLogger;

class TabClickListener implements TabClickCallback {
    final PurchaseFundListFragment fragment;

    TabClickListener(PurchaseFundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabClick(int index) {
        ClickEventLogger.logEventOld(fragment.getActivity(), "zsb.buy.zhangfu");
        fragment.adapter = new PurchaseAdapter(fragment.getActivity(), fragment.fundList, index, fragment.fromSource);
        fragment.adapter.setListView(fragment.listView);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.requestNewCToken();
    }
}
