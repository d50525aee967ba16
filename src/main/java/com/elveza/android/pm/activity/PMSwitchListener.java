/*
 * Reacts to the notification switch being flipped. It shows the activity's loading indicator and
 * sends the new push-enabled state to the server. The tips text stays visible only while push is
 * off.
 */
package com.elveza.android.pm.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.elveza.android.pm.util.PMRequestHelper;

/**
 * 通知开关按钮事件
 * 
 */
class PMSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final FundPMSettingActivity activity;

	PMSwitchListener(FundPMSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.loadingView.startLoading();
		PMRequestHelper.setPushEnabled(activity, isChecked);
		this.activity.tipsText.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
	}
}
