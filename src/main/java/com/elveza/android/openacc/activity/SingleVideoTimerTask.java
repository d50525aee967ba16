/*
 * Timer tick that only posts message 1, so the clock updates on the handler's thread rather than
 * the timer thread.
 */
package com.elveza.android.openacc.activity;

import java.util.TimerTask;

class SingleVideoTimerTask extends TimerTask {
    final CSingleVideo videoView;

    SingleVideoTimerTask(CSingleVideo videoView) {
        this.videoView = videoView;
    }

    public void run() {
        videoView.handler.sendEmptyMessage(1);
    }
}
