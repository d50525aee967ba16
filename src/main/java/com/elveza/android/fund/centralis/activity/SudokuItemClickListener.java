/*
 * Handles taps on the grid of FundHomeMore9GridActivity: it records an item's badge states as
 * clicked, logs the click, refreshes the grid and opens the item's link through the activity's
 * handler.
 */
package com.elveza.android.fund.centralis.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.logevent.ClickEventLogger;

class SudokuItemClickListener implements AdapterView.OnItemClickListener {

	final FundHomeMore9GridActivity activity;
	SudokuItemClickListener(FundHomeMore9GridActivity activity) { this.activity = activity; }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (AppUtils.isRapidClick()) {
			return;
		}
		// Null items and placeholder items with typeId -1 ignore taps.
		if (activity.items.get(position) == null
				|| ((activity.items.get(position) != null)
						&& activity.items.get(position).getTypeId() == -1)) {
			return;
		} else {
			// The hot and background-word markers are each recorded once, and only when the item
			// has a value for them.
			if (!TextFormatUtil.isEmptyValue(activity.items.get(position)
					.getHot())
					&& !activity.items.get(position)
							.hasClickedHot(activity)) {
				activity.items.get(position)
						.setClickedHot(activity);
			}
			if (!TextFormatUtil
					.isEmptyValue(activity.items.get(position).getBackgroundWord())
					&& !activity.items
							.get(position)
							.hasClickBackgroundWordVersion(
									activity)) {
				activity.items
						.get(position)
						.setClickBackgroundWordVersion(activity);
			}

			// The event name offsets the position by 11, so a tap on position 0 logs jjsy.btn.11.
			ClickEventLogger
					.logEventOld(activity, "jjsy." + "btn." + (11 + position));

			// Refreshes the grid so it redraws with the updated click states.
			activity.gridAdapter.notifyDataSetChanged();

			LinkRouter.openLinkWithHandler(activity,
					activity.handler, activity.items.get(position)
							.getLink());
		}
	}
}
