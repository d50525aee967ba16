/*
 * Shows a hint on the fixed home screen: sets the hint text captured at construction, then makes
 * the hint layout visible.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

class SetTextRunnable implements Runnable{
    final FundFixedHomeActivity activity;
    final String text;
    
    SetTextRunnable(FundFixedHomeActivity activity,String text){
    	this.activity= activity;
    	this.text=text;
    }

    @Override
    public void run() {
        activity.hintText.setText(text);
        activity.hintLayout.setVisibility(View.VISIBLE);
    }
}
