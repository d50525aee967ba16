/*
 * Checks a drawn unlock pattern against the pattern stored for the signed-in user, and drives the
 * screen's exits. If no pattern is stored, onCreate opens FundGesturePatternActivity and finishes.
 * Otherwise a GesturePatternListener is attached to the LockPatternView. Messages arrive through
 * the WeakHandler from HandlerManager: one re-arms the pattern view, and another sends the user to
 * FundLoginActivity after logging out. The per-customer failure counter lives in the preferences
 * object returned by getPreference(). handleResult maps success or cancel onto one of three exits,
 * chosen by the extras the screen was started with.
 */
package com.elveza.android.fund.centralis.activity;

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
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.funduser.activity.FundGesturePatternActivity;
import com.elveza.android.fund.funduser.activity.usermanager.FundLoginActivity;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.lockpattern.Cell;
import com.elveza.android.fund.util.lockpattern.LockPatternUtils;
import com.elveza.android.fund.util.lockpattern.LockPatternView;
import com.elveza.android.fund.util.account.AccountManager;

import java.util.List;

/**
 * 手势密码确认页面
 *
 *
 */
public class FundGesturePatternComfirmActivity extends BaseFundActivity implements View.OnClickListener, MessageCallback {
    LockPatternView lockPatternView;
    TextView tipsText;
    private TextView nameText; // 名字
    private TextView forgetPwdText, changeAccountText;
    WeakHandler handler;
    AlertDialog dialog;

    private SharedPreferences preferences2;

    /**
     * Loaded in onCreate from preferences. The value is 5 when nothing is stored, and
     * saveLockPattern writes 5 back.
     */
    int failFrequency = 5;

    String pattern;

	boolean pendingReset;

    /**
     * Class name of the screen to open after a correct pattern ("target" extra), and whether to
     * just go back to the caller instead ("returnA" extra).
     */
    String targetActivity;

    boolean returnToCaller;

    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(LayoutIds.f_activity_gesture_pattern_comfirm);
            handler = HandlerManager.getInstance().getHandler(this);
            preferences2 = getPreference();
            // The empty string stands for no stored pattern. checkLockPattern uses the same test
            // to return -1.
            if (getLockPattern().equals("")) {
                Intent intent = new Intent(this, FundGesturePatternActivity.class);
                startActivity(intent);
                finish();
            }
            failFrequency = getFailFrequency();
            lockPatternView = (LockPatternView) findViewById(CentralisResourceIds.lpv_lock);
            tipsText = (TextView) findViewById(CentralisResourceIds.tips);
            nameText = (TextView) findViewById(CentralisResourceIds.name);
            tipsText.setText("请输入手势密码");
            nameText.setText(AccountManager.getInstance().getUser().getmLoginName(this));
            forgetPwdText = (TextView) findViewById(CentralisResourceIds.forget_geture_pwd);
            changeAccountText = (TextView) findViewById(CentralisResourceIds.change_other_account);
            forgetPwdText.setOnClickListener(this);
            changeAccountText.setOnClickListener(this);
            lockPatternView.setTactileFeedbackEnabled(false);
            lockPatternView.setOnPatternListener(new GesturePatternListener(this));
        } catch (Exception e) {
        }
    }

    public void clearLockPattern() {
        saveLockPattern((List<Cell>) null);
    }

    /**
     * Stores the string form of the pattern on the current user. It also resets the stored failure
     * counter to 5, so a new or cleared pattern starts with a fresh count.
     */
    public void saveLockPattern(List<Cell> pattern) {
        AccountManager.getInstance().getUser().setLockPatten(this, LockPatternUtils.patternToString(pattern));
        saveFailFrequency(5);
    }
    
    public void saveFailFrequency(int cnt) {
        // The key is the customer number with a fixed suffix, so each account keeps its own
        // counter. For example, customer "123" uses the key "123lock_pwd_fail_frequency".
        preferences2.edit().putInt(AccountManager.getInstance().getUser().getCustomerNo(this) + "lock_pwd_fail_frequency", cnt).commit();
    }

    public int getFailFrequency() {
        return preferences2.getInt(AccountManager.getInstance().getUser().getCustomerNo(this) + "lock_pwd_fail_frequency", 5);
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

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {
		// Re-enables the pattern view. It wipes the previous drawing only when the user is not
		// drawing, so an attempt already under way is left alone.
		case 10001:
			lockPatternView.setClickable(true);
			if (!lockPatternView.isInProgress()) {
				lockPatternView.clearPattern();
			}
			break;
		// Trims the back stack to one entry and opens the login screen. msg.arg1 is passed on as
		// the forget-or-switch flag. The current account key is read before logout is called.
		case 10002:
			GoBackStack.resizeStack(1);
			Intent intent = new Intent(this, FundLoginActivity.class);
            intent.putExtra("forget_geture_or_change_account", msg.arg1);
            intent.putExtra("account_key", AccountManager.getInstance().getUser().getCurrentKey(this));
            AccountManager.logout(this,true);
			startActivity(intent);
            finish();
			break;
		}
	}

    /**
     * Returns 1 when the cells match the stored pattern, 0 when they do not, and -1 when no
     * pattern is stored. Matching compares the string forms from LockPatternUtils.patternToString.
     */
    public int checkLockPattern(List<Cell> cells) {
        String pattern = getLockPattern();
        if (!pattern.equals("")) {
            if (pattern.equals(LockPatternUtils.patternToString(cells))) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -1;
        }
    }

    public String getLockPattern() {
        return AccountManager.getInstance().getUser().getLockPatten(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back counts as a failed or cancelled check. Whichever key is pressed, the method returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleResult(false);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both dialogs are non-cancelable, so the user must pick one of the two buttons. The first
        // button only closes the dialog. The second hands off to the reset listener or the retry
        // listener.
        if (v.getId() == CentralisResourceIds.forget_geture_pwd) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("忘记手势密码，需重新登录").setPositiveButton("取消",

                    new DialogDismissListener(this)).setNegativeButton("重新登录", new GesturePatternResetClickListener(this)).show();

        } else if (v.getId() == CentralisResourceIds.change_other_account) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).setMessage("确定用其他账号登录？").setPositiveButton("取消", new DialogDismissListener(this))
                    .setNegativeButton("确定", new DialogRetryListener(this)).show();
        }
    }

    /**
     * Expects the starting intent to carry extras. With "root" true, the outcome goes back to the
     * caller as result extra "success" and the screen finishes. With "clearstatck" true, success
     * finishes, and failure trims the back stack to one entry and goes back. Otherwise only
     * failure goes back, and success leaves the screen open here.
     */
    void handleResult(boolean isOK) {
        Bundle bundle = getIntent().getExtras();
        if (bundle.get("root") != null && bundle.getBoolean("root", false)) {
            Intent intent = new Intent();
            intent.putExtra("success", isOK);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (getIntent().getExtras().getBoolean("clearstatck", false)) {
                if (isOK) {

                    finish();
                } else {
                    GoBackStack.resizeStack(1);
                    GoBackStack.goBack(this);
                }
            } else {
                if (!isOK) {
                    GoBackStack.goBack(this);
                }
            }
        }
    }
}
