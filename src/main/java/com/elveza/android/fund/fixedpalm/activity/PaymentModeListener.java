/*
 * Records the continuous-or-cancel choice on the sell-amount screen in mode, "1" for rdb_post and
 * "0" for rdb_cancle, logging a click event first; NextClickListener later sends mode as the
 * "method" extra.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.widget.RadioGroup;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.logevent.ClickEventLogger;

class PaymentModeListener implements RadioGroup.OnCheckedChangeListener {
    final FundFixedFundSellNextActivity activity;

    PaymentModeListener(FundFixedFundSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id changes nothing and logs nothing.
        if (checkedId == CentralisResourceIds.rdb_post) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.lianxu");
            activity.mode = "1";
        } else if (checkedId == CentralisResourceIds.rdb_cancle) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.quxiao");
            activity.mode = "0";
        }
    }
}
