/*
 * Service-dialog button listener for the backup hotline: on click it has the owning DialogManager
 * post its phone-call dialog for the backup number, then dismisses the current dialog.
 * showServiceDialogForContext passes it as the second button listener.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.DialogInterface;

final class ServiceDialClickListener implements DialogInterface.OnClickListener {
        final DialogManager serviceDialog;
        final Context context;
        final String phone;

        ServiceDialClickListener(DialogManager serviceDialog,
                                         Context context, String phone) {
            this.serviceDialog = serviceDialog;
            this.context = context;
            this.phone = phone;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Posting runs before dismissal and uses the same DialogManager that built this
            // dialog.
            serviceDialog.postPhoneCallDialog(context, phone);// 启动拨打备用热线
            dialog.dismiss();
        }

    }
