/*
 * Receives taps from the table's four lists: the AdapterView click arguments plus an istop flag.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

public interface TableItemClickListener {
    public void onTableItemClick(boolean istop, AdapterView<?> parent, View view, int position, long id);
}
