/*
 * Handler that shows BaseNetActivity's window ProgressBar. It creates the bar on first use as a
 * 40x40 transparent application window, then stores the message's what value as the bar's level
 * tag.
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

class ProgressShowHandler extends Handler {
    final BaseNetActivity owner;

    ProgressShowHandler(BaseNetActivity baseNetActivity) {
        owner = baseNetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity context = owner;
        // No bar is created for a finishing activity; the bar then stays null and nothing is
        // shown.
        if (owner.progressBar == null && !owner.isFinishing()) {
            owner.progressBar = new ProgressBar(context);
            owner.progressBar.setBackgroundColor(Color.TRANSPARENT);
            owner.progressBar.setIndeterminate(true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            params.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input stays with the activity's own window.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.width = 40;
            params.height = 40;

            context.getWindowManager().addView(owner.progressBar, params);
        }

        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.VISIBLE);
            // For example, what 3 stores the tag "3", which tryShowProgress parses.
            owner.progressBar.setTag(String.valueOf(msg.what));
        }
        super.handleMessage(msg);
    }
}
