/*
 * Turns successful camera and gallery outcomes into a scanner finish with code 4099, posted
 * through a Handler on the current thread's looper. Failed outcomes do nothing.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.os.Handler;

class ScanCallbackAdapter implements ScanResultCallback {
  final IdCardScanner scanner;
  
  ScanCallbackAdapter(IdCardScanner scanner) {
    this.scanner = scanner;
  }
  
  @Override
  public void onCaptureFinished(boolean isSucess){
    if (isSucess) {
      // 处理拍摄的图片：压缩、保存
      String imagePath = IdCardImageHelper.processImageFile(true, IdCardImageHelper.imagePath);
      
      new Handler().postDelayed(new DelayedCaptureResult(this, imagePath), 0);
    }
  }
  
  /**
   * 图片选择器回调
   */
  @Override
  public void onImageReady(boolean isSucess, String imagePath) {
    if (isSucess) {
      new Handler().postDelayed(new DelayedPickResult(this, imagePath), 0);
    }
  }
}
