/*
 * Callback that receives a position; the drag grid passes the long-pressed item.
 */
package com.elveza.android.fund.news.ui;

public interface OnItemMoveListener {
    void onItemMoved(int position);
}
