/*
 * Runs on the main thread after a card of the expected side is recognized. It passes the SDK
 * result to the screen and then shows the crop cut from that same frame.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.graphics.Bitmap;

import com.intsig.idcardscan.sdk.ResultData;

class ShowResultRunnable implements Runnable {
  final IdCardScanner scanner;
  final ResultData result;
  final Bitmap bitmap;
  
  ShowResultRunnable(IdCardScanner scanner, ResultData result, Bitmap bitmap) {
    this.scanner = scanner;
    this.result = result;
    this.bitmap = bitmap;
  }
  
  @Override
  public void run() {
    scanner.callback.showScanResult(result);
    scanner.callback.showPreviewImage(bitmap);
  }
}
