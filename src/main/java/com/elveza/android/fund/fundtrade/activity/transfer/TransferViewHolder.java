/*
 * Holder that looks up the six row views once and stores itself in the row's tag. TransferAdapter
 * reads the holder back from that tag when a row is recycled.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class TransferViewHolder {
    TextView nameView;
    View container;
    TextView balanceView;
    TextView validBalanceView;
    TextView priceView;
    Button button;

    public TransferViewHolder(View view) {
        this.nameView = (TextView) view.findViewById(FundTradeIds.fund_transfer_pos_name);
        this.container = view.findViewById(FundTradeIds.fund_transfer_pos_container);
        this.balanceView = (TextView) view.findViewById(FundTradeIds.fund_transfer_pos_balance);
        this.validBalanceView = (TextView) view.findViewById(FundTradeIds.fund_transfer_pos_valid_balance);
        this.priceView = (TextView) view.findViewById(FundTradeIds.fund_transfer_pos_price);
        this.button = (Button) view.findViewById(FundTradeIds.fund_transfer_pos_btn);
        // Setting the tag here is what lets getView cast convertView.getTag() back to a holder;
        // without it a recycled row would yield null.
        view.setTag(this);
    }
}
