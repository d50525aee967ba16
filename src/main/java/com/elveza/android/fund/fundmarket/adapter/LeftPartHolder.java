/*
 * Caches the left-part views of one table row, so FundStarAdapter.getPlainView finds them only
 * when the row is inflated.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class LeftPartHolder {
	final FundStarAdapter owner;

	LeftPartHolder(FundStarAdapter adapterInstance) {
		owner = adapterInstance;
	}

	TextView nameView;
	TextView codeView;
	ImageView starButton;
	TextView countView;
	LinearLayout leftLayout;
}
