/*
 * Caches the four child views of one bank row, so the adapter looks them up once per inflated row
 * and reuses them each time the row is recycled.
 */
package com.elveza.android.fund.funduser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;

class BankCardViewHolder {

	public BankCardViewHolder(BankCardAdapter bankCardAdapter, View view) {
		adapter = bankCardAdapter;
		bankName = (TextView) view.findViewById(IdRes.tv_item_bankcardname);
		extraInfo = (TextView) view.findViewById(IdRes.tv_item_bankcardextrainfo);
		bankIcon =(ImageView) view.findViewById(IdRes.iv_bankicon);

		arrow = (ImageView) view.findViewById(IdRes.ivBankcardListArrow);

	}


	final BankCardAdapter adapter;
	TextView bankName;
	TextView extraInfo;



	ImageView bankIcon;

	ImageView arrow;




}
