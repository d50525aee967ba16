package com.elveza.android.fund.bean.pushmessage;

/**
 * 类描述 推送消息计数器
 */
public class PushCounter {

	/**
	 * Process-wide static count with no synchronization. Concurrent callers can lose updates.
	 */
	private static int count = 0;//记录推送消息数量

	public static void setCount( int c ) {
		count = c;
	}

	public static int getCount() {
		return count;
	}

	public static void increment() {
		count++;
	}

	/**
	 * Clamped so the count never goes below zero.
	 */
	public static void decrement() {
		count--;
		if( count < 0 ) {
			count = 0;
		}
	}

	public static void reset() {
		count = 0;
	}
}
