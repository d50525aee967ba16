/*
 * Caches a row's layout and label views so that recycled rows skip findViewById.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class BottomTimeViewHolder {
	LinearLayout layout;
	TextView nameView;
}
