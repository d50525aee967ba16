/*
 * Decodes an image file on a background thread at a reduced sample size, turns it upright from its
 * EXIF orientation, and posts it to a Handler in a Bundle under BITMAP_KEY. The run first reads
 * only the image bounds, then derives inSampleSize from the size limit, decodes, and rotates if
 * needed. Any failure while decoding posts a null bitmap, while invalid arguments post nothing at
 * all.
 */
package com.elveza.android.fund.fundmore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * 图片压缩的线程
 *
 *
 */
public class BitmapDecodeThread extends Thread {

    private String path;
    /**
     * Key the receiving Handler uses to read the bitmap from the message data; it is not final, so
     * it can be reassigned.
     */
    public static String BITMAP_KEY = "bitmap";
    private float maxSize;
    private Handler handler;

    /**
     * 构造函数
     */
    public BitmapDecodeThread(Handler handler, String path, float maxSize){
        this.handler = handler;
        this.path = path;
        this.maxSize = maxSize;
    }
    

    @Override
    public void run() {

        decodeAndSend(path, maxSize, handler);

    }

    /**
     * The do-while(false) lets each argument check break out before any message exists: a null
     * path, a null handler or a limit of zero or less sends nothing.
     */
    private void decodeAndSend(String filePath, float maxWidth, Handler handler) {
        do {
            if (filePath == null) {
                break;
            }

            if (handler == null) {
                break;
            }
            
            if (maxWidth <= 0) {
                break;
            }

            Bitmap bitmap = null;
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(filePath, opts);
                int bmpWidth = opts.outWidth;
                int bmpHeight = opts.outHeight;

                float ratio = 0;
                float maxHeight = 0;
                // Keeps the shorter side at the limit. Example: a 2000x1000 image with limit 500
                // gives ratio 0.5 and maxHeight 250, which is below 500. The limits become
                // 1000x500, so the sample size is ceil(2000/1000) = 2 and the result is 1000x500.
                // If bmpWidth is 0 or less, ratio and maxHeight stay 0.
                if (bmpWidth > 0) {
                    ratio = bmpHeight * 1.0f / bmpWidth;
                    maxHeight = maxWidth * ratio;
                    if (maxHeight < maxWidth) {
                        maxHeight = maxWidth;
                        maxWidth = maxHeight / ratio;
                    }
                }

                int widthBaseSize = (int) Math.ceil(bmpWidth * 1.0 / (maxWidth * 1.0));

                // A failed bounds read or an image smaller than the limit gives a factor of 0 or
                // less, which is clamped to 1 (no downsampling).
                if (widthBaseSize < 1) {
                    widthBaseSize = 1;
                }

                // Only taken for portrait images, and uses the larger of the two factors. Example:
                // a 1000x3000 image with limit 500 gets maxHeight 1500, so both the width and the
                // height factor are 2.
                if (maxHeight > maxWidth) {
                    int heightBaseSize = (int) Math.ceil(bmpHeight * 1.0 / (maxHeight * 1.0));
                    if (widthBaseSize <= heightBaseSize) {
                        widthBaseSize = heightBaseSize;
                    }
                }


                opts.inJustDecodeBounds = false;
                // The decoder rounds inSampleSize down to a power of two, so a factor of 3 decodes
                // at half size.
                opts.inSampleSize = widthBaseSize;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                Bitmap temp = BitmapFactory.decodeFile(filePath, opts);

                if (temp != null) {
                    int rotateAngle = readExifRotation(filePath);
                    // readExifRotation returns a positive angle only for 90, 180 or 270.
                    if (rotateAngle > 0) {
                        Bitmap rotated = rotateBitmap(temp, rotateAngle);
                        if (rotated != null) {
                            bitmap = rotated;
                            // The source is recycled only after a rotated copy exists; if rotation
                            // fails, the unrotated bitmap is posted instead.
                            temp.recycle();
                        } else {
                            bitmap = temp;
                        }
                    } else {
                        bitmap = temp;
                    }
                }
            } catch (Exception e) {
                // Posts a null bitmap in finally, then the break skips the normal send below, so
                // exactly one message goes out.
                try {
                    System.gc();
                } finally {
                    Bundle data = new Bundle();
                    data.putParcelable(BitmapDecodeThread.BITMAP_KEY, null);

                    Message msg = handler.obtainMessage();
                    msg.setData(data);
                    msg.sendToTarget();
                }
                break;
            } catch (Throwable e) {
                Bundle data = new Bundle();
                data.putParcelable(BitmapDecodeThread.BITMAP_KEY, null);

                Message msg = handler.obtainMessage();
                msg.setData(data);
                msg.sendToTarget();
                throw e;
            }

            // bitmap is null when decoding failed
            Bundle data = new Bundle();
            data.putParcelable(BitmapDecodeThread.BITMAP_KEY, bitmap);

            Message msg = handler.obtainMessage();
            msg.setData(data);
            msg.sendToTarget();


        } while (false);
    }

    /**
     * Maps EXIF orientation values to a clockwise angle: 6 gives 90, 3 gives 180 and 8 gives 270.
     * Any other value, a missing tag or an IOException gives 0.
     */
    public static int readExifRotation(String filePath) {
        int rotate = 0;
        do {
            try {
                ExifInterface exif = new ExifInterface(filePath);
                if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) == 6) {
                    rotate = 90;
                    break;
                }

                if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) == 3) {
                    rotate = 180;
                    break;
                }

                if (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) == 8) {
                    rotate = 270;
                }
            } catch (IOException e) {
            }
        } while (false);

        return rotate;
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap b, float rotateDegree) {
        Bitmap returnedBitmap = null;
        Matrix matrix = new Matrix();
        // Rotates about the bitmap's centre. createBitmap sizes the result to the rotated bounds,
        // so a 90-degree turn swaps width and height.
        matrix.setRotate(rotateDegree, ((float) b.getWidth()) / 2, ((float) b.getHeight()) / 2);
        returnedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);

        return returnedBitmap;
    }
}
