/*
 * Click handler on the phone input that only logs a click event under kh.phone.shuru, with the
 * activity as context, and changes no state.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;
import com.elveza.android.logevent.ClickEventLogger;

class PhoneInputClickListener implements View.OnClickListener {
	
	final VerifySmsStep1 activity;
	
	PhoneInputClickListener(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(activity, "kh.phone.shuru");
	}
}
