/*
 * Dialog button listener that dials the stored main number through AppUtils.dialPhone and then
 * dismisses the dialog; showServiceDialogForActivity supplies that number.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.DialogInterface;

final class DialCallClickListener implements DialogInterface.OnClickListener {
        final Activity activity;
        final String phone;

        DialCallClickListener(Activity activity, String phone) {
            this.activity = activity;
            this.phone = phone;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Dismisses only after dialPhone returns; an exception from the fallback dial leaves
            // the dialog showing.
            AppUtils.dialPhone(activity, phone);
            dialog.dismiss();
        }

    }
