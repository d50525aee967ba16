/*
 * Click handler for one sort column. It advances that column's sort state and reports the change
 * to the header's listener. It then resets every other column and restyles the row.
 */
package com.elveza.android.fund.ui;

import android.view.View;

import com.elveza.android.fund.bean.ListItemState;

class SortHeaderClickListener implements View.OnClickListener {
    final int position;
    final SortHeaderView headerView;
    SortHeaderClickListener(SortHeaderView view, int position){
        this.headerView = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Nothing changes unless a SortChangeListener is set.
        if (headerView.clickListener!=null){
            int sortDesc = 0;
            ListItemState state = headerView.headerItems.get(position);
            // The cycle is 0 to 1, 1 to 2 and 2 to 1; only the step into 2 reports a sortDesc of
            // 1.
            if (state.getStartIndex()==0) {//0 - 初始状态, 1 - 向下, 2 - 向上
                state.setStartIndex(1);
            }
            else if (state.getStartIndex()==1) {
                state.setStartIndex(2);
                sortDesc = 1;
            }else if (state.getStartIndex()==2) {
                state.setStartIndex(1);
            }
            headerView.clickListener.onSortChanged(position,sortDesc);
            headerView.setSelectedItem(position);
            headerView.refreshHeaderStyles();
        }
    }

}
