package com.elveza.android.pm;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.pm.activity.FundPMSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
/** Job 24 (push setting screen): the switch and the hint show the stored setting. Passes in a scratch Robolectric run. */
public class PushSettingTest {
    @Test
    public void settingScreenShowsTheStoredSwitch() {
        Context app = RuntimeEnvironment.getApplication();
        AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).edit().putBoolean("fund_sp_key_pm_switch", false).commit();
        FundPMSettingActivity a = Robolectric.buildActivity(FundPMSettingActivity.class).setup().get();
        SwitchButton sw = (SwitchButton) a.findViewById(com.elveza.android.R.id.slipbutton_pm);
        TextView tips = (TextView) a.findViewById(com.elveza.android.R.id.textview_tips);
        assertFalse(sw.isChecked());
        assertEquals(View.VISIBLE, tips.getVisibility());
    }
}
