/*
 * Runs log uploads on the IntentService worker thread. Each intent carries a file name in its
 * filename extra, which is logged with the current time and passed straight to
 * LogEventUploader.uploadLogFile. Creation and destruction of the service are logged too.
 */
package com.elveza.android.logevent.service;

import android.app.IntentService;
import android.content.Intent;

import com.elveza.android.logevent.LogEventConfig;
import com.elveza.android.logevent.LogWrapper;
import com.elveza.android.logevent.io.LogEventInfo;
import com.elveza.android.logevent.io.LogEventUploader;

/**
 * 用来上传LogEvent的service
 */
public class LogEventUpLoadService extends IntentService {

    /**
     * Android creates services through this public no-argument constructor, which passes a null
     * worker-thread name to IntentService.
     */
    public LogEventUpLoadService() {
        super(null);
    }

    public LogEventUpLoadService(String name) {
        super(name);
        LogWrapper.error(LogEventConfig.TAG, "LogEventUpLoadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWrapper.error(LogEventConfig.TAG, "LogEventUpLoadService  onCreate");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            LogWrapper.error(LogEventConfig.TAG, "onHandleIntent() intent is null");
            return;
        }

        // A missing extra yields null, which is logged and forwarded unchanged.
        String fileName = intent.getStringExtra("filename");

        LogWrapper.error(LogEventConfig.TAG, fileName + "----->" + LogEventInfo.currentTime());

        //直接上传
        LogEventUploader.uploadLogFile(fileName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogWrapper.error(LogEventConfig.TAG, "LogEventUpLoadService onDestroy");
    }
}
