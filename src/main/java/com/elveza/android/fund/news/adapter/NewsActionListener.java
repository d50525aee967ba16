/*
 * Receives a row position and an action code from NewsListAdapter's click listeners.
 */
package com.elveza.android.fund.news.adapter;

public interface NewsActionListener {

	public void onItemAction(int position, int action);
}
