/*
 * Writes a bitmap as a PNG into a pic folder under the app's storage path and returns the
 * resulting file path string.
 */
package com.elveza.android.fund.util.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.elveza.android.fund.util.StorageUtil;
import com.elveza.android.fund.util.log.DebugLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {


    public static String saveBitmap( Context mContext ,  Bitmap b ,  String name){

        String path = StorageUtil.getStoragePath(mContext) + "pic"+File.separator;
        File folder = new File(path);
        if(!folder.exists())
        {
            // mkdir creates only the last folder, so the storage path itself must already exist.
            folder.mkdir();
        }
        File f = new File(path , name);
        // An existing file with the same name is deleted first, so each save replaces it.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String shareurl =path+name;

        DebugLogger.info("AAA", "shareurl:" + shareurl);

        return shareurl;
    }

    

}
