/*
 * Click handler in the first SMS step that marks the step for going back, then opens
 * FundBankCardListActivity tagged with the account-opening source. It plays a slide-up transition
 * and logs the click.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.funduser.AnimationRes;
import com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardListActivity;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.logevent.ClickEventLogger;

class OpenBankCardListListener implements View.OnClickListener {
    final VerifySmsStep1 step;

    OpenBankCardListListener(VerifySmsStep1 step1) {
        step = step1;
    }

    public void onClick(View view) {
        step.setGoBack();
        Intent intent = new Intent(step, FundBankCardListActivity.class);
        intent.putExtra(CardConstants.EXTRA_OPEN_TYPE, CardConstants.sourceOpenAccount);
        step.startActivity(intent);
        // overridePendingTransition must follow startActivity directly to apply to this launch.
        step.overridePendingTransition(AnimationRes.slide_up_enter, AnimationRes.slide_up_exit);
        
        ClickEventLogger.logEventOld(step, "kh.phone.yhlb");
    }
}
