/*
 * Forwards item clicks from the non-top list to the TableItemClickListener with false as the first
 * argument, where TopItemClickListener passes true, so one listener serves both lists.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

class PartItemClickListener implements AdapterView.OnItemClickListener {
    final TableView tableView;
    final TableItemClickListener listener;

    PartItemClickListener(TableView tableView, TableItemClickListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onTableItemClick(false, parent, view, position, id);
    }
}
