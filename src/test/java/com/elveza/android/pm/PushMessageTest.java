package com.elveza.android.pm;

import static org.junit.Assert.*;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.bean.pushmessage.FundPMDatabase;
import com.elveza.android.pm.activity.FundNotificationCenter;
import com.elveza.android.pm.util.PMRequestHelper;
import com.elveza.android.stub.PushHandler;
import com.elveza.android.stub.XmppPushHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
/**
 * Push messages: the app, started from the launcher, connects to the push server and logs
 * in with its device id; a message that the push server sends while another app is on top comes
 * through that connection, posts a notification, is stored, and 消息中心 (FundNotificationCenter)
 * lists it.
 */
public class PushMessageTest {
    @Test
    public void pushedMessageIsNotifiedStoredAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC")); // a phone outside China's time zone
        try {
            // One connection per process: one that an earlier test in this process opened is closed.
            new FundPMServiceManager(app).stopService();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), launcher).setup();
            XmppPushHandler push = server.area(XmppPushHandler.class);
            String device = PMRequestHelper.getDeviceId(app);
            await(() -> push.online(device));
            assertTrue("the app logs in to the push server", push.online(device));

            // The user has gone to another app.
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = new ComponentName("other.app", "X");
            task.topActivity = new ComponentName("other.app", "X");
            Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            long id = push.send(device, "C001", "新基金发行", "新基金今日开售", "新基金今日开售，欢迎关注",
                    server.baseUrl() + "/ad/1");

            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            await(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
            List<Notification> posted = Shadows.shadowOf(notifications).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("新基金发行", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));

            await(() -> !FundPMDatabase.getInstance(app).loadMessages(false).isEmpty());
            ArrayList<FundPMBean> list = FundPMDatabase.getInstance(app).loadMessages(false);
            assertEquals(1, list.size());
            assertEquals(id, list.get(0).getMessageID());
            assertEquals("新基金发行", list.get(0).getAlert());

            FundNotificationCenter centre = Robolectric.buildActivity(FundNotificationCenter.class).setup().get();
            ShadowLooper.idleMainLooper();
            ListView lv = (ListView) centre.findViewById(com.elveza.android.R.id.listview);
            assertTrue(lv.getAdapter().getCount() >= 1);
            android.view.View row = lv.getAdapter().getView(0, null, lv);
            // The list shows the detail text when there is one, else the alert.
            assertEquals("新基金今日开售，欢迎关注",
                    ((TextView) row.findViewById(com.elveza.android.R.id.textview_content)).getText().toString());
            // pushed seconds ago: the push time (China time) is read against the app's China clock
            String age = ((TextView) row.findViewById(com.elveza.android.R.id.textview_time)).getText().toString();
            assertTrue(age, age.equals("刚刚") || age.equals("1分钟前"));
        } finally {
            java.util.TimeZone.setDefault(zone);
            new FundPMServiceManager(app).stopService();
            server.stop();
        }
    }

    @Test
    public void loadMoreRefused_nextScrollAsksForTheSamePageAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StandIn.start(app);
        try {
            PushHandler service = server.area(PushHandler.class);
            for (int i = 1; i <= 30; i++) service.send("", "净值提醒" + i, "基金净值已更新" + i);
            FundNotificationCenter centre = Robolectric.buildActivity(FundNotificationCenter.class).setup().get();
            ListView lv = (ListView) centre.findViewById(com.elveza.android.R.id.listview);
            await(() -> lv.getAdapter().getCount() == 20);

            // from now on the message list is refused; the page index of each request is noted
            List<String> pages = Collections.synchronizedList(new ArrayList<>());
            server.replace("/FundDynamicPM/SetAppUserManager.ashx", request -> {
                JSONObject header = new JSONObject(request.param("v", "{}")).optJSONObject("header");
                if (header != null && "GetAppMessCenterInfoList".equals(header.optString("Method"))) {
                    pages.add(header.optString("PIndex"));
                }
                return "<html>系统维护中</html>";
            });
            // scrolled to the end: the next page is asked for, and refused
            lv.smoothScrollToPosition(19);
            for (int i = 0; i < 200 && pages.size() < 1; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals("1", pages.get(0));
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }

            // scrolled up and to the end again: the refused page is asked for again
            lv.smoothScrollToPosition(0);
            for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            lv.smoothScrollToPosition(19);
            for (int i = 0; i < 200 && pages.size() < 2; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(Arrays.asList("1", "1"), pages);
        } finally {
            // the message store is one per process: the messages kept here are cleared (消息中心's 清空)
            FundPMDatabase.getInstance(app).markAllDeleted();
            server.stop();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }
}
