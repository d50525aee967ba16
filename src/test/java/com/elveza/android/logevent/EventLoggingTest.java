package com.elveza.android.logevent;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import com.elveza.android.logevent.bean.AppLogSessionInfo;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;
import com.elveza.android.logevent.io.LogFileWriter;
import com.elveza.android.logevent.service.LogEventUpLoadService;
import com.elveza.android.stub.EventLogHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Event logging: a first visit, clicks and the session that holds them are written to the
 * log files, and the upload service sends the first visit and the session to the log server (the
 * stand-in), which keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    @Test
    public void firstVisitClicksAndSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        try {
            logAndUpload(app, server.area(EventLogHandler.class));
        } finally {
            server.stop();
        }
    }

    private void logAndUpload(Application app, EventLogHandler logServer) throws Exception {
        LogEventContext.init(app, null, "channel", "1.0", 0);
        // A fresh install: no client id saved yet, so the start writes the first-visit record.
        app.getSharedPreferences("LogEvent", 0).edit().clear().commit();
        // and no events buffered (the buffer is process-wide, and other tests click)
        LogEventStore.getInstance().clearEvents();
        LogSession.onCreate();
        String fv = LogFileWriter.readFile(LogFileWriter.firstVisitFile);
        assertTrue(fv.startsWith("{\"APPLOGFirstVisit\":"));
        new JSONObject(fv);
        Intent firstVisitUpload = upload(app, LogFileWriter.firstVisitFile);
        assertNotNull(firstVisitUpload);
        for (int i = 0; i < 10; i++) ClickEventLogger.logEvent("FundRootActivity", "jjsy.grid." + i);
        JSONArray events = new JSONArray("[" + LogFileWriter.readFile(LogFileWriter.eventFile) + "]");
        assertEquals(10, events.length());
        assertEquals("jjsy.grid.8", events.getJSONObject(9).getString("PreEventName"));
        ClickEventLogger.logEvent("FundRootActivity", "trade.buy");
        EMLogeventUserInfo user = new EMLogeventUserInfo();
        user.setTradeID("C001");
        String path = LogSession.onDestroy(new AppLogSessionInfo(user));
        String s = LogFileWriter.readFile(path);
        JSONObject session = new JSONObject(s).getJSONObject("APPLOGSESSION");
        assertEquals("C001", session.getString("TradeID"));
        assertEquals(11, session.getJSONArray("APPLOGEVENT").length());

        // The uploads: the service posts each file to the log server.
        LogEventUploader.uploadLogFile(path);
        Intent sessionUpload = upload(app, path);
        assertNotNull(sessionUpload);
        Robolectric.buildIntentService(LogEventUpLoadService.class, firstVisitUpload).create().handleIntent();
        Robolectric.buildIntentService(LogEventUpLoadService.class, sessionUpload).create().handleIntent();
        assertEquals(fv, logServer.texts("firstvisit").get(0));
        List<String> sessions = logServer.texts("session");
        assertEquals(1, sessions.size());
        JSONObject kept = new JSONObject(sessions.get(0)).getJSONObject("APPLOGSESSION");
        assertEquals("C001", kept.getString("TradeID"));
        assertEquals(11, kept.getJSONArray("APPLOGEVENT").length());
    }

    @Test
    public void chineseEventsLongerThanAReadChunk_readBackWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogEventContext.init(app, null, "channel", "1.0", 0);
        LogEventStore.getInstance().clearEvents();
        LogFileWriter.deleteFile(LogFileWriter.eventFile);
        // ten clicks of about 600 bytes each: the file is read back in more than one 5 KB chunk
        String name = "基金净值估算提醒".repeat(25);
        for (int i = 0; i < 10; i++) ClickEventLogger.logEvent("资讯详情页", name + i);
        String text = LogFileWriter.readFile(LogFileWriter.eventFile);
        assertTrue(text.getBytes("UTF-8").length > 5 * 1024);
        JSONArray events = new JSONArray("[" + text + "]");
        assertEquals(10, events.length());
        for (int i = 0; i < 10; i++) {
            assertEquals(name + i, events.getJSONObject(i).getString("EventName"));
            assertEquals("资讯详情页", events.getJSONObject(i).getString("SourPageKey"));
        }
    }

    @Test
    public void crashReachesTheCrashAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        try {
            LogEventContext.init(app, null, "channel", "1.0", 0);
            // a crash on a thread of the app: the app's crash handler records it for the log server
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("测试崩溃");
            });
            crashing.start();
            crashing.join();
            Intent started;
            do {
                started = Shadows.shadowOf(app).getNextStartedService();
            } while (started != null && (started.getStringExtra("filename") == null
                    || !started.getStringExtra("filename").startsWith(LogFileWriter.crashFile)));
            assertNotNull("no upload of the crash file", started);
            Robolectric.buildIntentService(LogEventUpLoadService.class, started).create().handleIntent();
            List<String> crashes = server.area(EventLogHandler.class).texts("crash");
            assertEquals(1, crashes.size());
            assertTrue(crashes.get(0), crashes.get(0).startsWith("{\"APPLOGCrash\":") && crashes.get(0).contains("测试崩溃"));
        } finally {
            server.stop();
        }
    }

    /** The start of the upload service for a log file, among the services the app started. */
    private static Intent upload(Application app, String file) {
        Intent started;
        do {
            started = Shadows.shadowOf(app).getNextStartedService();
        } while (started != null && (started.getComponent() == null
                || !LogEventUpLoadService.class.getName().equals(started.getComponent().getClassName())
                || !file.equals(started.getStringExtra("filename"))));
        return started;
    }
}
