/*
 * Shows the bank cards of FundSelectNewBankCardActivity as list rows and reads the activity's
 * bankList on every call, so the activity owns that list and the adapter holds no copy. getView
 * inflates a row once, caches its child views in a ViewHolder stored as the view's tag, and fills
 * in the bank icon, name and last four digits. When two preference flags are both true, binding a
 * row also ticks the card whose number equals CardConstants.newBankCardNo and writes the
 * activity's selection and submit-button state.
 */
package com.elveza.android.fund.funduser.activity.usermanager.changecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.log.DebugLogger;

class BankCardAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final FundSelectNewBankCardActivity activity;

    public BankCardAdapter(FundSelectNewBankCardActivity activity) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null bankList yields zero rows, so the list shows nothing instead of failing.
        return activity.bankList != null ? activity.bankList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.bankList != null ? activity.bankList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle; a recycled view already
        // carries its ViewHolder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.item_list_fund_select_new_bank, null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check is needed here because getView is only asked for positions below getCount,
        // which is zero when bankList is null.
        BankInfo bank = activity.bankList.get(position);
        holder.icon.setImageResource(BankNameUtil.getBankIconRes(bank.getBankCode()));
        holder.bankName.setText(bank.getBankName());
        holder.bankCardNo.setText("| " + bank.getBankCardNoLast4Digitals());

        // Both flags are read from preferences each time a row is bound, not once per list.
        boolean hasAdded = PrefsHelper.getPreferences(activity).getBoolean("fromSelectNewBankCard", false); // 从改变银行卡的列表页添加的
        boolean endAdded = PrefsHelper.getPreferences(activity).getBoolean("endAddBankCard", false); // 添加银行卡是否成功,默认未成功
        DebugLogger.info("fromSelectNewBankCard", hasAdded + "");
        DebugLogger.info("endAddBankCard", endAdded + "");
        // When either flag is false, the check icon keeps whatever visibility the layout or the
        // row's earlier use gave it.
        if (hasAdded && endAdded) {
            holder.checkIcon.setVisibility(bank.getBankCardNo().equals(CardConstants.newBankCardNo) ? View.VISIBLE : View.INVISIBLE);

            // These writes to the activity run again for every row bound, so each bind re-selects
            // defaultBankIndex and re-enables the submit button.
            activity.firstClick = true;
            activity.bankListView.setSelection(activity.defaultBankIndex);
            activity.selectedBank = (BankInfo) activity.bankListView.getItemAtPosition(activity.defaultBankIndex);
            activity.submitButton.setEnabled(true);
            activity.submitButton.setTextColor(activity.getResources().getColor(ColorIds.white));
        }
        return convertView;
    }
}
