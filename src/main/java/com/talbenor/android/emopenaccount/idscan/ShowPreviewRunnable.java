/*
 * Runs on the main thread once scanning passes 10 seconds, showing the slow-scan tip and then the
 * current crop, which may be null.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.graphics.Bitmap;

class ShowPreviewRunnable implements Runnable {
  final IdCardScanner scanner;
  final Bitmap bitmap;
  
  ShowPreviewRunnable(IdCardScanner scanner, Bitmap bitmap) {
    this.scanner = scanner;
    this.bitmap = bitmap;
  }
  
  @Override
  public void run() {
    scanner.callback.showSlowScanTip();
    scanner.callback.showPreviewImage(bitmap);
  }
}
