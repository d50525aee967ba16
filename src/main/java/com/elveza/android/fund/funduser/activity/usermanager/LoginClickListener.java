/*
 * Back click handler on the login screen. It hides the soft keyboard before leaving through
 * GoBackStack.goBack, so the keyboard does not stay open.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;

import com.elveza.android.fund.util.backstack.GoBackStack;

class LoginClickListener implements View.OnClickListener {
    final FundLoginActivity activity;

    LoginClickListener(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public void onClick(View view) {
        activity.hideKeyboard();
        GoBackStack.goBack(activity);
    }
}
