/*
 * Two callbacks: one starts loading and one refreshes the data.
 */
package com.elveza.android.fund.fixedpalm.ui;

public interface FixedListCallback {
	// 开始刷新
	public abstract void onLoadStart();
	// 刷新
	public abstract void onRefresh();
}
