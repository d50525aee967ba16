/*
 * Dialog button listener that dials the stored backup number through AppUtils.dialPhone and then
 * dismisses the dialog; showServiceDialogForActivity creates it with that dialog's backup number.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.DialogInterface;

final class DialBackupClickListener implements DialogInterface.OnClickListener {
        final Activity activity;
        final String phone;

        DialBackupClickListener(Activity activity, String phone) {
            this.activity = activity;
            this.phone = phone;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dialing runs before dismissal, so if dialPhone throws the dialog stays open.
            AppUtils.dialPhone(activity, phone);
            dialog.dismiss();
        }

    }
