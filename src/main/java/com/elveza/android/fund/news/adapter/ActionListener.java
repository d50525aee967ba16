/*
 * Callback for a row action, identified by list position and action code.
 */
package com.elveza.android.fund.news.adapter;

public interface ActionListener {
    void onAction(int position, int action);
}
