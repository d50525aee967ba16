/*
 * On a "NetworkDiscon" broadcast, closes the video preview screen through its closePreview; any
 * other action is ignored.
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VideoRecordNetworkReceiver extends BroadcastReceiver {
    final CVideoRecordPreview preview;

    VideoRecordNetworkReceiver(CVideoRecordPreview preview) {
        this.preview = preview;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("NetworkDiscon")) {
            VideoRecordNetworkReceiver videorecordnetworkreceiver = VideoRecordNetworkReceiver.this;
            videorecordnetworkreceiver.preview.closePreview();
        }
    }
}
