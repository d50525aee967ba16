/*
 * Ends a failed request on the branch-validation screen: clears requesting, closes both progress
 * displays and shows a short network error toast.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.widget.Toast;

final class NetworkErrorRunnable implements Runnable {
    final FundBankBranchValidateActivity activity;

    NetworkErrorRunnable(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing the flag lets taps on the province, city and branch lists act again.
        activity.requesting = false;
        activity.closeProgress();
        activity.closeProgressDialog();
        Toast.makeText(activity, "网络异常，请稍候重试", Toast.LENGTH_SHORT).show();
    }
}
