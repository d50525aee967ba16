/*
 * Crash record that carries the common client fields plus a title, a message, the creation time
 * and the tail of an operation trace.
 */
package com.elveza.android.logevent.bean;

import com.elveza.android.logevent.LogEventConfig;
import com.elveza.android.logevent.io.LogEventInfo;

/**
 * 崩溃日志
 */
public class APPLOGCrash extends AppLogFirstVisitInfo {
    private String CrashTitle;//崩溃标题
    private String CrashContent;//崩溃错误信息
    private String CrashTime;//崩溃时间
    private String BeforeCrashOper;//崩溃前操作路径

    public APPLOGCrash(String crashTitle, String crashContent, StringBuilder strace) {
        super(null);
        this.CrashTitle = crashTitle;
        this.CrashContent = crashContent;
        this.CrashTime = LogEventInfo.currentTime();
        String traceFull = strace.toString();
        // Keeps only the last maxStackTraceLength characters: with a limit of 1000, a
        // 1500-character trace keeps characters 500 to 1499. strace must not be null.
        this.BeforeCrashOper = traceFull.length() > LogEventConfig.maxStackTraceLength ?
                traceFull.substring(traceFull.length() - LogEventConfig.maxStackTraceLength) : traceFull;
    }
}
