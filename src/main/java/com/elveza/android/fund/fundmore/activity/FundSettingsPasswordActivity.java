/*
 * Settings screen for the trade password and the gesture lock: a row to change the password and a
 * gesture switch whose state follows whether AccountManager holds a lock pattern. Toggling the
 * switch, or tapping the gesture row while the switch is on, pushes a go-back entry and opens the
 * password check activity for a result. The same code is sent as extra "type" and as the request
 * code. A returned result code of 122342 with extra "valid" true then opens the gesture pattern
 * activity.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FundPageLauncher;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

public class FundSettingsPasswordActivity extends BaseFundActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, GoBackListener {

    /**
     * Bound in initView, which onCreate calls, so it is set before onResume reads it.
     */
    private SwitchButton gestureSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.f_activity_settings_password);
        GTitleBar gtitleBar = (GTitleBar) findViewById(ViewIds.title_bar);
        TitleBarConfigurator.setupTitleBar(this, gtitleBar, 10,
                "交易密码");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
        String lockPattern = AccountManager.getInstance().getLockPattern(FundSettingsPasswordActivity.this);
        // Re-read on each resume, so a change made while the screen was away shows when it
        // returns; a non-empty pattern means checked.
        gestureSwitch.setChecked(!lockPattern.equals(""), false);
        // The modify-gesture row is shown only while the switch is on.
        findViewById(ViewIds.f_modify_gesture_container).setVisibility(gestureSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        findViewById(ViewIds.f_modify_password_container).setOnClickListener(this);

        findViewById(ViewIds.f_modify_gesture_container).setOnClickListener(this);
        gestureSwitch = (SwitchButton) findViewById(ViewIds.f_gesture_switch);
        gestureSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Pushes a bundle naming this class under "back2" onto GoBackStack; called before each launch
     * of the password check.
     */
    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch is on resultCode, not requestCode, so any launched screen returning 122342
        // reaches this branch, and data must then be non-null with a "valid" extra.
        switch (resultCode) {
            case 122342:
                boolean isSucceed = data.getExtras().getBoolean("valid");
                if (isSucceed) {
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.elveza.android.fund.funduser.activity.FundGesturePatternActivity");
                    intent.putExtra("from", "setting");
                    startActivityForResult(intent, 200);
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ClickEventLogger.logEventOld(this, "trade.zhanghu.switch");
        setGoBack();
        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.funduser.activity.FundPwdCheckActivity");
        // 8787 is sent when the switch is turned on and 8788 when it is turned off.
        if (isChecked) {
            startActivityForResult(intent.putExtra("type", 8787),
                    8787);
        } else {
            startActivityForResult(intent.putExtra("type", 8788),
                    8788);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.f_modify_password_container) {
            ClickEventLogger.logEventOld(this, "trade.zhanghu.jymm");
            FundPageLauncher.startModifyPasswordActivity(FundSettingsPasswordActivity.this);

        } else if (id == ViewIds.f_modify_gesture_container) {
            ClickEventLogger.logEventOld(this, "trade.zhanghu.ssmm");
            // With the switch off, a row tap only logs the event; with it on, it runs the same
            // check as turning the switch on (type 8787).
            if (gestureSwitch.isChecked()) {
                setGoBack();
                Intent intent = new Intent();
                intent.setClassName(this, "com.elveza.android.fund.funduser.activity.FundPwdCheckActivity");
                startActivityForResult(intent.putExtra("type",
                        8787), 8787);
            }
        }
    }

}
