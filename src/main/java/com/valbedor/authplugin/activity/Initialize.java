package com.valbedor.authplugin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valbedor.authplugin.util.Utils;

/**
 * The plugin's status screen: while it is up, the start tasks (InitTask, SignVerifyTask) write
 * their step into statusText; Utils.configReady and Utils.silentMode are false meanwhile.
 */
public class Initialize extends Activity {
    public static TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initContext(this);
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "valbedor_main"));
        statusText = (TextView) findViewById(Utils.getResourceId(Utils.appContext, "id", "tv_status"));
        statusText.setText("正在初始化");
        Utils.configReady = false;
        Utils.silentMode = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.configReady = true;
        Utils.silentMode = true;
        statusText = null;
    }
}
