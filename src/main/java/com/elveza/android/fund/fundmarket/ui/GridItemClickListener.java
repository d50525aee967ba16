/*
 * Handles a tap on a fund-type grid cell. If the cell differs from the stored selection, it stores
 * which+4 in currentItem, marks the cell in the adapter and reports the plain grid index; tapping
 * cell 2, for example, stores 6 and reports 2. In every case it then hides the panel and reports a
 * dismissal.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final FundTypeSelectView owner;

    GridItemClickListener(FundTypeSelectView owner){
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        if (owner.currentItem != which + 4) {
            owner.currentItem = which + 4;
            owner.adapter.setSelectedIndex(which);
            if (owner.checkResultListener != null) {
                owner.checkResultListener.onItemChecked(which);
            }
            owner.adapter.notifyDataSetChanged();

        }
        owner.hide();
        if (owner.checkResultListener != null) {
            owner.checkResultListener.onDismiss();
        }
    }
}
