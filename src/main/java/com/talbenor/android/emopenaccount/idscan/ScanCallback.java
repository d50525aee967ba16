package com.talbenor.android.emopenaccount.idscan;

import android.content.Intent;
import android.graphics.Bitmap;

import com.intsig.idcardscan.sdk.ResultData;

/**
 * What the scanner asks of the scan screen: show the guide frame, the card's border, the crop,
 * the recognised fields or a prompt, ask the camera for the next preview frame, and finish with a
 * result.
 */
public interface ScanCallback {
    void showScanFrame();

    void requestPreviewFrame();

    void setDetectedQuad(int[] quad, boolean stable);

    void showPreviewImage(Bitmap bitmap);

    void showScanResult(ResultData result);

    void showRescanPrompt();

    void showSlowScanTip();

    void setResultAndFinish(int resultCode, Intent data);
}
