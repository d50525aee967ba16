/*
 * Applies progress-dialog changes on the handler's thread by message code. Code 2 cancels and
 * drops a showing dialog. Code 1 sets the tip of a showing dialog, or asks the activity to show
 * one. Code 0 builds a dialog or reshows the existing one. Any other code is ignored.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class ProgressDialogHandler extends Handler {
    final FundBaseActivity owner;

    ProgressDialogHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                owner.progressDialog.cancel();
                owner.progressDialog = null;
            }
        } else if (msg.what == 1) {
            if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
                // The tip view is looked up by ViewIds.refresh_tip inside the dialog's content.
                TextView tv_refresh_tip = (TextView) owner.progressDialog.findViewById(ViewIds.refresh_tip);
                String tip = (String) msg.obj;
                // An empty or null tip hides the text view instead of showing blank text.
                if (TextUtils.isEmpty(tip)) {
                    tv_refresh_tip.setVisibility(View.GONE);
                } else {
                    tv_refresh_tip.setVisibility(View.VISIBLE);
                    tv_refresh_tip.setText(tip);
                }

            } else {
                // This posts a code-0 message. An existing hidden dialog is only reshown, keeping
                // its old text.
                owner.showProgressDialog((String) msg.obj);
            }
        } else if (msg.what == 0) {
            String tip = (String) msg.obj;
            owner.createProgressDialog(tip);
        }
    }
}
