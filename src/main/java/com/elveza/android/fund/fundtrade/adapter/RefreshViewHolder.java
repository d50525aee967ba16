/*
 * Holds a container, a FundRefreshView and a content view for one refresh row, with a back
 * reference to its HoldDetailAdapter.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.ui.loading.FundRefreshView;

class RefreshViewHolder {

	final HoldDetailAdapter adapter;

	RefreshViewHolder(HoldDetailAdapter adapter) {
		this.adapter = adapter;
	}

	LinearLayout container;
	FundRefreshView refreshView;
	View contentView;

}
