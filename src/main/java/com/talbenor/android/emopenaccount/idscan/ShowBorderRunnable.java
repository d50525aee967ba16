/*
 * Delivers one border result to the UI thread. result is null when no card was found, and kept
 * marks a border matching the guide box.
 */
package com.talbenor.android.emopenaccount.idscan;

/**
 * 切换到主线程通知UI更新显示身份证检测边框
 */
class ShowBorderRunnable implements Runnable {
  final IdCardScanner scanner;
  final int[] result;
  final boolean kept;
  
  ShowBorderRunnable(IdCardScanner scanner, int[] result, boolean kept) {
    this.scanner = scanner;
    this.result = result;
    this.kept = kept;
  }
  
  @Override
  public void run() {
    scanner.callback.setDetectedQuad(result, kept);
  }
}
