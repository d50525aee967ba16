package com.elveza.android.fund.centralis.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.AdCompetitionView;
import com.elveza.android.fund.centralis.ui.FixedProfitCard;
import com.elveza.android.fund.centralis.ui.FootprintsView;
import com.elveza.android.fund.centralis.ui.FundBarView;
import com.elveza.android.fund.centralis.ui.FundCombinationView;
import com.elveza.android.fund.centralis.ui.FundHomeHotInvestmentView;
import com.elveza.android.fund.centralis.ui.FundHomeHotLinksView;
import com.elveza.android.fund.centralis.ui.FundHomeHotProductsView;
import com.elveza.android.fund.centralis.ui.FundHomeIndexTreasureView;
import com.elveza.android.fund.centralis.ui.FundHomeMyAccountView;
import com.elveza.android.fund.centralis.ui.FundHomeNewUserGuideView;
import com.elveza.android.fund.centralis.ui.FundHomeTitleAdView;
import com.elveza.android.fund.centralis.ui.FundHomeTitleView;
import com.elveza.android.fund.centralis.ui.FundHotCombinationView;
import com.elveza.android.fund.centralis.ui.FundSingleProductView;
import com.elveza.android.fund.centralis.ui.HomeSudokuView;
import com.elveza.android.fund.centralis.ui.MarketingView;
import com.elveza.android.fund.centralis.ui.RefreshCallback;
import com.elveza.android.fund.util.HomeConfigManager;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.HashMap;
import java.util.List;

/**
 * First tab of the root screen. Under its title bar it stacks one card per module of the home
 * configuration ("Modules" of config/home), in the order the configuration lists them. The saved
 * configuration is shown at once; a fresh one is requested when the page is first resumed (it
 * takes answers from then on) and whenever its tab is selected again, and replaces the cards when
 * it arrives.
 */
public class HomePageFragment extends BaseRequestActivity implements RefreshCallback {

	/**
	 * Request type of the home configuration, the default of HomeConfigManager.buildHomeRequest.
	 */
	private static final int REQUEST_HOME_CONFIG = 2327;

	/**
	 * Message that rebuilds the cards on the main thread once a new configuration is saved.
	 */
	private static final int MSG_SHOW_MODULES = 2328;

	/*
	 * Module types of the home configuration. The 9-grid (4), the hot investments (8) and the single
	 * products (15 to 17) are checked by their cards as well.
	 */
	static final int MODULE_TITLE_AD = 1;
	static final int MODULE_ACCOUNT = 2;
	static final int MODULE_NEW_USER_GUIDE = 3;
	static final int MODULE_SUDOKU = 4;
	static final int MODULE_AD_COMPETITION = 5;
	static final int MODULE_HOT_PRODUCTS = 6;
	static final int MODULE_HOT_LINKS = 7;
	static final int MODULE_HOT_INVESTMENT = 8;
	static final int MODULE_FUND_BAR = 9;
	static final int MODULE_INDEX_TREASURE = 10;
	static final int MODULE_FIXED_PROFIT = 11;
	static final int MODULE_MARKETING = 12;
	static final int MODULE_COMBINATION = 13;
	static final int MODULE_HOT_COMBINATION = 14;
	static final int MODULE_SINGLE_PRODUCT = 15;
	static final int MODULE_SINGLE_PRODUCT_2 = 16;
	static final int MODULE_SINGLE_PRODUCT_FEE = 17;
	static final int MODULE_FOOTPRINTS = 18;

	private View rootView;
	private FundHomeTitleView titleView;
	private LinearLayout contentLayout;
	private FundHomeMyAccountView accountView;
	private FootprintsView footprintsView;

	/**
	 * The root screen's handler; links opened from the cards send their tab switches through it.
	 */
	private WeakHandler rootHandler;

	private int unreadCount;

	/**
	 * Whether the first configuration request has been sent.
	 */
	private boolean configRequested;

