/*
 * List adapter for FundTransferFromActivity's transferable holdings. It reads the activity's
 * transferables list directly instead of keeping its own copy, so every change to that list has to
 * be followed by notifyDataSetChanged, as FromUpdateListRunnable does. Each row shows the fund
 * name plus the holding share, available share and reference market value, each formatted to two
 * decimals. A detail listener is bound on the row container and a transfer listener on the button.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.bean.FundTransferable;
import com.elveza.android.fund.util.TextFormatUtil;

class TransferAdapter extends BaseAdapter {
    final FundTransferFromActivity activity;

    TransferAdapter(FundTransferFromActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return this.getTransferable(position);
    }

    @Override
    public int getCount() {
        return this.activity.transferables.size();
    }

    public FundTransferable getTransferable(int position) {
        return this.activity.transferables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot in the current list and not a particular
        // fund.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferViewHolder holder;
        // Rows are recycled: a new row is inflated and gets a TransferViewHolder stored in its
        // tag, while a reused row gets its holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(FundTradeLayout.f_item_transfer_position, parent, false);
            holder = new TransferViewHolder(convertView);
        } else {
            holder = (TransferViewHolder) convertView.getTag();
        }

        FundTransferable transferable = this.activity.transferables.get(position);
        holder.nameView.setText(transferable.getFundName());
        // Listeners are created anew on each bind, so a recycled row's container never keeps the
        // previous fund.
        holder.container.setOnClickListener(new DetailClickListener(this, transferable));
        holder.balanceView.setText(TextFormatUtil.formatStringDecimals(transferable.getHoldingShare(), 2) + " 份");
        holder.validBalanceView.setText(TextFormatUtil.formatStringDecimals(transferable.getAvailableShare(), 2) + " 份");
        holder.priceView.setText(TextFormatUtil.formatStringDecimals(transferable.getRefMarketVal(), 2) + " 元");
        // A disabled row's button may keep the listener from an earlier bind, but
        // setEnabled(false) stops the button from taking clicks.
        if (transferable.isEnable()) {
            holder.button.setEnabled(true);
            holder.button.setOnClickListener(new TransferClickListener(this, transferable));
        } else {
            holder.button.setEnabled(false);
        }

        return convertView;
    }
}
