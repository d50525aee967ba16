/*
 * Receives camera and gallery outcomes from IdCardImageHelper.handleActivityResult, each with a
 * success flag.
 */
package com.talbenor.android.emopenaccount.idscan;

public interface ScanResultCallback {
    void onCaptureFinished(boolean success);

    void onImageReady(boolean success, String imagePath);
}
