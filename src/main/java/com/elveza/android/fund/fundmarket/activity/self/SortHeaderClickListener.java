/*
 * Handles taps on SelfFundFragment's sort headers. A tapped header either flips its sort order or
 * becomes the new sort column, and every other header is reset to the unsorted look. Sort state
 * lives in the fragment's index-aligned arrays sortHeaderLayouts, sortHeaderSorted,
 * sortHeaderArrows and sortHeaderTexts, and also in sortOrder and the selected type item's flag,
 * which are always set to the same value. Each change to the tapped header ends with
 * notifyTitleBarFinish.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class SortHeaderClickListener implements View.OnClickListener {

	final SelfFundFragment parent;

	SortHeaderClickListener(SelfFundFragment selfFundFragment) {
		parent = selfFundFragment;
	}

	@Override
	public void onClick(View v) {
		// Header i matches element i of the other sort arrays and sort key i of the selected type
		// item.
		int arrayLength = parent.sortHeaderLayouts.length;
		for (int i = 0; i < arrayLength; i++) {
			// 点击某个标题
			if (parent.sortHeaderLayouts[i].equals(v)) {
				// 改变该项目的样式(箭头, 文字颜色)
				// 如果项目已经被选中
				if (parent.sortHeaderSorted[i]) {
					// A repeated tap toggles the order: 0 with a down arrow becomes 1 with an up
					// arrow, and the next tap reverses it.
					if (parent.sortOrder == 0) {
						parent.sortOrder = 1;
						parent.typeItems.get(parent.selectedMenu).setFlag((byte) 1);
						parent.sortHeaderArrows[i].setImageResource(DrawableResources.sortuparrow);
					} else {
						parent.sortOrder = 0;
						parent.typeItems.get(parent.selectedMenu).setFlag((byte) 0);
						parent.sortHeaderArrows[i].setImageResource(DrawableResources.sortdownarrow);
					}
					// 17 is Gravity.CENTER for the active arrow; reset headers use 80,
					// Gravity.BOTTOM.
					parent.setSortArrowGravity(parent.sortHeaderArrows[i], 17);
					parent.sortHeaderTexts[i].setTextColor(Color.parseColor("#ff4400"));
					parent.notifyTitleBarFinish();
				} else {
					// A newly chosen column stores its sort key as requestId, applies it as the
					// codes filter and always starts at order 0 with a down arrow.
					parent.requestId = parent.typeItems.get(parent.selectedMenu).getSortKeys()[i];
					// 设置筛选过滤关键字
					parent.typeItems.get(parent.selectedMenu)
						.setCodesFilter(parent.requestId);
					parent.sortHeaderSorted[i] = true;
					parent.sortHeaderArrows[i].setImageResource(DrawableResources.sortdownarrow);
					parent.sortHeaderArrows[i].setVisibility(View.VISIBLE);
					parent.setSortArrowGravity(parent.sortHeaderArrows[i], 17);
					parent.sortHeaderTexts[i].setTextColor(Color.parseColor("#ff4400"));
					parent.sortOrder = 0;
					parent.typeItems.get(parent.selectedMenu).setFlag((byte) 0);
					parent.notifyTitleBarFinish();
				}
				// The log event depends on the column and the order just set; column 3 logs
				// through LogEventUtil, and columns above 3 log nothing.
				switch (i) {
				case 0:
					if (parent.sortOrder == 0) {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.net.dn");
					} else {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.net.up");
					}
					break;
				// 日涨幅
				case 1:
					if (parent.sortOrder == 0) {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.zhangfu.dn");
					} else {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.zhangfu.up");
					}
					break;
				// 最新净值
				case 2:
					if (parent.sortOrder == 0) {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.zxjz.dn");
					} else {
						ClickEventLogger.logEventOld(parent.getActivity(), "favor.zd.zxjz.up");
					}
					break;
				case 3:
					if (parent.sortOrder == 0) {
						LogEventUtil.sendLog(parent.getActivity(), "favor.zd.dzf.dn");
					} else {
						LogEventUtil.sendLog(parent.getActivity(), "favor.zd.dzf.up");
					}
					break;
				default:
					break;
				}
			}
			// 还原其他项目的格式
			else {
				// Only the header that was sorted before gets its neutral arrow, bottom gravity
				// and grey text back.
				if (parent.sortHeaderSorted[i]) {
					parent.sortHeaderSorted[i] = false;
					parent.sortHeaderArrows[i].setVisibility(View.VISIBLE);
					parent.sortHeaderArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
					parent.setSortArrowGravity(parent.sortHeaderArrows[i], 80);
					parent.sortHeaderTexts[i].setTextColor(Color.parseColor("#666666"));
				}
				// The arrow stays visible only when this column has a non-empty sort key for the
				// selected type.
				if (!parent.typeItems.get(parent.selectedMenu).getSortKeys()[i]
					.equals("")) {
					parent.sortHeaderArrows[i].setVisibility(View.VISIBLE);
				} else {
					parent.sortHeaderArrows[i].setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
