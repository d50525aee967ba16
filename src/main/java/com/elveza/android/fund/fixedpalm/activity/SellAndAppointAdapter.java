/*
 * Binds the activity's appointPlans list to appointment rows. The count, items and views all read
 * that list directly, so changes made to it show on the next redraw. Each row shows the fund name
 * with its code, the transaction and arrival dates, the amount and the linked bank, plus a cancel
 * button and a tappable name area. One shared cancel listener finds its record through the
 * position stored in the button tag, while a new name listener holding the record is made for each
 * bound row.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fixedpalm.DimenIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;

class SellAndAppointAdapter extends BaseAdapter {
    /**
     * One instance serves every row, which works only because getView tags each cancel button with
     * its position.
     */
    View.OnClickListener cancelClickListener = new CancelAppointClickListener(this);
    final FundFixedFundSellAndAppointActivity activity;

    SellAndAppointAdapter(FundFixedFundSellAndAppointActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object getItem(int position) {
        return this.getRecord(position);
    }

    @Override
    public int getCount() {
        return this.activity.appointPlans.size();
    }

    public AppointRecord getRecord(int position) {
        return this.activity.appointPlans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, and the text fields below are reset on each bind so the row
        // shows the current record.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(FixedPalmLayouts.item_reservation, null);
        }

        AppointRecord record = this.activity.appointPlans.get(position);
        TextView nameView = (TextView) convertView.findViewById(CentralisResourceIds.textview_name);
        TextView transactionDateView = (TextView) convertView.findViewById(CentralisResourceIds.textview_TransactionDate);
        TextView drawAccountDateView = (TextView) convertView.findViewById(CentralisResourceIds.textview_DrawAccountDate);
        TextView applyAmountView = (TextView) convertView.findViewById(CentralisResourceIds.textview_ApplyAmount);
        TextView bankNameView = (TextView) convertView.findViewById(CentralisResourceIds.textview_BankName);
        Button cancelButton = (Button) convertView.findViewById(CentralisResourceIds.button_cancel);
        LinearLayout nameLayout = (LinearLayout) convertView.findViewById(CentralisResourceIds.layout_name);
        nameView.setText(record.fundName + "（" + record.fundCode + "）");
        transactionDateView.setText("取款所属工作日\n" + record.transactionDate);
        drawAccountDateView.setText("预计到账时间\n" + record.drawAccountDate);
        applyAmountView.setText("申请金额（元）\n" + record.applyAmount);
        bankNameView.setText("取出资金回\n" + record.relativeBank);
        // Linked-bank text containing this marker is drawn at 11 so it fits.
        if (record.relativeBank.contains("活期宝")) {
            bankNameView.setTextSize(11.0F);
        }

        // CancelAppointClickListener reads this tag back to find the record.
        cancelButton.setTag(Integer.valueOf(position));
        cancelButton.setOnClickListener(this.cancelClickListener);
        nameLayout.setOnClickListener(new FundNameClickListener(this, record));
        // Only the first row gets top and bottom padding equal to the reservation divider height.
        if (position == 0) {
            convertView.setPadding(0, this.activity.getResources().getDimensionPixelSize(DimenIds.divider_height_reservation), 0, this.activity.getResources().getDimensionPixelSize(DimenIds.divider_height_reservation));
        }

        return convertView;
    }
}
