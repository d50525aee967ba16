/*
 * Buttons of the video recording screen: a snapshot button, and a single record button that
 * switches between start and stop using the screen's recording flag.
 */
package com.elveza.android.openacc.activity;

import android.view.View;

import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;

class SingleVideoClickListener implements View.OnClickListener {
    final CSingleVideo videoView;

    SingleVideoClickListener(CSingleVideo videoView) {
        this.videoView = videoView;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.takephotoBtn) {
            videoView.anyChat.SnapShot(-1, 1024, 0);
            AnyChatUtils.playSound(videoView, 2);
        } else if (view.getId() == R.id.VideorecordingBtn) {
            // Starting sets the flag before anything else, so the next tap takes the stop branch.
            if (!videoView.recording) {
                videoView.recording = true;
                videoView.anyChat.StreamRecordCtrlEx(-1, 1, videoView.recordPath, 0, "开始录制");

                // The timer label is reset to zero and shown before the timer starts ticking.
                videoView.timeText.setText("00:00:00");
                videoView.timeText.setVisibility(View.VISIBLE);
                videoView.recordButton.setText("结束录制");
                // Stays disabled until SingleVideoHandler enables it after minSeconds, so a clip
                // cannot be stopped too early.
                videoView.recordButton.setEnabled(false);
                videoView.showRecordingState();
                videoView.startRecordTimer();
            } else {
                // message 8: timeout check for the recorded video path
                videoView.handler.sendEmptyMessageDelayed(8, 30000);
                // Disabled again so stop cannot be requested twice while the delayed check is
                // pending.
                videoView.recordButton.setEnabled(false);
                videoView.stopRecording();
            }
        }
    }
}
