/*
 * Submit click handler for the second SMS step. It logs the event kh.sryzm.tj first, then has the
 * step check the entered code and submit it.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class SmsVerifyClickListener implements View.OnClickListener {
    final VerifySmsStep2 step;

    SmsVerifyClickListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(View view) {
        ClickEventLogger.logEventOld(step, "kh.sryzm.tj");
        step.checkCodeAndSubmit();
    }
}
