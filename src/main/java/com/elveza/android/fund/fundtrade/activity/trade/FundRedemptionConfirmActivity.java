/*
 * Shows the sell confirmation screen for one fund holding and passes the entered share amount to
 * RedemptionHelper for the password step. onCreate reads the redemption type and asset data from
 * the helper and requests recharge info. It then looks up the fund locally, builds the views and
 * asks for top tips, except for an appointment sale. httpCompleted turns the recharge-info reply
 * into the minimum volume, day limit, recharge fund code and name, and dates; any other reply goes
 * to the tip view. Choosing another recharge fund comes back through onActivityResult, which asks
 * for recharge info again, so payType, cashBagCode and cashBagCanIn are shared by the reply
 * handler, the click handling and that callback.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.PunitiveTipActivity;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONObject;

/**
 * 基金卖出流程，卖出确认页
 */
public class FundRedemptionConfirmActivity extends FundBaseActivity implements View.OnClickListener,
		PunitiveTipActivity, GoBackListener {

	/**
	 * Set from payType in onCreate, and set to true again by every successful recharge-info reply.
	 */
	boolean isBankCard = false;
	String payType = "001";// 默认银行卡
	AssetsData assetsData;// 该基金的资产信息
	FundInfo fundInfo;

	private EditText amountEdit;// 卖出份额
	private RedemptionHelper tradeHelper;

	private String cashBagCode = ""; // 充值基金代码
	String cashBagName = "";// 充值基金名称
	private String lastCashBagCode; // 上次选择的基金

	String minVol = "0";// 最小份额
	String maxBuyDay = "0";// 最大交易日限制
	TextView hqbNameView;// 充值基金
	TextView amountHintView;// 到账金额提示
	TextView confirmDateView;// 到账日期
	TextView rechargeConfirmDateView;
	Button confirmButton;

	private boolean cashBagCanIn;// 所选充值基金是否可转入
	private FundTopTipView topTipView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before loadFundInfo, which reads the fund from FundDatabase.
		FundDatabase.refreshFundCache(this);
		setContentView(FundTradeLayout.f_activity_fund_redemption_confirm);
		tradeHelper = new RedemptionHelper(this);
		// payType and assetsData must be set before initView, which branches on the type and reads
		// the asset fields.
		payType = tradeHelper.getRedemptionType();
		assetsData = tradeHelper.getAssetsData();
		if (payType.equals("001"))
			isBankCard = true;

		showProgress();
		// Passes null the first time; onActivityResult later passes the chosen fund code. The
		// reply arrives in httpCompleted.
		tradeHelper.requestRechargeInfo(null);
		// Must run before the tip request below, which calls fundInfo.getCode(); loadFundInfo
		// never leaves fundInfo null.
		loadFundInfo();
		initView();
		// A sell way of 1 is treated as an appointment sale here, in initTitleAndLabels and in
		// httpCompleted.
		boolean isAppoint = (tradeHelper.getSellWay() == 1 ? true : false);
		if (!isAppoint) {
			// Types "010" and "100" use the 卖基金回活期宝 tip key; every other type, "001" included,
			// uses the bank-card key.
			if (payType.equals("010") || payType.equals("100"))
				topTipView.requestTips(this, "卖基金回活期宝", fundInfo.getCode());
			else
				topTipView.requestTips(this, "卖基金回银行卡", fundInfo.getCode());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.restoreTaskStatus(this);
	}

	/**
	 * 初始化界面
	 */
	@Override
	protected void initView() {
		hqbNameView = (TextView) findViewById(FundTradeIds.f_redemption_hqb_name);
		amountHintView = (TextView) findViewById(FundTradeIds.f_redemption_amount_hint);
		confirmDateView = (TextView) findViewById(FundTradeIds.f_redemption_confirm_date);
		rechargeConfirmDateView = (TextView) findViewById(FundTradeIds.f_redemption_recharge_confirm_date);
		// 银行卡没有选择活期宝提现入口
		View selectHqvLayout = findViewById(FundTradeIds.f_redemption_hqb_select_container);
		// The bank-card type hides the recharge fund picker and its divider; other types make the
		// container open the picker.
		if (payType.equals("001")) {
			selectHqvLayout.setVisibility(View.GONE);
			findViewById(FundTradeIds.f_redemption_hqb_select_container_divider).setVisibility(View.GONE);
			((TextView) findViewById(FundTradeIds.f_redemption_recharge_date_tag)).setText("预计到账时间：");
		} else {
			selectHqvLayout.setOnClickListener(this);
		}

		// 可用份额
		final String available = TextFormatUtil.formatStringDecimals(assetsData.getAvailableShare(), 2)
				+ "份<font color=#666666>(" + assetsData.getBankName() + " | " + assetsData.getBankCardNo()
				+ ")</font>";

		TextView share = (TextView) findViewById(FundTradeIds.f_redemption_available_share);
		// Html.fromHtml is needed so the font tag draws the bank name and card number in grey
		// after the share count.
		share.setText(Html.fromHtml(available));

		// 基金名称
		TextView fundNameView = (TextView) findViewById(FundTradeIds.f_redemption_fund_name);
		fundNameView.setText(assetsData.getFundName());
		fundNameView.setOnClickListener(this);

		// 全部赎回
		findViewById(FundTradeIds.f_redemption_all_btn).setOnClickListener(this);

		// 确认赎回
		confirmButton = (Button) findViewById(FundTradeIds.f_redemption_confirm_btn);
		confirmButton.setOnClickListener(this);
		// For type "100" the button text is 16sp, and a 14sp span runs from index 7 to the end.
		// Because 同意协议并确认 has seven characters, only the parenthetical part is smaller.
		if (payType.equals("100")) {
			confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DimenRes.sp_16));
			SpannableString redEmptySpan = new SpannableString("同意协议并确认（极速回活期宝）");
			AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(
					DimenRes.sp_14));
			redEmptySpan.setSpan(smallSizeSpan, 7, redEmptySpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			confirmButton.setText(redEmptySpan);
			TextView agreementInfo = (TextView) findViewById(FundTradeIds.agreement_info);
			agreementInfo.setTextColor(Color.parseColor("#333333"));
			SpannableString funcInof = new SpannableString("《极速回活期宝功能须知》");
			SpannableString protocolInfo = new SpannableString("《极速回活期宝服务协议》");
			FunctionNoticeSpan functionNoticeSpan = new FunctionNoticeSpan(this, "《极速回活期宝功能须知》",
					this);
			ServiceAgreementSpan serviceAgreementSpan = new ServiceAgreementSpan(this, "《极速回活期宝服务协议》", this);
			funcInof.setSpan(functionNoticeSpan, 0, "《极速回活期宝功能须知》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			protocolInfo.setSpan(serviceAgreementSpan, 0, "《极速回活期宝服务协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			// Clears any layout text so the two clickable notices joined by 和 are the whole line;
			// LinkMovementMethod lets the spans get taps.
			agreementInfo.setText("");
			agreementInfo.append(funcInof);
			agreementInfo.append("和");
			agreementInfo.append(protocolInfo);
			agreementInfo.setMovementMethod(LinkMovementMethod.getInstance());
			agreementInfo.setVisibility(View.VISIBLE);
		}

		// 卖出份额
		amountEdit = (EditText) findViewById(FundTradeIds.f_redemption_amount_confirm);
		// The hint shows the raw available share string, while the label above shows it formatted
		// to 2 decimals.
		amountEdit.setHint("可用" + assetsData.getAvailableShare() + "份");

		AmountTextWatcher textWatcher = new AmountTextWatcher(this);
		amountEdit.addTextChangedListener(textWatcher);
		amountEdit.setOnClickListener(this);
		findViewById(FundTradeIds.f_redemption_share_details).setOnClickListener(this);
		findViewById(FundTradeIds.f_redemption_hqb_default_hint).setOnClickListener(this);
		findViewById(FundTradeIds.f_redemption_hqb_tag).setOnClickListener(this);
		topTipView = (FundTopTipView) findViewById(FundTradeIds.fundTopTipView);
		topTipView.setViewBelow(findViewById(FundTradeIds.scrollview));
		// This only sets up the title bar and the appointment-specific labels.
		// It must run after confirmButton is assigned, because it may replace the button text.
		initTitleAndLabels();
	}

	/**
	 * For an appointment sale the plain 确认预约 replaces even the sized, spanned text set for type
	 * "100".
	 */
	private void initTitleAndLabels() {
		boolean isAppoint = (tradeHelper.getSellWay() == 1 ? true : false);
		GTitleBar titleBar = (GTitleBar) findViewById(FundTradeIds.title_fund);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, isAppoint ? "预约卖基金" : "卖基金");

		// 已选标签
		((TextView) findViewById(FundTradeIds.f_redemption_tag)).setText(isAppoint ? "预约卖出：" : "卖出：");
		((TextView) findViewById(FundTradeIds.f_redemption_amount_title)).setText(isAppoint ? "预约份额" : "卖出份额");
		((TextView) findViewById(FundTradeIds.f_redemption_create_date)).setText(isAppoint ? "交易发起时间：" : "卖出确认时间：");

		if (isAppoint) {
			confirmButton.setText("确认预约");
		}

	}

	/**
	 * Falls back to an empty FundInfo so the tip request and openFundDetail always get an object.
	 */
	private void loadFundInfo() {
		this.fundInfo = FundDatabase.queryFund(this, assetsData.getFundCode());
		if (this.fundInfo == null) {
			this.fundInfo = new FundInfo();
		}
	}

	@Override
	public void httpCompleted(NetworkResponse result) {
		// Both progress indicators close on every reply, before the null check.
		closeProgress();
		closeProgressDialog();

		if (result == null)
			return;
		if (result instanceof StringResponse) {
			StringResponse fResult = (StringResponse) result;

			try {// 获取基金活期宝的可转资金
				// Request id 11 is parsed as the recharge-info JSON; any other string reply is
				// handed to the tip view.
				if (fResult.requestId == 11) {
					FundLogger.debug(">>>>>.获取基金活期宝份额>>>>> " + fResult.content);
					JSONObject jobj = new JSONObject(fResult.content);
					if (jobj.getBoolean("Success")) {
						isBankCard = true;
						JSONObject data = jobj.getJSONObject("Data");

						minVol = data.getString("MinVol");
						maxBuyDay = data.getString("FundInMaxBuyDay");

						cashBagCode = data.getString("CashBagFundCode");

						// The first reply (empty name), or a reply for the same code as last time,
						// adds the suffix, or "(优选)" if the server sends none. Example: the first
						// reply for code A named X shows X(优选); after the user picks B, B's plain
						// name is shown.
						if (cashBagName.length() == 0 || lastCashBagCode.equals(cashBagCode)) {
							String hqb = data.getString("CashBagFundName");
							hqb += data.optString("CashBagShownNameSuffix", "(优选)");
							cashBagName = hqb;
							lastCashBagCode = cashBagCode;
						} else {
							cashBagName = data.getString("CashBagFundName");
						}
						// Missing field reads as false, so checkCashBagAvailable then blocks
						// non-bank-card sales.
						cashBagCanIn = data.optBoolean("CashBagFundCanIn");
						String tradeConfirmDate = "";
						// An appointment sale shows ApplyWorkDate instead of ConfirmDate. The
						// arrival date is BankAccountDate for type "001" and RechargeConfirmDate
						// for the others.
						if (tradeHelper.getSellWay() == 1) {
							tradeConfirmDate = data.optString("ApplyWorkDate");
						} else {
							tradeConfirmDate = data.optString("ConfirmDate");
						}
						String rechargeDate = "";
						if (payType.equals("001")) {
							rechargeDate = data.optString("BankAccountDate");
						} else {
							rechargeDate = data.optString("RechargeConfirmDate");
						}
						// Posted so that the date views are updated on the UI thread.
						runOnUiThread(new ShowRechargeDateRunnable(this, tradeConfirmDate, rechargeDate));
					} else {
						showError(jobj.getString("FirstError"));
					}
				} else {
					topTipView.parseTips(fResult);
				}
			} catch (Exception e) {
				showError(null);
			}
		}
	}

	/**
	 * This posts an error display to the UI thread. A null message means no
	 * server text is available.
	 */
	private void showError(String errorString) {
		runOnUiThread(new ShowErrorRunnable(this, errorString));
	}

	@Override
	public void exception(Exception e, RequestError errorCode) {
		FundLogger.debug(e.getMessage());
		closeProgressDialog();
		showError(null);
	}

	/**
	 * 判断活期宝是否可以转入
	 */
	private boolean checkCashBagAvailable(EditText fundCodeView) {
		// Bank-card sales always pass; other types rely on cashBagCanIn from the latest reply or
		// from onActivityResult.
		if (payType.equals("001") || cashBagCanIn) {
			return true;
		} else {
			// 所选活期宝充值基金不可转入
			dialogUtil.postToast("选择的活期宝充值基金暂停，请更换。");
			return false;
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// 活期宝选择页面
		if (id == FundTradeIds.f_redemption_hqb_select_container) {
			ClickEventLogger.logEventOld(this, "trade.sell.hqbfe.czjj");
			tradeHelper.startHqbSelect();
		}
		// 基金详情
		else if (id == FundTradeIds.f_redemption_fund_name) {
			ClickEventLogger.logEventOld(this,
					payType.equals("001") ? "trade.sell.yhkfe.name" : "trade.sell.hqbfe.name");
			FundDetailLauncher.openFundDetail(this, fundInfo);
		}
		// 确认赎回
		else if (id == FundTradeIds.f_redemption_confirm_btn) {
			ClickEventLogger.logEventOld(this, payType.equals("001") ? "trade.sell.yhkfe.done"
					: "trade.sell.hqbfe.done");
			// The password step gets the current recharge fund code and the typed text as it is,
			// empty or not.
			if (checkCashBagAvailable(amountEdit))
				tradeHelper.startRedemptionPwd(cashBagCode, amountEdit.getText().toString());
		}
		// 全部赎回
		else if (id == FundTradeIds.f_redemption_all_btn) {
			ClickEventLogger.logEventOld(this, payType.equals("001") ? "trade.sell.yhkfe.allbtn"
					: "trade.sell.hqbfe.allbtn");
			// Fills the unformatted available share and puts the cursor at the end.
			amountEdit.setText(assetsData.getAvailableShare());
			amountEdit.setSelection(amountEdit.length());
		} else if (id == FundTradeIds.agreement_info) {
			// setGoBack records this screen so back navigation from the opened page can return
			// here.
			setGoBack();
            Intent intent = new Intent();
            intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "服务协议");
            // The millisecond timestamp makes each opened URL different.
            intent.putExtra("url", ApiUrls.helpUrl + ApiUrls.pdfViewUrl3 + "&t=" + System.currentTimeMillis());
            intent.putExtra("style", 17);
            startActivity(intent);
		}
		// 输入份额
		else if (id == FundTradeIds.f_redemption_amount_confirm) {
			ClickEventLogger.logEventOld(this, payType.equals("001") ? "trade.sell.yhkfe.shuru"
					: "trade.sell.hqbfe.shuru");
		}
		// 份额详情
		else if (id == FundTradeIds.f_redemption_share_details) {
			// Hong Kong fund codes open the HK info page in FundAdActivity; other funds open the
			// buyinfo page through FundWebLauncher.
			if (FundTypeUtil.getInstance().isHongKongFundCode(this, assetsData.getFundCode())) {
				setGoBack();
				Intent intent = new Intent();
				intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("html5type", 6);
				intent.putExtra("title", "详情");
				intent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" + assetsData.getFundCode());
				intent.putExtra("style", 17);
				startActivity(intent);
			} else {
				FundWebLauncher.openUrl(this, UrlConfig.getFundTypeUrl() + "buyinfo.html?id=" + assetsData.getFundCode());
			}
		} else if (id == FundTradeIds.f_redemption_hqb_default_hint || id == FundTradeIds.f_redemption_hqb_tag) {
			String fundTradeHint = "为提升用户体验，卖基金回活期宝时，默认充值智能优选基金。您也可以选择其他活期宝关联基金。";
			String yes = "知道了";
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, fundTradeHint, yes,
					new ConfirmDialogClickListener(this)));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 170 carry the chosen FundHqb. cashBagCanIn is set true at once,
		// and recharge info is fetched again only when the code changed; that reply then takes the
		// plain-name branch in httpCompleted.
		if(requestCode==170&&data!=null){
			FundHqb fundHqb = (FundHqb) data.getSerializableExtra("FundHqb");
			cashBagCanIn=true;
			if(!cashBagCode.equals(fundHqb.getFundCode())){
				cashBagCode=fundHqb.getFundCode();
				tradeHelper.requestRechargeInfo(cashBagCode);
			}
		}
	}

	@Override
	public void setGoBack() {
		// Stores this class name under back2 on the ActivityNavigator stack.
		Bundle b = new Bundle();
		b.putString("back2", getClass().getName());
		ActivityNavigator.pushBundle(b);
	}

	@Override
	public View getContentView() {
		// Supplies the punitive tip image view that PunitiveTipActivity uses.
		return findViewById(FundTradeIds.imageview_punitivetip);
	}

}
