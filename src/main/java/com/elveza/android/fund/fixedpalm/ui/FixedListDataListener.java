/*
 * Single callback that reports a change in the list data.
 */
package com.elveza.android.fund.fixedpalm.ui;

/**
 * 列表数据回调接口
 */
public interface FixedListDataListener {
	public abstract void onDataChanged();
}
