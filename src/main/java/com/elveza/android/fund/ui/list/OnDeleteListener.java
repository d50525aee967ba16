/*
 * Receives the live item list, the clicked item and its position on delete.
 */
package com.elveza.android.fund.ui.list;

import java.util.List;

public interface OnDeleteListener {
  void onDelete(List<String[]> items, String[] object, int position);
}
