/*
 * Handles the "forgot password" button of the dialog built by ForgetPasswordDialogTask. It records
 * the current activity's class name under "back2" in GoBackStack, opens the first password-reset
 * screen, then dismisses the dialog through the task's DialogManager.
 */
package com.elveza.android.fund.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.util.backstack.GoBackStack;

class ForgetPasswordClickListener implements android.content.DialogInterface.OnClickListener {

  ForgetPasswordClickListener(ForgetPasswordDialogTask dialogtask) {
                   owner = dialogtask;
               }

               public final void onClick(DialogInterface dialogInterface, int i)
               {
                   Bundle bundle = new Bundle();
                   bundle.putString("back2", owner.activity.getClass().getName());
                   GoBackStack.pushBundle(bundle);
                   Intent intent = new Intent();
                   intent.setClassName(owner.activity, "com.elveza.android.fund.funduser.activity.usermanager.pwd.FundForgetPasswordStep1");
                   owner.activity.startActivity(intent);
                   owner.callback.dismissDialog();
               }

           final ForgetPasswordDialogTask owner;
       }
