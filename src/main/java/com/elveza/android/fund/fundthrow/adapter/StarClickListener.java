/*
 * Captures one row's fund, star view and fund fields when the row is bound. On a tap it passes
 * them, with the adapter's context, to toggleStar, so the toggle acts on the row this listener was
 * attached to.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elveza.android.fund.bean.FundThrow;

class StarClickListener implements View.OnClickListener {
    StarClickListener(FundThrowListAdapter adapter, FundThrow item, ImageView btnAdd, String fundcode, String fundname, String fundType) {
        this.adapter = adapter;
        this.item = item;
        btn_add = btnAdd;
        this.fundcode = fundcode;
        this.fundname = fundname;
        fund_type = fundType;
    }

    @Override
    public void onClick(View view) {
        adapter.toggleStar(item, btn_add, fundcode, fundname, fund_type, adapter.context);
    }

    final FundThrowListAdapter adapter;
    final String fund_type;
    final String fundcode;
    final String fundname;
    final FundThrow item;
    final ImageView btn_add;
}
