/*
 * Receives the index of a clicked tab.
 */
package com.elveza.android.fund.ui;

/**  
 * <p>Discription:TAB点击处理实现接口</p>  
 */
public interface TabClickCallback {

	void onTabClick(int position);
	
}
