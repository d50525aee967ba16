/*
 * Handles a tap on a rare-character row. It logs a click event, returns the tapped item's name to
 * the calling screen in the "raretext" extra with result code 187, and closes the activity.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.ui.sortlistview.SortItem;
import com.elveza.android.logevent.ClickEventLogger;

class RarelyWordItemClickListener implements AdapterView.OnItemClickListener {
    final FundSearchRarelyWordActivity activity;

    RarelyWordItemClickListener(FundSearchRarelyWordActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClickEventLogger.logEventOld(activity, "kh.spz.zi");
        Intent data = new Intent();
        // The adapter's item at this position must be a SortItem, or the cast throws.
        SortItem selectItem = (SortItem) activity.adapter.getItem(position);
        data.putExtra("raretext", selectItem.getName());
        activity.setResult(187, data);
        activity.finish();
    }
}
