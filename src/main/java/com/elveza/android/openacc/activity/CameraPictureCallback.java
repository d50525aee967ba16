/*
 * Receives the JPEG from the shutter button or the camera key and turns it upright. It switches
 * the screen from live preview to review mode and writes the image to the activity's file path.
 */
package com.elveza.android.openacc.activity;

import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.elveza.android.openacc.util.BitmapUtils;

final class CameraPictureCallback implements Camera.PictureCallback {
    final EastmoneyCameraActivity activity;

    CameraPictureCallback(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void onPictureTaken(byte pictureData[], Camera camera) {
        // Null data means no image arrived, so the screen stays in preview mode.
        if (pictureData != null) {
            try {

                activity.capturedBitmap = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
                // Uses the same angle as the preview, e.g. 90 degrees on an unrotated display, so
                // the stored image matches what was shown.
                activity.capturedBitmap = BitmapUtils.rotateBitmap(EastmoneyCameraActivity.getDisplayOrientation(activity), activity.capturedBitmap);

                activity.previewImage.setImageBitmap(activity.capturedBitmap);
                activity.previewImage.setVisibility(View.VISIBLE);
                activity.surfaceView.setVisibility(View.GONE);
                activity.takephotoBar.setVisibility(View.GONE);
                activity.reviewBar.setVisibility(View.VISIBLE);

                // The rotated bitmap is written, not the raw camera bytes. A failure here is only
                // printed, and the review layout is already showing by then.
                activity.saveImage(BitmapUtils.bitmapToBytes(activity.capturedBitmap));
                Toast.makeText(activity.getApplicationContext(), "拍摄成功", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return;
        }
    }
}
