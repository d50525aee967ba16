/*
 * Accept button: the photo was already written when it was taken, so this only finishes with
 * result -1, Activity.RESULT_OK.
 */
package com.elveza.android.openacc.activity;

import android.view.View;

class CameraConfirmClickListener implements View.OnClickListener {
    final EastmoneyCameraActivity activity;

    CameraConfirmClickListener(EastmoneyCameraActivity cameraactivity) {
        activity = cameraactivity;
    }

    public void onClick(View view) {
        activity.setResult(-1);
        activity.finish();
    }
}
