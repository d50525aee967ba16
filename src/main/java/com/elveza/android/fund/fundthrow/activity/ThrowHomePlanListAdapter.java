/*
 * Supplies the grouped plan list: three titled groups, each with a header or add-entry row at
 * position 0 followed by one row per plan. Groups 0, 1 and 2 read hqbPlanList, planList and
 * zsbPlanList, and child position p maps to index p - 1. While activity.needsRefresh is set there
 * are no groups and no children. Rows are recycled by Integer tag: 1 for the add entry, 3 for the
 * column header and 2 for plan rows. The sticky header listener also uses bindGroupView to style
 * its floating title.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.InvestmentPlanDetail;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.TextFormatUtil;

class ThrowHomePlanListAdapter extends BaseExpandableListAdapter {
	final FundThrowHomeOldActivity activity;

	ThrowHomePlanListAdapter(FundThrowHomeOldActivity c) {
		super();
		this.activity = c;
	}

	@Override
	public int getGroupCount() {
		// Fixed at three groups, matching the three titles and lists; zero while refreshing.
		return (activity.needsRefresh ? 0 : 3);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getGroupTitle(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView == null) {
			view = new TextView(activity);
		}
		else {
			view = (TextView) convertView;
		}

		bindGroupView(view, groupPosition);

		return view;
	}

	/**
	 * Public so the floating title can be styled the same way as the group rows.
	 */
	public void bindGroupView(TextView view, int groupPosition) {
		view.setText(getGroupTitle(groupPosition));
		view.setBackgroundColor(activity.getResources().getColor(ColorResourceIds.fund_titlebar_color));
		view.setTextColor(Color.WHITE);// Group项前面的文字的颜色
		view.setTextSize(15);
		view.setPadding(20, 10, 0, 10);
	}

	public String getGroupTitle(int groupPosition) {
		// Positions outside 0..2 keep this empty title.
		String title = "";
		switch (groupPosition) {
		case 0:
			title = "活期宝定期充值计划";
			break;
		case 1:
			title = "指数宝定投计划";
			break;
		case 2:
			title = "其他基金产品定投计划";
			break;
		}
		return title;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group counts its plans plus the first row, e.g. 2 plans give 3 children. A group
		// with no plans still has 1 child, the add entry.
		int count = 0;
		if (!activity.needsRefresh) {
			switch (groupPosition) {
			case 0:
				count = activity.hqbPlanList.size() + 1;
				break;
			case 1:
				count = activity.planList.size() + 1;
				break;
			case 2:
				count = activity.zsbPlanList.size() + 1;
				break;
			}
		}

		return count;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getPlanDetail(groupPosition, childPosition);
	}

	public InvestmentPlanDetail getPlanDetail(int groupPosition, int childPosition) {
		InvestmentPlanDetail detail = null;
		// Position 0 is the header or add entry and yields null; other positions read index
		// childPosition - 1 of the group's list.
		if (childPosition != 0) {
			switch (groupPosition) {
			case 0:
				detail = activity.hqbPlanList.get(childPosition - 1);
				break;
			case 1:
				detail = activity.planList.get(childPosition - 1);
				break;
			case 2:
				detail = activity.zsbPlanList.get(childPosition - 1);
				break;
			}
			DebugLogger.info("getChild() = " + detail);
		}
		return detail;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	// 每组第一项为标题行（无计划时为添加入口），其余为计划明细
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (childPosition == 0) {
			int tag;
			// The first row becomes the add entry only when that group's own list is empty.
			if ((groupPosition == 0 && activity.hqbPlanList.size() == 0)
					|| (groupPosition == 1 && activity.planList.size() == 0)
					|| (groupPosition == 2 && activity.zsbPlanList.size() == 0)) {
				tag = 1;
				if (convertView != null && convertView.getTag() != null
						&& ((Integer) convertView.getTag()).intValue() == tag) {

				}
				else {
					convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_add_investment_item, null);
					convertView.setTag(tag);
				}

				TextView text = (TextView) convertView.findViewById(ViewIds.textview_no_investment);
				TextView linkText = (TextView) convertView.findViewById(ViewIds.textview_add_investment_link);
				text.setText("您还没有此计划，");
				linkText.setText(groupPosition == 0 ? "点此立即开始定期充值" : "点此立即开始定投");

				// A new listener is set on every bind, since a recycled row may now belong to
				// another group.
				linkText.setOnClickListener(new ThrowHomeAddPlanClickListener(this, groupPosition));
			}
			else {
				tag = 3;
				if (convertView != null && convertView.getTag() != null
						&& ((Integer) convertView.getTag()).intValue() == tag) {

				}
				else {
					convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_plan_list_item, null);
					// 不需要显示第二个标题
					convertView.findViewById(ViewIds.textview_tag3).setVisibility(View.GONE);
					convertView.setTag(tag);
					// Background and minimum height are set only when inflating. Tag 3 views only
					// come from this branch, so recycled headers keep both.
					convertView.setBackgroundColor(0xFFD4D4D4);
					convertView.setMinimumHeight(activity.getResources().getDimensionPixelSize(
							Dimen.dp_height_first_item_35));
				}

				TextView text = ((TextView) convertView.findViewById(ViewIds.textview_tag0));
				text.setText("名称代码");
				text.setGravity(Gravity.CENTER);
				((TextView) convertView.findViewById(ViewIds.textview_tag1)).setText("定投金额(元)\n周期");
				((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText("下一次扣款日");
			}
		}
		else {
			int tag = 2;
			if (convertView != null && convertView.getTag() != null
					&& ((Integer) convertView.getTag()).intValue() == tag) {

			}
			else {
				// Plan rows inflate the same layout as the header but do not hide the second
				// title, which setTexts fills.
				convertView = activity.inflater.inflate(LayoutIds.f_fundthrow_home_plan_list_item, null);
				convertView.setTag(tag);
			}

			InvestmentPlanDetail detail = getPlanDetail(groupPosition, childPosition);

			activity.setTexts((TextView) convertView.findViewById(ViewIds.textview_tag0),
					(TextView) convertView.findViewById(ViewIds.textview_tag3), detail.FundName, detail.FundCode);

			((TextView) convertView.findViewById(ViewIds.textview_tag1)).setText(detail.AmountOrVol + "\n"
					+ detail.PeriodTypeName + detail.PeriodName);
			// When there are retrigger tips, the second cell shows the retrigger date and then the
			// tips in parentheses on a second line. Otherwise it shows the next trade date alone.
			if (!TextFormatUtil.isEmptyValue(detail.ReTriggerTips)) {
				((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText(detail.ReTriggerDate + "\n（"
						+ detail.ReTriggerTips + "）");
			}
			else {
				((TextView) convertView.findViewById(ViewIds.textview_tag2)).setText(detail.NextTradeDate);
			}
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// The first row of each group, whether header or add entry, cannot be selected.
		return childPosition != 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public void notifyDataSetChanged() {
		// 刷新后保持所有分组展开
		super.notifyDataSetChanged();
		// Every group is expanded again on each refresh; with needsRefresh set the count is 0 and
		// nothing is expanded.
		for (int i = 0; i < getGroupCount(); i++) {
			activity.listView.expandGroup(i);
		}
	}

}
