/*
 * Worker thread that shows a long error toast through the handler's context and prints the stored
 * throwable.
 */
package com.elveza.android.fund.centralis.screen.task;

import android.os.Looper;
import android.widget.Toast;

class ErrorToastThread extends Thread{
	final CrashHandler handler;
	final Throwable error;
	ErrorToastThread(CrashHandler handler, Throwable e){
		this.handler=handler;
		error=e;
	}
	@Override
	public void run(){
		try{		
		    // Toast needs a Looper on this thread, and loop() then blocks so the thread keeps
		    // running while it shows.
		    Looper.prepare();
			Toast.makeText(handler.context,
					"加载失败,请重试", Toast.LENGTH_LONG).show();
			error.printStackTrace();
			Looper.loop();
		}catch(Exception e){}
	}

}
