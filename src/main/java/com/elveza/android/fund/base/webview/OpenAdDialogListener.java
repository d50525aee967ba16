/*
 * Dialog click handler for the message 10001 dialog. It opens the account-management page in
 * FundAdActivity, dismisses the dialog, and then finishes the host activity, removing it from the
 * back stack.
 */
package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class OpenAdDialogListener implements DialogInterface.OnClickListener {
    final HtmlLoginFragment owner;

    OpenAdDialogListener(HtmlLoginFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClassName(owner.getHostActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("commonurl", ApiUrls.accountManageUrl);
        owner.getHostActivity().startActivity(intent);
        dialog.dismiss();
        owner.getHostActivity().finish();
    }
}
