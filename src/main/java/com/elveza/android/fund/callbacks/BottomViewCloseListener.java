/*
 * Shows the bottom update banner and hides it when the user closes it. It is created by
 * UpdateManager.bindBottomView together with the update listener.
 */
package com.elveza.android.fund.callbacks;

import android.view.View;

import com.elveza.android.fund.ui.FundUpdateBottomView;
import com.elveza.android.fund.ui.DismissCallback;

class BottomViewCloseListener implements DismissCallback {
	final UpdateManager owner;
	final FundUpdateBottomView bottomView;

	BottomViewCloseListener(UpdateManager manager, FundUpdateBottomView dialog) {
		this.owner = manager;
		bottomView = dialog;
	}

	@Override
	public void onCancel() {
		bottomView.setVisibility(View.GONE);
	}
}
