/*
 * Click handler that sends the given activity back through ActivityNavigator.goBack; the click
 * uses only the activity, not the stored title bar.
 */
package com.elveza.android.fund.ui.titlebar;

import android.app.Activity;
import android.view.View;

import com.elveza.android.fund.util.ActivityNavigator;

class BackClickListener implements View.OnClickListener {
    final GTitleBar titleBar;
    final Activity activity;

    BackClickListener(GTitleBar titleBar, Activity activity) {
        this.titleBar = titleBar;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
