/*
 * Ties the camera's lifetime to the preview surface. The camera is opened and configured when the
 * surface appears, its parameters are re-read when the surface changes, and it is released when
 * the surface goes away. Configuration chooses a focus mode, which decides whether the activity
 * uses continuous focus or tap-triggered autofocus, and it chooses a picture size.
 */
package com.elveza.android.openacc.activity;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.List;

final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final EastmoneyCameraActivity activity;

    CameraSurfaceCallback(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Null when Camera.open failed in surfaceCreated or the surface was already destroyed.
        if (activity.camera == null) {
            return;
        }
        activity.cameraParameters = activity.camera.getParameters();
        activity.cameraParameters.setPictureFormat(ImageFormat.NV21);
        // In continuous-picture mode cancelAutoFocus hands focusing back to the continuous mode.
        if (activity.autoFocusSupported) {
            activity.camera.cancelAutoFocus();
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        int width = 0;
        int height = 0;
        boolean find = false;

        try {
            activity.camera = Camera.open();


            Camera.Parameters parameters = activity.camera.getParameters();
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();

            if (supportedFocusModes != null && supportedFocusModes.size() > 0) {
                // Continuous-picture is preferred and is the only case that sets
                // autoFocusSupported. A camera with only "auto" leaves it false, so capture waits
                // for a successful tap-triggered pass.
                if (supportedFocusModes.contains("continuous-picture")) {
                    activity.autoFocusSupported = true;
                    parameters.setFocusMode("continuous-picture");
                } else if (supportedFocusModes.contains("auto")) {
                    parameters.setFocusMode("auto");
                }
            }

            // use the first size 720..1280 wide, else the largest one below 720
            List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
            // Example: sizes 1920x1080, 640x480, 1280x720 select 1280x720; sizes 1920x1080,
            // 640x480, 320x240 select 640x480; if only 1920x1080 exists, no size is set and the
            // camera default stays.
            if (sizeList != null && sizeList.size() > 0) {
                for (int i = 0; i < sizeList.size(); i++) {
                    Camera.Size size = sizeList.get(i);
                    if ((size.width >= 720) && (size.width <= 1280)) {
                        find = true;
                        parameters.setPictureSize(size.width, size.height);
                        break;
                    }
                    if (size.width < 720) {
                        width = Math.max(size.width, width);
                        height = Math.max(size.height, height);
                    }
                }
                if (!find && width > 0) {
                    parameters.setPictureSize(width, height);
                }
            }

            // Changes on the Parameters object take effect only once written back, and this
            // happens before the preview starts.
            activity.camera.setParameters(parameters);

            // startPreview needs a display target, so the holder is attached first.
            activity.camera.setPreviewDisplay(surfaceHolder);

            // The captured bitmap is later rotated by the same angle.
            activity.camera.setDisplayOrientation(EastmoneyCameraActivity.getDisplayOrientation(activity));

            activity.camera.startPreview();
            // Continuous mode needs no focus call, so the guide can be hidden at once. Otherwise
            // one autofocus pass starts, and its result decides whether the shutter works.
            if (activity.autoFocusSupported) {
                activity.camera.cancelAutoFocus();
                activity.guideHandler.sendEmptyMessage(0);
            } else {
                activity.camera.autoFocus(activity.autoFocusCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releasing frees the camera for other apps. Setting it to null lets the null checks in
        // surfaceChanged and onKeyDown see that there is no camera.
        if (activity.camera != null) {
            activity.camera.stopPreview();
            activity.camera.release();
            activity.camera = null;
        }
    }
}
