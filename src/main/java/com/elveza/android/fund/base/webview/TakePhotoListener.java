/*
 * Dialog button handler that starts the helper's camera capture, then dismisses the dialog,
 * ignoring which button.
 */
package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;

 class TakePhotoListener implements DialogInterface.OnClickListener {
	final ImageUploadHelper helper;

	TakePhotoListener(ImageUploadHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.openCamera();
		dialog.dismiss();
	}

}
