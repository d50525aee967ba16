/*
 * Logs the feedback click, then opens the feedback screen by its class name with the extra
 * feedstyle set to "1".
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

final class FeedbackClickListener implements View.OnClickListener{
    final FundBankBranchValidateActivity activity;
    
    FeedbackClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(activity, "jjsy.button.yjfk");
        // Called before the new screen starts, on the activity that stays underneath.
        activity.pushGoBack();
        Intent intent = new Intent();
        // Named by string, the class is only found when the intent resolves.
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundFeedBackActivity");
        intent.putExtra("feedstyle", "1");
        activity.startActivity(intent);
    }
}
