/*
 * Click handler on the creation result screen. It opens FundThrowDetailRecoveryActivity with the
 * InvestmentPlanDetail given at construction under the plan extra. It then finishes the result
 * screen, so back does not return to it.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;

class ResultDetailClickListener implements android.view.View.OnClickListener {
    final FundThrowCreateResultActivity activity;
    final InvestmentPlanDetail detail;

    ResultDetailClickListener(final FundThrowCreateResultActivity activity, final InvestmentPlanDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FundThrowDetailRecoveryActivity.class);
        intent.putExtra("plan", detail);
        activity.startActivity(intent);
        activity.finish();
    }
}
