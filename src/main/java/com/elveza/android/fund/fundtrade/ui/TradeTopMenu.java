/*
 * A FrameLayout that inflates the trade top layout into itself and fills its cycling pager with
 * eight fixed menu entries, each a label paired with an icon resource. A PointView indicator is
 * bound to the same pager to show its page. setZHB forwards a status string to the adapter's badge
 * and works only after construction, since the adapter is created in init.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elveza.android.fund.bean.KeyValuePair;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.adapter.MenuPagerAdapter;
import com.elveza.android.fund.ui.PointView;
import com.elveza.android.fund.ui.cyclescroll.CyclingViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部菜单区域
 */
public class TradeTopMenu extends FrameLayout {

	private MenuPagerAdapter menuAdapter;

	public TradeTopMenu(Context context) {
		// The one- and two-argument constructors chain to the three-argument one, so inflation and
		// init always run.
		this(context, null);
	}

	public TradeTopMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TradeTopMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Inflation must come before init, which looks up the pager and indicator in the inflated
		// layout.
		inflate(context, FundTradeLayout.f_trade_top_layout, this);
		init(context);
	}

	private void init(Context context) {
		// The order of this list is the order in which the menu adapter receives its entries.
		ArrayList<KeyValuePair<String, Integer>> imageSrcList = new ArrayList<KeyValuePair<String, Integer>>();
		imageSrcList.add(new KeyValuePair<String, Integer>("买基金", DrawableIds.icon_home_buy));
		imageSrcList.add(new KeyValuePair<String, Integer>("卖基金", DrawableIds.icon_home_sale));
		imageSrcList.add(new KeyValuePair<String, Integer>("组合宝", DrawableIds.icon_portfolio_fund));
		imageSrcList.add(new KeyValuePair<String, Integer>("定投", DrawableIds.icon_fundthrow));
		imageSrcList.add(new KeyValuePair<String, Integer>("查询", DrawableIds.icon_home_check));
		imageSrcList.add(new KeyValuePair<String, Integer>("撤单", DrawableIds.icon_home_cancel));
		imageSrcList.add(new KeyValuePair<String, Integer>("转换", DrawableIds.transform));
		imageSrcList.add(new KeyValuePair<String, Integer>("分红", DrawableIds.dividend));

		CyclingViewPager menuBar = (CyclingViewPager) findViewById(FundTradeIds.menu_bar);
		menuAdapter = new MenuPagerAdapter(context, imageSrcList);
		menuBar.setAdapter(menuAdapter);
		PointView pointIndicator = (PointView) findViewById(FundTradeIds.menu_indicator);
		pointIndicator.setViewPager(menuBar);
	}

	/**
	 * Passes the status string unchanged; how it appears as a badge is decided by
	 * MenuPagerAdapter.
	 */
	public void setZHB(String status) {
		menuAdapter.setBadge(status);
	}

}
