/*
 * Logs a click event for whichever password field was tapped. The current, new and confirm fields
 * each log their own event name, any other view id logs nothing, and the listener does nothing
 * besides logging.
 */
package com.elveza.android.fund.funduser.activity;

import android.view.View;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.logevent.ClickEventLogger;

class PasswordFieldClickListener implements View.OnClickListener {

	final FundModifyPasswordActivity activity;
	PasswordFieldClickListener(FundModifyPasswordActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id== IdRes.editText_currentPwd){
			ClickEventLogger.logEventOld(activity, "zhanghu.jymm.old");
		} else if (id== IdRes.editText_newPwd){
			ClickEventLogger.logEventOld(activity, "zhanghu.jymm.new");
		} else if (id== IdRes.editText_confirmPwd){
			ClickEventLogger.logEventOld(activity, "zhanghu.jymm.confirm");
		}
	}
}
