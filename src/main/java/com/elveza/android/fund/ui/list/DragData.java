package com.elveza.android.fund.ui.list;

/**
 * Holds the entry under the finger, set when a drag begins.
 */
public class DragData {

  /** Object being dragged **/
  public Object item;

  public DragData() {
  }
}
