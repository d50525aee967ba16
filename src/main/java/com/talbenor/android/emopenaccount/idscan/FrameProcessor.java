/*
 * Runs card detection on preview frames in a background thread so the camera callback never waits.
 * IdCardScanner.onPreviewFrame fills a one-slot queue, and the loop takes each frame and checks
 * the 10-second window kept in the owner's startTime. It then detects a border inside a guide box,
 * posts that border to the UI and crops a bitmap around the box, and once the border matches the
 * box it recognizes the frame. Each processed frame ends by requesting the next one.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.intsig.idcardscan.sdk.ResultData;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 在子线程处理相机预览帧，不阻塞 主线程
 */
 class FrameProcessor extends Thread {
  /**
   * 帧数据队列，容量为1，只保存最新一帧
   */
  private ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<>(1);
  IdCardScanner owner;
  /**
   * 当前处理的帧宽度
   */
  private int frameWidth;
  
  /**
   * 当前处理的帧高度
   */
  private int frameHeight;
  
  /**
   * 裁剪出来的身份证图像
   */
  private Bitmap cardBitmap;
  
  /**
   * 连续检测到准确边框的次数，用于判断身份证是否稳定
   */
  int missCount = 0;
  
  FrameProcessor(IdCardScanner owner) {
    this.owner = owner;
  }
  
  /**
   * 停止帧处理线程
   */
  public void stopThread() {
    // 塞一个无效帧来打断阻塞
    offerFrame(new byte[]{0}, -1, -1);
    recycleBitmap();
  }
  
  public void recycleBitmap(){
    if (cardBitmap != null && !cardBitmap.isRecycled()) {
      cardBitmap.recycle();
      cardBitmap = null;
    }
  }
  
  @Override
  public void run() {
    try {
      for (; ; ) {
        // 从队列取一帧
        byte[] data = frameQueue.take();
        
        // 塞入的无效帧，作为终止线程的信号
        if (data.length == 1) {
          return;
        }
        
        // 如果是第一帧，记录时间开始值
        if (owner.startTime == 0l) {
          // The first frame after construction or reset only starts the clock, then goes on to be
          // processed like any other frame.
          owner.startTime = System.currentTimeMillis();
        } else if (owner.cardRecognized){
          // 已经识别到身份证，丢弃后续帧
          continue;
        } else {
          // 判断时间是否过去了指定的时长
          long now = System.currentTimeMillis();
          // After 10000 ms, each frame only re-posts the current crop, which may be null. The
          // continue also skips requestPreviewFrame, so no further frame is asked for until reset
          // clears startTime.
          if (now - owner.startTime > 10000L) {
            // 超时，将当前裁剪图发送到主线程
            owner.postPreviewBitmap(cardBitmap);
            continue;
          }
        }
        
        int clipWidth = frameWidth;
        int clipHeight = frameHeight;

        // 计算预览框
        float padding = clipWidth * 0.19f;
        float left = padding;
        float right = clipWidth - padding;
        // The guide box has 19% side margins and a height of 0.631 times its width, centred
        // vertically. For a 1280x720 frame: left 243.2, right 1036.8, box height
        // 793.6*0.631=500.76, top 109.62, bottom 610.38.
        float paddingTB = ((clipHeight - (clipWidth - padding - padding) * 0.631f) / 2);
        float top = paddingTB;
        float bottom = clipHeight - paddingTB;

        System.out.println("left > " + left + ", top > " + top + ", right > " + right + ", bottom > " + bottom);


        // 检测这一帧是哪里有个卡片
        int[] result = owner.sdk.detectBorder(data, frameWidth, frameHeight, (int) left, (int) top, (int) right, (int) bottom);
        if (result != null) {
          System.out.println("DetectCard >>>>>>>>>>>>> " + Arrays.toString(result));
          
          boolean kept = checkBorderStable((int) left, (int) top, (int) right, (int) bottom, result);
          
          // 四边形框状态切换到主线程中
          owner.postBorderResult(result, kept);
          
          // 裁剪出身份证
          float dx = left / 2;
          float dy = (2 * top) / 3;
          // The crop widens the box by left/2 on each side and by 2*top/3 above and below. So x
          // spans left/2 to width-left/2 and y spans top/3 to height-top/3; for 1280x720 that is
          // 121.6..1158.4 by 36.54..683.46.
          cropFrame(data, left - dx, top - dy, right + dx, bottom + dy);
          
          // 如果框稳定，则进行一次正式识别
          if (kept) {
            
            ResultData cardResult = owner.sdk.recognize(data, frameWidth, frameHeight, false);
            if (cardResult != null) {
              // Whether or not the side matches, the continue skips requestPreviewFrame once
              // recognition returns a result.
              owner.handleResult(cardResult, cardBitmap);
              
              // 识别到结果后不再请求下一帧预览
              continue;
            }
          }
          
        } else {
          // With no border, checkBorderStable is not called, so the stability count is left
          // unchanged, and the next frame is still requested below.
          System.out.println("DetectCard null");
          // 通知界面没有找到身份证
          owner.postBorderResult(null, false);
        }
        
        // 再次打开相机预览回调
        owner.callback.requestPreviewFrame();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 裁剪出卡片的位置（将YUV格式图片进行区域裁剪）
   *
   * @param srcData 图片数据
   */
  private void cropFrame(byte[] srcData, float x1, float y1, float x2, float y2) {
    try {
      // The whole NV21 frame is encoded as a quality-100 JPEG and decoded back before the
      // rectangle is cut. If encoding fails, cardBitmap keeps its previous value.
      YuvImage img = new YuvImage(srcData, ImageFormat.NV21, frameWidth, frameHeight, null);
      ByteArrayOutputStream os = new ByteArrayOutputStream(srcData.length);
      if (img.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 100, os)) {
        byte[] data = os.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        cardBitmap = Bitmap.createBitmap(bmp, (int) x1, (int) y1, (int) Math.abs(x2 - x1), (int) Math.abs(y2 - y1));
      }
    } catch (Exception e) {
      e.printStackTrace();
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    }
  }
  
  /**
   * 检查边框是否准确
   */
  public boolean checkBorderStable(int x1, int y1, int x2, int y2, int[] nums) {
    int res = 0;
    // 左上角点
    if (Math.abs(x1 - nums[0]) < 120 && Math.abs(y1 - nums[1]) < 120) {
      res++;
    }
    
    // 右上角点
    if (Math.abs(x2 - nums[2]) < 120 && Math.abs(y1 - nums[3]) < 120) {
      res++;
    }
    
    // 右下角点
    if (Math.abs(x2 - nums[4]) < 120 && Math.abs(y2 - nums[5]) < 120) {
      res++;
    }
    
    // 左下角点
    if (Math.abs(x1 - nums[6]) < 120 && Math.abs(y2 - nums[7]) < 120) {
      res++;
    }
    
    System.out.println("inside " + Arrays.toString(nums) + " <>" + x1 + ", " + y1 + ", " + x2 + ", " + y2 + "           " + res);
    
    // 如果大于两个点位是准确的，则认为这个框是准确的
    if (res > 2) {
      missCount++;
    } else {
      missCount = 0;
    }
    
    // 连续1次都准确的话，则认为这个身份证出现了，可以帮他进行识别
    return missCount >= 1;
  }
  
  /**
   * 设置一帧
   */
  public void offerFrame(byte[] data, int width, int height) {
    // 如果队列里已有一帧，则丢弃旧的那一帧
    if (frameQueue.size() == 1) {
      // Clearing first keeps the single slot free, since add throws IllegalStateException on a
      // full queue. An unprocessed frame is simply replaced by the newer one.
      frameQueue.clear();
    }
    
    frameQueue.add(data);
    frameWidth = width;
    frameHeight = height;
  }
  
  public void setCardBitmap(Bitmap bitmap) {
    this.cardBitmap = bitmap;
  }
  
  public Bitmap getCardBitmap() {
    return cardBitmap;
  }
}
