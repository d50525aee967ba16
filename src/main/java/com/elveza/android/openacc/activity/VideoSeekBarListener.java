/*
 * Lets the user scrub the recording: dragging seeks to the chosen millisecond and resumes
 * playback.
 */
package com.elveza.android.openacc.activity;

import android.widget.SeekBar;

class VideoSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final CVideoRecordPreview preview;

    VideoSeekBarListener(CVideoRecordPreview preview) {
        this.preview = preview;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates from VideoProgressHandler arrive with fromUser false, so they never feed back
        // into seekTo.
        if (fromUser) {
            preview.videoView.seekTo(progress);
            preview.videoView.start();
        }
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
