/*
 * Forwards a click on the add-fund button to the favorites screen, which then opens the add-fund
 * picker.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;

/**
 * 添加基金
 */
class AddFundClickListener implements View.OnClickListener {
    final FavorFundFragment fragment;

    AddFundClickListener(FavorFundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openAddFund();
    }
}
