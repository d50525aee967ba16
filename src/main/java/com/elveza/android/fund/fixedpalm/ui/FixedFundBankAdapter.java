/*
 * Feeds a FixedFundSellDialog's AppointInfo entries to a ListView, one bank row each. It reads the
 * dialog's items field on every call and keeps no copy of its own. getView fills a recycled row
 * through the BankShareHolder kept in the view tag. The bank icon and name come from the page
 * title and the card digits from the subtitle. The tip supplies both the amount and the switch for
 * the arrow.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.fixedpalm.data.AppointInfo;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.text.SimpleDateFormat;

public class FixedFundBankAdapter extends BaseAdapter {
	final FixedFundSellDialog owner;
	private Context context;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public FixedFundBankAdapter(FixedFundSellDialog fixedFundSellDialog,Context context) {
		super();
		owner=fixedFundSellDialog;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null items list counts as empty, so the ListView asks for no rows.
		if(owner.items == null )
			return 0;
		return owner.items.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankShareHolder holder = null;
		if (convertView == null) {
			holder = new BankShareHolder(this);
			// The context is cast to Activity, so this adapter needs an Activity context.
			convertView = ((Activity) context).getLayoutInflater().inflate(FixedPalmLayouts.f_item_hold_fixed_fund_financial_share, null);
			holder.bankImage = (ImageView) convertView.findViewById(CentralisResourceIds.left_bank_img);
			holder.arrowImage = (ImageView) convertView.findViewById(CentralisResourceIds.right_array_img);
			holder.bankName = (TextView) convertView.findViewById(CentralisResourceIds.bank_name);
			holder.bankCode = (TextView) convertView.findViewById(CentralisResourceIds.bank_code);
			holder.availableShare = (TextView) convertView.findViewById(CentralisResourceIds.bank_available_share);
			holder.availableName = (TextView) convertView.findViewById(CentralisResourceIds.bank_available_name);
			convertView.setTag(holder);
		} else {
			holder = (BankShareHolder) convertView.getTag();
		}

		AppointInfo infoLoan = owner.items.get(position);
		if (null != infoLoan && null != infoLoan) {
			holder.bankImage.setImageResource(BankNameUtil.getBankIconRes(infoLoan.getPageTitle()));
			holder.bankName.setText(BankNameUtil.getBankName(infoLoan.getPageTitle()));
			System.out.println(infoLoan.getSubtitle());
			// Only subtitles longer than four characters are trimmed, e.g. "ABCD5678" shows
			// "5678"; shorter ones leave the code text unchanged.
			if (null != infoLoan.getSubtitle() && infoLoan.getSubtitle().length() > 4) {
				holder.bankCode.setText(infoLoan.getSubtitle().substring(infoLoan.getSubtitle().length() - 4, infoLoan.getSubtitle().length()));
			}
			if (null != infoLoan.getTip() && infoLoan.getTip().length() > 0) {
				// A tip of zero or less hides the arrow. A non-numeric tip also hides it, and the
				// fallback below still runs.
				float tipValue;
				try {
					tipValue = Float.parseFloat(infoLoan.getTip());
				} catch (NumberFormatException e) {
					tipValue = 0;
				}
				if (tipValue <= 0) {
					holder.arrowImage.setVisibility(View.INVISIBLE);
				} else {
					holder.arrowImage.setVisibility(View.VISIBLE);
				}
			} else {
				holder.arrowImage.setVisibility(View.INVISIBLE);
			}
			// The tip is formatted for display; if formatting throws, the raw tip string is shown
			// instead.
			try {
				holder.availableShare.setText(TextFormatUtil.formatTwoDecimals(infoLoan.getTip()));
			} catch (Exception e) {
				holder.availableShare.setText(infoLoan.getTip());
			}
			// Only unselected entries get this label; for selected ones the view's current text is
			// left as it is.
			if (!infoLoan.isSelected()) {
				holder.availableName.setText("最大可预约:");
			}
		}

		return convertView;
	}

}
