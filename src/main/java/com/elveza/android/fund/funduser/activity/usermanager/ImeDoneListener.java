/*
 * Makes the keyboard's Go action on the phone field act like tapping the activity's next button,
 * so the same click handler runs for both.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** Listener on ime action go */
class ImeDoneListener implements TextView.OnEditorActionListener {
	final VerifySmsStep1 activity;
	
	ImeDoneListener(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_GO) {
			activity.nextButton.performClick();
			// Returning true consumes Go; every other action returns false so the editor's default
			// handling still runs.
			return true;
		}
		return false;
	}
}
