package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;

 class PickAlbumListener implements DialogInterface.OnClickListener {
	final ImageUploadHelper helper;

	PickAlbumListener(ImageUploadHelper fragment) {
		this.helper = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		helper.openAlbum();
		dialog.dismiss();
	}

}
