/*
 * Retake button: switches the layout back from review to live preview and restarts the camera
 * preview, which takePicture left stopped, so the shutter works again.
 */
package com.elveza.android.openacc.activity;

import android.view.View;

class CameraRetakeClickListener implements View.OnClickListener {
    final EastmoneyCameraActivity activity;

    CameraRetakeClickListener(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void onClick(View view) {
        activity.reviewBar.setVisibility(View.GONE);
        activity.previewImage.setVisibility(View.GONE);
        activity.takephotoBar.setVisibility(View.VISIBLE);
        activity.surfaceView.setVisibility(View.VISIBLE);
        activity.camera.startPreview();
    }
}
