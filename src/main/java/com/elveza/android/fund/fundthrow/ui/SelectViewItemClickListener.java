/*
 * Item click handler for the FundTypeSelectView list. A new choice updates the view's stored item
 * and the adapter highlight, reports the position to the listener and refreshes the list, and
 * every click then hides the view and reports dismissal.
 */
package com.elveza.android.fund.fundthrow.ui;

import android.view.View;
import android.widget.AdapterView;

class SelectViewItemClickListener implements AdapterView.OnItemClickListener {
    final FundTypeSelectView selectView;
    
    SelectViewItemClickListener(FundTypeSelectView view) {
        selectView = view;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored item index is offset by 4 from the list position
        if (selectView.currentItem != position + 4) {
            selectView.currentItem = position + 4;
            selectView.adapter.setSelectedIndex(position);
            if (selectView.checkListener != null) {
                selectView.checkListener.onTypeSelected(position); 
            }
            selectView.adapter.notifyDataSetChanged();
        }
        selectView.hide();
        if (selectView.checkListener != null)
            selectView.checkListener.onDismiss();
    }
    
}
