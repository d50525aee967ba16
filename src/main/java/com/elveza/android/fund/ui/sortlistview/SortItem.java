package com.elveza.android.fund.ui.sortlistview;

/**
 * A row of a SortAdapter, as the click listeners read it.
 */
public interface SortItem {

    String getName();
}
