/*
 * Dialog click listener that finishes the activity given at construction, whichever button was
 * pressed, since the dialog and button index are ignored.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.content.DialogInterface;

public class ActivityFinishListener implements DialogInterface.OnClickListener {
	
	private final Activity activity;
	
	public ActivityFinishListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
