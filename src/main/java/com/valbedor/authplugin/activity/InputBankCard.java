/*
 * Reads a card number, stores it in CPGlobaInfo and replaces itself with DebitCardAuth; back, from
 * the button or the system key, leaves the authentication through Utils.exitAuth.
 */
package com.valbedor.authplugin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.valbedor.authplugin.util.CPGlobaInfo;
import com.valbedor.authplugin.util.Utils;

/**
 * Asks for the card number when the merchant's request carries none, then opens the debit card
 * screen on it.
 */
public class InputBankCard extends Activity implements View.OnClickListener {
    private EditText cardNoEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.initContext(this);
        setContentView(Utils.getResourceId(Utils.appContext, "layout", "valbedor_input_bankcard"));
        cardNoEditText = (EditText) findViewById(Utils.getResourceId(Utils.appContext, "id", "et_card_num"));
        findViewById(Utils.getResourceId(Utils.appContext, "id", "btn_ok")).setOnClickListener(this);
        findViewById(Utils.getResourceId(Utils.appContext, "id", "btn_back")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == Utils.getResourceId(Utils.appContext, "id", "btn_back")) {
            Utils.exitAuth(this);
        } else if (v.getId() == Utils.getResourceId(Utils.appContext, "id", "btn_ok")) {
            // Trimmed first, so input of only spaces counts as empty and keeps the user here with
            // a toast.
            String cardNo = cardNoEditText.getText().toString().trim();
            if (cardNo.equals("")) {
                Toast.makeText(this, "卡号不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            CPGlobaInfo.cardNo = cardNo;
            // Cleared before DebitCardAuth opens, so that screen reads false.
            Utils.firstEntry = false;
            startActivity(new Intent(this, DebitCardAuth.class));
            // Finished so that back from DebitCardAuth does not come back to this screen.
            finish();
        }
    }

    /**
     * The system back key does the same as btn_back.
     */
    @Override
    public void onBackPressed() {
        Utils.exitAuth(this);
    }
}
