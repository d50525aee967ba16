/*
 * Routes clicks from the clear-cache dialog. A click on the confirm area calls onConfirm, and a
 * click on any other registered view calls onCancel. In both cases the dialog is then dismissed if
 * it is still showing.
 */
package com.elveza.android.fund.fundmore.dialog;

import android.view.View;

/**
 * 点击事件
 */
class DialogClickListener implements View.OnClickListener {
	final ClearCacheDialog dialog;

    DialogClickListener(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view) {
		int clickId = view.getId();

		// Views are matched by id, not by reference.
		if (dialog.yesLayout.getId() == clickId) {
			if (dialog.listener != null) {
				dialog.listener.onConfirm();
			}
		} else{
			if (dialog.listener != null) {
				dialog.listener.onCancel();
			}
		}

		if (dialog.dialog.isShowing()) {
			dialog.dialog.dismiss();
		}

	}

}
