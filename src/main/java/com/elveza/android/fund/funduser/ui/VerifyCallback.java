package com.elveza.android.fund.funduser.ui;

import android.app.Dialog;

/**
 * Called when the user submits a non-empty captcha. The code argument is already URL-encoded.
 */
public interface VerifyCallback {

	/**
	 * @param dialog
	 *            对话框
	 * @param verifyCode
	 *            验证码键值
	 * @param code
	 *            URL ENCODE,输入的验证码
	 */
	public void onVerify(Dialog dialog, String verifyCode, String code);

}
