/*
 * Shows the outcome of an index-fund purchase as a title bar, a status text and icon, and eight
 * label/value rows. initData fills the fields from the extras set by FundIndexPurchasePwdActivity,
 * or from default preferences when there is no intent, and onStop saves them back under the same
 * keys. initView maps state to the result text and icon, then calls fillLine for each row; each
 * row value is rendered through Html.fromHtml. Pressing back hands a Fund holding only code and
 * name to GoBackStack, together with the fund hold detail class name.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.indexpalm.DrawableIds;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.colors.Dimen;
import com.elveza.android.fund.centralis.StringRes;
import com.elveza.android.fund.ui.adLayout.AdLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.GlobalFlags;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;

public class FundIndexPurchaseResultActivity extends BaseFundActivity implements View.OnClickListener {
	private GTitleBar titleBar;
	private TextView resultText;
	private ImageView resultImage;
	private TextView wrongInfoText;
	private Fund fund;

	private String fundName = "";
	private String amount = "";
	private String applyTime = "";
	private String workDay = "";
	private String confirmTime = "";
	/**
	 * Null means no STATE was given, which leaves the result text and icon as the layout defines
	 * them; "0" marks a failure.
	 */
	private String state = null;
	private String desc = "";
	private String remark = "";
	private String chargeState = "";

	/**
	 * Row order matters: fillLine uses the index to pick each row's label, value and background.
	 * Index 0 gets the top background, 7 the bottom one, and every other index the middle one.
	 */
	private final int[] lineIds = new int[] { CentralisResourceIds.line0, CentralisResourceIds.line1, CentralisResourceIds.line2, CentralisResourceIds.line3, CentralisResourceIds.line4, CentralisResourceIds.line5,
			CentralisResourceIds.line6, CentralisResourceIds.line7 };
	private AdLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_fund_index_apply_accepted);
		// initData must run before initView, because initView reads state and desc and fillLine
		// reads every value field.
		initData();
		initView();
		GlobalFlags.enabled = true;
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.titlebar_applyAccepted);
		resultText = (TextView) findViewById(CentralisResourceIds.textView_result);
		resultImage = (ImageView) findViewById(CentralisResourceIds.imageView_result);
		wrongInfoText = (TextView) findViewById(CentralisResourceIds.tv_wronginfo);

		TitleBarConfigurator.setupTitleBar(this, titleBar, 22, "申请受理");
		titleBar.setRightButton(0, "完成", new ResultBackClickListener(this));

		// State "0" gives the fail text, the error icon and a visible desc line. "1" gives the
		// processing text with the right icon. Any other non-null value gives the processing text
		// with the alerter icon.
		if (state != null) {
			resultText.setText(state.equals("0") ? getResources().getString(StringRes.trade_result_fail) : getResources().getString(
					StringRes.trade_result_processing));
			resultImage.setImageResource(state != null && state.equals("0") ? DrawableIds.icon_error : state.equals("1") ? DrawableIds.icon_right
					: DrawableIds.icon_deal_alerter);
			if (state.equals("0")) {
				wrongInfoText.setText(desc);
				wrongInfoText.setVisibility(View.VISIBLE);
			}
		}

		for (int i = 0; i < lineIds.length; i++) {
			fillLine(i);
		}

		// wider name column on 800-pixel screens
		if (DeviceUtils.getScreenInfo((Context) this)[0] == 800) {
			// Only an exact value of 800 triggers this; every other value keeps the name width
			// from the layout.
			for (int id : lineIds) {
				View lineView = findViewById(id);
				TextView tv = (TextView) lineView.findViewById(CentralisResourceIds.textView_name);
				android.view.ViewGroup.LayoutParams params = tv.getLayoutParams();
				params.width = getResources().getDimensionPixelSize(Dimen.width_fundPurchase_text_lager);
			}
		}

		adLayout = (AdLayout) findViewById(CentralisResourceIds.ad_item);
	}

	/**
	 * Fills one row by index. The value goes through Html.fromHtml, so the font tags in rows 1 and
	 * 6 colour it red, and any markup inside server-supplied strings is interpreted as well.
	 */
	private void fillLine(int position) {
		LinearLayout lineLayout = (LinearLayout) findViewById(lineIds[position]);
		TextView tvName = (TextView) lineLayout.findViewById(CentralisResourceIds.textView_name);
		TextView tvValue = (TextView) lineLayout.findViewById(CentralisResourceIds.textView_value);

		String[] texts = new String[2];

		switch (position) {
		case 0:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_up_bg);
			texts[0] = "申请时间：";
			texts[1] = applyTime;
			break;
		case 1:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "申请所属工作日：";
			boolean tomorrowConfirm = false;
			try {
				int l = applyTime.length();
				int d = Integer.parseInt(applyTime.substring(l - 8, l - 6));
				tomorrowConfirm = d >= 15;
			} catch (Exception ex) {
				tomorrowConfirm = false;
			}

			// The work day is wrapped in a red font tag; a null workDay would be concatenated as
			// the text "null".
			texts[1] = "<font color='#ff0000'>" + workDay + "" + "</font>";

			break;

		case 2:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "基金名称：";
			texts[1] = fundName;
			break;
		case 3:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "申请金额：";
			texts[1] = amount + "元";
			break;
		case 4:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "大写金额：";
			// The amount is passed as the text received from the server's ApplyAmount or Amount
			// field, together with the unit 元.
			texts[1] = ChineseAmountFormatter.formatAmount(amount, "元");
			break;
		case 5:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "预计确认时间：";
			texts[1] = confirmTime;
			break;
		case 6:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_middle_bg);
			texts[0] = "扣款状态：";
			// A failed trade overwrites the field itself with the fail text, so savePreferences
			// later stores the overridden value, not the received one.
			if ("0".equals(state)) {
				chargeState = "失败";
			}
			texts[1] = "<font color='#ff0000'>" + chargeState + "</font>";
			break;
		case 7:
			lineLayout.setBackgroundResource(DrawableIds.fixed_home_item_down_bg);
			texts[0] = "备注：";
			// A remark that trims to the literal "null" is shown blank. Any other remark,
			// including surrounding spaces, is shown as given.
			texts[1] = "null".equals(remark.trim()) ? "" : remark;
			break;
		}

		tvName.setText(texts[0]);

		tvValue.setText(Html.fromHtml(texts[1]));
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Missing extras become null here, whereas the preference branch defaults each string to
		// empty.
		if (intent != null) {
			fund = (Fund) intent.getSerializableExtra("fund");
			fundName = intent.getStringExtra("NAME");
			amount = intent.getStringExtra("AMOUNT");
			workDay = intent.getStringExtra("WORK");
			confirmTime = intent.getStringExtra("CONFIRM");
			state = intent.getStringExtra("STATE");
			applyTime = intent.getStringExtra("APPLY");
			desc = intent.getStringExtra("DESC");
			remark = intent.getStringExtra("REMARK");
			chargeState = intent.getStringExtra("CHARGE_STATE");
		} else {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
			String fundName = preferences.getString("FP_FUND_NAME", "");
			String fundCode = preferences.getString("FP_FUND_CODE", "");
			fund = new Fund(fundName, fundCode);
			this.fundName = preferences.getString("NAME", "");
			this.amount = preferences.getString("AMOUNT", "");
			this.workDay = preferences.getString("WORK", "");
			this.confirmTime = preferences.getString("CONFIRM", "");
			// A state saved as null is not stored, so it reads back as "". initView then treats it
			// as neither "0" nor "1" and shows the processing text with the alerter icon.
			this.state = preferences.getString("STATE", "");
			this.applyTime = preferences.getString("APPLY", "");
			this.desc = preferences.getString("DESC", "");
			this.remark = preferences.getString("REMARK", "");
			this.chargeState = preferences.getString("CHARGE_STATE", "");
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
	}

	@Override
	protected void onStop() {
		// Saving happens before super.onStop, so the values are committed by the time initData's
		// fallback branch next reads them.
		savePreferences();
		super.onStop();
	}

	private void savePreferences() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
		editor.putString("FP_FUND_NAME", fund.getmFundName());
		editor.putString("FP_FUND_CODE", fund.getmFundCode());
		editor.putString("NAME", fundName);
		editor.putString("AMOUNT", amount);
		editor.putString("WORK", workDay);
		editor.putString("CONFIRM", confirmTime);
		// SharedPreferences treats putting a null string as removing the key, so a null state
		// leaves no STATE entry.
		editor.putString("STATE", state);
		editor.putString("APPLY", applyTime);
		editor.putString("DESC", desc);
		editor.putString("REMARK", remark);
		editor.putString("CHARGE_STATE", chargeState);
		editor.commit();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hold-detail navigation runs first. The key still reaches the default handling,
		// because the return value comes from super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openHoldDetail();
		}
		return super.onKeyDown(keyCode, event);
	}

	final void openHoldDetail() {
		Intent intent = new Intent();
		// A fresh Fund carrying only code and name is passed on, not the full object received in
		// the intent.
		Fund sifter = new Fund();
		sifter.setmFundCode(fund.getmFundCode());
		sifter.setmFundName(fund.getmFundName());

		intent.putExtra("fund", sifter);

		// 返回到持仓
		GoBackStack.goBackToClassNameWithIntent(this, "com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity", intent, 2);
	}
}
