/*
 * Finishes an add started by FundStarAdapter.toggleStar once the online sync reports back. On
 * success it stores the fund in the local watchlist, marks the item selected and shows a toast. On
 * a message it reports that message instead.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.fundmarket.R;
import com.elveza.android.fund.util.ResultCallback;

class AddStarCallback implements ResultCallback {
	final FundStarAdapter owner;

	final String code;
	final String name;
	final String market;
	final FundStars fund;
	final Context context;
	final ImageView starIcon;

	AddStarCallback(FundStarAdapter adapterInstance, String c, String n, String m, FundStars fundInstance, Context cxt, ImageView icon) {
		owner = adapterInstance;

		code = c;
		name = n;
		market = m;
		fund = fundInstance;
		context = cxt;
		starIcon = icon;
	}

	@Override
	public void onFinished() {

		owner.addLocalStock(code, name, market);
		fund.selected = true;

		Toast.makeText(context, "添加自选成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMessage(String message) {

		// toggleStar already drew the filled star before syncing, so a failed add has to put the
		// gray star back here.
		starIcon.setImageResource(R.drawable.gray_star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
