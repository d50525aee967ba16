/*
 * Tracks one option dialog at a time. showDialog cancels a showing dialog and builds a new
 * ThrowDetailDialog without showing it; the caller shows it, for example through showSafely. The
 * three listeners go, in order, to the top button and the two rows.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ThrowDialogHelper {
    private Dialog dialog;
    private Context context;

    public ThrowDialogHelper(Context context) {
        this.context = context;
    }

    public Dialog showDialog(String[] tips, String[] contents, View.OnClickListener oneListener,
                             View.OnClickListener twoListener, View.OnClickListener threeListener) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
        dialog = createDialog(tips, contents, new View.OnClickListener[]{oneListener, twoListener, threeListener});
        return dialog;
    }

    private Dialog createDialog(String[] tips, String[] contents, View.OnClickListener[] options) {
        return new ThrowDetailDialog(context, tips, contents, options);
    }

    /**
     * Any exception from show() is swallowed, so a failed show leaves nothing on screen and
     * reports no error.
     */
    public void showSafely(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * The field is cleared only when the dialog was showing; a built but unshown dialog stays
     * referenced.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
