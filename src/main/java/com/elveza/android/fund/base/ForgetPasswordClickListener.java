/*
 * Handles the forgot-password button of WrongPasswordTask's dialog. It starts the first
 * forgotten-password step by class name, then finishes the trade-password screen, so back does not
 * return to it.
 */
package com.elveza.android.fund.base;

import android.content.DialogInterface;
import android.content.Intent;

class ForgetPasswordClickListener implements DialogInterface.OnClickListener {
    final WrongPasswordTask parent;

    ForgetPasswordClickListener(WrongPasswordTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClassName(this.parent.owner, "com.elveza.android.fund.funduser.activity.usermanager.pwd.FundForgetPasswordStep1");
        this.parent.owner.startActivity(intent);
        this.parent.owner.finish();
    }
}