	public void setMessageHandler(WeakHandler handler) {
		rootHandler = handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built once; later calls hand back the same tree, as in MarketOneFragment.
		if (rootView == null) {
			rootView = inflater.inflate(LayoutIds.f_activity_fund_home_page, container, false);
			titleView = new FundHomeTitleView(getActivity());
			titleView.setNetRefreshListener(this);
			titleView.setUnreadCount(unreadCount);
			((ViewGroup) rootView.findViewById(CentralisResourceIds.rl_fundhome_titlelayout)).addView(titleView);
			contentLayout = (LinearLayout) rootView.findViewById(CentralisResourceIds.ll_content);
			showModules();
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Requests the home configuration again.
	 */
	public void requestNewCToken() {
		if (getActivity() == null) {
			return;
		}
		sendRequest(HomeConfigManager.getInstance().buildHomeRequest(getActivity(), (short) 0), false);
	}

	@Override
	public void handleResponse(NetworkResponse response) {
		if (!(response instanceof StringResponse)) {
			return;
		}
		StringResponse stringResponse = (StringResponse) response;
		if (stringResponse.requestId == REQUEST_HOME_CONFIG && getActivity() != null) {
			HomeConfigManager.getInstance().saveConfig(getActivity(), stringResponse.content);
			// Responses arrive on the network thread; the cards are views of the main thread.
			observer.sendEmptyMessage(MSG_SHOW_MODULES);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		if (msg.what == MSG_SHOW_MODULES) {
			showModules();
		}
	}

	/**
	 * Rebuilds the cards from the saved configuration. Modules of an unknown type are skipped.
	 */
	void showModules() {
		Context context = getActivity();
		if (context == null || contentLayout == null) {
			return;
		}
		contentLayout.removeAllViews();
		accountView = null;
		footprintsView = null;
		if (!HomeConfigManager.getInstance().hasConfig(context)) {
			return;
		}
		List<HashMap<String, String>> modules = HomeConfigManager.getInstance().getModules(context);
		for (HashMap<String, String> module : modules) {
			int type;
			try {
				type = Integer.parseInt(module.get("ModuleType"));
			} catch (NumberFormatException e) {
				continue;
			}
			View card = createCard(context, type, module.get("Data"));
			if (card != null) {
				contentLayout.addView(card);
			}
		}
	}

	private View createCard(Context context, int type, String data) {
		switch (type) {
		case MODULE_TITLE_AD: {
			FundHomeTitleAdView view = new FundHomeTitleAdView(context);
			view.setData(data);
			return view;
		}
		case MODULE_ACCOUNT: {
			accountView = new FundHomeMyAccountView(context);
			accountView.setData(data);
			return accountView;
		}
		case MODULE_NEW_USER_GUIDE: {
			FundHomeNewUserGuideView view = new FundHomeNewUserGuideView(context);
			view.setData(data);
			return view;
		}
		case MODULE_SUDOKU: {
			HomeSudokuView view = new HomeSudokuView(context, rootHandler);
			view.setData(data);
			return view;
		}
		case MODULE_AD_COMPETITION: {
			AdCompetitionView view = new AdCompetitionView(context);
			view.setData(data);
			return view;
		}
		case MODULE_HOT_PRODUCTS: {
			FundHomeHotProductsView view = new FundHomeHotProductsView(context);
			view.setData(data);
			return view;
		}
		case MODULE_HOT_LINKS: {
			FundHomeHotLinksView view = new FundHomeHotLinksView(context);
			view.setData(data);
			return view;
		}
		case MODULE_HOT_INVESTMENT: {
			FundHomeHotInvestmentView view = new FundHomeHotInvestmentView(context);
			view.setData(data);
			return view;
		}
		case MODULE_FUND_BAR: {
			FundBarView view = new FundBarView(context);
			view.setData(data);
			return view;
		}
		case MODULE_INDEX_TREASURE: {
			FundHomeIndexTreasureView view = new FundHomeIndexTreasureView(context);
			view.setData(data);
			return view;
		}
		case MODULE_FIXED_PROFIT: {
			FixedProfitCard view = new FixedProfitCard(context);
			view.setData(data);
			return view;
		}
		case MODULE_MARKETING: {
			MarketingView view = new MarketingView(context);
			view.setData(data);
			return view;
		}
		case MODULE_COMBINATION: {
			FundCombinationView view = new FundCombinationView(context);
			view.setData(data);
			return view;
		}
		case MODULE_HOT_COMBINATION: {
			FundHotCombinationView view = new FundHotCombinationView(context);
			view.setData(data);
			return view;
		}
		case MODULE_SINGLE_PRODUCT:
		case MODULE_SINGLE_PRODUCT_2:
		case MODULE_SINGLE_PRODUCT_FEE: {
			FundSingleProductView view = new FundSingleProductView(context);
			view.setData(data);
			return view;
		}
		case MODULE_FOOTPRINTS: {
			footprintsView = new FootprintsView(context);
			footprintsView.setData(data);
			return footprintsView;
		}
		default:
			return null;
		}
	}

	/**
	 * Called when the home tab is shown again: re-reads the login state and the footprints, which
	 * other screens may have changed meanwhile.
	 */
	public void notifyTitleBarFinish() {
		if (titleView != null) {
			titleView.refreshStatus("");
		}
		if (accountView != null) {
			accountView.refreshStatus();
		}
		if (footprintsView != null) {
			footprintsView.refresh();
		}
	}

	/**
	 * Shows the number of unread push messages on the title bar.
	 */
	public void setUnreadCount(int count) {
		unreadCount = count;
		if (titleView != null) {
			titleView.setUnreadCount(count);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		notifyTitleBarFinish();
		if (!configRequested) {
			configRequested = true;
			requestNewCToken();
		}
	}

	/**
	 * The title bar's network banner was tapped while the network is down: try again.
	 */
	@Override
	public void onRefresh() {
		requestNewCToken();
	}
}
