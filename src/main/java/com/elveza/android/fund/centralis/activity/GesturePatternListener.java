/*
 * Reacts to a completed gesture on FundGesturePatternComfirmActivity, working directly on that
 * activity's fields. A match marks the account logged in, resets the failure budget to 5, and then
 * returns to the home flow, finishes, or opens the requested target. A miss spends one attempt,
 * and when none remain it clears the pattern and sends message 10002 with arg1 967.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.lockpattern.Cell;
import com.elveza.android.fund.util.lockpattern.LockPatternView.DisplayMode;
import com.elveza.android.fund.util.lockpattern.OnPatternListener;

import java.util.List;

class GesturePatternListener implements OnPatternListener {
	final FundGesturePatternComfirmActivity activity;

	GesturePatternListener(FundGesturePatternComfirmActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCleared() {
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		// Only a result of 1 counts as a match; every other value is a failure.
		int result = activity.checkLockPattern(pattern);
		if (result == 1) {
			// clear it
			activity.saveFailFrequency(5);
			AccountManager accountManager = AccountManager.getInstance();
			accountManager.setLogined(activity, true);

			Bundle b = activity.getIntent().getExtras();
			if (b != null) {
				// A true home flag returns through handleResult(true) and skips the target logic.
				// Otherwise target and returnA are read. Without an extras bundle, the earlier
				// field values stay in use.
				if (b.get("home") != null
						&& b.getBoolean("home",
								false)) {
					activity.handleResult(true);
					return;
				} else {
					activity.targetActivity = b
							.getString("target");
					activity.returnToCaller = b.getBoolean(
							"returnA", false);
				}
			}

			if (activity.returnToCaller) {
				activity.finish();
				return;
			}

			if (activity.targetActivity != null) {
				Intent intent = new Intent();
				intent.setClassName(activity,
						activity.targetActivity);
				intent.putExtras(b);
				activity.startActivity(intent);
			}
			activity.finish();

		} else {
			// Example: with 5 attempts left, a miss leaves 4, which is saved and shown in the tip.
			// The fifth miss reaches 0 and takes the reset path.
			activity.failFrequency--;
			activity.saveFailFrequency(activity.failFrequency);
			if (activity.failFrequency <= 0) {
				Toast.makeText(activity, "输错5次,请重新登录", Toast.LENGTH_SHORT)
						.show();
				activity.clearLockPattern();
				Message msg = new Message();
				msg.what = 10002;
				msg.arg1 = 967;
				activity.handler.sendMessage(msg);
			} else {
				activity.lockPatternView.setDisplayMode(DisplayMode.Wrong);
				activity.tipsText
						.setTextColor(activity
								.getResources()
								.getColor(
										ColorResources.geture_fail_text));
				activity.tipsText.setText("密码输入错误，还可输入"
						+ activity.failFrequency + "次");
				activity.handler.sendEmptyMessageDelayed(10001, 1000);
			}
		}
	}
}
