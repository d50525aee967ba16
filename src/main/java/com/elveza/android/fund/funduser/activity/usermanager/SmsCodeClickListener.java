/*
 * Click handler for requesting an SMS code: it strips spaces from the phone field, checks the
 * result with the activity's isPhoneNumber and stores it in activity.phoneNumber. If the global
 * config enables verify codes, an image verify-code dialog leads to SmsSendConfirmListener;
 * otherwise a two-button dialog leads to ConfirmSendClickListener or CancelSendClickListener.
 * Empty or invalid input only shows a toast.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.View;
import android.widget.Toast;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.funduser.StringIds;
import com.elveza.android.logevent.ClickEventLogger;

class SmsCodeClickListener implements View.OnClickListener {
	final VerifySmsStep1 activity;
	
	SmsCodeClickListener(VerifySmsStep1 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ClickEventLogger.logEventOld(activity, "kh.phone.yzm");
		// Spaces are removed before the checks, so an entry typed as "138 0000 0000" is tested as
		// "13800000000"; the variable holds this phone text.
		String SmsCode = activity.phoneEditText.getText().toString().replaceAll(" ", "");
		if (SmsCode != null && !"".equals(SmsCode)) {
			if (activity.isPhoneNumber(SmsCode)) {
				// phoneNumber must be set here, because both confirmation paths read it later when
				// sending the request.
				activity.phoneNumber = activity.phoneEditText.getText().toString()
						.replaceAll(" ", "");
				
				if (GlobalConfigManager.getInstance().isVerifyCodeEnabled(activity)) {
					
					activity.createVerifyCodeDialog(new SmsSendConfirmListener(this),
							new CancelDialogListener(this)).show();
					
				} else {
					activity.dialogUtil.showTwoButtonDialog(
							activity.getString(StringIds.dialog_title),
							"示例平台将发送验证短信至：\n" + SmsCode,
							"确定",
							"取消",
							new ConfirmSendClickListener(this),
							new CancelSendClickListener(this))
							.show();
				}
				
			} else {
				Toast.makeText(activity.getApplicationContext(), "请输入合法的手机号码",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "请输入手机号码",
					Toast.LENGTH_SHORT).show();
		}
	}
}
