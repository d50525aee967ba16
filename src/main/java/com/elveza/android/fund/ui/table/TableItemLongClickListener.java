/*
 * Receives long presses from the table's four lists with the AdapterView arguments plus istop,
 * returning a boolean.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

public interface TableItemLongClickListener {
    public boolean onTableItemLongClick(boolean istop, AdapterView<?> parent, View view, int position, long id);
}
