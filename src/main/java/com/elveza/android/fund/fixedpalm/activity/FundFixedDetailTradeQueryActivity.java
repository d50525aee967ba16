/*
 * Shows the read-only details of one fixed-term trade record. onCreate inflates the layout, then
 * initView binds one TextView for each id in detailIds, then initData fills detailValues from the
 * intent's FixedQueryBean. The three arrays share indexes, so slot i in each one is the same row.
 * The styleFlag extra chooses labels and hidden rows: 1 gives the plain layout, 3 gives withdrawal
 * wording, and other values get an arrival-time note. The back key leaves through
 * ActivityNavigator.goBack.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FixedQueryBean;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.network.request.NetworkResponse;

public class FundFixedDetailTradeQueryActivity extends FundBaseActivity {

	/**
	 * Comes from the "FixedQueryBean" extra, and initData calls its getters without a null check.
	 */
	FixedQueryBean queryBean;
	/**
	 * titleBar
	 */
	private GTitleBar titleBar;

	/**
	 * 详细内容各显示点
	 */
	private int[] detailIds = { CentralisResourceIds.fixed_trade_query_detail_apply_time, CentralisResourceIds.fixed_trade_query_detail_workday, CentralisResourceIds.fixed_trade_query_detail_busin_type, CentralisResourceIds.fixed_trade_query_detail_fund_code,
			CentralisResourceIds.fixed_trade_query_detail_fund_name, CentralisResourceIds.fixed_trade_query_detail_bank_card, CentralisResourceIds.fixed_trade_query_detail_bonus_do, CentralisResourceIds.fixed_trade_query_detail_apply_money,
			CentralisResourceIds.fixed_trade_query_detail_trade_state, CentralisResourceIds.fixed_trade_query_detail_may_confirm_time, CentralisResourceIds.fixed_trade_query_detail_remark  };
	/**
	 * Both arrays are sized from detailIds. An id added there needs its own value set in initData,
	 * or the loop at the end shows it as blank.
	 */
	private String[] detailValues = new String[detailIds.length];
	private TextView[] detailViews = new TextView[detailIds.length];
	/**
	 * 巨额赎回Layout
	 */
	private LinearLayout hugeDoLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FixedPalmLayouts.f_fixed_trade_query_detail);
		// initView must run before initData, because initData writes into detailViews and
		// hugeDoLayout.
		initView();
		initData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.checkNetwork(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// No request is sent from this class, so a completed response only closes the progress
		// indicator.
		closeProgress();
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定期宝交易详情");
		int len = detailIds.length;
		for (int i = 0; i < len; i++) {
			detailViews[i] = (TextView) findViewById(detailIds[i]);
		}
		hugeDoLayout = (LinearLayout) findViewById(CentralisResourceIds.fixed_trade_query_detail_huge_do_layout);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		queryBean = (FixedQueryBean) intent.getSerializableExtra("FixedQueryBean");
		// A missing extra counts as 1. That value hides the large-redemption row and shows the
		// pre-confirm date without the note.
		int styleFlag = intent.getIntExtra("styleFlag", 1);
		if (styleFlag == 1) {
			hugeDoLayout.setVisibility(View.GONE);
		}
		detailValues[0] = queryBean.getAppTime();
		detailValues[1] = queryBean.getWorkDay();
		detailValues[2] = queryBean.getBusinType();
		detailValues[3] = queryBean.getFundCode();
		detailValues[4] = queryBean.getFundName();
		detailValues[5] = queryBean.getRaleBank();
		// A bank text that contains this product name makes its icon visible. Any other text
		// leaves the icon as the layout has it.
		if (detailValues[5] != null && detailValues[5].contains("活期宝")) {
			((ImageView) findViewById(CentralisResourceIds.iv_hqbicon)).setVisibility(View.VISIBLE);
		}
		// 巨额赎回标志
		String largeRedemFlag = queryBean.getLargeRedemFlag();
		// Only "0" and "1" are turned into text, and any other flag is shown as received. A null
		// flag throws NullPointerException on equals.
		if (largeRedemFlag.equals("0")) {
			largeRedemFlag = "取消赎回";
		} else if (largeRedemFlag.equals("1")) {
			largeRedemFlag = "连续赎回";
		}
		detailValues[6] = largeRedemFlag;

		// The pending marker is shown unchanged, and any other amount gets the yuan suffix, for
		// example "500" becomes "500元".
		detailValues[7] = queryBean.getAmount().equals("待定") ? "待定" : queryBean.getAmount() + "元";
		detailValues[8] = queryBean.getFixedBagState();
		if (styleFlag == 1) {
			// A date that is null, empty or the literal "null" is skipped, which leaves slot 9
			// null until the loop below. Any "&nbsp;" entities become spaces.
			if (!(queryBean.getPreCfmDate() == null || queryBean.getPreCfmDate().equals("") || queryBean.getPreCfmDate().equals("null"))) {
				detailValues[9] = queryBean.getPreCfmDate().replace("&nbsp;", " ");
			}
		} else {
			TextView mayConfirmLeftText = (TextView) findViewById(CentralisResourceIds.fixed_trade_query_detail_may_confirm_left_text);
			mayConfirmLeftText.setText("预计到账时间:");
			if (!(queryBean.getPreCfmDate() == null || queryBean.getPreCfmDate().equals("") || queryBean.getPreCfmDate().equals("null"))) {
				// The newline before the note is what createProgressDialog uses to find where the
				// smaller text starts.
				detailValues[9] = queryBean.getPreCfmDate().replace("&nbsp;", " ")
						+ "\n(具体以银行到账时间为准)";
			}
		}

		detailValues[10] = queryBean.getRemark();

		// Style 3 overrides the business type set earlier, hides the fund code, large-redemption
		// and remark rows, and relabels the bank row.
		if (styleFlag == 3) {
			detailValues[2] = "定期宝预约取款";
			((LinearLayout) findViewById(CentralisResourceIds.fundcode_layout)).setVisibility(View.GONE);
			hugeDoLayout.setVisibility(View.GONE);
			((TextView) findViewById(CentralisResourceIds.fixed_trade_query_detail_bank_card_txt)).setText("取出资金到:");
			((LinearLayout) findViewById(CentralisResourceIds.remark_layout)).setVisibility(View.GONE);
		}

		/**
		 * 赋值
		 */
		int length = detailViews.length;
		for (int i = 0; i < length; i++) {
			detailValues[i] = TextFormatUtil.emptyIfBlank(detailValues[i]);
			// Slot 9 gets the styled text only outside style 1 and only when it has a value. In
			// those cases it was built with the newline-separated note.
			if (i == 9 && !TextFormatUtil.isEmptyValue(detailValues[9]) && styleFlag != 1) {
				detailViews[i].setText(createProgressDialog(detailValues[i]));
			} else {
				detailViews[i].setText(detailValues[i]);
			}
		}
	}

	@Override
	protected void initListener() {
	}

	/**
	 * The span runs from the first newline to the end of the text. For "A\n(B)" it covers "\n(B)"
	 * at 14dip. Text with no newline makes indexOf return -1, and setSpan rejects that.
	 */
	private SpannableString createProgressDialog(String text) {
		SpannableString msp = new SpannableString(text);
		// 换行后的说明文字使用较小字号
		msp.setSpan(new AbsoluteSizeSpan(14, true), text.indexOf("\n"), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed and handled by ActivityNavigator.goBack. Other keys go to
			// the base class.
			ActivityNavigator.goBack(this);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
