/*
 * Starts the sell detail activity for the fund at a fixed position in the given list, passing it
 * as a Serializable extra under the key "FixedFundAssetsFundData", then calls the list's
 * saveBackNavigation. The element must be Serializable, or the cast throws.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fixedpalm.activity.FundFixedFundSellDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;

class FixedFundSellStartListener implements View.OnClickListener {
	final FixedFundList list;
	final ArrayList funds;
	final int position;
	
	FixedFundSellStartListener(FixedFundList listView,ArrayList fundsArrayList,int pos){
		super();
		list=listView;
		funds=fundsArrayList;
		position=pos;
	}

	@Override
	public void onClick(View v) {
		//跳转赎卖详情
		Intent intent = new Intent(list.context, FundFixedFundSellDetailActivity.class);
		intent.putExtra("FixedFundAssetsFundData", (Serializable) funds.get(position));
		list.context.startActivity(intent);
		list.saveBackNavigation();
	}

}
