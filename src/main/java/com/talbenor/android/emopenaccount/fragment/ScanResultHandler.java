/*
 * Routes images from the camera or picker to one of the presenter's two upload paths, picked by
 * uploadPending; failures are ignored and nothing is uploaded.
 */
package com.talbenor.android.emopenaccount.fragment;

import com.talbenor.android.emopenaccount.idscan.IdCardImageHelper;
import com.talbenor.android.emopenaccount.idscan.ScanResultCallback;

class ScanResultHandler implements ScanResultCallback {
    final KaihuWebPresenter presenter;

    ScanResultHandler(KaihuWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCaptureFinished(boolean success) {
        if (success) {
            if (presenter.uploadPending) {
                presenter.uploadImage(presenter.uploadUrl, IdCardImageHelper.imagePath);
            } else {
                // Non-pending camera images go through processImageFile before the OCR upload;
                // picked images are uploaded as returned.
                String path = IdCardImageHelper.processImageFile(true, IdCardImageHelper.imagePath);
                presenter.updateImage(path, true);
            }
        }
    }

    @Override
    public void onImageReady(boolean success, String path) {
        if (success) {
            if (presenter.uploadPending) {
                presenter.uploadImage(presenter.uploadUrl, path);
            } else {
                presenter.updateImage(path, true);
            }
        }
    }
}
