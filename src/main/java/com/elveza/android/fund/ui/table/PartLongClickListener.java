/*
 * Forwards long clicks from the non-top list to the TableItemLongClickListener with false first,
 * where TopItemLongClickListener passes true, and returns the listener's answer as whether the
 * long click was consumed.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

class PartLongClickListener implements AdapterView.OnItemLongClickListener {
    final TableView tableView;
    final TableItemLongClickListener listener;

    PartLongClickListener(TableView tableView, TableItemLongClickListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return listener.onTableItemLongClick(false, parent, view, position, id);
    }
}
