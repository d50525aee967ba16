/*
 * Runnable posted once a gallery image is ready. It finishes the scan with the same code 4099 that
 * a capture uses, passing the chosen path.
 */
package com.talbenor.android.emopenaccount.idscan;

class DelayedPickResult implements Runnable {
  final ScanCallbackAdapter adapter;
  final String path;
  
  DelayedPickResult(ScanCallbackAdapter adapter, String path) {
    this.adapter = adapter;
    this.path = path;
  }
  
  @Override
  public void run() {
    adapter.scanner.finishWithResult(4099, path);
  }
}
