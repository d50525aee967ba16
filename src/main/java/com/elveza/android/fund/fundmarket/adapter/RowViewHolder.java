/*
 * Holds the name, code, layout and icon views of one list row, with a reference to its owning
 * AlphabetSectionAdapter.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RowViewHolder {
	final AlphabetSectionAdapter owner;

	RowViewHolder(AlphabetSectionAdapter ownerInstance) {
		owner = ownerInstance;
	}

	TextView nameView;
	TextView codeView;
	RelativeLayout layout;
	ImageView iconView;
}
