/*
 * Forwards item clicks from the top list to the TableItemClickListener with true as the first
 * argument, where PartItemClickListener passes false, so one listener tells the two lists apart.
 */
package com.elveza.android.fund.ui.table;

import android.view.View;
import android.widget.AdapterView;

class TopItemClickListener implements AdapterView.OnItemClickListener {
    final TableView tableView;
    final TableItemClickListener listener;

    TopItemClickListener(TableView tableView, TableItemClickListener listener) {
        this.tableView = tableView;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onTableItemClick(true, parent, view, position, id);
    }
}
