/*
 * Caches one row's right-part views for getSizedView. actionButton stays null in the layout used
 * for sort type "3".
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.widget.Button;
import android.widget.TextView;

class RightPartHolder {
	final FundStarAdapter owner;

	RightPartHolder(FundStarAdapter adapterInstance) {
		owner = adapterInstance;
	}

	TextView firstColumn;
	TextView secondColumn;
	TextView thirdColumn;
	TextView fourthColumn;
	Button actionButton;
}
