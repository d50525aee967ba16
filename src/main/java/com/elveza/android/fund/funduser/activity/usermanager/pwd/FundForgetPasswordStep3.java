/*
 * Final step of the forgotten trade-password flow, showing that the reset worked. initView sets
 * the title bar and marks step 3 in the step hint; the back button runs
 * ReturnToLoginClickListener, and the hardware back key clicks that button, so both leave through
 * one path. setBackToRoot pushes the root activity's class name onto GoBackStack under the same
 * "back2" key the earlier steps use.
 */
package com.elveza.android.fund.funduser.activity.usermanager.pwd;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Step;
import com.elveza.android.fund.ui.fundtrade.OpenAccountStepHint.Type;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

/**
 * 忘记交易密码
 * Step3-重置成功
 */
public class FundForgetPasswordStep3 extends FundBaseActivity {

    private Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_forget_password_step3);
        initView();
    }

    @Override
    public void httpCompleted(NetworkResponse response) {

    }

    @Override
    protected void initView() {
        GTitleBar titleBar = (GTitleBar) findViewById(IdRes.titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 12, "忘记密码");
        OpenAccountStepHint stepHint = (OpenAccountStepHint) findViewById(IdRes.stephint);
        stepHint.setType(Type.forgetPassword);
        stepHint.setCurrentStep(Step.step3);

        backButton = (Button) findViewById(IdRes.button_back);
        backButton.setOnClickListener(new ReturnToLoginClickListener(this));

    }

    public void setBackToRoot() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", "com.elveza.android.fund.centralis.activity.FundRootActivity");
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key clicks the back button, so it leaves the same way as a tap.
            backButton.performClick();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

}
