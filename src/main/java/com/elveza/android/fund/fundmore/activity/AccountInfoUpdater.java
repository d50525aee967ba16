/*
 * Fills the account screen from a JSON account record. It touches views, so it must run on the UI
 * thread. It shows the masked mobile number first, then branches on the Status flag. When Status
 * is false it shows a bind prompt with an arrow and a click handler that opens the passport page.
 * When Status is true it shows either a remote avatar, loaded through an ImageLoader the activity
 * creates on first use, or the Alias text.
 */
package com.elveza.android.fund.fundmore.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;

import org.json.JSONObject;

class AccountInfoUpdater implements Runnable {

	final FundAccountInfoActivity	activity;
	final JSONObject	info;

	AccountInfoUpdater(FundAccountInfoActivity activity, JSONObject info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void run() {
		String mobile = TextFormatUtil.optJsonStringOrDefault(info, "MaskM", "--");
		((TextView) activity.findViewById(ViewIds.f_account_mobile)).setText(mobile);
		activity.findViewById(ViewIds.f_account_mobile_container).setVisibility(
				TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
		// optBoolean reads a missing Status as false, so a record without it gets the bind prompt.
		if (!info.optBoolean("Status")) {
			activity.passportView.setText("绑定可赚财富币");
			Drawable arrow = activity.getResources().getDrawable(FundMoreDrawables.arrow_qt_009);
			// setCompoundDrawables draws with the bounds the drawable already has, so they must be
			// set before the call or the arrow has no size.
			arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
			activity.findViewById(ViewIds.f_account_passport_container).setOnClickListener(
					new PassportClickListener(this));
			activity.passportView.setCompoundDrawables(null, null, arrow, null);
		} else {
			boolean avatar = info.optBoolean("hasAvatar");
			String passportId = TextFormatUtil.optJsonString(info, "PassportID");
			if (avatar && !TextUtils.isEmpty(passportId)) {
				activity.avatarView.setVisibility(View.VISIBLE);
				activity.passportView.setVisibility(View.GONE);
				// The loader is created on first use and kept on the activity, so later runs reuse
				// it.
				if (activity.progressDialogHelper == null)
					activity.progressDialogHelper = new ImageLoader();
				// The URL is the avatar base, then the passport ID, then "/50". A non-null return
				// is shown at once; a null return leaves the image to the callback passed in.
				Drawable drawable = activity.progressDialogHelper.loadDrawable(activity, UrlConfig.avatarUrl
						+ passportId + "/50", false, false, new AccountInfoAvatarLoadCallback(this));
				if (drawable != null) {
					activity.avatarView.setImageDrawable(drawable);
				}
			} else {
				activity.avatarView.setVisibility(View.GONE);
				activity.passportView.setVisibility(View.VISIBLE);
				activity.passportView.setText(TextFormatUtil.optJsonString(info, "Alias"));
			}
			// This also clears an arrow that the unbound branch may have set on an earlier run.
			activity.passportView.setCompoundDrawables(null, null, null, null);
		}
	}
}
