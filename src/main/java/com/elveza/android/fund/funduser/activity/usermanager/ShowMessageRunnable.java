/*
 * Shows a message on the login screen in a non-cancelable alert with a single close button.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.app.AlertDialog;

class ShowMessageRunnable implements Runnable {
    final FundLoginActivity activity;
    final String message;

    ShowMessageRunnable(FundLoginActivity fundLoginActivity, String text) {
        activity = fundLoginActivity;
        message = text;
    }

    public void run() {
        // Both login flags are cleared before the dialog is built, so they are reset even when
        // showing the dialog throws.
        FundLoginActivity.loginInProgress = false;
        activity.requestSuccess = false;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message).setCancelable(false).setPositiveButton("关闭", new DialogCancelListener(this));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
