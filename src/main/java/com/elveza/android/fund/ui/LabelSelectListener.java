/*
 * Callback that receives the position of the tab the user tapped.
 */
package com.elveza.android.fund.ui;

/**
 * 页签点击时回调事件
 */
public interface LabelSelectListener {
	void onLabelSelected(int position);
}
