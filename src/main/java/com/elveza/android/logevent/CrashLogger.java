/*
 * Writes one crash record per call to a new file and then ends the session. The record holds the
 * exception text, a stack trace including every cause cut to LogEventConfig.maxStackTraceLength,
 * and an extra object listing the events already in the event file plus those still buffered.
 * After writing, the session file returned by LogSession.onDestroy is handed to the uploader, and
 * the crash file's name is returned. When logging is off nothing is written and null is returned.
 */
package com.elveza.android.logevent;

import com.elveza.android.logevent.bean.APPLOGCrash;
import com.elveza.android.logevent.bean.AppLogCrashInfo;
import com.elveza.android.logevent.bean.AppLogSessionInfo;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;
import com.elveza.android.logevent.io.LogFileWriter;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 记录崩溃事件的类。
 * 
 */
public class CrashLogger {

    /**
     * 使用用户信息创建崩溃信息并返回生成的崩溃信息的文件名
     * 
     * @return 崩溃信息文件名
     */
    public static String buildCrashLog(Throwable e, EMLogeventUserInfo user) {
        return buildCrashLog(e, new AppLogSessionInfo(user));
    }

    /**
     * 使用会话信息创建崩溃信息并返回生成的崩溃信息的文件名
     * 
     * @return 崩溃信息文件名
     */
    public static String buildCrashLog(Throwable e, AppLogSessionInfo sessionInfo) {
        if (LogEventConfig.enabled) {
            String stackTrace = getStackTraceText(e);
            String theFirstMsg = e.toString();

            StringBuilder logExtra = new StringBuilder();
            { // 在崩溃日志中保存事件
                // The extra reads as {"APPLOGEVENT":[ file contents, buffered events ]}. Buffered
                // entries start with a comma when the event file exists, which joins the two
                // lists.
                logExtra.append('{');
                logExtra.append(LogEventConfig.eventPrefix);
                logExtra.append(LogFileWriter.readFile(LogFileWriter.eventFile));

                {
                    LogEventStore actionStore = LogEventStore.getInstance();
                    // Buffered events are copied, not cleared, so they are also written by the
                    // next flush.
                    if (actionStore.getEventCount() > 0) {
                        logExtra.append(actionStore.eventsToJson());
                    }
                }
                logExtra.append(LogEventConfig.arrayEnd + "}");
            }

            String fileName = LogFileWriter.crashFile + System.currentTimeMillis() + LogFileWriter.logExtension;

            // Example: a 5000-character trace keeps its first 4000 characters.
            if (stackTrace.length() > LogEventConfig.maxStackTraceLength) {
                stackTrace = stackTrace.substring(0, LogEventConfig.maxStackTraceLength);
            }

            APPLOGCrash crashJson = new APPLOGCrash(theFirstMsg, stackTrace, logExtra);
            AppLogCrashInfo crashInfo = new AppLogCrashInfo(crashJson);

            String json = crashInfo.toJson();

            LogFileWriter.appendText(json, fileName);

            LogEventUploader.uploadLogFile(LogSession.onDestroy(sessionInfo));
            return fileName;
        } else {
            return null;
        }
    }

    /**
     * 取得崩溃Trace的文字信息
     */
    private static String getStackTraceText(Throwable t) {
        String stackTrace = null;
        if (t != null) {
            StringWriter swriter = new StringWriter();
            PrintWriter pwriter = new PrintWriter(swriter);

            pwriter.append("错误信息=");

            // Each cause is then printed again as its own full trace after the outer one.
            t.printStackTrace(pwriter);
            Throwable cause = t.getCause();
            while (cause != null) {
                cause.printStackTrace(pwriter);
                cause = cause.getCause();
            }

            pwriter.close();

            stackTrace = swriter.toString();
        }
        return stackTrace;
    }
}
