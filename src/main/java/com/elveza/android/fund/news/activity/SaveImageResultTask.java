/*
 * Runs after an image save finishes, with the file that was saved or null.
 */
package com.elveza.android.fund.news.activity;

import android.widget.Toast;

import com.elveza.android.fund.util.StorageUtil;

import java.io.File;

class SaveImageResultTask implements Runnable {

    final SaveImageTask task;
    final File file;

    SaveImageResultTask(SaveImageTask task, File file)
    {
        this.task = task;
        this.file = file;
    }

    @Override
    public void run()
    {
        // A null file, or one that is not on disk, gets the second toast.
        if(file != null && file.exists())
        {
            // The saved file and the "image_load" folder under the app's storage path are both
            // scanned, so the image can be found, before the first toast is shown.
            task.owner.owner.scanFile(task.owner.owner, file.getPath());
            String albumPath = new File(StorageUtil.getStoragePath(task.owner.owner), "image_load").getPath();
            task.owner.owner.scanDirectory(task.owner.owner, albumPath);
            Toast.makeText(task.owner.owner, "\u4FDD\u5B58\u6210\u529F\u5230\u76F8\u518C", Toast.LENGTH_SHORT).show();
        } else
        {
            Toast.makeText(task.owner.owner, "\u4FDD\u5B58\u5931\u8D25", Toast.LENGTH_SHORT).show();
        }
    }
}
