/*
 * Thread whose run creates a FundPMServiceManager and calls startService, which starts its own
 * connect thread.
 */
package com.elveza.android.pm;

import android.content.Context;

/**
 * 启动时在后台线程里开启推送服务。
 */
public class PushServiceStarter extends Thread {

	private final Context context;

	public PushServiceStarter(Context context) {
		super("PushServiceStarter");
		this.context = context;
	}

	@Override
	public void run() {
		new FundPMServiceManager(context).startService();
	}
}
