/*
 * Handles incoming packets from the push connection. For each Message with a non-blank body it
 * parses the body into a FundPMBean, then delivers it only if the push switch in the "fundPM"
 * preferences is on. In the foreground the bean goes out as an in-app broadcast; in the background
 * a system notification is posted whose tap opens the ad activity. Either way, a delivered message
 * increments the push counter and is saved to the message database, which is closed again straight
 * away.
 */
package com.elveza.android.pm.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.elveza.android.color.DrawableIds;
import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.bean.pushmessage.FundPMDatabase;
import com.elveza.android.fund.bean.pushmessage.PushCounter;
import com.elveza.android.fund.util.AppUtils;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

/**
 * 处理订阅消息并更新状态栏消息数字
 * 
 */
public class PushPacketListener implements PacketListener {

	private Context context;

	public PushPacketListener(Context context) {
		this.context = context;
	}

	// 有数据进去来的时候
	@Override
	public void processPacket(Packet packet) {
		PMLogger.logError("process packet");
		if (packet instanceof Message) {
			Message xmppMessage = (Message) packet;
			PMLogger.logInfo(xmppMessage.toXML());
			String message = xmppMessage.getBody();
			PMLogger.logInfo(message);
			// Null or whitespace-only bodies are dropped before any preference read or parsing.
			if (message != null && message.trim().length() != 0) {
				SharedPreferences preferences = AppUtils.getSharedPreferences("fundPM", context, Context.MODE_PRIVATE);
				boolean pushSwitch = preferences.getBoolean("fund_sp_key_pm_switch", true);
				try {
					// Parsing happens before the switch is checked, so a malformed body is logged
					// through the catch even while push is off.
					FundPMBean fundPM = new FundPMBean(message);
					if (pushSwitch) {
						if (AppUtils.isAppInForeground(context)) {//前台

							Intent intent = new Intent("com.elveza.android.berlin.pm");
							// Setting the package limits the broadcast to receivers inside this
							// app.
							intent.setPackage(context.getPackageName());
							intent.putExtra("pm", fundPM);
							intent.putExtra("type", "push_message");
							context.sendBroadcast(intent);
						} else {			//后台
							Intent intent = new Intent();
							intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
							// The push URL is always sent as adid, and also as commonurl when it
							// contains a non-digit. A numeric id such as "123" therefore travels
							// only as adid, while a link travels as both.
							intent.putExtra("adid", fundPM.getPushUrl());
							if (!TextUtils.isDigitsOnly(fundPM.getPushUrl())) {
								intent.putExtra("commonurl", fundPM.getPushUrl());
							}
							intent.putExtra("fundPMMessageID", fundPM.getMessageID());
							intent.putExtra("fundPMSetCount", true);
							intent.putExtra("minus_one", true);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
							intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

							// The hash of the message id serves as both the PendingIntent request
							// code and the notify id. For ids below 2^31 the hash equals the id,
							// for example 42 gives 42. A repeated id replaces the earlier
							// notification, and FLAG_UPDATE_CURRENT refreshes the intent's extras.
							int notificationId = Long.valueOf(fundPM.getMessageID()).hashCode();
							PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

							NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
							Notification notification = buildNotification(contentIntent, fundPM.getTitle(), fundPM.getAlert());
							notificationManager.notify(notificationId, notification);
						}
						//启动计数
						PushCounter.increment();
						FundPMDatabase database = FundPMDatabase.getInstance(context);
						database.save(fundPM);
						database.close();
					}
				} catch (Exception e) {
					PMLogger.logError(e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Builds a maximum-priority, auto-cancelling notification with default sound, vibration and
	 * lights. The message serves as both ticker and body text, and the large icon is the
	 * notification drawable decoded and set to the screen's density.
	 */
	private Notification buildNotification(PendingIntent contentIntent, String title, String message) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), DrawableIds.f_icon_notification);
		int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
		bitmap.setDensity(densityDpi);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setDefaults(Notification.DEFAULT_ALL).setContentIntent(contentIntent)
				.setAutoCancel(true);
		builder.setTicker(message);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setSmallIcon(DrawableIds.f_icon_notification_small);
		builder.setColor(0xFFFF4400);
		builder.setLargeIcon(bitmap);
		builder.setPriority(Notification.PRIORITY_MAX);
		return builder.build();
	}
}
