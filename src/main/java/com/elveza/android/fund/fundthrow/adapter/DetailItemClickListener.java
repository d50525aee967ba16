/*
 * Passes a tap on a detail row to the adapter's item action listener, with the position and code
 * captured when the row was bound.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.view.View;

class DetailItemClickListener implements View.OnClickListener {
    DetailItemClickListener(FundThrowDetailAdapter adapter, int position, String code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // The listener is read when the tap happens, so it must be set before rows can be tapped.
        adapter.itemActionListener.onItemAction(position, code);
    }

    final FundThrowDetailAdapter adapter;
    final String code;
    final int position;
}
