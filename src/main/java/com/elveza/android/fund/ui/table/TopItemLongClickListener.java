/*
 * Forwards long clicks from the top list to the TableItemLongClickListener with true first, where
 * PartLongClickListener passes false, and returns the listener's answer as whether the long click
 * was consumed.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

class TopItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TableView tableView;
    final TableItemLongClickListener listener;

    TopItemLongClickListener(TableView tableView, TableItemLongClickListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return listener.onTableItemLongClick(true, parent, view, position, id);
    }
}
