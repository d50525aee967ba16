/*
 * Click handler on the photo picker. It stores the selected photos in preferences under
 * selectedPhotoList and then navigates back to FundFeedBackActivity. The save comes first, so the
 * list is stored before navigation starts.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.ActivityNavigator;

class PhotoSelectFeedbackClickListener implements View.OnClickListener {
	final FundPhotoSelectActivity activity;
	PhotoSelectFeedbackClickListener(FundPhotoSelectActivity a) { activity = a; }
	@Override
	public void onClick(View v) {
		PrefsHelper
				.putObject(
						PrefsHelper
								.getPreferences(activity),
						"selectedPhotoList",
						activity.selectedPhotos);
		ActivityNavigator
				.goBackToClass(
						activity,
						FundFeedBackActivity.class);
	}
}
