/*
 * Runnable that handleFavorResponseError posts to the UI thread on error 504. It shows a
 * two-button dialog with the server message, wiring "forgot password" to
 * ForgetPasswordClickListener and "retry" to DialogClickListener, both of which read this task's
 * fields.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

final class ForgetPasswordDialogTask implements Runnable {

    ForgetPasswordDialogTask(DialogManager dialogManager, String errorMessage, Activity activity, final EditText etPwd, final android.os.Handler handler, final int actionType) {
        callback = dialogManager;
        message = errorMessage;
        this.activity = activity;
        passwordInput = etPwd;
        this.handler = handler;
        retryCode = actionType;
    }

    public final void run() {
        Dialog dialog = callback.showTwoButtonDialog(null, message, "忘记密码", "重试",new ForgetPasswordClickListener(this), new DialogClickListener(this));
        callback.showDialog(dialog);
    }

    final DialogManager callback;
    final String message;
    final Activity activity;
    final EditText passwordInput;
    final android.os.Handler handler;
    final int retryCode;
}
