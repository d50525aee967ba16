/*
 * Callback for a chart toggle, carrying a zoom flag and the view involved.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;

public interface ChartGestureListener {

  void onToggle(boolean zoom, View view);
}
