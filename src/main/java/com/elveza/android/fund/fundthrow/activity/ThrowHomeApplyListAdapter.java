/*
 * Supplies the rows of the apply list. Position 0 is a column header, each entry of
 * activity.applyList follows as one row, and a grey footer text comes last. Child positions map
 * onto applyList offset by one for the header, and the base adapter wraps all rows in one hidden
 * group. Rows are recycled by an Integer tag, 3 for the header and 2 for data rows, while the
 * footer is recognised as a plain TextView.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentApplyDetail;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

import java.text.DecimalFormat;

class ThrowHomeApplyListAdapter extends ThrowHomeBaseListAdapter {

	ThrowHomeApplyListAdapter(FundThrowHomeOldActivity c) {
		super(c);
	}

	@Override
	public Object getItem(int index) {
		return getApplyDetail(index);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Only the footer is blocked here, so position 0 stays selectable; the child click
		// listener skips position 0 on its own.
		return childPosition != this.getListItemCount() - 1;
	}

	@Override
	public int getListItemCount() {
		// Counts the header, the entries and the footer, e.g. 3 applications give 5 rows. While
		// refreshing, only one row is counted.
		return (activity.needsRefresh ? 1 : (activity.applyList.size() + 2));
	}

	public InvestmentApplyDetail getApplyDetail(int position) {
		// Position 0 is the header and yields null; position p reads applyList[p - 1], so position
		// 1 gives the first entry.
		return (position == 0 ? null : activity.applyList.get(position - 1));
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		int count = getListItemCount();
		// The footer is tested before the header, so a one-row list (count 1) renders the footer
		// rather than the header.
		if (position == count - 1) {
			View view;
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
			TextView text = (TextView) convertView.findViewById(ViewIds.textview_tag0);
			text.setText("名称代码");
			text.setGravity(Gravity.CENTER);
			convertView.setBackgroundColor(color);
			((TextView) convertView.findViewById(ViewIds.textview_tag1)).setText("申请金额(元)");
			((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText("申请状态");
			convertView.findViewById(ViewIds.imageview_arrow).setVisibility(View.INVISIBLE);
		}
		else {
			int tag = 2;
			if (convertView != null && convertView.getTag() != null
					&& ((Integer) convertView.getTag()).intValue() == tag) {

			}
			else {
				convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_list_item_with_right_arrow, null);
				convertView.setTag(tag);
			}

			InvestmentApplyDetail detail = getApplyDetail(position);

			activity.setTexts((TextView) convertView.findViewById(ViewIds.textview_tag0),
					(TextView) convertView.findViewById(ViewIds.textview_tag3), detail.FundName, detail.FundCode);

			String applyAmount = detail.AppAmount;
			try {
				double d = Double.parseDouble(detail.AppAmount);
				// The "#.00" pattern forces two decimals and can drop the leading zero, e.g.
				// 1234.5 becomes 1234.50 and 0.5 becomes .50. An amount that cannot be parsed is
				// shown as it came.
				DecimalFormat fnum = new DecimalFormat("#.00");
				applyAmount = fnum.format(d);
			} catch (Exception e) {
				e.printStackTrace();
			}
			((TextView) convertView.findViewById(ViewIds.textview_tag1)).setText(applyAmount);
			((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText(detail.AppState);
		}

		return convertView;
	}
}
