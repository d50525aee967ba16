/*
 * Drives a lock-pattern screen: title bar buttons depend on where the screen was opened from (see
 * getFrom), the drawn pattern is passed to a GesturePatternListener, and delayed work comes back
 * through the WeakHandler to obtainMsg. The saved pattern is kept on the current account user, and
 * the remaining-attempt counter is kept in shared preferences under a key built from the customer
 * number. checkGesture compares the string form of a drawn pattern with the saved one. The back
 * key either asks before skipping (login origin) or posts message 10003, which finishes the
 * screen.
 */
package com.elveza.android.fund.funduser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.lockpattern.Cell;
import com.elveza.android.fund.util.lockpattern.LockPatternThumb;
import com.elveza.android.fund.util.lockpattern.LockPatternUtils;
import com.elveza.android.fund.util.lockpattern.LockPatternView;

import java.util.List;

/***
 * 手势密码界面
 * 
 */
public class FundGesturePatternActivity extends BaseFundActivity implements MessageCallback {
	private GTitleBar titleBar;
	private Intent launchIntent;
	private SharedPreferences preferences;
	LockPatternView lockPatternView;
	LockPatternThumb lockPatternThumb;
	TextView tips;
	TextView wrongTips;
	boolean gestureEnabled = true;
	AlertDialog dialog;
	String defaultText = "";
	/**
	 * Remaining attempts; defaults to 5, is reloaded from preferences in onCreate, and is written
	 * back to 5 whenever a pattern is saved.
	 */
	int failCount = 5;
	/**
	 * Obtained for this MessageCallback, so messages 10001 to 10003 sent through it are dispatched
	 * to obtainMsg.
	 */
	WeakHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_gesture_pattern);

		handler = HandlerManager.getInstance().getHandler(this);
		preferences = this.getPreference();
		// Must be assigned before getFrom is first called, because getFrom reads only this field.
		launchIntent = getIntent();
		titleBar = (GTitleBar) findViewById(IdRes.TitleBar);
		TitleBarConfigurator.setupTitleBar(FundGesturePatternActivity.this, titleBar, 77, "设置手势密码", "跳过");
		titleBar.setSelfBackground(ColorIds.transparent);
		titleBar.getRightButton().setOnClickListener(new GestureSkipDialogClickListener(this));

		titleBar.getLeftButton().setOnClickListener(new GestureConfirmClickListener(this));

		// A "setting" origin hides the right (skip) button and a "login" origin hides the left
		// button; any other origin, including the empty string, keeps both.
		try {
			if (getFrom().equals("setting"))
				titleBar.getRightButton().setVisibility(View.GONE);
			if (getFrom().equals("login"))
				titleBar.getLeftButton().setVisibility(View.GONE);
		} catch (Exception exception) {

		}

		AccountManager.saveAccountKey(this);
		failCount = getFailCount(); // 获取失败次数
		lockPatternView = (LockPatternView) findViewById(IdRes.lpv_lock);
		lockPatternThumb = (LockPatternThumb) findViewById(IdRes.lpt_lock);
		tips = (TextView) findViewById(IdRes.tips);
		wrongTips = (TextView) findViewById(IdRes.wrong_tips);
		// Tapping the wrong-attempt text starts the reset flow handled by
		// GestureResetClickListener.
		wrongTips.setOnClickListener(new GestureResetClickListener(this));

		tips.setText("绘制手势密码");
		lockPatternView.setTactileFeedbackEnabled(false);
		lockPatternView.setOnPatternListener(new GesturePatternListener(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	/**
	 * Reads the extras in a fixed order, "from", then "login", then "setting", and returns the
	 * first that is non-null; for example, an intent carrying only login="login" yields "login".
	 * With no intent, no such extra or any exception it returns "", so callers can call equals on
	 * the result directly.
	 */
	public String getFrom() {
		String from = "";
		try {
			from = launchIntent != null && launchIntent.getStringExtra("from") != null ? launchIntent.getStringExtra("from") : ((launchIntent != null && launchIntent
					.getStringExtra("login") != null) ? launchIntent.getStringExtra("login") : (((launchIntent != null && launchIntent
					.getStringExtra("setting") != null) ? launchIntent.getStringExtra("setting") : "")));
		} catch (Exception e) {
		}
		return from;
	}

	/****
	 * 保存本地
	 */
	public void saveGesture(List<Cell> patten) {
		// The pattern is stored as the string from LockPatternUtils.patternToString, the same form
		// checkGesture compares against, and every save resets the attempt counter to 5.
		AccountManager.getInstance().getUser().setLockPatten(this, LockPatternUtils.patternToString(patten));
		setFailCount(5);
	}

	/****
	 * 获取本地手势密码
	 */
	public String getSavedGesture() {
		return AccountManager.getInstance().getUser().getLockPatten(this);
	}

	/**
	 * 存储失败次数
	 */
	public void setFailCount(int count) {
		// The key is the customer number followed by a fixed suffix, so each customer has a
		// separate counter; commit writes synchronously.
		preferences.edit().putInt((AccountManager.getInstance().getUser().getCustomerNo(this) + "lock_pwd_fail_frequency"),
				count).commit();
	}

	/**
	 * 获取失败次数
	 */
	public int getFailCount() {
		// Returns 5 when no value has been stored yet for this customer.
		return preferences.getInt((AccountManager.getInstance().getUser().getCustomerNo(this) + "lock_pwd_fail_frequency"), 5);
	}

	/**
	 * 校验手势密码
	 * 
	 * @return -1:手势密码为空 ,0:手势密码错误, 1:手势密码正确
	 */
	public int checkGesture(List<Cell> choosePattern) {
		String savedPassword = getSavedGesture();
		// An empty saved string means no pattern is set, so -1 is returned without converting the
		// drawn pattern.
		if (!savedPassword.equals("")) {
			String choosedPassword = LockPatternUtils.patternToString(choosePattern);
			if (savedPassword.equals(choosedPassword))
				return 1;
			else
				return 0;
		} else
			return -1;
	}

	/****
	 * 重置手势密码
	 */
	public void resetGesture() {
		// Passes null to saveGesture, which stores the string form of that null pattern and also
		// resets the attempt counter to 5.
		saveGesture(null);
	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		case 10001:
			// Message 10001 makes the view touchable again and clears the drawn pattern unless it
			// is already cleared.
			lockPatternView.setClickable(true);
			if (lockPatternView.isPatternCleared())
				return;
			lockPatternView.clearPattern();
			break;
		case 10002: // 切换登录界面
			// The back stack is cut to one entry before opening login; arg1 of the message is
			// forwarded as an extra.
			GoBackStack.resizeStack(1);
			Intent intent4loginAct = new Intent(this, FundLoginActivity.class);
			intent4loginAct.putExtra("forget_geture_or_change_account", msg.arg1);
			// The current key is read here, before logout on the next line runs.
			intent4loginAct.putExtra("account_key", AccountManager.getInstance().getUser().getCurrentKey(this));
			AccountManager.logout(this, true);
			startActivity(intent4loginAct);
			finish();
			break;
		case 10003:
			// finishIfRoot may already call finish and set a result; finish is then called again
			// unconditionally.
			finishIfRoot();
			finish();
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check limits the handling to the first back-key event of a press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (getFrom().equals("login")) {
				dialog = new AlertDialog.Builder(this).setTitle("提示").setCancelable(false)
						.setMessage("手势密码，登录更安全快捷，确认跳过 ? ( 跳过后如需开启，可在账户管理中设置 )")
						.setPositiveButton("取消", new GestureExitDialogCancelListener(this))
						.setNegativeButton("跳过", new GestureExitDialogListener(this)).show();
			} else
				handler.sendEmptyMessage(10003);
		}
		// The event is passed to super after both branches, so the default back handling also
		// runs.
		return super.onKeyDown(keyCode, event);
	}

	private void finishIfRoot() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Only an explicit root=true extra returns RESULT_OK with success=true to the caller
			// before finishing.
			if (bundle.get("root") != null && bundle.getBoolean("root", false)) {
				Intent gotoMainActivity = new Intent();
				gotoMainActivity.putExtra("success", true);
				setResult(Activity.RESULT_OK, gotoMainActivity);
				finish();
			}
		}
	}
}
