/*
 * Shutter button handler that takes a picture, delivered to CameraPictureCallback, only once focus
 * is ready.
 */
package com.elveza.android.openacc.activity;

import android.view.View;

class CameraCaptureClickListener implements View.OnClickListener {
    final EastmoneyCameraActivity activity;

    CameraCaptureClickListener(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void onClick(View view) {
        try {
            // In continuous-focus mode a tap always shoots; otherwise a tap does nothing until the
            // last autofocus pass reported success.
            if (activity.autoFocusSupported || activity.focusSucceeded) {
                activity.camera.takePicture(null, null, new CameraPictureCallback(activity));
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
