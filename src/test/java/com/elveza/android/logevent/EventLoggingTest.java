package com.elveza.android.logevent;

import static org.junit.Assert.*;

import android.app.Application;
import com.elveza.android.logevent.bean.AppLogSessionInfo;
import com.elveza.android.logevent.bean.EMLogeventUserInfo;
import com.elveza.android.logevent.io.LogFileWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EventLoggingTest {
    @Test
    public void firstVisitClicksAndSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogEventContext.init(app, null, "channel", "1.0", 0);
        // A fresh install: no client id saved yet, so the start writes the first-visit record.
        app.getSharedPreferences("LogEvent", 0).edit().clear().commit();
        // and no events buffered (the buffer is process-wide, and other tests click)
        LogEventStore.getInstance().clearEvents();
        LogSession.onCreate();
        String fv = LogFileWriter.readFile(LogFileWriter.firstVisitFile);
        assertTrue(fv.startsWith("{\"APPLOGFirstVisit\":"));
        new JSONObject(fv);
        assertNotNull(Shadows.shadowOf(app).peekNextStartedService());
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
    }
}
