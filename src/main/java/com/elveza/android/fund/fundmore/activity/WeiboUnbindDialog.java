/*
 * Shows the alert asking to cancel a Weibo account binding. Its confirm button clears the
 * authorization chosen by mode, and its cancel button only closes the dialog. The owner screen is
 * kept so the confirm listener can refresh it, while the separate activity is used only as the
 * dialog's context.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.Activity;
import android.app.AlertDialog;

import com.elveza.android.fund.fundmore.FundMoreDrawables;

class WeiboUnbindDialog { 

	final FundWeiboManageActivity	owner;

	public WeiboUnbindDialog(FundWeiboManageActivity owner, Activity activity) {
		this.owner = owner;
		this.context = activity;
	}

	private Activity	context;

	public void showUnbindDialog(final int mode) {
		new AlertDialog.Builder(context).setIcon(context.getResources().getDrawable(FundMoreDrawables.alert_dialog_icon))
				.setTitle("取消微博帐号绑定").setPositiveButton("确定", new WeiboUnbindConfirmListener(this, mode))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}
}
