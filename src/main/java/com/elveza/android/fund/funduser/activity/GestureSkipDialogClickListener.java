/*
 * Opens a non-cancelable dialog that asks to confirm skipping gesture setup and stores it in the
 * activity's dialog field, which both button listeners then close. The positive button keeps setup
 * going and the negative one skips it.
 */
package com.elveza.android.fund.funduser.activity;

import android.app.AlertDialog;
import android.view.View;

class GestureSkipDialogClickListener implements View.OnClickListener {

	final FundGesturePatternActivity activity;
	GestureSkipDialogClickListener(FundGesturePatternActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.dialog = new AlertDialog.Builder(activity).setTitle("提示").setCancelable(false).setMessage("手势密码，登录更安全快捷，确认跳过 ? ( 跳过后如需开启，可在账户管理中设置 )")
				.setPositiveButton("取消", new SkipDialogCancelListener(this)).setNegativeButton("跳过", new SkipDialogOkListener(this)).show();
	}
}
