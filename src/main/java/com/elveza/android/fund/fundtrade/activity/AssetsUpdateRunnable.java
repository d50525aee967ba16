/*
 * Applies one snapshot of account data to the trade main fragment: wallet labels, bank-card count,
 * the loaning notice, the bottom product list, the two balance views, the hide-profile state and
 * the ZHB menu text. Values are captured in the constructor and written to views in run. The
 * adapter it builds gives each row a ProductItemClickListener pointing back at this instance,
 * which reads items when a row is tapped.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

import com.elveza.android.fund.fundtrade.adapter.TradeBottomAdapter;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;

import java.util.List;

class AssetsUpdateRunnable implements Runnable {

	final String title;
	final String subtitle;
	final double balance;
	final List items;
	final double totalAssets;
	final String profitDate;
	final double dayProfit;
	final String dayProfitRate;
	final double holdValue;
	final double holdProfit;
	final String holdRate;
	final String zhbText;
	final FundTradeMainFragment fragment;

	AssetsUpdateRunnable(FundTradeMainFragment fragment, String title, String subtitle, double balance, List items, double totalAssets, String profitDate, double dayProfit, String dayProfitRate, double holdValue,
			double holdProfit, String holdRate, String zhbText) {
		this.fragment = fragment;
		this.title = title;
		this.subtitle = subtitle;
		this.balance = balance;
		this.items = items;
		this.totalAssets = totalAssets;
		this.profitDate = profitDate;
		this.dayProfit = dayProfit;
		this.dayProfitRate = dayProfitRate;
		this.holdValue = holdValue;
		this.holdProfit = holdProfit;
		this.holdRate = holdRate;
		this.zhbText = zhbText;
	}

	@Override
	public void run() {
		fragment.walletPointView.setText(title);
		fragment. walletCardView.setText(subtitle);
		// bankCount is read from the fragment at run time; zero or a negative count shows "--".
		if (fragment.bankCount > 0) {
			 fragment.walletBankcardView.setText(String.valueOf(fragment.bankCount));
		} else {
			 fragment.walletBankcardView.setText("--");
		}
		// Only a positive balance shows the loaning layout and stores its two-decimal text; zero
		// or less hides it. The same test at the end decides whether showLoaningHintOnce runs.
		if (balance > 0) {
			 fragment.loaningText = TextFormatUtil.formatDecimalOrDash(balance, 2);
			 fragment.loaningLayout.setVisibility(View.VISIBLE);
		} else {
			 fragment.loaningLayout.setVisibility(View.GONE);
		}

		// Without an attached activity the adapter is not rebuilt and the list keeps its previous
		// adapter.
		if (fragment.getActivity() != null) {
			 fragment.bottomAdapter = new TradeBottomAdapter(fragment.getActivity(), items);
			 fragment.bottomListView.setAdapter( fragment.bottomAdapter);
			 fragment.bottomAdapter.setItemClickListener(new ProductItemClickListener(this));
		}

		// The balance views are filled only when useAltApi is false; in that case tmpProfitView is
		// cleared and sortBalanceViews runs after both views are set.
		if (!fragment.useAltApi) {
			 fragment.primaryBalanceView.setBalance(totalAssets);
			 // When profitDate is the literal text "null" the title has no date part; otherwise
			 // the date is added in parentheses followed by a colon.
			 fragment.primaryBalanceView.setProfileTitle("每日收益" + (profitDate.equals("null") ? "" : "(" + profitDate + "):"));
			 fragment.primaryBalanceView.setProfit(dayProfit);
			 fragment.primaryBalanceView.setMarketText(dayProfitRate);
			 fragment.secondaryBalanceView.setBalance(holdValue);
			 fragment.secondaryBalanceView.setProfit(holdProfit);
			 fragment.secondaryBalanceView.setMarketText(holdRate);
			 fragment.tmpProfitView.setText("");
			 fragment.sortBalanceViews();
		}
		 // The hide flag is stored per user under the customer number followed by "hide_profile",
		 // so customer A1 reads key "A1hide_profile"; a missing key gives false.
		 fragment.hideProfile = PrefsHelper.getPreferences(fragment.getActivity()).getBoolean( AccountManager.getInstance().getUser().getCustomerNo(fragment.getActivity())
				+ "hide_profile", false);
		 fragment.applyHideProfile(false, fragment.hideProfile);
		 fragment.menuContainer.setZHB(zhbText);
		if (balance > 0) {
			 fragment.showLoaningHintOnce();
		}
	}
}
