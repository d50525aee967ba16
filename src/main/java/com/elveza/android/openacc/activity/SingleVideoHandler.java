/*
 * Handles two messages. Message 1 is the once-per-second tick from SingleVideoTimerTask, which
 * updates the clock and enforces the length limits. Message 8 is the delayed check sent on stop,
 * which logs out when no recording path arrived.
 */
package com.elveza.android.openacc.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elveza.android.openacc.anychat.AnyChatUtils;
import com.elveza.android.openacc.anychat.CustomInfo;

class SingleVideoHandler extends Handler {
    final CSingleVideo videoView;

    SingleVideoHandler(CSingleVideo videoView) {
        this.videoView = videoView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Shows the count before incrementing it: with elapsedSeconds 5 the label uses 5
                // and the field becomes 6.
                videoView.timeText.setText(AnyChatUtils.formatDuration(videoView.elapsedSeconds++));
                // Both bounds are strict: with minSeconds 5 the button unlocks once the field
                // reaches 6. The break skips the maximum check.
                if (videoView.elapsedSeconds > videoView.minSeconds && videoView.elapsedSeconds < videoView.maxSeconds) {
                    videoView.recordButton.setEnabled(true);
                    break;
                }
                // At maxSeconds the recording is stopped automatically without a tap.
                if (videoView.elapsedSeconds >= videoView.maxSeconds) {
                    videoView.stopRecording();
                }
                break;
            case 8:
                // If there is still no recording path when this fires, a disconnect toast is shown
                // and everything is logged out.
                if (TextUtils.isEmpty(CustomInfo.getInstance().getVideoRecordingPath())) {
                    Log.d("AnyChatx", "超时");
                    Toast.makeText(videoView, "网络已断开！", Toast.LENGTH_LONG).show();
                    AnyChatUtils.logoutAll(videoView);
                }

                break;
            default:
                break;
        }

    }
}
