/*
 * Records the city tapped on the branch-validation screen and asks for that city's branches, while
 * the requesting flag blocks further taps.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.logevent.ClickEventLogger;

final class CityItemClickListener implements
        AdapterView.OnItemClickListener {
    final FundBankBranchValidateActivity activity;

    CityItemClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!activity.requesting) {
            // Rows are one ahead of cityNames, so position 2 selects cityNames[1]; positions past
            // the array do nothing.
            int index = position - 1;
            // 选择城市
            if (index < activity.cityNames.length) {
                // Set before requestBranches so a quick second tap is ignored until the flag is
                // cleared.
                activity.requesting = true;
                ClickEventLogger.logEventOld(activity, "bk.zhxx.cs");
                activity.cityName = activity.cityNames[index];
                activity.requestBranches();
            }
        }
    }

}
