/*
 * Records the province tapped on the branch-validation screen and asks for its cities, while the
 * requesting flag blocks further taps.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.logevent.ClickEventLogger;

final class ProvinceItemClickListener implements
        AdapterView.OnItemClickListener {
    final FundBankBranchValidateActivity activity;

    ProvinceItemClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!activity.requesting) {
            // Rows are one ahead of provinces, so position 1 selects provinces[0]; positions past
            // the array are ignored.
            int index = position - 1;
            // 选择省份
            if (index < activity.provinces.length) {
                // Set before requestCities so a second tap is dropped until the flag is cleared.
                activity.requesting = true;
                ClickEventLogger.logEventOld(activity, "bk.zhxx.sf");
                activity.provinceName = activity.provinces[index];
                activity.requestCities();
            }
        }
    }
}
