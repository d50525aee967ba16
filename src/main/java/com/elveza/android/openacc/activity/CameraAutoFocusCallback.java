/*
 * Stores the result of each one-shot autofocus pass in the camera activity's focusSucceeded flag.
 * CameraCaptureClickListener reads that flag before it allows a picture when continuous focus is
 * not in use.
 */
package com.elveza.android.openacc.activity;

import android.hardware.Camera;

class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    final EastmoneyCameraActivity activity;

    CameraAutoFocusCallback(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void onAutoFocus(boolean isSucceed, Camera camera) {
        if (isSucceed) {
            activity.focusSucceeded = true;
            return;
        } else {
            activity.focusSucceeded = false;
            return;
        }
    }
}
