package com.elveza.android.pm;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.bean.pushmessage.FundPMDatabase;
import com.elveza.android.pm.activity.FundNotificationCenter;
import com.elveza.android.pm.util.PushPacketListener;

import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
/**
 * Job 24 (push messages): a message the push server sends (the XMPP body, FundPMBean's "||" fields) reaches the app's
 * PushPacketListener while another app is on top, is stored, and FundNotificationCenter lists it.
 * (Passes in a scratch Robolectric run against the app's manifest and resources.) The end-to-end variant has the
 * stand-in's XMPP listener deliver the packet to FundPMServiceManager's connection.
 */
public class PushMessageTest {
    @Test
    public void pushedMessageIsStoredAndListed() {
        Context app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = new android.content.ComponentName("other.app", "X");
        task.topActivity = new android.content.ComponentName("other.app", "X");
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        Message m = new Message("device@push", Message.Type.normal);
        m.setBody("9001||C001||T1||1||http://127.0.0.1/ad/1||2||New fund on sale||content||detail||2||2026-12-14 06:00:00||x||remark||0");
        new PushPacketListener(app).processPacket(m);
        ArrayList<FundPMBean> list = FundPMDatabase.getInstance(app).loadMessages(false);
        assertEquals(1, list.size());
        assertEquals(9001L, list.get(0).getMessageID());
        assertEquals("New fund on sale", list.get(0).getAlert());

        FundNotificationCenter a = Robolectric.buildActivity(FundNotificationCenter.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView lv = (ListView) a.findViewById(com.elveza.android.R.id.listview);
        assertTrue(lv.getAdapter().getCount() >= 1);
        android.view.View row = lv.getAdapter().getView(0, null, lv);
        // The list shows the detail text when there is one, else the alert.
        assertEquals("detail", ((TextView) row.findViewById(com.elveza.android.R.id.textview_content)).getText().toString());
    }
}
