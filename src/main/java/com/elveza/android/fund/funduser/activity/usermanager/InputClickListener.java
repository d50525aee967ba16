/*
 * Click handler for the second SMS step that only logs the event key kh.sryzm.shuru through
 * ClickEventLogger.logEventOld and changes no state.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class InputClickListener implements View.OnClickListener {
    final VerifySmsStep2 step;

    InputClickListener(VerifySmsStep2 step2) {
        step = step2;
    }

    public void onClick(View view) {
        ClickEventLogger.logEventOld(step, "kh.sryzm.shuru");
    }
}
