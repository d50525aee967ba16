/*
 * Confirm action for clearing browsing footprints: it empties and persists the footprint store,
 * closes the dialog, refreshes the list and greys out and disables the title bar's clear button.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.elveza.android.fund.centralis.ColorResources;

class ClearFootprintsDialogListener implements DialogInterface.OnClickListener {
	final FundHomeFootprintsActivity activity;

	ClearFootprintsDialogListener(FundHomeFootprintsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.footprintStore.clearFootprints().saveFootprints();
		dialog.dismiss();
		// The adapter re-reads the store inside notifyDataSetChanged, so this call is what shows
		// the now empty list.
		activity.footprintsAdapter.notifyDataSetChanged();
		TextView footprintClear = activity.titleBar.getRightButton();
		footprintClear.setTextColor(activity.getResources().getColor(
				ColorResources.grey_999999));
		footprintClear.setEnabled(false);
	}
}
