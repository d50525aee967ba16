/*
 * Checks FundPMSettingActivity against the StubServer that StandIn.start returns. The switch and
 * the hint follow the boolean fund_sp_key_pm_switch in the "fundPM" preferences. A confirmed
 * switch-on stores true, and a refused one puts the switch back, ends the spinner and keeps false
 * stored. Each test applies the URL config kept in preferences, stores false, builds the screen,
 * then polls the main looper until the expected state appears or about five seconds pass.
 */
package com.elveza.android.pm;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.ui.loading.FundLoadingView;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.pm.activity.FundPMSettingActivity;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
/** The push setting screen: the switch and the hint show the stored setting; switching it on is kept once the stand-in's push service confirms it. */
public class PushSettingTest {
    @Test
    public void settingScreenShowsTheStoredSwitch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        try {
            // The URL config kept in preferences is read back and applied to the UrlConfig
            // singleton before the screen is built, so its requests use those addresses.
            UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", ""));
            // commit() writes at once, so the stored false is in place before the screen reads it.
            AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).edit().putBoolean("fund_sp_key_pm_switch", false).commit();
            FundPMSettingActivity a = Robolectric.buildActivity(FundPMSettingActivity.class).setup().get();
            SwitchButton sw = (SwitchButton) a.findViewById(com.elveza.android.R.id.slipbutton_pm);
            TextView tips = (TextView) a.findViewById(com.elveza.android.R.id.textview_tips);
            assertFalse(sw.isChecked());
            // With the switch off, the hint is shown.
            assertEquals(View.VISIBLE, tips.getVisibility());

            // switched on, the setting is kept once the push service confirms it (Succeed)
            sw.setChecked(true);
            // Polls at most 100 times, 50 ms apart (about five seconds), leaving early once true
            // is stored; idling runs the work posted to the main thread.
            for (int i = 0; i < 100 && !AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).getBoolean("fund_sp_key_pm_switch", false); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // The loop ends quietly on timeout, so this assertion is what fails when nothing was
            // stored.
            assertTrue(AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).getBoolean("fund_sp_key_pm_switch", false));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server running for the
            // next test.
            server.stop();
        }
    }

    @Test
    public void refusedSwitchGoesBackToItsStoredState() throws Exception {
        // A refused change (the push service answers Succeed false) shows the switch's old state again, ends the spinner and keeps the stored setting.
        Context app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        try {
            UrlConfig.getInstance().saveUrlConfig(app, PrefsHelper.getPreferences(app).getString("fund_url_config", ""));
            AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).edit().putBoolean("fund_sp_key_pm_switch", false).commit();
            // a device without an id: the push service refuses its switch request (Succeed false)
            AppUtils.getSharedPreferences("fundDeviceID", app, Context.MODE_PRIVATE).edit().putString("fund_device_id", "").commit();
            FundPMSettingActivity a = Robolectric.buildActivity(FundPMSettingActivity.class).setup().get();
            SwitchButton sw = (SwitchButton) a.findViewById(com.elveza.android.R.id.slipbutton_pm);
            FundLoadingView loading = (FundLoadingView) a.findViewById(com.elveza.android.R.id.loadingView);
            // The click flips the switch to checked at once, before any answer arrives.
            sw.performClick();
            assertTrue(sw.isChecked());
            // Keeps polling while either the switch is still checked or the spinner still runs;
            // both must settle.
            for (int i = 0; i < 100 && (sw.isChecked() || loading.isLoading()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertFalse(sw.isChecked());
            assertFalse("the spinner ends after the refusal", loading.isLoading());
            // The default here is true, so only an explicitly stored false passes.
            assertFalse(AppUtils.getSharedPreferences("fundPM", app, Context.MODE_PRIVATE).getBoolean("fund_sp_key_pm_switch", true));
        } finally {
            server.stop();
        }
    }
}
