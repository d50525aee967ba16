/*
 * Runs on the main thread after a card of the wrong side is recognized, showing the rescan prompt
 * and then the latest crop.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.graphics.Bitmap;

class ShowFailureRunnable implements Runnable {
  final IdCardScanner scanner;
  final Bitmap bitmap;
  
  ShowFailureRunnable(IdCardScanner scanner, Bitmap bitmap) {
    this.scanner = scanner;
    this.bitmap = bitmap;
  }
  
  @Override
  public void run() {
    scanner.callback.showRescanPrompt();
    scanner.callback.showPreviewImage(bitmap);
  }
}
