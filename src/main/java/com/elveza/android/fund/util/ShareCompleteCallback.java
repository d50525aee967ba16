/*
 * Passes share completion on to its owning ShareHelper, which notifies that helper's finish
 * listener.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.util.share2.BaseUiListener;

class ShareCompleteCallback extends BaseUiListener {
	final ShareHelper owner;

	ShareCompleteCallback(ShareHelper helper) {
		super();
		owner = helper;
	}

	@Override
	public void onShareComplete(Object o) {
		owner.onShareDone();
	}
}
