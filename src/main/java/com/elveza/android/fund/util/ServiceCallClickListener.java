/*
 * Service-dialog button listener for the main hotline: on click it has the owning DialogManager
 * post its phone-call dialog for the stored number, then dismisses the current dialog.
 * showServiceDialogForContext passes it as the first button listener.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.DialogInterface;

final class ServiceCallClickListener implements DialogInterface.OnClickListener {
        final DialogManager serviceDialog;
        final Context context;
        final String phone;

        ServiceCallClickListener(DialogManager serviceDialog,
                                         Context context, String phone) {
            this.serviceDialog = serviceDialog;
            this.context = context;
            this.phone = phone;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The call dialog is posted before this dialog is dismissed, through the same
            // DialogManager that built it.
            serviceDialog.postPhoneCallDialog(context, phone);// 启动拨打客服电话
            dialog.dismiss();
        }

    }
