/*
 * Dialog button handler that opens the helper's album picker, then dismisses the dialog, ignoring
 * which button.
 */
package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;

 class PickAlbumListener implements DialogInterface.OnClickListener {
	final ImageUploadHelper helper;

	PickAlbumListener(ImageUploadHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.openAlbum();
		dialog.dismiss();
	}

}
