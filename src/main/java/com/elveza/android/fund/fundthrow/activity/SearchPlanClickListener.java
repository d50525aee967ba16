/*
 * Records a log event for the plan search action on click and changes no view or state.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;

class SearchPlanClickListener implements View.OnClickListener {
   final FundThrowAdActivity activity;

   SearchPlanClickListener(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      LogEventUtil.sendLog(this.activity, "jjdt.plan.search");
   }
}
