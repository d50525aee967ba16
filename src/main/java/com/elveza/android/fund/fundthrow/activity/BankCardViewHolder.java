/*
 * Caches the child views of one bank-card list row, so BankCardAdapter looks each one up only
 * once, when the row is inflated. The holder is stored in the row's tag and read back each time
 * the row is recycled.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.ViewIds;

class BankCardViewHolder {
    final BankCardAdapter adapter;
    ImageView icon;
    TextView nameText;
    TextView cardNoText;
    ImageView checkIcon;
    View divider;

    public BankCardViewHolder(BankCardAdapter adapter, View convertView) {
        this.adapter = adapter;
        icon = (ImageView) convertView.findViewById(ViewIds.iv_bankicon);
        nameText = (TextView) convertView.findViewById(ViewIds.tv_item_list_fund_throw_name);
        cardNoText = (TextView) convertView.findViewById(ViewIds.tv_item_list_fund_throw_bankcardno);
        checkIcon = (ImageView) convertView.findViewById(ViewIds.imageview_item_list_fund_throw);
        divider = convertView.findViewById(ViewIds.gray_line);
    }
}
