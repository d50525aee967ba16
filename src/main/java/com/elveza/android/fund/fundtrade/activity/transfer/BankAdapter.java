/*
 * Lists the activity's bankList as rows showing icon, name and available share. It reads the list
 * from the activity on every call, so the rows follow its current contents. Each row gets a new
 * BankClickListener bound to its position and holder, and that listener hands the chosen index
 * back to the caller.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.util.BankNameUtil;

class BankAdapter extends BaseAdapter {
	final FundTransferBanksActivity activity;

	BankAdapter(FundTransferBanksActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getItem(int position) {
		return getBank(position);
	}

	@Override
	public int getCount() {
		return activity.bankList.size();
	}

	public BankInfo getBank(int position) {
		return activity.bankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankHolder holder = null;
		if (convertView == null) {
			// A new row creates a BankHolder, whose constructor stores itself as the view tag. The
			// recycled branch casts that tag back.
			convertView = LayoutInflater.from(activity).inflate(FundTradeLayout.f_item_transfer_bank, parent, false);
			holder = new BankHolder(convertView);
		} else {
			holder = (BankHolder) convertView.getTag();
		}
		// The listener is rebuilt on every bind because a recycled row may now show a different
		// position.
		convertView.setOnClickListener(new BankClickListener(this, holder,position));
		BankInfo info = activity.bankList.get(position);
		holder.iconView.setImageResource(BankNameUtil.getBankIconRes(info.getBankCode()));
		holder.nameView.setText(info.getBankName());
		// The share value is put inside HTML markup so it is drawn in the highlight color.
		holder.balanceView.setText(Html.fromHtml("可用份额 <font color=#ff4400>" + info.getBankShare() + "</font> 份"));
		return convertView;
	}

}
