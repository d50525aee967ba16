/*
 * Finishes a removal started by FundStarAdapter.toggleStar. On success it drops the code from the
 * local watchlist, shows the gray star, clears selected and toasts. On a message it shows that
 * message.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundStars;
import com.elveza.android.fund.fundmarket.R;
import com.elveza.android.fund.util.ResultCallback;

class DelStarCallback implements ResultCallback {
	final FundStarAdapter owner;

	final String code;
	final ImageView starIcon;
	final FundStars fund;
	final Context context;

	DelStarCallback(FundStarAdapter adapterInstance, String c, ImageView icon, FundStars fundInstance, Context cxt) {
		owner = adapterInstance;

		code = c;
		starIcon = icon;
		fund = fundInstance;
		context = cxt;
	}

	@Override
	public void onFinished() {
		owner.removeLocalStock(code);

		starIcon.setImageResource(R.drawable.gray_star);
		fund.selected = false;
		
		Toast.makeText(context, "删除自选成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMessage(String message) {

		// toggleStar grayed the star before syncing, so a failed removal restores the filled star.
		starIcon.setImageResource(R.drawable.star);
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
