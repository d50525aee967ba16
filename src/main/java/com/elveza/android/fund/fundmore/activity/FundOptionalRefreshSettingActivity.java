/*
 * Shows one switch that turns watchlist quote refresh on or off, reading its start state from the
 * optional_refresh_button preference and handing changes to OptionalRefreshCheckListener.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.PrefsHelper;

public class FundOptionalRefreshSettingActivity extends BaseFundActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.f_activity_optional_refresh_setting);
        GTitleBar titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "自选行情刷新");
        SwitchButton switchBtn = (SwitchButton) findViewById(ViewIds.optional_refresh_setting_swtich);
        SharedPreferences sPrefs = PrefsHelper.getPreferences(this);
        // A missing key reads as true, so the switch starts on until a value is written.
        switchBtn.setChecked(sPrefs.getBoolean("optional_refresh_button", true));
        switchBtn.setOnCheckedChangeListener(new OptionalRefreshCheckListener(this));
        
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

    
}
