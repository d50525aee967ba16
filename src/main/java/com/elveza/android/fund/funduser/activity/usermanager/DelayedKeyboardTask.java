/*
 * TimerTask that, when the timer fires, asks the given InputMethodManager to show the soft
 * keyboard for the login password field if useSecondInput is true, else for the username field.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class DelayedKeyboardTask extends TimerTask {
    final FundLoginActivity activity;
    final boolean useSecondInput;
    final InputMethodManager inputMethods;

    DelayedKeyboardTask(FundLoginActivity fundLoginActivity, boolean useSecond, InputMethodManager imm) {
        activity = fundLoginActivity;
        useSecondInput = useSecond;
        inputMethods = imm;
    }

    public void run() {
        if (useSecondInput) {
            inputMethods.showSoftInput(activity.passwordEdit, 0);
        } else {
            inputMethods.showSoftInput(activity.usernameEdit, 0);
        }
    }
}
