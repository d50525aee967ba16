/*
 * Base activity whose left title button opens the logout dialog.
 */
package com.elveza.android.openacc.activity;

import android.app.Activity;
import android.widget.TextView;

import com.soltetra.anychat.R;

/**
 * 
 * 基本标题界面
 */
public class BaseTitleActivity extends Activity {

    /**
     * Needs a content view containing leftButton first, or findViewById returns null.
     */
    protected void initLeftButton() {
        TextView tv = (TextView) findViewById(R.id.leftButton);
        tv.setOnClickListener(new BackButtonClickListener(this));
    }

}
