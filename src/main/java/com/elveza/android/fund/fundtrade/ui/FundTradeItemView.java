/*
 * Builds a clickable summary tile for one product kind on the trade screen, chosen by the
 * constructor's type. Types 2, 3 and 4 get their own labels and destinations, and any other value
 * gets the fund-product ones. init inflates the layout into the view itself, caches the text views
 * and sets the labels. setBalance switches between the balance/profit views and a hint line.
 * setProfit colors the profit by its sign. setHideProfile masks both figures with "****" and
 * rebuilds them from the stored balance and profit. onClick ignores rapid repeats, logs an event,
 * starts the screen for the type, then calls setGoBack on the host if it is a GoBackListener.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.util.Base64Util;

public class FundTradeItemView extends LinearLayout implements View.OnClickListener {

	private TextView titleView;

	private TextView balanceView;

	private TextView profitTitleView;

	private TextView profitView;

	/** 无持仓时显示的提示 **/
	private TextView noneHintView;

	/**
	 * Kept so setHideProfile can restore the profit title for type 2.
	 */
	private String profileTitle;

	/**
	 * Last values passed to setBalance and setProfit; setHideProfile uses them to restore the text
	 * after masking.
	 */
	private double balance;

	private double profit;

	private int type = 1;

	/**
	 * 类型1为基金
	 */
	public FundTradeItemView(Context context, int type) {
		super(context);
		// Must be assigned before init, because init's switch reads type to choose the labels.
		this.type = type;
		init(context);
	}

	protected void init(Context context) {
		inflate(context, FundTradeLayout.f_trade_main_item, this);

		titleView = (TextView) findViewById(FundTradeIds.f_trade_item_title);
		balanceView = (TextView) findViewById(FundTradeIds.f_trade_item_banlance);
		profitTitleView = (TextView) findViewById(FundTradeIds.f_trade_item_profit_title);
		profitView = (TextView) findViewById(FundTradeIds.f_trade_item_profit);
		noneHintView = (TextView) findViewById(FundTradeIds.f_trade_item_none_hint);
		setOnClickListener(this);

		// Although default is listed first, it still applies only to types other than 2, 3 and 4.
		switch (type) {
		default:
			setTexts("基金产品", "持仓盈亏:", "2500多只基金供你选择");
			break;
		case 2:
			setTexts("活期宝", "每日收益", "随时取现，最快1秒到账");
			break;
		case 3:
			setTexts("定期宝", "持仓盈亏:", "短期闲置资金都来定期宝");
			break;
		case 4:
			setTexts("指数宝", "持仓盈亏:", "涨了指数就赚钱");
			break;
		}

	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	public void setProfileTitle(String profileTitle) {
		this.profileTitle = profileTitle;
		profitTitleView.setText(profileTitle);
	}

	public void setBalance(double balance) {
		this.balance = balance;
		// Only a positive balance shows the balance and profit. Zero or negative shows just the
		// hint line.
		if (balance > 0) {
			balanceView.setVisibility(VISIBLE);
			profitTitleView.setVisibility(VISIBLE);
			profitView.setVisibility(VISIBLE);
			noneHintView.setVisibility(GONE);
			balanceView.setText(TextFormatUtil.formatAmountTier10M(balance));
		} else {
			balanceView.setVisibility(GONE);
			profitTitleView.setVisibility(GONE);
			profitView.setVisibility(GONE);
			noneHintView.setVisibility(VISIBLE);
		}
	}

	public double getBalance() {
		return balance;
	}

	public void setProfit(double aProfit) {
		this.profit = aProfit;
		setProfitText(profitView, aProfit);
	}

	/**
	 * Null or empty text is ignored, so the hint set in init stays.
	 */
	public void setMarketText(String text) {
		if (!TextUtils.isEmpty(text)) {
			noneHintView.setText(text);
		}
	}

	public void showBalanceContainer() {
		findViewById(FundTradeIds.f_trade_item_balance_container).setVisibility(VISIBLE);
	}

	public void hideBalanceContainer() {
		findViewById(FundTradeIds.f_trade_item_balance_container).setVisibility(GONE);
	}

	/**
	 * 是否隐藏 隐藏时候profile显示****
	 */
	public void setHideProfile(boolean isHide) {
		// When unmasked, the balance text is rebuilt from the stored balance.
		balanceView.setText(isHide ? "****" : TextFormatUtil.formatAmountTier10M(balance));
		if (isHide) {
			profitView.setTextColor(getResources().getColor(ColorResources.black));
			profitView.setText("****");
		} else {
			setProfitText(profitView, profit);
			// Only type 2 resets its profit title here, from the value stored by setProfileTitle.
			switch (type) {
			case 2:
				profitTitleView.setText(profileTitle);
				break;
			}
		}
	}

    private void setGoBack(Context context) {
        // Runs after startActivity so the host is told only once a screen has been launched.
        if (context instanceof ActivityNavigator.GoBackListener) {
            ((ActivityNavigator.GoBackListener) context).setGoBack();
        }
    }

	private void setTexts(String title, String profitTitle, String hint) {
		titleView.setText(title);
		profitTitleView.setText(profitTitle);
		noneHintView.setText(hint);
	}

	/**
	 * Positive values are red with a "+" prefix, negative values green, and zero black with no
	 * prefix; for example 12.5 becomes "+" followed by the formatted 12.5.
	 */
	private void setProfitText(TextView textView, double incomeNum) {
		if (incomeNum > 0) {
			textView.setTextColor(getResources().getColor(ColorResources.myassert_color_red));
		} else if (incomeNum < 0) {
			textView.setTextColor(getResources().getColor(ColorResources.green_dark));
		} else {
			textView.setTextColor(getResources().getColor(ColorResources.black));
		}
		textView.setText((incomeNum > 0 ? "+" : "") + TextFormatUtil.formatAmountTier10M(incomeNum));
	}

	@Override
	public void onClick(View view) {
		// A rapid repeat click returns before any logging or navigation.
		if (AppUtils.isRapidClick()) {
			return;
		}
		Context context = getContext();

		switch (type) {
		case 2:
			// The listener is registered only on this view, so this check passes for clicks on the
			// tile itself.
			if (view == this) {
				ClickEventLogger.logEventOld(context, "trade.zc.hqb");
				Intent i = new Intent();
				i.setClassName(context, "com.elveza.android.fund.cashpalm.FundCashTreasureActivity");
				i.putExtra("fromTradeMain", true);
				context.startActivity(i);
                setGoBack(context);
			}
			break;

		case 3:
			if (view == this) {
				ClickEventLogger.logEventOld(context, "trade.zc.dqb");
				Intent i = new Intent();
				i.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				// The page URL fragment carries a timestamp in vt and the customer number as
				// Base64 of its bytes in the platform default charset.
				String strurl = UrlConfig.getFixedBagUrl() + "#vt=" + System.currentTimeMillis()
						+ "&&goPage=assetView&&source=native&&fromWhere=native&&uid="
						+ Base64Util.encode(AccountManager.getInstance().getUser().getCustomerNo(context).getBytes());
				i.putExtra("commonurl", strurl);
				// Type 3 marks the intent with fromTradeMain; the type 4 branch below does not.
				context.startActivity(i.putExtra("fromTradeMain", true));
                setGoBack(context);
			}
			break;

		case 4:
			if (view == this) {
				ClickEventLogger.logEventOld(context, "trade.zc.zsb");
				Intent i = new Intent();
				i.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				String strurl = UrlConfig.getIndexBagUrl() + "#vt=" + System.currentTimeMillis()
						+ "&&goPage=assetView&&source=native&&fromWhere=native&&uid="
						+ Base64Util.encode(AccountManager.getInstance().getUser().getCustomerNo(context).getBytes());
				i.putExtra("commonurl", strurl);
				context.startActivity(i);
                setGoBack(context);
			}
			break;

		default:
			if (view == this) {
				ClickEventLogger.logEventOld(context, "trade.zc.jjcp");
				// Any type other than 2, 3 and 4 opens the held-products activity directly by
				// class.
				context.startActivity(new Intent(context, FundMyHoldProductsActivity.class));
                setGoBack(context);
			}
			break;
		}
	}
}
