/*
 * Records click and view events into the buffer held by LogEventStore, stamping each one with a
 * running order number and the name of the event before it. When the buffer reaches ten events
 * they are appended to the event file and cleared. View events take their page key from
 * LogEventStore.getViewPageName. With LogEventConfig.enabled off, nothing is stored and the
 * counters do not advance.
 */
package com.elveza.android.logevent;

import android.content.Context;
import android.view.View;

import com.elveza.android.logevent.bean.AppLogEventInfo;
import com.elveza.android.logevent.io.LogEventInfo;
import com.elveza.android.logevent.io.LogFileWriter;

public class ClickEventLogger {
    /**
     * Shared by all callers and never reset here; the first recorded event gets 1.
     */
    public static int eventOrder = 1;
    private static String lastEventName;

    public static int TYPE_NONE = 0;
    public static int TYPE_CLICK = 1;
    public static int TYPE_VIEW = 2;
    public static int TYPE_INFO = 3;

    public static int SOURCE_NONE = 0;
    public static int SOURCE_PAGE = 1;

    public static int SOURCE_VIEW = 0;
    public static int SOURCE_FRAGMENT = 1;
    public static int SOURCE_ACTIVITY = 2;

    /**
     * Synchronized so that numbering, previous-name chaining and the flush check happen as one
     * step. Example: events X then Y get orders 1 and 2; Y's previous name is X, while X's is
     * null.
     */
    private static synchronized void recordEvent(AppLogEventInfo eventInfo) {
        if (LogEventConfig.enabled) {
            LogWrapper.error(LogEventConfig.TAG, "clickEvent event:" + eventInfo.getEventName() + "  soursePage:" + eventInfo.getSourPageKey());
            eventInfo.setPreEventName(lastEventName);
            eventInfo.setEventOrder(eventOrder);

            lastEventName = eventInfo.getEventName();
            eventOrder++;
            //添加事件
            LogEventStore store = LogEventStore.getInstance();
            store.addEvent(eventInfo);
            // The tenth buffered event triggers a flush, so it is written together with the nine
            // before it.
            if (store.getEventCount() >= 10) {
                flushEvents();
            }
        }
    }

    public static void flushEvents() {
        LogWrapper.error(LogEventConfig.TAG, "clickEvent write file");
        LogEventStore actionStore = LogEventStore.getInstance();
        LogFileWriter.appendText(actionStore.eventsToJson(), LogFileWriter.eventFile);
        actionStore.clearEvents();
    }

    public static void logEvent(String pageName, String eventName) {
        recordEvent(new AppLogEventInfo(pageName, eventName, LogEventInfo.currentTime()));
    }

    @Deprecated
    public static void logEventOld(Context context, String eventName) {
        LogWrapper.error(LogEventConfig.TAG, "clickEvent old function");
        // The page key here is the simple class name of the context, not the view-based key used
        // by logViewEventWithCode.
        String eventkey = context.getClass().getSimpleName();
        //添加事件
        logEvent(eventkey,eventName);
    }

    public static void logViewEvent(View view, String eventName, String infocode) {
        logViewEventWithCode(view, eventName, null, infocode);
    }

    public static void logViewEventWithCode(View view, String eventName, String infocodetype, String infocode) {
        String eventkey = getViewPageKey(view);
        AppLogEventInfo eventInfo = new AppLogEventInfo(eventkey , eventName, LogEventInfo.currentTime());
        eventInfo.setInfocode(infocode);
        eventInfo.setInfocodetype(infocodetype);
        // 添加事件
        recordEvent(eventInfo);
    }

    public static String getViewPageKey(View view) {
        return LogEventStore.getInstance().getViewPageName(view);
    }
}
