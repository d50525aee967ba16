/*
 * Posts a progress update about once a second while preview.playState stays 1, the value
 * VideoRecordClickListener sets when playback starts. An interrupt only cuts one sleep short.
 */
package com.elveza.android.openacc.activity;

class VideoProgressThread extends Thread {
    final CVideoRecordPreview preview;

    VideoProgressThread(CVideoRecordPreview preview) {
        this.preview = preview;
    }

    public void run() {
        while (preview.playState == 1) {
            preview.playbackHandler.sendEmptyMessage(0);
            System.out.println("sendEmptyMessage");
            try {
                sleep(1000L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }
}
