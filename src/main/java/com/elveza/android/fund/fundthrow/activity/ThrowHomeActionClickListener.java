/*
 * Forwards any click on the view it is set on to the activity's onDownloadComplete, whichever view
 * fired it.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ThrowHomeActionClickListener implements OnClickListener {
	final FundThrowHomeOldActivity activity;

	ThrowHomeActionClickListener(FundThrowHomeOldActivity c) {
		activity = c;
	}

	@Override
	public void onClick(View v) {
		activity.onDownloadComplete();
	}

}
