/*
 * Shows the final result screen of an appointment request. It inflates the result layout and sets
 * up the title bar with a fixed title and a visible right-hand button. That button and the
 * hardware back key lead to the same step, gotoHome, so the user leaves this screen only by going
 * back to FundFixedHomeActivity.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ActivityNavigator;

public class FundBaseResultActivity extends BaseFundActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FixedPalmLayouts.f_activity_result);
        GTitleBar titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 31, "申请受理");
        // This activity is the button's listener, and it registers itself nowhere else, so onClick
        // only ever runs for this button.
        titleBar.setRightButton(0, "完成", this);
        titleBar.setRightButtonVisibility(View.VISIBLE);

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
    public void onClick(View v) {
        gotoHome();
    }

    private void gotoHome() {
        // Goes back to an existing FundFixedHomeActivity through ActivityNavigator instead of just
        // finishing this screen.
        ActivityNavigator.goBackToClass(this, FundFixedHomeActivity.class);
    }


    /**
     * The back key is consumed and routed home like the button, so the default back behaviour
     * never runs here. Every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoHome();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
