/*
 * Vertical number picker: a ListView filled by NumberPickerAdapter over minValue..maxValue, with
 * two one-pixel divider lines framing the middle row. The list reports back through onScroll,
 * which records the visible window and refreshes row transparency. When scrolling goes idle, the
 * row nearest the center line is scrolled into place and its value is passed to
 * valueChangedListener. All sizes come from visibleCount rows of itemHeightDp each. setValue does
 * not scroll at once; it posts a PickerScrollTask after a delay.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.TextFormatUtil;

public class FundNumberPicker extends RelativeLayout implements
		AbsListView.OnScrollListener {
	NumberPickerAdapter adapter;
	int minValue = 0;
	int maxValue = 10;
	private int visibleItemCount;
	private int firstVisibleItem;
	private View topDivider;// 顶部分隔线
	private View bottomDivider;// 底部分隔线
	ValueSelectedListener valueChangedListener;
	/**
	 * With these defaults the picker shows 7 rows of 35dp, so the list is 245dp tall.
	 */
	private final int defaultVisibleCount = 7;
	private final int defaultItemHeight = 35;// dp
	int visibleCount = defaultVisibleCount;
	private int itemHeightDp = defaultItemHeight;
	float itemHeight;// px 选项高度px
	/**
	 * Set in updateLayout to 4 row heights; updateItemAlpha measures each row's bottom edge
	 * against this distance below the list top.
	 */
	private float fadeDistance;// 选项渐显距离
	ValueFormatter formatter;
	ListView pickerList;

	public FundNumberPicker(Context context) {
		super(context);
		initView(context);
	}

	public FundNumberPicker(Context context, AttributeSet set) {
		super(context, set);
		initView(context);
	}

	public FundNumberPicker(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		pickerList = new ListView(context);
		topDivider = new View(context);
		bottomDivider = new View(context);

		// Dividers are added after the list, so they draw over it. With no RelativeLayout rules,
		// all three children sit at the top-left, and only the dividers' top margins place them.
		addView(pickerList);
		addView(topDivider);
		addView(bottomDivider);
		topDivider.setBackgroundResource(ColorResources.grey_c8c7cc);
		bottomDivider.setBackgroundResource(ColorResources.grey_c8c7cc);

		// addView gave each child default RelativeLayout params, which is why this cast and the
		// ones in updateLayout hold.
		RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) topDivider
				.getLayoutParams();
		topParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		topParam.height = 1;
		topDivider.setLayoutParams(topParam);

		RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams) bottomDivider
				.getLayoutParams();
		bottomParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		bottomParam.height = 1;
		bottomDivider.setLayoutParams(bottomParam);

		pickerList.setVerticalScrollBarEnabled(false);
		pickerList.setSmoothScrollbarEnabled(true);
		pickerList.setOnScrollListener(this);
		pickerList.setDividerHeight(0);
		pickerList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		// A transparent selector keeps a tapped row from showing a highlight.
		pickerList.setSelector(new ColorDrawable(0));
		adapter = new NumberPickerAdapter(this);
		pickerList.setAdapter(adapter);
		updateLayout();
	}

	private void updateLayout() {
		// Example at density 2: 35dp becomes 70px, so the list is 7 * 70 = 490px tall.
		int itemHeightPx = TextFormatUtil.dpToPx(getContext(), itemHeightDp);
		int viewHeight = itemHeightPx * visibleCount;
		ViewGroup.LayoutParams layParams = getLayoutParams();
		// Null while initView runs from a constructor, so this branch only applies once the picker
		// has been attached with params.
		if (layParams != null) {
			layParams.height = LayoutParams.WRAP_CONTENT;
			setLayoutParams(layParams);
		}

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pickerList
				.getLayoutParams();
		layoutParams.width = LayoutParams.MATCH_PARENT;
		layoutParams.height = viewHeight;
		pickerList.setLayoutParams(layoutParams);

		RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topDivider
				.getLayoutParams();
		// With 490px and 70px rows, the top divider sits at 245 - 35 = 210px and the bottom one at
		// 280px, bracketing the middle row.
		topParams.setMargins(0, viewHeight / 2 - itemHeightPx / 2, 0, 0);
		topDivider.setLayoutParams(topParams);

		RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomDivider
				.getLayoutParams();
		bottomParams.setMargins(0, viewHeight / 2 + itemHeightPx / 2, 0, 0);
		bottomDivider.setLayoutParams(bottomParams);

		// Unrounded float height, used by the center and fade arithmetic below.
		itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				itemHeightDp, getResources().getDisplayMetrics());
		fadeDistance = 4 * itemHeight;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 如果手指离开屏幕并且滚动停止
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// pos is an index among the visible children; adding firstVisibleItem turns it into an
			// adapter position.
			int pos = scrollToMiddleItem();
			if (valueChangedListener != null)
				valueChangedListener.onValueSelected(adapter.valueAt(pos
						+ firstVisibleItem));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		this.firstVisibleItem = firstVisibleItem;
		updateItemAlpha();
	}

	/**
	 * 滚动到中间位置，返回中间项的位置
	 */
	private int scrollToMiddleItem() {
		// (visibleItemCount - 1) / 2 is integer division, so both 7 and 8 visible rows give 3 row
		// heights below the list's scrollY.
		float calculatedY = pickerList.getScrollY() + (visibleItemCount - 1)
				/ 2 * itemHeight;
		int midItemPos = getMiddleItemPosition();
		View midChild = pickerList.getChildAt(midItemPos);
		// 计算ListView当前坐标与NumberPickerListView中间项Y坐标的差值
		pickerList.scrollBy(0, (int) (midChild.getY() - calculatedY));
		updateItemAlpha();
		return midItemPos;
	}

	/**
	 * 计算每项局中线的Y值，返回距离位置NumberPickerListView中间线最近项的位置
	 */
	private int getMiddleItemPosition() {
		int position = 0;
		float minDistance = 0;
		// 当前局中线的刻度值
		float calculatedY = pickerList.getScrollY() + (visibleItemCount - 1)
				/ 2 * itemHeight;
		// Assumes a child exists for every index below the visibleItemCount last reported by
		// onScroll.
		for (int i = 0; i < visibleItemCount; i++) {
			float currentDistance = Math.abs(pickerList.getChildAt(i).getY()
					- calculatedY);
			if (i == 0) {
				minDistance = currentDistance;
				position = 0;
			} else if (currentDistance < minDistance) {
				minDistance = currentDistance;
				position = i;
			}
		}
		return position;
	}

	/**
	 * 使现实的选项离边缘的距离逐渐变成透明
	 */
	private void updateItemAlpha() {
		float calculatedY = pickerList.getScrollY();
		for (int i = 0; i < visibleItemCount; i++) {
			View child = pickerList.getChildAt(i);
			// A row is fully opaque when its bottom is exactly fadeDistance below the top. With
			// 70px rows the 4th row's bottom is at 280px, so alpha is 1. The top row's bottom at
			// 70px is 210px away: 1 - 0.75^0.25 ≈ 0.07.
			float currentDistance = Math.abs(child.getBottom() - calculatedY
					- fadeDistance);
			float rate = (float) (1 - Math.pow(currentDistance / fadeDistance,
					0.25));
			child.setAlpha(rate);
		}
	}

	/**
	 * 设置值改变监听器
	 */
	public void setOnValueChangedListener(ValueSelectedListener listener) {
		valueChangedListener = listener;
	}

	/**
	 * 获取当前所选值
	 */
	public int getValue() {
		// Reads the row currently nearest the center, so calling it right after setValue still
		// returns the old value.
		return adapter.valueAt(getMiddleItemPosition() + firstVisibleItem);
	}

	/**
	 * 设置当前所选值
	 */
	public void setValue(int value) {
		// The scroll runs 300ms later on the list's handler.
		pickerList.postDelayed(new PickerScrollTask(this, value), 300);
	}

	/**
	 * 设置值的范围
	 */
	public void setRange(int start, int end) {
		minValue = start;
		// An end below start collapses the range: setRange(5, 2) gives 5..5.
		maxValue = end >= minValue ? end : minValue;
		adapter.notifyDataSetChanged();
	}

	/**
	 * 设置值到字符串的映射
	 */
	public void setFormatter(ValueFormatter ValueFormatter) {
		this.formatter = ValueFormatter;
		adapter.notifyDataSetChanged();
	}

}
