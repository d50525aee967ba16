/*
 * Keeps one XMPP push connection for the whole process in a static field guarded by the class
 * lock. startService returns at once when connected, else runs connect on a new thread; connect
 * checks again under the lock, connects to ServerConfig's host and port, logs in with the device
 * id and passes incoming Message packets to PushPacketListener. stopService disconnects and clears
 * the field, so the next start builds a fresh connection.
 */
package com.elveza.android.pm;

import android.content.Context;

import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.pm.util.PMLogger;
import com.elveza.android.pm.util.PMRequestHelper;
import com.elveza.android.pm.util.PushPacketListener;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;

/**
 * 推送服务：连接消息服务器（ServerConfig.msgHost:msgPort，XMPP），以设备号登录，收到的消息交给
 * PushPacketListener 处理。进程内只保持一个连接。
 */
public class FundPMServiceManager {

	/**
	 * Shared by every instance and read or written only under the FundPMServiceManager class lock;
	 * isConnected and stopService wait while connect holds that lock.
	 */
	private static XMPPConnection connection;

	private Context context;

	public FundPMServiceManager(Context context) {
		// Prefers the application context, which outlives any activity passed in, and falls back
		// to the given context when it is null.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * 在后台线程里连接并登录；已连接时什么也不做。
	 */
	public void startService() {
		if (isConnected()) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				connect();
			}
		}, "FundPMService").start();
	}

	/**
	 * 断开与消息服务器的连接。
	 */
	public void stopService() {
		synchronized (FundPMServiceManager.class) {
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e) {
					PMLogger.logError(e.getMessage());
				}
				// Cleared even when disconnect throws, so isConnected reports false afterwards.
				connection = null;
			}
		}
	}

	public static boolean isConnected() {
		synchronized (FundPMServiceManager.class) {
			return connection != null && connection.isConnected();
		}
	}

	void connect() {
		synchronized (FundPMServiceManager.class) {
			// Two startService calls can both pass the unlocked check, so the later thread returns
			// here.
			if (connection != null && connection.isConnected()) {
				return;
			}
			try {
				ConnectionConfiguration config = new ConnectionConfiguration(ServerConfig.msgHost, ServerConfig.msgPort);
				config.setReconnectionAllowed(true);
				XMPPConnection conn = new XMPPConnection(config);
				conn.connect();
				String deviceId = PMRequestHelper.getDeviceId(context);
				// The device id is both user name and password, with resource "fund".
				conn.login(deviceId, deviceId, "fund");
				conn.addPacketListener(new PushPacketListener(context), new PacketTypeFilter(Message.class));
				// Published only after connect, login and listener registration all succeed; on an
				// exception the field keeps its earlier value.
				connection = conn;
				PMLogger.logInfo("push connected:" + ServerConfig.msgHost + ":" + ServerConfig.msgPort);
			} catch (Exception e) {
				PMLogger.logError("push connect failed:" + e.getMessage());
			}
		}
	}
}
