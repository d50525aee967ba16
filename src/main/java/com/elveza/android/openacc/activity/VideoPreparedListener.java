/*
 * Once the recording is ready to play, sets the seek bar range to the video's duration in
 * milliseconds, the same unit VideoProgressHandler writes, and starts the progress thread.
 */
package com.elveza.android.openacc.activity;

import android.media.MediaPlayer;

class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    final CVideoRecordPreview preview;

    VideoPreparedListener(CVideoRecordPreview preview) {
        this.preview = preview;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        preview.seekBar.setMax(mediaPlayer.getDuration());
        preview.startPlaybackThread();
        System.out.println("onPrepared");
    }
}
