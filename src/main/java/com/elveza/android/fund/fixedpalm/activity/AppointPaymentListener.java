/*
 * Radio-group listener that records the appointment choice on a
 * FundFixedFundAppointSellNextActivity, logging a click event before each write.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.RadioGroup;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * Stores "1" for continuous or "0" for cancel in appointMethod; other ids leave it unchanged.
 */
class AppointPaymentListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Held strongly, so the activity stays reachable for as long as the RadioGroup keeps this
     * listener.
     */
    final FundFixedFundAppointSellNextActivity activity;

    AppointPaymentListener(FundFixedFundAppointSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are compared with rdb_post first, then rdb_cancle; a match on neither logs nothing.
        if (checkedId == CentralisResourceIds.rdb_post) {
            ClickEventLogger.logEventOld(activity, "dqb.order.jine.lianxu");
            activity.appointMethod = "1";
        } else if (checkedId == CentralisResourceIds.rdb_cancle) {
            ClickEventLogger.logEventOld(activity, "dqb.order.jine.quxiao");
            activity.appointMethod = "0";
        }

    }
}
