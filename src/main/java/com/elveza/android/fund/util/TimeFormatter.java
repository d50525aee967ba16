/*
 * Turns integer-encoded times and dates into display strings.
 */
package com.elveza.android.fund.util;

public class TimeFormatter {

	public static String formatTime(int _time) {

		String temp = "-";

		try {

			String time = String.valueOf(_time);

			// Left-pads to six digits so the first two are hours and the next two minutes: 93005
			// becomes "093005" and then "09:30". Seconds are dropped.
			if (time.length() == 5) {
				time = "0" + time;
			} else if (time.length() == 4) {
				time = "00" + time;
			} else if (time.length() == 3) {
				time = "000" + time;
			} else if (time.length() == 2) {
				time = "0000" + time;
			} else if (time.length() == 1) {
				time = "00000" + time;
			}

			String hour = time.substring(0, 2);
			String minute = time.substring(2, 4);
			temp = hour + ":" + minute;
		} catch (Exception e) {

		}

		return temp;

	}

	/**
	 * Expects eight digits: 12345678 gives "1234-56-78". Fewer than six digits throw, and any
	 * digits beyond eight go into the day part.
	 */
	public static String formatDate(int i_date) {
		String dateTime = Integer.toString(i_date);
		String year = dateTime.substring(0, 4);
		String month = dateTime.substring(4, 6);
		String day = dateTime.substring(6, dateTime.length());
		return year + "-" + month + "-" + day;
	}
}
