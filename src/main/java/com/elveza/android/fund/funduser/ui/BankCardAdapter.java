/*
 * Turns the owning list view's bank entries into list rows. Each call reads the list straight from
 * the owner, so after setData swaps the list, notifyDataSetChanged is enough for the rows to
 * follow. Rows are recycled, and each keeps a view holder in its tag. How a row looks depends on
 * whether the bank is available and on the owner's optype. Its background is picked by position,
 * so the group reads as one block with distinct top, middle and bottom pieces. getTotalHeight lets
 * the owner give the list a fixed height of 60 dp per row.
 */
package com.elveza.android.fund.funduser.ui;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.funduser.ColorIds;
import com.elveza.android.fund.funduser.DrawableIds;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.TextFormatUtil;

class BankCardAdapter extends BaseAdapter {

	public BankCardAdapter(OpenAccountBankCardListView extranListView) {
		owner = extranListView;
	}

	/**
	 * Gives access to the owner's package-private bankInfos, context, inflater and optype, which
	 * the adapter reads on every call.
	 */
	OpenAccountBankCardListView owner;

	/**
	 * Every row is assumed to be 60 dp tall. With 3 banks at density 2.0 this gives 3 * 120 = 360
	 * px.
	 */
	public int getTotalHeight() {
		return owner.bankInfos.size() * dp(60);

	}

	/**
	 * Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 60 dp at
	 * density 1.33 is 79.8, plus 0.5 is 80.3, giving 80.
	 */
	private int dp(int i) {
		return (int) (owner.context.getResources().getDisplayMetrics().density * i + 0.5);
	}

	@Override
	public int getCount() {
		return owner.bankInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.bankInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay the same when the data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view;
		BankCardViewHolder holder;
		if (convertView == null) {
			view = owner.inflater.inflate(LayoutIds.item_list_fund_openaccountbankcard, null);

			holder = new BankCardViewHolder(this, view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BankCardViewHolder) view.getTag();
			// A recycled view may carry no holder in its tag, so one is built from it and stored.
			if (holder == null) {
				holder = new BankCardViewHolder(this, convertView);
				convertView.setTag(holder);
			}
		}

		// set view data
		OpenAccountBankInfo data = owner.bankInfos.get(position);



		holder.bankName.setText(data.getBankName());

		// Available banks get the colored icon, the HTML description and the dark name color.
		// Unavailable banks get a grey icon, a lighter name and their down message in red.
		if (data.isAvalable()) {
			holder.bankIcon.setImageResource(BankNameUtil.getBankIconRes(data.getBankCode()));
			holder.extraInfo.setText(Html.fromHtml(data.getDescription()));
			// An empty description hides the line so it takes no space.
			if (TextFormatUtil.isEmpty(data.getDescription())) {
				holder.extraInfo.setVisibility(View.GONE);
			} else {
				holder.extraInfo.setVisibility(View.VISIBLE);
			}
			holder.bankName.setTextColor(owner.context.getResources().getColor(ColorIds.grey_333333));
			// Supported-banks mode uses plain backgrounds and an invisible arrow. Any other optype
			// uses selector backgrounds and shows the arrow.
			if (owner.optype == CardConstants.OPEN_TYPE_SUPPORTED_BANKS) {
				setItemBackground(position, view, DrawableIds.bg_listitem_round_corner_normal,
						DrawableIds.fixed_home_item_up_bg, DrawableIds.fixed_home_item_middle_bg,
						DrawableIds.fixed_home_item_down_bg);
				holder.arrow.setVisibility(View.INVISIBLE);
			} else {
				setItemBackground(position, view, DrawableIds.bg_listitem_round_corner_sigle,
						DrawableIds.fixed_home_item_up_bg_selector, DrawableIds.fixed_home_item_middle_bg_selector,
						DrawableIds.fixed_home_item_down_bg_selector);
				holder.arrow.setVisibility(View.VISIBLE);
			}

		} else {
			holder.bankIcon.setImageResource(BankNameUtil.getGrayBankIcon(data.getBankCode()));
			holder.bankName.setTextColor(owner.context.getResources().getColor(ColorIds.grey_999999));
			holder.extraInfo.setText(Html.fromHtml("<font color='#ff0000'>" + data.getDownMessage() + "</font>"));
			setItemBackground(position, view, DrawableIds.bg_listitem_round_corner_pressed,
					DrawableIds.fixed_home_item_up_bg_pressed, DrawableIds.fixed_home_item_middle_bg_pressed,
					DrawableIds.fixed_home_item_down_bg_pressed);
		}

		return view;
	}

	/**
	 * Picks the background from the row count and position. One row gets single, and two rows get
	 * up then down. Longer lists get up for the first row, down for the last and middle for the
	 * rest. For example, with 4 rows, position 0 is up, positions 1 and 2 are middle and position
	 * 3 is down.
	 */
	private void setItemBackground(int pos, View view, int single, int up, int middle, int down) {
		if (getCount() == 1) {
			view.setBackgroundResource(single);
		} else if (getCount() == 2) {
			if (pos == 0) {
				view.setBackgroundResource(up);
			} else if (pos == 1) {
				view.setBackgroundResource(down);
			}
		} else {
			if (pos == 0) {
				view.setBackgroundResource(up);
			} else if (pos == getCount() - 1) {
				view.setBackgroundResource(down);
			} else {
				view.setBackgroundResource(middle);
			}
		}

	}

}
