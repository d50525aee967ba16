/*
 * Callback that receives the index of the selected tab.
 */
package com.elveza.android.fund.news.ui;

public interface OnTabSelectListener {
    void onTabSelected(int index);
}
