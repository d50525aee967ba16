/*
 * Opens the camera, writing to IdCardImageHelper.imagePath, whenever any message arrives; the
 * message's contents are ignored.
 */
package com.talbenor.android.emopenaccount.fragment;

import android.os.Handler;
import android.os.Message;

import com.talbenor.android.emopenaccount.idscan.IdCardImageHelper;

class ScanLaunchHandler extends Handler {
    final KaihuWebPresenter presenter;

    ScanLaunchHandler(KaihuWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        IdCardImageHelper.startCamera(presenter.getActivity(), IdCardImageHelper.imagePath);
    }
}
