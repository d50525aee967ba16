/*
 * Static helpers that forward page and view events to ClickEventLogger; sendLog uses its
 * logEventOld entry point.
 */
package com.elveza.android.fund.logging;

import android.content.Context;
import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

/**
 * 日志service
 *
 */
public class LogEventUtil {

    public static void sendLog(Context mContext,String PageName){
        ClickEventLogger.logEventOld(mContext,PageName);
    }

    public static void sendViewLog(View view, String viewId,String viewText)
    {
        ClickEventLogger.logViewEvent(view,viewId,viewText);
    }
}
