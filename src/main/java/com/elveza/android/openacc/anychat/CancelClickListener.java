/*
 * Negative-button handler of the logout prompt; it only cancels the dialog.
 */
package com.elveza.android.openacc.anychat;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
};
