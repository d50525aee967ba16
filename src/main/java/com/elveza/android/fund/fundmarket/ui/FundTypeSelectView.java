/*
 * A drop-down panel that shows fund-type choices in a grid and reports the choice through
 * CheckResultListener. initView inflates the layout, attaches the grid adapter and the click and
 * animation listeners, then adds the inflated view as this layout's child. show pushes the stored
 * selection into the adapter and plays the show animation. hide only starts the hide animation,
 * and HideAnimationListener sets the view to GONE when it ends. Package-level listener classes
 * handle grid clicks and bottom-area taps by reading and updating this view's package-private
 * fields.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundTypeGridAdapter;

public class FundTypeSelectView extends LinearLayout {

	/**
	 * The array is static, so setQTTEXT on one instance replaces the list that instances created
	 * later pass to their adapter.
	 */
	public static String[] items = { "债券", "货币", "指数", "保本", "QDII", "ETF联接", "LOF", "理财","分级基金（全部）", "ETF"};
	private GridView timeGrid;
	private View bottomTransView;
	private LinearLayout contentLayout;
	private Context context;

	/**
	 * 当品种筛选内容变化时更新
	 * 
	 * @param texts
	 */
	public void setQTTEXT(String[] texts) {
		items = texts;
		if (adapter != null) {
			adapter.setTypes(texts);
		}

	}

	FundTypeGridAdapter adapter;

	/** 当前选中项，等于表格下标加 4 */
	int currentItem = -1;
	CheckResultListener checkResultListener;
	private Animation showAnimation, hideAnimation;

	/**
	 * 设置当前选中项
	 * 
	 * @param prt
	 */
	public void setCurrentItem(int prt) {
		currentItem = prt;
	}

	public FundTypeSelectView(Context context) {
		super(context);
		this.context = context;
		initView();

	}

	public FundTypeSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public void setCheckResultListener(CheckResultListener checkResultListener) {
		this.checkResultListener = checkResultListener;
	}

	public void show() {
		// With the default currentItem of -1 this passes -5 to the adapter, while a stored 6
		// selects grid cell 2.
		if (adapter != null) {
			// 选中下标要减去开始的四项
			adapter.setSelectedIndex(currentItem - 4);
			adapter.notifyDataSetChanged();
		}
		this.setVisibility(View.VISIBLE);
		startAnimation(showAnimation);
	}

	/**
	 * Forwards an index to the listener without changing currentItem or the adapter's selection.
	 */
	public void notifyCheckResult(int which) {
		if (checkResultListener != null) {
			checkResultListener.onItemChecked(which);
		}
	}

	public void hide() {
		startAnimation(hideAnimation);
	}

	private void initView() {
		showAnimation = AnimationUtils.loadAnimation(context, AnimResIds.top_scale_in);
		hideAnimation = AnimationUtils.loadAnimation(context, AnimResIds.top_scale_out);
		showAnimation.setAnimationListener(new ShowAnimationListener(this));
		hideAnimation.setAnimationListener(new HideAnimationListener(this));
		LayoutInflater mInflater = LayoutInflater.from(context);
		View view = mInflater.inflate(LayoutResIds.s_layout_fund_type_fliter, null);

		contentLayout = (LinearLayout) view.findViewById(FundMarketIds.filter_content_layout);
		bottomTransView = view.findViewById(FundMarketIds.bottom_trans_view);

		timeGrid = (GridView) view.findViewById(FundMarketIds.s_filter_time_grid);
		// A fully transparent selector, so grid presses draw no default highlight.
		timeGrid.setSelector(new ColorDrawable(0));

		bottomTransView.setOnClickListener(new ToggleClickListener(this));

		adapter = new FundTypeGridAdapter(context, items);
		timeGrid.setAdapter(adapter);
		timeGrid.setOnItemClickListener(new GridItemClickListener(this));
		addView(view);
	}

}
