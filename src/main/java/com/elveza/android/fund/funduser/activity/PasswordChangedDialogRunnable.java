/*
 * Shows the result of a trade password change: a fixed re-login message on success, otherwise the
 * given message. Its one button goes to PasswordChangedLoginListener, which reads success from
 * this object.
 */
package com.elveza.android.fund.funduser.activity;

class PasswordChangedDialogRunnable implements Runnable {
	final FundModifyPasswordActivity activity;
	final boolean success;
	final String message;

	PasswordChangedDialogRunnable(FundModifyPasswordActivity activity, boolean success,
			String message) {
		this.activity = activity;
		this.success = success;
		this.message = message;
	}

	@Override
	public void run() {
		activity.dialogUtil.showDialog(activity.dialogUtil.showAlertDialog("温馨提示", success ? "交易密码修改成功，请重新登录" : message, "确定",
				new PasswordChangedLoginListener(this)));
	}
}
