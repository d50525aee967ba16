/*
 * Shows the activity's floating spinner. On first use it creates an indeterminate ProgressBar and
 * adds it as its own 30dp-square, non-focusable application window. Later messages only make the
 * existing bar visible. Each message's what code is stored as the bar's tag, which
 * closeProgress(int) compares against.
 */
package com.elveza.android.fund.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.elveza.android.fund.util.TextFormatUtil;

class ProgressBarHandler extends Handler {

    final FundBaseActivity owner;

    ProgressBarHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = owner;
        // No bar is created for a finishing activity, so progressBar stays null and nothing is
        // shown.
        if (owner.progressBar == null && !owner.isFinishing()) {
            owner.progressBar = new ProgressBar(activity);
            owner.progressBar.setBackgroundColor(Color.TRANSPARENT);
            owner.progressBar.setIndeterminate(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            lp.format = PixelFormat.RGBA_8888;
            // The window is non-focusable, so key input keeps going to the activity's own window.
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            lp.width = TextFormatUtil.dpToPx(activity, 30.0F);
            lp.height = TextFormatUtil.dpToPx(activity, 30.0F);
            // Because the bar lives in its own window, FundBaseActivity.onDestroy removes it from
            // the window manager.
            activity.getWindowManager().addView(owner.progressBar, lp);
        }
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.VISIBLE);
            owner.progressBar.setTag(String.valueOf(msg.what));
        }
        super.handleMessage(msg);
    }

}
