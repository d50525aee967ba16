/*
 * On a "NetworkDiscon" broadcast, closes the photo preview screen through its closePreview; any
 * other action is ignored.
 */
package com.elveza.android.openacc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TakePhotoPreviewNetworkReceiver extends BroadcastReceiver {
    final CTakePhotoPreview preview;

    TakePhotoPreviewNetworkReceiver(CTakePhotoPreview preview) {
        this.preview = preview;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("NetworkDiscon")) {
            TakePhotoPreviewNetworkReceiver takephotoreceiver = TakePhotoPreviewNetworkReceiver.this;
            takephotoreceiver.preview.closePreview();
        }
    }
}
