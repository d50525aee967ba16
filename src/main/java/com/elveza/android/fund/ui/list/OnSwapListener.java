/*
 * Receives the adapter's item list in its new order after a drag ends.
 */
package com.elveza.android.fund.ui.list;

import java.util.List;

public interface OnSwapListener {

  void onSwap(List<String[]> items);

}
