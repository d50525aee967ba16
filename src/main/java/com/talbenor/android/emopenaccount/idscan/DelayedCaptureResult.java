/*
 * Runnable that the adapter posts after a capture succeeds. It finishes the scan with result code
 * 4099 and the processed image path.
 */
package com.talbenor.android.emopenaccount.idscan;

class DelayedCaptureResult implements Runnable {
  final ScanCallbackAdapter adapter;
  final String path;
  
  DelayedCaptureResult(ScanCallbackAdapter adapter, String path) {
    this.adapter = adapter;
    this.path = path;
  }
  
  @Override
  public void run() {
    adapter.scanner.finishWithResult(4099, path);
  }
}
