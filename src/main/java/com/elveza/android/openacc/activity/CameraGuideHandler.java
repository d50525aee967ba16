/*
 * Hides the guide message when the camera runs in continuous focus mode. CameraSurfaceCallback
 * sends the message right after starting the preview; in tap-to-focus mode the guide stays
 * visible.
 */
package com.elveza.android.openacc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.soltetra.anychat.R;

class CameraGuideHandler extends Handler{
    final EastmoneyCameraActivity activity;

    CameraGuideHandler(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void handleMessage(Message message) {
        if (activity.autoFocusSupported) {
            activity.findViewById(R.id.guideMsg).setVisibility(View.GONE);
        }
    }
}
