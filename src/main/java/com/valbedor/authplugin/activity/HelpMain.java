/*
 * Shows the help layout; back closes the screen and the bank list button opens SustainBankList.
 */
package com.valbedor.authplugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valbedor.authplugin.util.Utils;

/**
 * The plugin's help: how the card authentication works, and the list of supported banks.
 */
public class HelpMain extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every resource lookup below reads Utils.appContext.
        Utils.initContext(this);
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "valbedor_help_main"));
        findViewById(Utils.getResourceId(Utils.appContext, "id", "btn_back")).setOnClickListener(this);
        findViewById(Utils.getResourceId(Utils.appContext, "id", "btn_bank_list")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are looked up by name again on each click instead of being kept in fields.
        if (v.getId() == Utils.getResourceId(Utils.appContext, "id", "btn_back")) {
            finish();
        } else if (v.getId() == Utils.getResourceId(Utils.appContext, "id", "btn_bank_list")) {
            startActivity(new Intent(this, SustainBankList.class));
        }
    }
}
