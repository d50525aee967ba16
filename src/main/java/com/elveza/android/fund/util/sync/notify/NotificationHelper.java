/*
 * Posts a short-lived status notification at most once per three-second window. A single shared
 * helper keeps the first context it is given. showOnce sets shown, posts a notification and at
 * once cancels it, then schedules ResetShownTask on a new Timer to clear shown after 3000 ms.
 * Calls made while shown is set return without posting.
 */
package com.elveza.android.fund.util.sync.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elveza.android.fund.fundtrade.DrawableIds;

import java.util.Timer;

public class NotificationHelper {
    private Context context;
    private NotificationManager manager;
    public static int notificationId = 545099885;
    public static NotificationHelper instance;

    boolean shown = false;
    private boolean enabled;

    private NotificationHelper(Context context){
        this.enabled = true;

        this.context = context;
    }

    public static NotificationHelper getInstance(Context context){
        if(instance == null){
            // Only the first caller's context is stored; later arguments are ignored.
            instance = new NotificationHelper(context);
        }

        return instance;
    }

    public void showOnce(String text){
        if(!enabled)
            return;
        if(shown)
            return;
        shown = true ;

        // 得到系统通知服务的引用
        manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = new Notification(
                DrawableIds.triangle,
                text,
                System.currentTimeMillis());

        PendingIntent i = PendingIntent.getActivity(
                context,
                0,
                new Intent(),
                0);
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.setLatestEventInfo(context, "基金助手", text, i);
        manager.notify(notificationId, n);
        // Cancelled with the same id right after notify, so the notification does not stay in the
        // tray.
        manager.cancel(notificationId);
        new Timer().schedule(new ResetShownTask(this), 3000);
    }



}
