/*
 * Formats times as local "yyyy-MM-dd HH:mm:ss" text through one shared formatter; currentTime uses
 * now, and formatTime takes epoch milliseconds.
 */
package com.elveza.android.logevent.io;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEventInfo{
	
	private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static String currentTime() {
		return dateFormat.format(new Date());
	}
	
	public static String formatTime(Long time){
		return dateFormat.format(new Date(time));
	}

}
