/*
 * Builds the rows of the cash-account list on the pay-way selection screen from the activity's
 * hqbBankList. When the list is empty, one row still shows a zero available balance and hides the
 * card and balance views. Otherwise each row shows the name, the last four card digits, the
 * available balance in orange, and a check mark on selectedItem. Because rows are recycled, each
 * branch sets every view it uses to visible or gone, so a row never keeps the state of the other
 * case.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

class CashPalmBankAdapter extends BaseAdapter {
    final FundThrowSelectBankListActivity activity;
    private LayoutInflater inflater;

    public CashPalmBankAdapter(FundThrowSelectBankListActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // An empty list still shows one placeholder row with a zero balance
    @Override
    public int getCount() {
        // An empty list still shows one row, so getItem must not be called on that row, since the
        // list has nothing at index 0.
        return activity.hqbBankList.size() > 0 ? activity.hqbBankList.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return activity.hqbBankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CashPalmViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_fund_throw_select_cashpalm, null);
            holder = new CashPalmViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CashPalmViewHolder) convertView.getTag();
        }
        // The same icon is used for every row, whatever bank it shows.
        holder.icon.setImageResource(FundThrowDrawables.ic_hqb);
        if (activity.hqbBankList.size() == 0) {
            holder.nameText.setText("可用余额：0.00元");
            holder.nameText.setTextColor(activity.getResources().getColor(ColorResourceIds.black));
            holder.cardNoText.setVisibility(View.GONE);
            holder.balanceText.setVisibility(View.GONE);
            convertView.findViewById(ViewIds.tag).setVisibility(View.GONE);
            convertView.findViewById(ViewIds.yuan).setVisibility(View.GONE);
        } else {
            BankInfo bankCardInfo = activity.hqbBankList.get(position);
            holder.nameText.setTextColor(Color.BLACK);
            holder.cardNoText.setVisibility(View.VISIBLE);
            holder.balanceText.setVisibility(View.VISIBLE);
            convertView.findViewById(ViewIds.tag).setVisibility(View.VISIBLE);
            convertView.findViewById(ViewIds.yuan).setVisibility(View.VISIBLE);
            holder.nameText.setText(bankCardInfo.getShortBankName());
            holder.cardNoText.setText(" | " + bankCardInfo.getBankCardNoLast4Digitals());
            // The balance is wrapped in an HTML font tag and parsed with Html.fromHtml, which
            // colors only the number.
            holder.balanceText.setText(Html.fromHtml("<font color=#FF4400>" + bankCardInfo.getBankAvaVol() + "</font>"));
            // Check marks change only while the pay way is "cashpalm".
            if ("cashpalm".equals(activity.payWay)) {
                if (activity.selectedItem == position) {
                    holder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.checkIcon.setVisibility(View.GONE);
                }
            }
        }
        // With the placeholder row, getCount is 1, so that single row hides its divider.
        holder.divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
