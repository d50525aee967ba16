/*
 * Item click listener bound to a SelfFundFragment; its onItemClick body is empty, so tapping a row
 * has no effect.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {

	final SelfFundFragment parent;

	EmptyItemClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	/**
	 * The body is empty, so position and id are ignored and the stored parent is never read.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}
}
