/*
 * Concrete cancel-list adapter. Its children are a column-header row at position 0, one row per
 * revoke record, and a final tip row. Header and record rows inflate the same layout and are told
 * apart by an Integer tag on the row view, 3 for the header and 2 for a record, so a recycled view
 * of the wrong kind is replaced. Each record row's cancel button carries its RevokeDetail as its
 * tag and shares one FundThrowCancelItemClickListener, which turns a tap into a detail request.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.util.TypedValue;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.RevokeDetail;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

class FundThrowCancelListAdapter extends FundThrowCancelBaseAdapter {
	/**
	 * One listener serves every record row because it reads the record from the clicked button's
	 * tag rather than from a position.
	 */
	private View.OnClickListener clickListener = new FundThrowCancelItemClickListener(this);

	FundThrowCancelListAdapter(FundThrowCancelActivity activity) {
		super(activity);
	}

	@Override
	public Object getChildItem(int position) {
		return this.getRevokeDetail(position);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The tip row, the last child, is not selectable. Other positions follow the base rule,
		// which also excludes the header at position 0.
		return childPosition == this.getChildItemCount() - 1 ? false : super.isChildSelectable(groupPosition, childPosition);
	}

	// one header row and one tip row besides the records
	@Override
	public int getChildItemCount() {
		int count = this.activity.revokeList.size();
		// An empty list gives 0 rather than 2, so neither header nor tip is shown. With 3 records
		// the count is 5: the header, 3 records and the tip.
		if (count == 0) {
			count = 0;
		} else {
			count += 2;
		}

		return count;
	}

	public RevokeDetail getRevokeDetail(int position) {
		// Child positions are offset by the header row, so only positions 1 through
		// revokeList.size() map to records. Position 1 is index 0, and with 3 records position 3
		// is index 2.
		return this.activity.revokeList.get(position - 1);
	}

	@Override
	public View getChildItemView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (position == 0) {
			// Only a view already tagged 3 (a header) is reused as is. A null view, an untagged
			// view or a record row gets a fresh header inflation.
			if (convertView == null || convertView.getTag() == null || ((Integer) convertView.getTag()).intValue() != 3) {
				itemView = this.activity.inflater.inflate(LayoutIds.f_fundthrow_home_cancel_list_item, parent, false);
				Resources resources = this.activity.getResources();
				// The header hides the code column and reuses the other column views, the cancel
				// button included, as grey column titles.
				itemView.findViewById(ViewIds.textview_tag3).setVisibility(View.GONE);
				itemView.setBackgroundColor(resources.getColor(ColorResourceIds.grey_f8f8f8));
				itemView.setTag(Integer.valueOf(3));
				itemView.findViewById(ViewIds.divider_top).setVisibility(View.VISIBLE);
				// The header row is given a fixed 35dip height through list-level layout
				// parameters.
				itemView.setLayoutParams(
						new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(Dimen.dip_35)));
				TextView nameHeader = (TextView) itemView.findViewById(ViewIds.textview_tag0);
				nameHeader.setText("名称/代码");
				nameHeader.setTextColor(resources.getColor(ColorResourceIds.grey_666666));
				TextView amountHeader = (TextView) itemView.findViewById(ViewIds.textview_tag1);
				amountHeader.setText("申请金额");
				amountHeader.setTextColor(resources.getColor(ColorResourceIds.grey_666666));
				TextView bankHeader = (TextView) itemView.findViewById(ViewIds.textview_tag2);
				bankHeader.setText("关联银行卡");
				bankHeader.setTextColor(resources.getColor(ColorResourceIds.grey_666666));
				TextView actionHeader = (TextView) itemView.findViewById(ViewIds.button_cancel);
				actionHeader.setText("操作");
				actionHeader.setTextColor(resources.getColor(ColorResourceIds.grey_666666));
				// Clearing the background makes the action column title look like plain text
				// rather than a button.
				actionHeader.setBackgroundResource(0);
			}
		} else if (position == this.getChildItemCount() - 1) {
			// The tip row is built anew on every call, because a recycled view is never checked
			// against it.
			TextView tipView = new TextView(this.activity);
			Resources resources = this.activity.getResources();
			tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
			tipView.setTextColor(resources.getColor(ColorResourceIds.grey_333333));
			tipView.setPadding(resources.getDimensionPixelSize(Dimen.dip_15), resources.getDimensionPixelSize(Dimen.dip_10),
					resources.getDimensionPixelSize(Dimen.dip_15), 0);
			// Html.fromHtml applies the font tag, so one phrase of the tip is drawn in red.
			tipView.setText(Html.fromHtml(
					"友情提示：银行卡买基金可以T+1日回活期宝或T+2日回银行卡，<font color='#ff0000'>活期宝买基金</font>撤单资金可实时回活期宝。"));
			itemView = tipView;
		} else {
			// Tag 2 marks a record row. Header views, and the untagged tip TextView, are replaced
			// by a fresh inflation.
			if (convertView == null || convertView.getTag() == null || ((Integer) convertView.getTag()).intValue() != 2) {
				// Unlike the header, this is inflated without a parent, so layout parameters from
				// the layout root are not applied to the row.
				itemView = this.activity.inflater.inflate(LayoutIds.f_fundthrow_home_cancel_list_item, (ViewGroup) null);
				itemView.setTag(Integer.valueOf(2));
			}

			// The fields below are rewritten on every call, including for a reused view, so a
			// recycled row always shows its current record.
			RevokeDetail detail = this.getRevokeDetail(position);
			TextView nameView = (TextView) itemView.findViewById(ViewIds.textview_tag0);
			TextView codeView = (TextView) itemView.findViewById(ViewIds.textview_tag3);
			this.activity.setTwoTexts(nameView, codeView, detail.FundName, detail.FundCode);
			((TextView) itemView.findViewById(ViewIds.textview_tag1)).setText(detail.AppAmount);
			((TextView) itemView.findViewById(ViewIds.textview_tag2))
					.setText(detail.BankName + "\n" + detail.BankCardNo);
			TextView cancelButton = (TextView) itemView.findViewById(ViewIds.button_cancel);
			// The button's tag is rebound on each call, so a recycled row's cancel button always
			// refers to the record now shown.
			cancelButton.setTag(detail);
			cancelButton.setOnClickListener(this.clickListener);
		}

		return itemView;
	}
}
