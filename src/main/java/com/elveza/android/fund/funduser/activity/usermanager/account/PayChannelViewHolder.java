/*
 * Holds the two text views of a pay-channel row, looked up by id once when the holder is built, so
 * that PayChannelAdapter can refill recycled rows without searching again.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class PayChannelViewHolder {
    final PayChannelAdapter adapter;
    TextView nameText;
    TextView extraInfoText;

    public PayChannelViewHolder(PayChannelAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.nameText = (TextView) itemView.findViewById(IdRes.tv_item_bankcardname);
        this.extraInfoText = (TextView) itemView.findViewById(IdRes.tv_item_bankcardextrainfo);
    }
}
