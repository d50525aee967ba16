/*
 * Opens FundNewsChannelActivity from the tab view's more button and ignores rapid repeat clicks.
 * It hides the hot marker, stores the current tab index in fragment.selectedIndex and passes that
 * tab's channel as "currentItem". The editor's result comes back to
 * NewsHomeFragment.onActivityResult under request code 1.
 */
package com.elveza.android.fund.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

import java.io.Serializable;

class ChannelMoreClickListener implements View.OnClickListener {
    final NewsHomeFragment fragment;

    ChannelMoreClickListener(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.isRapidClick()) {
            fragment.tabView.setHotVisible(View.INVISIBLE);
            fragment.selectedIndex = fragment.tabView.getmSelectedTabIndex();
            Intent intent = new Intent(fragment.getActivity(), FundNewsChannelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("currentItem", (Serializable) fragment.channelList.get(fragment.selectedIndex));
            intent.putExtras(bundle);
            fragment.startActivityForResult(intent, 1);
        }
    }
}
