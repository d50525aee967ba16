/*
 * Caches the TextViews of one index-treasure row so they are looked up only once. Each holder is
 * set as its view's tag and kept in the owner's holders list.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;
import android.widget.TextView;

class TreasureItemHolder {
	final FundHomeIndexTreasureView owner;

	TreasureItemHolder(FundHomeIndexTreasureView owner) {
		this.owner = owner;
	}

	View view;

	TextView leftTop;

	TextView leftBottom;

	TextView rightTop;

	TextView rightBottom;

	TextView rightBottomFirst, rightBottomSecond;
}
