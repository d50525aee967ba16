/*
 * Builds the rows of the bank card list on the pay-way selection screen from the activity's
 * bankList. Each row shows the bank icon, the short bank name and the last four card digits. A
 * check mark appears on the activity's selectedItem. The adapter reads the activity's list every
 * time, so the list must be changed before notifyDataSetChanged is called.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.util.BankNameUtil;

class BankCardAdapter extends BaseAdapter {
    final FundThrowSelectBankListActivity activity;
    private LayoutInflater inflater;

    public BankCardAdapter(FundThrowSelectBankListActivity activity) {
        this.activity = activity;
        // The inflater is fetched once and reused for every new row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return activity.bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row returns the same id, so the list cannot tell rows apart by id.
        return 0l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder holder;
        // Rows are recycled. A view holder is made and stored in the tag only when a new row is
        // inflated.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_fund_throw_select_bank, null);
            holder = new BankCardViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankCardViewHolder) convertView.getTag();
        }
        BankInfo bankCardInfo = activity.bankList.get(position);
        holder.icon.setImageResource(BankNameUtil.getBankIconRes(bankCardInfo.getBankCode()));
        holder.nameText.setText(bankCardInfo.getShortBankName());
        holder.cardNoText.setText(" | " + bankCardInfo.getBankCardNoLast4Digitals());
        // Check marks change only while the pay way is "bankcard". In any other mode a recycled
        // row keeps whatever visibility it had before.
        if ("bankcard".equals(activity.payWay)) {
            if (activity.selectedItem == position) {
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkIcon.setVisibility(View.GONE);
            }
        }
        // The last row hides its divider. With 3 cards, row 2 is INVISIBLE and rows 0 and 1 are
        // VISIBLE.
        holder.divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
