/*
 * Click handler that asks the header fragment to animate the given view, passing that view's
 * height as measured at the moment of the click.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.View;

class HeaderToggleClickListener implements View.OnClickListener {

    final FundHoldHeaderFragment fragment;
    final View view;

    HeaderToggleClickListener(FundHoldHeaderFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        fragment.animateViewHeight(view.getHeight(), view);
    }

}
