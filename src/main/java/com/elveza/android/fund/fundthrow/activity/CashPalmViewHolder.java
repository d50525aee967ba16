/*
 * Caches the child views of one cash-account list row, including the available-balance text, so
 * CashPalmBankAdapter looks them up only once, when the row is inflated. The "tag" and "yuan"
 * views are not cached and are looked up again by the adapter each time.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.ViewIds;

class CashPalmViewHolder {
    final CashPalmBankAdapter adapter;
    ImageView icon;
    TextView nameText;
    TextView cardNoText;
    ImageView checkIcon;
    View divider;
    TextView balanceText;

    public CashPalmViewHolder(CashPalmBankAdapter adapter, View convertView) {
        this.adapter = adapter;
        icon = (ImageView) convertView.findViewById(ViewIds.iv_bankicon);
        nameText = (TextView) convertView.findViewById(ViewIds.tv_item_list_fund_throw_name);
        cardNoText = (TextView) convertView.findViewById(ViewIds.tv_item_list_fund_throw_bankcardno);
        checkIcon = (ImageView) convertView.findViewById(ViewIds.imageview_item_list_fund_throw);
        divider = convertView.findViewById(ViewIds.gray_line);
        balanceText = (TextView) convertView.findViewById(ViewIds.tv_available_balance);
    }
}
