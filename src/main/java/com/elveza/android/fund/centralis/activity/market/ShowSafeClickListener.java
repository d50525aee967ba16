/*
 * Opens the safety page in the ad activity, with its title and URL taken from string resources;
 * taps are skipped while the fragment is detached or when they repeat too quickly.
 */
package com.elveza.android.fund.centralis.activity.market;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.centralis.StringRes;
import com.elveza.android.fund.util.AppUtils;

class ShowSafeClickListener implements View.OnClickListener {
    final MarketOneFragment owner;

    ShowSafeClickListener(MarketOneFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.getActivity() != null) {
            if (!AppUtils.isRapidClick()) {
                // setGoBack is called before the intent is built, unlike AdClickListener, which
                // calls it after startActivity.
                owner.setGoBack();
                Intent intent = new Intent();
                intent.setClassName(owner.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 6);
                intent.putExtra("title", owner.getResources().getString(StringRes.title_showsafe));
                // Appending the current time as the v parameter gives each opening a distinct URL.
                intent.putExtra("url", owner.getResources().getString(StringRes.url_showsafe) + "?v=" + System.currentTimeMillis());
                intent.putExtra("style", 17);
                owner.startActivity(intent);
            }
        }
    }
}
