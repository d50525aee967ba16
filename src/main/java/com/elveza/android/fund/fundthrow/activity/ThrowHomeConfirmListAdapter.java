/*
 * Supplies the rows of the confirmation list: a column header at position 0, one two-line row per
 * entry of activity.confirmList, and a grey footer text last. It follows the apply adapter's
 * layout, tags and position mapping. It shows the confirmed amount and volume, the net value and
 * the confirmation date, all unformatted.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentConfirmDetail;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

class ThrowHomeConfirmListAdapter extends ThrowHomeBaseListAdapter {

	ThrowHomeConfirmListAdapter(FundThrowHomeOldActivity c) {
		super(c);
	}

	@Override
	public Object getItem(int index) {
		return getConfirmDetail(index);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Only the footer is blocked; the child click listener skips position 0 on its own.
		return childPosition != this.getListItemCount() - 1;
	}

	@Override
	public int getListItemCount() {
		// Counts the header, the entries and the footer, e.g. 2 confirmations give 4 rows. While
		// refreshing, only one row is counted.
		return (activity.needsRefresh ? 1 : (activity.confirmList.size() + 2));
	}

	public InvestmentConfirmDetail getConfirmDetail(int position) {
		// Position p maps to confirmList[p - 1]; the header at 0 yields null.
		return (position == 0 ? null : activity.confirmList.get(position - 1));
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		int count = getListItemCount();
		// Tested before the header, so a one-row list renders the footer.
		if (position == count - 1) {
			View view;
			// The footer is recognised by its type, since header and data rows are inflated
			// layouts.
			if (convertView == null || !(convertView instanceof TextView)) {
				view = new TextView(activity);
			}
			else {
				view = convertView;
			}
			if (activity.defaultDate != null) {
				TextView text = (TextView) view;
				text.setTextSize(12);
				text.setGravity(Gravity.CENTER);
				text.setPadding(5, 10, 5, 10);
				text.setTextColor(Color.GRAY);
				text.setText("默认显示最近" + activity.defaultDate + "数据，更多数据暂请通过网页端查询");
			}
			return view;
		}
		else if (position == 0) {
			// 列表标题
			int tag = 3;
			// Tag 3 marks an inflated header whose second title is already hidden, so it can be
			// reused as it is.
			if (convertView != null && convertView.getTag() != null
					&& ((Integer) convertView.getTag()).intValue() == tag) {
			}
			else {
				convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_list_item_with_right_arrow, null);
				// 不需要显示第二个标题
				convertView.findViewById(ViewIds.textview_tag3).setVisibility(View.GONE);
				convertView.setTag(tag);
			}

			int color = 0xFFC7C7C7;
			convertView.setBackgroundColor(color);
			TextView text = (TextView) convertView.findViewById(ViewIds.textview_tag0);
			text.setText("名称代码");
			text.setGravity(Gravity.CENTER);
			((TextView) convertView.findViewById(ViewIds.textview_tag1)).setText("申请金额(元)\n确认份额(份)");
			((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText("确认净值\n日期");
			convertView.findViewById(ViewIds.imageview_arrow).setVisibility(View.INVISIBLE);
		}
		else {
			int tag = 2;
			if (convertView != null && convertView.getTag() != null
					&& ((Integer) convertView.getTag()).intValue() == tag) {
			}
			else {
				// Data rows use tag 2, so a header view, with its grey background and hidden
				// title, is never reused here.
				convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_list_item_with_right_arrow, null);
				convertView.setTag(tag);
			}

			InvestmentConfirmDetail detail = getConfirmDetail(position);

			activity.setTexts((TextView) convertView.findViewById(ViewIds.textview_tag0),
					(TextView) convertView.findViewById(ViewIds.textview_tag3), detail.FundName, detail.FundCode);

			((TextView) convertView.findViewById(ViewIds.textview_tag1))
					.setText(detail.CfmAmount + "\n" + detail.CfmVol);
			((TextView) convertView.findViewById(ViewIds.textview_tag2))
					.setText(detail.Nav + "\n" + detail.TransactionCfmDate);
		}

		return convertView;
	}
}
