/*
 * Stores bitmaps in one of two ways: as Base64 PNG text in a private preferences file keyed by
 * URL, or as PNG files in a folder on external storage. The file path skips the write without any
 * error when storage is not mounted, the bitmap is null, or less than 10 MB is free. It builds the
 * file name from the URL. Write failures are logged rather than thrown.
 */
package com.elveza.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageFileCache {

    // Downsamples the bitmap by powers of two until both sides are at most 1000 px, then stores it as Base64 PNG
    public static void cacheBitmapToPrefs(Context context ,String url,Bitmap bitmap){
        SharedPreferences prefs = context.getSharedPreferences("image",Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new ByteArrayInputStream(bitmapBytes));
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so no pixels are allocated before the scale
        // is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bufferedInputStream, null, options);
        try {
            bufferedInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int power = 0;
        int maxLength = 1000;
        // Example: a 2500x1800 image stops at power 2, because 2500>>1 is still 1250 but 2500>>2
        // is 625 and 1800>>2 is 450.
        while ((options.outWidth >> power) > maxLength || (options.outHeight >> power) > maxLength) {
            power ++;
        }
        // A fresh stream is opened because the bounds-only decode already consumed the previous
        // one.
        bufferedInputStream = new BufferedInputStream(new ByteArrayInputStream(bitmapBytes));
        int scale = 1;
        // scale becomes 2^power, which is 4 in the example, and as inSampleSize it decodes about a
        // quarter of each side, roughly 625x450.
        for (int i = 0 ; i < power; i++) {
            scale = scale * 2;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
        baos = new ByteArrayOutputStream ();
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        bitmapBytes = baos.toByteArray();
        String imgBase64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        // commit writes synchronously and replaces any earlier value stored under the same URL.
        prefs.edit().putString(url,imgBase64).commit();
    }


	public static void saveToFile( Bitmap bm, String url){
		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return;
		}
		
		// The 10 is in megabytes, as returned by getAvailableSpaceMb.
		if (bm == null || 10 > getAvailableSpaceMb()) {
			return;
		}
		// 缓存数据值不支持直接更新,因此直接删除重新创建
		String filename		= toCacheFileName(url);
		String parentDir 	= getCacheDir();
		File parent			= new File(parentDir);
		if (!parent.exists()){
			parent.mkdirs();
		}
		File file 			= new File(parentDir + "/" + filename);
		if(file.exists()) {
			file.delete();
		}

		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(file);
			file.createNewFile();
			bm.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.flush();
		} catch (FileNotFoundException e) {
			Log.w("ImageFileCache", "FileNotFoundException");
		} catch (IOException e) {
			Log.w("ImageFileCache", "IOException");
		}finally{
			// close stream
			if (null != outStream){
				try {
					outStream.close();
				} catch (Exception e) {}
				outStream = null;
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private static int getAvailableSpaceMb(){
		StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Both block values are ints, so the multiply is done in double to avoid overflowing the
		// product. Example: 100000 blocks of 4096 bytes is 409,600,000 bytes, which truncates to
		// 390 MB.
		double sdAvailSize = (double)fs.getAvailableBlocks()
                * (double)fs.getBlockSize();
		//MB
        return (int)(sdAvailSize / 1048576);
	}
	
	private static String getCacheDir() {
		return getExternalDir() + "/eastmoney_image_cache";
	}
	
	private static String getExternalDir(){
		// check if external storage is available
		File dir = null;
		boolean isExternalStorageExist = Environment
		    .getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
		if (isExternalStorageExist)	{
			dir = Environment.getExternalStorageDirectory();
		}
		// Returns an empty string when storage is not mounted, and getCacheDir then yields a path
		// directly under the root.
		return dir != null ? dir.toString() : "";
	}
	
	private static String toCacheFileName(String url) {
		// Example: the URL a/b/c.png becomes a_b_c.png.cach, with every slash turned into an
		// underscore.
		return url.replaceAll("/", "_") + ".cach";
	}
}
