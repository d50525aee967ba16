/*
 * Handles the message sent when a watchlist add or remove finishes. It reads the fund and a toast
 * flag from the bundle it shares with FundWatchToggle, passes the fund to the context if that
 * context listens for it, and can show a toast saying whether the fund was added or removed.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elveza.android.fund.bean.Fund;

class AddFundHandler extends Handler {
	
	final FundSearchItem owner;
	final Bundle extras;
	final Context context;
	
	AddFundHandler(FundSearchItem owner, Bundle extras, Context context) {
		super();
		this.owner = owner;
		this.extras = extras;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		Fund addedTarget = (Fund) extras.getSerializable("stock");
		boolean shouldtoast = extras.getBoolean("shouldtoast");
		if (context instanceof FundSelectListener) {
			FundSelectListener listener = (FundSelectListener) context;
			listener.onFundSelected(addedTarget);
		}
		if (shouldtoast)
			Toast.makeText(context, (addedTarget.getmIsAdd() ? "添加" : "删除") + "自选成功", Toast.LENGTH_SHORT).show();;
		super.handleMessage(msg);
	}

}
