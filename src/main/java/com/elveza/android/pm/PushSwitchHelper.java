/*
 * Switch that connects on enable and disconnects on disable; the connection is static, so every
 * helper acts on the same one.
 */
package com.elveza.android.pm;

import android.content.Context;

/**
 * 推送开关：打开时连接推送服务，关闭时断开。
 */
public class PushSwitchHelper {

	private final FundPMServiceManager serviceManager;

	public PushSwitchHelper(Context context) {
		serviceManager = new FundPMServiceManager(context);
	}

	public void enable() {
		serviceManager.startService();
	}

	public void disable() {
		serviceManager.stopService();
	}
}
