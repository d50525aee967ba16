/*
 * Shows a small spinning progress bar over the owner's activity, adding it as a separate window
 * view the first time and reusing that view afterwards.
 */
package com.elveza.android.fund.base;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

class RequestProgressBarHandler extends Handler {
    final BaseRequestActivity owner;

    RequestProgressBarHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        // Created once per owner, and not while the activity is finishing.
        if ((this.owner.progressBar == null) && (!this.owner.getActivity().isFinishing())) {
            this.owner.progressBar = new ProgressBar(this.owner.getActivity());
            this.owner.progressBar.setBackgroundColor(Color.TRANSPARENT);
            this.owner.progressBar.setIndeterminate(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            lp.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input and focus stay with the activity's own window.
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // The size is in raw pixels, not scaled by screen density.
            lp.width = 40;
            lp.height = 40;

            WindowManager wm = this.owner.getActivity().getWindowManager();
            wm.addView(this.owner.progressBar, lp);
        }

        if (this.owner.progressBar != null) {
            this.owner.progressBar.setVisibility(View.VISIBLE);
            // Tags the bar with the message's what code as text, for example what 5 gives the tag
            // "5".
            this.owner.progressBar.setTag(String.valueOf(msg.what));
        }
        super.handleMessage(msg);
    }
}
