/*
 * Background thread that writes the url text to an external log through FileUtils with the
 * handler's context and log target, dropping any failure.
 */
package com.elveza.android.fund.centralis.screen.task;

import com.elveza.android.fund.util.FileUtils;

class RequestThread extends Thread{
	final CrashHandler handler;
	private String url;
	public RequestThread(CrashHandler handler, String url){
		this.handler=handler;
		this.url=url;
	}
	@Override
	public void run(){
		try {
			sleep(0);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		try {
			FileUtils.writeExternalLog(handler.context, url, handler.logTarget);
		} catch (Exception e) {
		}
	}

}
