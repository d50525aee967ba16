/*
 * Opens the activity named by a class-name string, passing UrlConfig.customServiceUrl under the
 * "commonurl" extra, then cancels and dismisses the ListDialog. ListDialog attaches it to its
 * service row.
 */
package com.elveza.android.fund.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.UrlConfig;

class ListDialogServiceListener implements View.OnClickListener {
    final ListDialog dialog;

    ListDialogServiceListener(ListDialog listDialog) {
        dialog = listDialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(
                dialog.context,
                "com.elveza.android.fund.fundmore.activity.FundAdActivity");

        intent.putExtra("commonurl", UrlConfig.customServiceUrl);
        dialog.context.startActivity(intent);
        dialog.cancel();
        dialog.dismiss();
    }
}
