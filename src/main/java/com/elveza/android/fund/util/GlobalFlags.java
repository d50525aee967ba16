/*
 * Holds a single mutable static flag that starts out false.
 */
package com.elveza.android.fund.util;

public class GlobalFlags {
	public static boolean enabled = false;
}
