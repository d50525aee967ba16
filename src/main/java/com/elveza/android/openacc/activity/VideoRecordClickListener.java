/*
 * Buttons of the recorded-video preview screen: re-record goes back, tapping the preview image or
 * the play button plays the recording in place, and next step ends the session.
 */
package com.elveza.android.openacc.activity;

import android.util.Log;
import android.view.View;

import com.soltetra.anychat.R;
import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

class VideoRecordClickListener implements View.OnClickListener {
    final CVideoRecordPreview preview;

    VideoRecordClickListener(CVideoRecordPreview videorecordpreview) {
        preview = videorecordpreview;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.reVideoRecordBtn) {
            // Uses the same index 4 that the photo preview's next step sets, with a right slide.
            // The preview is closed and removed from the activity list.
            CustomInfo.getInstance().setCurProcessIndex(4);
            preview.closePreview();
            preview.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            AnyChatUtils.removeActivity(preview);
            return;
        }
        if (view.getId() == R.id.previewVideo || view.getId() == R.id.videoPlaybackBtn) {
            Log.d(preview.logTag, "path:" + CustomInfo.getInstance().getVideoRecordingPath());
            // playState must be 1 before playback starts: VideoPreparedListener then starts
            // VideoProgressThread, which runs only while the value stays 1.
            preview.playState = 1;
            preview.videoView.setVideoPath(CustomInfo.getInstance().getVideoRecordingPath());
            preview.videoView.start();
            // The still image is swapped for the playing video and its seek bar.
            preview.previewImage.setVisibility(View.GONE);
            preview.videoView.setVisibility(View.VISIBLE);
            preview.seekBar.setVisibility(View.VISIBLE);
            return;
        }
        if (view.getId() == R.id.videoRecord_nextstep) {
            // Index 6 is followed by a full logout; this screen is not closed or removed from the
            // list here.
            CustomInfo.getInstance().setCurProcessIndex(6);
            AnyChatUtils.logoutAll(preview);
            return;
        }
    }
}
