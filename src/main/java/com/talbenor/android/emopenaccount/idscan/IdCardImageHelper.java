/*
 * Static helpers that move card images between the cameras, the gallery and one shared file,
 * imagePath, under the app storage directory. startCamera and startImagePicker launch activities
 * under request codes 4098, 4099 and 4100, and handleActivityResult later routes those same codes
 * to a ScanResultCallback. Images are brought to 768x1024 through BitmapUtils before being
 * written. The file-processing methods report failure by returning false or null rather than
 * throwing.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.elveza.android.fund.util.StorageUtil;
import com.elveza.android.openacc.activity.EastmoneyCameraActivity;
import com.elveza.android.openacc.util.BitmapUtils;
import com.elveza.android.util.log.Logger;
import com.talbenor.android.emopenaccount.memory.MemoryUtils;

import java.io.File;

public class IdCardImageHelper {
   /**
    * Computed once at class load. Every flow writes the same imagePath, so each new image
    * overwrites the previous one.
    */
   private static final String baseDir = StorageUtil.getAppStoragePath(null);
   public static final String imagePath = baseDir + File.separator + "idcard.image";

   /**
    * 保存 Bitmap 到文件
    *
    * @param bitmap 要保存的图片
    * @param filePath 保存路径
    * @return 是否保存成功
    */
   public static boolean saveBitmapToFile(Bitmap bitmap, String filePath) {
      // A null bitmap returns false without logging.
      if (bitmap == null) {
         return false;
      }

      try {
         Logger.e("IdCardScanFragment", "bitmap to file resize bitmap");

         // The scaled bitmap replaces the argument. True then means only that bitmapSaver returned
         // without throwing.
         bitmap = BitmapUtils.scaleBitmap(bitmap, 768, 1024);
         if(bitmap != null){
            Logger.e("IdCardScanFragment", "bitmap to file :"+imagePath+">width = "+768+",height ="+1024);
            BitmapUtils.bitmapSaver(bitmap, filePath);
            return true;
         }
      } catch (OutOfMemoryError e) {
         Logger.e("IdCardScanFragment", "bitmapToFile OutOfMemoryError>>" + e.toString());
      } catch (Exception e) {
         e.printStackTrace();
         Logger.e("IdCardScanFragment", "bitmapToFile exception >>" + e.toString());
      }


      return false;
   }

   /**
    * 处理图片文件（压缩，可选翻转）
    *
    * @param isBack 是否需要翻转
    * @param srcPath 源文件路径
    * @param dstPath 目标文件路径
    * @return 处理后的文件路径
    */
   public static String processImageFile(boolean isBack, String srcPath, String dstPath) {
      // 使用默认路径
      String tmpsrcPath = srcPath == null?imagePath:srcPath;
      // A null destination means imagePath, so a call such as processImageFile(true, imagePath)
      // rewrites the file in place.
      String tmpdstPath = dstPath == null?imagePath:dstPath;

      try {
         // 压缩图片：768x1024
         Bitmap bitmap = BitmapUtils.compressBitmap(tmpsrcPath, 768, 1024);

         // 需要时翻转
         if (isBack) {
            // The flip decodes the source again and hands both bitmaps to flipBitmap, whose result
            // replaces the compressed one. A null result ends in a null return.
            Bitmap sourceBmp = BitmapUtils.decodeBitmap(tmpsrcPath);
            Bitmap newbp= BitmapUtils.flipBitmap(sourceBmp, bitmap);
            bitmap = newbp;
         }

         if (bitmap != null){
            // 保存处理后的图片
            BitmapUtils.bitmapSaver(bitmap, tmpdstPath);

            Logger.log("save from camera:" + tmpdstPath + ">width = " + 768 + ",height =" + 1024);
            return tmpdstPath;
         }

      } catch (Exception e) {
         Logger.e("IdCardScanFragment", "handleImageFile exception >>" + e.toString());
      } catch (OutOfMemoryError e) {
         Logger.e("IdCardScanFragment", "handleImageFile OutOfMemoryError>>" + e.toString());
      }

      return null;
   }

   /**
    * 重载方法：使用默认目标路径
    */
   public static String processImageFile(boolean isBack, String srcPath) {
      return processImageFile(isBack, srcPath, null);
   }

   /**
    * 启动图片选择器
    *
    * @param activity Activity
    */
   public static void startImagePicker(Activity activity) {
      try {
         // Picked images come back through handleActivityResult as request 4100. A launch failure
         // is only printed.
         Intent intent = new Intent(Intent.ACTION_PICK, null);
         intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
         activity.startActivityForResult(intent, 4100);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void startCamera(Activity activity, String filePath) {
      try {
         String sdStatus = Environment.getExternalStorageState();
         // Without mounted external storage, only a toast is shown and no activity starts.
         if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            long mem = MemoryUtils.getAvailableMemory(activity);
            Logger.logWithTag("IdCardScanFragment", "memory=" + mem);

            SharedPreferences sharedPreferences = activity.getSharedPreferences("eastmoney", Context.MODE_PRIVATE);
            long lowMemory = sharedPreferences.getLong("lowMemory", 150000000L);

            // The threshold comes from the shared preference lowMemory, default 150000000. For
            // example, 120000000 available is below it, so the in-app camera gets the path as
            // extra filepath under 4098. Otherwise the system camera writes to that file through
            // EXTRA_OUTPUT under 4099.
            if (mem < lowMemory || MemoryUtils.isLowMemory(activity)) {
               // 使用自定义相机
               Intent intent = new Intent(activity, EastmoneyCameraActivity.class);
               intent.putExtra("filepath", filePath);
               activity.startActivityForResult(intent, 4098);
            } else {
               // 使用系统相机
               Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
               File file = new File(filePath);
               intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
               activity.startActivityForResult(intent, 4099);
            }
         } else {
            Toast.makeText(activity, "请检查存储设备", Toast.LENGTH_SHORT).show();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static boolean handleActivityResult(
         Activity activity,
         int requestCode,
         int resultCode,
         Intent data,
         final ScanResultCallback callback) {

      boolean handled = true;

      switch (requestCode) {
         // Both camera codes report only the result status. The image itself is expected at the
         // path given when the camera was launched.
         case 4098:
            callback.onCaptureFinished(resultCode == Activity.RESULT_OK);
            break;

         case 4099:
            callback.onCaptureFinished(resultCode == Activity.RESULT_OK);
            break;

         case 4100:
            if (data != null && resultCode == Activity.RESULT_OK) {
               try {
                  Uri originalUri = data.getData();

                  // 尝试从 MediaStore 获取文件路径
                  String[] proj = {MediaStore.Images.Media.DATA};
                  // The MediaStore DATA column gives a file path when the provider has one.
                  // picturePath stays empty if the cursor is null or has no rows.
                  Cursor cursor = activity.managedQuery(originalUri, proj, null, null, null);
                  String picturePath = "";
                  if (cursor != null) {
                     int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                     if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        picturePath = cursor.getString(column_index);
                     }
                  }

                  // 如果无法获取文件路径，保存 bitmap
                  if (TextUtils.isEmpty(picturePath)) {
                     // Without a path, the image is decoded straight from the Uri with bounds
                     // 768x1024 and written to imagePath. If decoding returns null, picturePath
                     // stays empty.
                     Bitmap bmpNormal = BitmapUtils.compressBitmapFromUri(activity, originalUri, 768, 1024);
                     if (bmpNormal != null) {
                        BitmapUtils.bitmapSaver(bmpNormal, imagePath);
                        picturePath = imagePath;
                     }
                  } else {
                     // 处理从相册选择的图片（不翻转）
                     picturePath = processImageFile(false, picturePath, null);
                  }

                  // 检查处理结果
                  boolean success = !TextUtils.isEmpty(picturePath);
                  // success is false when either branch left picturePath empty, including a null
                  // return from processImageFile in the file-path branch.
                  callback.onImageReady(success, picturePath);

               } catch (Exception | OutOfMemoryError e) {
                  // Any exception or OutOfMemoryError here reports failure with a null path.
                  callback.onImageReady(false, null);
               }
            } else {
               callback.onImageReady(false, null);
            }
            break;

         default:
            // Other request codes return false so the caller can route them elsewhere.
            handled = false;
            break;
      }

      return handled;
   }
}
