/*
 * Each time the progress thread posts a message, moves the seek bar to the video's current
 * playback position in milliseconds.
 */
package com.elveza.android.openacc.activity;

import android.os.Handler;
import android.os.Message;

class VideoProgressHandler extends Handler {
    final CVideoRecordPreview preview;

    VideoProgressHandler(CVideoRecordPreview preview) {
        this.preview = preview;
    }

    public void handleMessage(Message message) {
        preview.seekBar.setProgress(preview.videoView.getCurrentPosition());
    }
}
