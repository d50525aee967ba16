/*
 * Timer task that stops FundSplashAdService when scheduleStop's delay expires; it runs on the
 * Timer's own thread.
 */
package com.elveza.android.fund.centralis.activity;

import java.util.TimerTask;

class StopServiceTask extends TimerTask {
	final FundSplashAdService service;

	StopServiceTask(FundSplashAdService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		service.stopSelf();
	}
}
