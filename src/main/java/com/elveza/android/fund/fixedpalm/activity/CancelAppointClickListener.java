/*
 * On a cancel button click, reads the row position from the view tag, turns that appointment
 * record into label/value rows, and opens the cancel preview activity with the rows and the
 * record's serial number.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class CancelAppointClickListener implements View.OnClickListener {
    final SellAndAppointAdapter adapter;

    CancelAppointClickListener(SellAndAppointAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position that SellAndAppointAdapter.getView stores on each cancel
        // button.
        int position = ((Integer) view.getTag()).intValue();
        AppointRecord record = this.adapter.activity.appointPlans.get(position);
        ArrayList rows = new ArrayList();
        rows.add(new String[]{"申请时间", record.applyTime});
        // This row carries a third element, a note built from the record's expire field.
        rows.add(new String[]{"取款所属工作日", record.transactionDate, "(预约交易将在下一到期日的 " + record.expireField + " 时间段发起)"});
        rows.add(new String[]{"业务类型", "定期宝预约取款"});
        rows.add(new String[]{"基金简称", record.fundName});
        rows.add(new String[]{"关联银行卡", record.relativeBank});
        rows.add(new String[]{"巨额赎回处理", record.redeemFlag});
        rows.add(new String[]{"申请金额", record.applyAmount + "元"});
        // The preview receives the rows under key_list_data and the application serial number
        // under key_serial_no.
        this.adapter.activity.startActivity((new Intent(this.adapter.activity, FundCancelAppointPreviewActivity.class)).putExtra("key_list_data", rows).putExtra("key_serial_no", record.applySheetSerialNo));
        this.adapter.activity.setGoBack();
    }
}
