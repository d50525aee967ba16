/*
 * Asks LogEventUpLoadService to upload a log file by starting it with the file name as the
 * filename extra. Null or missing files are skipped. Any exception, such as a null context before
 * LogEventContext.init, is printed and swallowed.
 */
package com.elveza.android.logevent;

import android.content.Intent;

import com.elveza.android.logevent.io.LogFileWriter;
import com.elveza.android.logevent.service.LogEventUpLoadService;

public class LogEventUploader {
    //静默上传
    public synchronized static void uploadLogFile(String filename) {
        Intent intent = null;
        try {
            if (filename != null && LogFileWriter.fileExists(filename)) {
                intent = new Intent();
                intent.setClass(LogEventContext.getAppContext(), LogEventUpLoadService.class);
                intent.putExtra("filename", filename);
                LogEventContext.getAppContext().startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
