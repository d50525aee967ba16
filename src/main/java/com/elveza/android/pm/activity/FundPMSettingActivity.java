/*
 * Shows the push on/off switch. The stored preference, which defaults to on, sets the switch and
 * the tips text, and PMSwitchListener handles changes. Responses with id 30002 decide the outcome:
 * success saves the switch state to preferences and enables or disables the local push helper. An
 * unsuccessful response or an exception runs PMToggleTask on the UI thread. PMRefreshTask runs on
 * the UI thread after any string response.
 */
package com.elveza.android.pm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.R;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.loading.FundLoadingView;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.pm.PushSwitchHelper;
import com.elveza.android.pm.util.PMLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FundPMSettingActivity extends FundBaseActivity {

    SwitchButton switchButton;
    FundLoadingView loadingView;
    TextView tipsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_activity_fundpm_setting);
        initView();
    }

    @Override
    protected void initView() {
        GTitleBar titleBar = (GTitleBar) findViewById(R.id.titleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "推送设置");
        loadingView = (FundLoadingView) findViewById(R.id.loadingView);
        loadingView.setTips("载入中...");
        tipsText = (TextView) findViewById(R.id.textview_tips);
        switchButton = (SwitchButton) findViewById(R.id.slipbutton_pm);
        // The preference defaults to true, so without a saved value pushes are shown as enabled.
        boolean isEnable = AppUtils.getSharedPreferences("fundPM", this, MODE_PRIVATE).getBoolean("fund_sp_key_pm_switch", true);
        switchButton.setChecked(isEnable, false);
        // The tips text is visible only while pushes are off.
        tipsText.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        switchButton.setOnCheckedChangeListener(new PMSwitchListener(this));
    }

    @Override
    public void exception(Exception e, RequestError error) {
        super.exception(e, error);
        // A network failure takes the same path as an unsuccessful response, through PMToggleTask
        // on the UI thread.
        runOnUiThread(new PMToggleTask(this));
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        if (response instanceof StringResponse) {
            StringResponse sResponse = (StringResponse) response;
            switch (sResponse.requestId) {
                case 30002:
                    // The value saved on success is read from the switch as it is when the
                    // response arrives, not from the response body.
                    boolean target = switchButton.isChecked();
                    PMLogger.logInfo(sResponse.content);
                    JSONObject object = new JSONObject(sResponse.content);
                    // On success the preference is saved and the local push helper follows it; on
                    // failure the switch goes back on the main thread without notifying the
                    // listener.
                    if (object.optBoolean("Succeed", false)) {
                        // commit writes the preference synchronously before the push helper
                        // changes state.
                        AppUtils.getSharedPreferences("fundPM", this, MODE_PRIVATE).edit().putBoolean("fund_sp_key_pm_switch", target).commit();
                        PushSwitchHelper switchHelper = new PushSwitchHelper(this);
                        if (target) {
                            switchHelper.enable();
                        } else
                            switchHelper.disable();
                    } else {
                        runOnUiThread(new PMToggleTask(this));
                    }
                    break;
            }

            // Runs after every string response, whatever its id or result.
            runOnUiThread(new PMRefreshTask(this));
        }
    }
}
