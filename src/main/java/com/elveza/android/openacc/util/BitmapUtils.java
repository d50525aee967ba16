package com.elveza.android.openacc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the photo, the ID card images and the avatar: scale to fit a box, decode with
 * a sample size, rotate, flip, save as JPEG and turn into bytes for an upload.
 */
public class BitmapUtils {

    /**
     * Scales the bitmap down, keeping its aspect ratio, so that it fits in maxWidth x maxHeight. A
     * bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxWidth && h <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / w, (float) maxHeight / h);
        int dw = Math.max(1, Math.round(w * scale));
        int dh = Math.max(1, Math.round(h * scale));
        return Bitmap.createScaledBitmap(bitmap, dw, dh, true);
    }

    /**
     * Writes the bitmap to filePath as JPEG (quality 90), making the parent folder if needed.
     */
    public static boolean bitmapSaver(Bitmap bitmap, String filePath) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Decodes the file at full size; null when it cannot be read. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the file with the largest power-of-two sample size that keeps it at least
     * maxWidth x maxHeight, then scales it to fit in that box.
     */
    public static Bitmap compressBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
        opts.inJustDecodeBounds = false;
        return scaleBitmap(BitmapFactory.decodeFile(path, opts), maxWidth, maxHeight);
    }

    /** As compressBitmap, for a picture behind a content or file URI. */
    public static Bitmap compressBitmapFromUri(Context context, Uri uri, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, opts);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
        opts.inJustDecodeBounds = false;
        in = context.getContentResolver().openInputStream(uri);
        try {
            return scaleBitmap(BitmapFactory.decodeStream(in, null, opts), maxWidth, maxHeight);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private static int sampleSize(int w, int h, int maxWidth, int maxHeight) {
        int size = 1;
        while (w / (size * 2) >= maxWidth && h / (size * 2) >= maxHeight) {
            size *= 2;
        }
        return size;
    }

    /**
     * Draws the source picture turned upside down (180 degrees) into a bitmap of the target's
     * size; used for the back side of the ID card. The target is returned when there is no source.
     */
    public static Bitmap flipBitmap(Bitmap source, Bitmap target) {
        if (source == null || target == null) {
            return target;
        }
        Bitmap result = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.rotate(180, target.getWidth() / 2f, target.getHeight() / 2f);
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()),
                new Rect(0, 0, target.getWidth(), target.getHeight()), null);
        return result;
    }

    /** Rotates the bitmap clockwise by the given angle; 0 returns it unchanged. */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The bitmap as JPEG bytes at full quality. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** The bitmap as JPEG bytes for an upload, lowering the quality until it is under 200 KB. */
    public static byte[] compressForUpload(Bitmap bitmap) {
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 200 * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
