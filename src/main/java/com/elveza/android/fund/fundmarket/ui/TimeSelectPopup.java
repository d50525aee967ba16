/*
 * A bottom popup with a grid of period choices. The constructor builds the whole PopupWindow once
 * through initView. initView inflates the layout and makes the window full width, focusable and
 * outside-touchable with a transparent background. It then attaches listeners for the transparent
 * area, the cancel button and the grid cells. show first pushes the stored selection to the
 * adapter, then displays the popup at the bottom of the parent's window, but only when it is not
 * already showing and the parent is non-null. The listener classes read the package-private
 * popupWindow, listener and context fields.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.StyleIds;
import com.elveza.android.fund.fundmarket.adapter.BottomTimeAdapter;

public class TimeSelectPopup {

	/**
	 * The constructor replaces this default array, so only the items passed in reach the adapter.
	 */
	public String[] items = { "半年", "今年来", "1年", "2年" };// 筛选的周期，半年 今年来 一年 两年
	private GridView timeGrid;
	private View bottomTransView;
	private LinearLayout contentLayout;
	private BottomTimeAdapter adapter;
	private int selectedIndex;
	Context context;
	private TextView cancelButton;
	PopupWindow popupWindow;
	OnTimeSelectListener listener;

	public TimeSelectPopup(Context context, String[] items) {
		this.items = items;
		this.context = context;
		initView();
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	public void show(View parentView) {
		if (popupWindow != null && !popupWindow.isShowing()) {
			if (parentView == null) {
				return;
			}
			// selectedIndex defaults to 0, so without setSelectedIndex the adapter gets -4, while
			// setSelectedIndex(5) marks cell 1.
			if (adapter != null) {
				// 选中下标要减去开始的四项
				adapter.setSelectedIndex(selectedIndex - 4);
				adapter.notifyDataSetChanged();
			}
			popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		}
	}

	private void initView() {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(LayoutResIds.s_layout_fund_bottom_more_selected, null);

		contentLayout = (LinearLayout) view.findViewById(FundMarketIds.filter_content_layout);
		bottomTransView = view.findViewById(FundMarketIds.bottom_trans_view);
		timeGrid = (GridView) view.findViewById(FundMarketIds.s_filter_time_grid);
		cancelButton = (TextView) view.findViewById(FundMarketIds.bottom_cannel);

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(StyleIds.product_popwin_anim_bottomin);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ColorDrawable cd = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(cd);

		popupWindow.setOnDismissListener(new PopupDismissListener(this));

		bottomTransView.setOnClickListener(new PopupOutsideClickListener(this));

		cancelButton.setOnClickListener(new PopupCancelClickListener(this));

		adapter = new BottomTimeAdapter(context, items);
		timeGrid.setAdapter(adapter);
		timeGrid.setOnItemClickListener(new PopupItemClickListener(this));

	}

	/**
	 * Does nothing when the window is not showing.
	 */
	public void dismiss() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

}
