/*
 * Title-bar right-button handler that logs the tap, records the return point with setGoBack, and
 * opens an activity by class name with html5type set to 4.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class NavQueryClickListener implements View.OnClickListener {

    final FundProductListFragment fragment;

    NavQueryClickListener(FundProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LogEventUtil.sendLog(fragment.getActivity(), "jjcp.nav.query");

        fragment.setGoBack();

        Intent intent = new Intent();
        intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 4);
        fragment.startActivity(intent);
    }
}
