/*
 * Callback for the start of each touch reaching a PullableList.
 */
package com.elveza.android.fund.ui.pullableList;

import android.view.MotionEvent;

/**
 * PullableList touch listener
 *
 */
public interface OnListTouchedListener {
    void onListTouched(MotionEvent event);
}
