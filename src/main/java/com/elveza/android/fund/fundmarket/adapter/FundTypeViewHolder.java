package com.elveza.android.fund.fundmarket.adapter;

import android.widget.TextView;

/**
 * Caches a grid cell's label view so that recycled cells skip findViewById.
 */
class FundTypeViewHolder {
	TextView nameView;
}
