/*
 * Builds the fund detail page's bottom bar and the dialogs it opens. setDetail sets the buy
 * button's label and state, the fee tip, and the option rows of the purchase dialog. Clicks go
 * through onClick to purchase or throw navigation, the comments web page, watchlist add or remove,
 * and a share flow. The share flow sends a fund-info request whose response reaches completed or
 * exception and is posted back to the view. bindViews must run after inflation and before
 * setDetail, because setDetail and the dialog builders use the bound views and dialogFactory.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.detail.FundDetailFragment;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundNavigator;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.ShareHelper;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 基金详情----底部菜单
 * 
 */
public class FundDetailBottomMenu extends LinearLayout implements View.OnClickListener,
		ResponseListener {

	/** 购买按钮 */
	private TextView subscribeButton;
	/** 评论区 */
	private TextView menuBar;
	/** 红点 */
	private View redDot;
	/** 分享按钮 */
	private TextView shareButton;
	/** 加自选按钮，是自选时文本为"...更多" */
	TextView selfFundButton;
	/** 费率提醒 */
	private TextView feeTip;
	/** 选择购买方式对话框 */
	Dialog menuDialog;
	/** 选择购买方式对话框---标题，里面包含费率信息 */
	private TextView menuTitleText;
	/** 选择购买方式对话框---买入按钮 */
	private TextView dialogSubscribeButton;
	/** 选择购买方式对话框---金额限制 */
	private TextView subscribeLimitText;
	/** 选择购买方式对话框---定投按钮 */
	private TextView throwButton;
	/** 选择购买方式对话框---定投限制 */
	private TextView throwLimitText;
	/** 选择购买方式对话框---后端买入按钮 */
	private View subscribeBackContainer;
	/** 选择购买方式对话框---后端买入限制 */
	private TextView subscribeBackLimitText;
	/** 选择购买方式对话框---强定投按钮 */
	private View throwForceContainer;
	/** 选择购买方式对话框---强定投限制 */
	private TextView throwForceLimitText;
	/** 删自选、基金诊断菜单，对话框对象，因为与选择购买方式的对话框大部分布局是一样的，因此拿来复用一下 */
	Dialog selfFundDialog;
	/** 删除确认对话框 */
	Dialog singleDialog;
	/** 删除确认对话框的标题 */
	TextView singleTitleText;
	/** 基金详情 */
	FundDetail detail;
	/** 分享 */
	ShareHelper activityResultHandler;

	/** 同步工具类 */
	private StockSyncManager stockSyncManager;

	/** 对话框管理器 */
	DialogManager dialogFactory;

	/** 基金信息请求 */
	HttpRequest fundInfoRequest;

	/**
	 * Opened under the FundDetailComments class name; onClick writes the latest comment text here,
	 * keyed by fund code, when the red dot is cleared.
	 */
	private SharedPreferences preferences;
	/** 最新的评论内容 */
	private String commentText;

	/**
	 * Passes null attrs so views created in code get the same preferences and inflation as views
	 * inflated from XML.
	 */
	public FundDetailBottomMenu(Context context) {
		this(context, null);
	}

	public FundDetailBottomMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences = context.getSharedPreferences(FundDetailComments.class.getName(),
				Context.MODE_PRIVATE);

		// Only inflates the layout; the child view fields stay null until bindViews runs.
		initView(context);
	}

	private void initView(Context context) {
		setOrientation(VERTICAL);
		// Inflating with this view as root attaches the layout's children directly to this
		// vertical LinearLayout.
		inflate(context, LayoutResIds.f_view_fund_detail_bottom_menu, this);
	}

	/**
	 * 绑定布局元素
	 */
	public void bindViews() {
		// setDetail, onClick and the update methods use these fields, so this must run before
		// them; even setDetail(null) touches subscribeButton and feeTip.
		subscribeButton = (TextView) findViewById(FundMarketIds.f_detail_menu_subscribe);
		menuBar = (TextView) findViewById(FundMarketIds.f_detail_menu_bar);
		shareButton = (TextView) findViewById(FundMarketIds.f_detail_menu_share);
		selfFundButton = (TextView) findViewById(FundMarketIds.f_detail_menu_self_fund);
		feeTip = (TextView) findViewById(FundMarketIds.f_detail_fee_tip);
		redDot = findViewById(FundMarketIds.f_detail_red_dot);

		subscribeButton.setOnClickListener(this);
		// The comment bar is registered by its container, and onClick matches it by id rather than
		// by reference.
		findViewById(FundMarketIds.f_detail_menu_bar_container).setOnClickListener(this);
		shareButton.setOnClickListener(this);
		selfFundButton.setOnClickListener(this);
		feeTip.setOnClickListener(this);

		// The null guards let bindViews be called again without replacing the share helper or
		// dialog manager. The cast below throws ClassCastException unless the view's context is an
		// Activity.
		if (activityResultHandler == null) {
			activityResultHandler = new ShareHelper((Activity) getContext());
		}
		if (dialogFactory == null) {
			dialogFactory = new DialogManager(getContext());
		}
	}

	/**
	 * Builds the purchase dialog only once; later calls return early because menuDialog is set. It
	 * needs dialogFactory from bindViews, and it must run before updateLimitViews and
	 * updateFeeTip, which write into the views it looks up.
	 */
	private void initSubscribeDialog() {
		if (menuDialog == null) {
			View menuDialogView = LayoutInflater.from(getContext()).inflate(
					LayoutResIds.f_dialog_select_detail_menu, null);
			menuTitleText = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_title);

			// 买入
			dialogSubscribeButton = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_subscribe);
			// The dialog's option views share this class's onClick, which tells them apart by
			// reference.
			dialogSubscribeButton.setOnClickListener(this);
			subscribeLimitText = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_subscribe_limit);

			// 定投
			throwButton = (TextView) menuDialogView.findViewById(FundMarketIds.f_detail_menu_throw);
			throwButton.setOnClickListener(this);
			throwLimitText = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_throw_limit);

			// 后端购买
			subscribeBackContainer = menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_subscribe_back_container);
			subscribeBackContainer.setOnClickListener(this);
			subscribeBackLimitText = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_subscribe_back_limit);

			// 强定投
			throwForceContainer = menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_throw_force_container);
			throwForceContainer.setOnClickListener(this);
			throwForceLimitText = (TextView) menuDialogView
					.findViewById(FundMarketIds.f_detail_menu_throw_force_limit);

			// 取消
			menuDialogView.findViewById(FundMarketIds.btn_cancel).setOnClickListener(
					new FundDetailBottomMenuCancelListener(this));
			// The returned dialog is kept so that onClick can call menuDialog.show() again without
			// inflating the layout again.
			menuDialog = dialogFactory.showViewDialog(menuDialogView);
		}
	}

	/**
	 * Inflates the same layout as the purchase dialog but reuses its rows: the subscribe row
	 * becomes delete and the throw row becomes diagnosis. These rows use their own listener
	 * classes, so the reference checks in onClick never match them.
	 */
	private void initSelfFundDialog() {
		if (selfFundDialog == null) {
			View selfFundDialogView = LayoutInflater.from(getContext()).inflate(
					LayoutResIds.f_dialog_select_detail_menu, null);
			// 标题
			selfFundDialogView.findViewById(FundMarketIds.f_detail_menu_title).setVisibility(
					View.GONE);
			// 删自选
			TextView tv = (TextView) selfFundDialogView
					.findViewById(FundMarketIds.f_detail_menu_subscribe);
			tv.setEnabled(true);
			tv.setTextColor(getResources().getColor(ColorResIds.red_ff4400));
			tv.setText("删自选");
			tv.setOnClickListener(new MenuDeleteClickListener(this));
			selfFundDialogView.findViewById(FundMarketIds.f_detail_menu_subscribe_limit)
					.setVisibility(View.GONE);
			// 诊断
			tv = (TextView) selfFundDialogView.findViewById(FundMarketIds.f_detail_menu_throw);
			// The throw row is made visible and enabled explicitly, so this menu does not depend
			// on how that row is set up in the layout.
			tv.setVisibility(View.VISIBLE);
			tv.setEnabled(true);
			tv.setTextColor(Color.BLACK);
			tv.setText("基金诊断");
			tv.setOnClickListener(new MenuShowInfoClickListener(this));
			selfFundDialogView.findViewById(FundMarketIds.f_detail_menu_throw_limit).setVisibility(
					View.GONE);
			// 取消
			selfFundDialogView.findViewById(FundMarketIds.btn_cancel).setOnClickListener(
					new MenuCancelClickListener(this));
			selfFundDialog = dialogFactory.showViewDialog(selfFundDialogView);
		}
	}

	/**
	 * 初始化删除确认对话框
	 */
	final void initSingleDialog() {
		// singleTitleText is kept so the confirmation prompt can be set later. Delete and cancel
		// go to dedicated listeners, not to onClick.
		if (singleDialog == null) {
			View dialogView = LayoutInflater.from(getContext()).inflate(
					LayoutResIds.f_dialog_select_detail_menu_single, null);
			singleTitleText = (TextView) dialogView.findViewById(FundMarketIds.f_detail_menu_title);
			dialogView.findViewById(FundMarketIds.f_detail_menu_delete).setOnClickListener(
					new MenuConfirmDeleteClickListener(this));
			dialogView.findViewById(FundMarketIds.btn_cancel).setOnClickListener(
					new MenuDismissClickListener(this));
			singleDialog = dialogFactory.showViewDialog(dialogView);
		}
	}

	/**
	 * Watchlist members get "... 更多", which makes onClick open the more menu; non-members get
	 * "加自选", which makes onClick add the fund. This does nothing before bindViews or before a
	 * detail is set.
	 */
	private void updateSelfFundText() {
		if (selfFundButton != null && detail != null) {
			selfFundButton.setText(WatchlistManager.getInstance().containsEntry(
					detail.getFundCode()) ? "... 更多" : "加自选");
		}
	}

	/**
	 * Called only from setDetail's non-null branch. The checks run in a fixed order: on-exchange
	 * funds that can't be subscribed, then appointment state, then the sale flag, then the normal
	 * case with a subscription-window check for new funds.
	 */
	private void updateSubscribeButton() {
		// A listed fund gets an enabled red "购买" button, which onClick sends to the stock-app
		// dialog. An unlisted fund gets a disabled grey button.
		if (detail.isPit() && !detail.canSubscribe()) {
			// 场内交易不能买的情况
			boolean isList = detail.isList();
			subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isList ? 20 : 15);
			subscribeButton.setBackgroundColor(isList ? getResources().getColor(
					ColorResIds.red_ff4400)
					: getResources().getColor(ColorResIds.grey_bebebe));
			subscribeButton.setText(isList ? "购买" : "暂不开放购买");
			subscribeButton.setEnabled(isList);
			return;
		}

		// State 2 is tested before "> 1" so it doesn't fall into the grey branch. For example, 3
		// gives a disabled "即将开放" and 4 gives a disabled "已售罄".
		if (detail.getAppointState() == 2) {
			// 立即预约
			subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			subscribeButton.setBackgroundColor(getResources().getColor(ColorResIds.red_ff4400));
			subscribeButton.setEnabled(true);
			subscribeButton.setText("立即预约");
		} else if (detail.getAppointState() > 1) {
			// 即将开放/已售罄
			subscribeButton.setText(detail.getAppointState() == 3 ? "即将开放" : "已售罄");
			subscribeButton.setBackgroundColor(getResources().getColor(ColorResIds.grey_bebebe));
			subscribeButton.setEnabled(false);
		} else if (!detail.isSale()) {
			subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			subscribeButton.setText("暂不开放购买");
			subscribeButton.setBackgroundColor(getResources().getColor(ColorResIds.grey_bebebe));
			subscribeButton.setEnabled(false);
		} else {
			subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			subscribeButton.setText(detail.isNew() ? "购买" : "购买/定投");
			// The button stays enabled even when it is grey. A fund that can be neither subscribed
			// nor thrown still opens the dialog, where updateLimitViews disables both options.
			subscribeButton.setBackgroundColor((detail.canSubscribe() || detail.canThrow()) ? getResources()
					.getColor(ColorResIds.red_ff4400) : getResources().getColor(
					ColorResIds.grey_bebebe));
			subscribeButton.setEnabled(true);

			// Uses the time from MarketTimeUtil.getServerTimeMillis. With start=1000 and end=2000:
			// now=500 shows a disabled "即将发售", now=2500 shows "认购结束\n待开放", and now=1500, 1000 or
			// 2000 keeps the settings from the branch above.
			if (detail.isNew() && !detail.canSubscribe()) {
				long now = MarketTimeUtil.getServerTimeMillis(getContext());
				long start = detail.getSubscribeStartDate();
				long end = detail.getSubscribeEndDate();

				if (now < start) {
					// 没开始
					subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
					subscribeButton.setText("即将发售");
					subscribeButton.setBackgroundColor(getResources().getColor(
							ColorResIds.grey_bebebe));
					subscribeButton.setEnabled(false);
				} else if (now > end) {
					// 结束了
					subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
					subscribeButton.setText("认购结束\n待开放");
					subscribeButton.setBackgroundColor(getResources().getColor(
							ColorResIds.grey_bebebe));
					subscribeButton.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Requires initSubscribeDialog to have run. Each option's color and enabled state follow
	 * detail.canSubscribe() and detail.canThrow().
	 */
	public void updateLimitViews() {
		// 设置展示的限额
		// 买入
		dialogSubscribeButton
				.setTextColor(detail.canSubscribe() ? (getResources()
						.getColor(ColorResIds.red_ff4400)) : getResources().getColor(
						ColorResIds.grey_999999));
		// The subscribe limit is shown whenever a minimum exists, even if buying is disabled. The
		// throw limit below is also hidden when throwing is not allowed.
		dialogSubscribeButton.setEnabled(detail.canSubscribe());
		if (TextUtils.isEmpty(detail.getMinSubscribe())) {
			subscribeLimitText.setVisibility(View.GONE);
		} else {
			// For example, a minimum of "100" shows as "100元起".
			subscribeLimitText.setText(detail.getMinSubscribe() + "元起");
			subscribeLimitText.setVisibility(View.VISIBLE);
		}
		// 定投
		throwButton.setTextColor(detail.canThrow() ? Color.BLACK : (getResources()
				.getColor(ColorResIds.grey_999999)));
		throwButton.setEnabled(detail.canThrow());
		if (!detail.canThrow() || TextUtils.isEmpty(detail.getMinThrow())) {
			throwLimitText.setVisibility(View.GONE);
		} else {
			throwLimitText.setText(detail.getMinThrow() + "元起");
			throwLimitText.setVisibility(View.VISIBLE);
		}

		// 后端购买
		boolean containBackCode = !TextUtils.isEmpty(detail.getBackCode());
		// The back-end buy row appears only when a back code exists, and its limit reuses the
		// subscribe minimum. onClick buys this option with the back code.
		subscribeBackContainer.setVisibility(containBackCode ? View.VISIBLE : View.GONE);
		subscribeBackLimitText.setVisibility(containBackCode ? View.VISIBLE : View.GONE);
		if (containBackCode) {
			if (!TextUtils.isEmpty(detail.getMinSubscribe())) {
				subscribeBackLimitText.setText(detail.getMinSubscribe() + "元起");
			}
		}

		// 强定投
		containBackCode = !TextUtils.isEmpty(detail.getQdtCode());
		// The same flag is reused for the force-throw code. That row appears only when the code
		// exists, and its limit reuses the throw minimum.
		throwForceContainer.setVisibility(containBackCode ? View.VISIBLE : View.GONE);
		throwForceLimitText.setVisibility(containBackCode ? View.VISIBLE : View.GONE);
		if (containBackCode) {
			if (!TextUtils.isEmpty(detail.getMinThrow())) {
				throwForceLimitText.setText(detail.getMinThrow() + "元起");
			}
		}
	}

	/**
	 * Hidden for on-exchange funds or funds not on sale. Otherwise it builds two spanned strings:
	 * strRate for the bar tip and strTitle for the dialog title. The title is only updated when a
	 * new fee exists.
	 */
	public void updateFeeTip() {
		if (detail.isPit() || !detail.isSale()) {
			feeTip.setVisibility(View.GONE);
		} else {
			feeTip.setVisibility(View.VISIBLE);
			// 费率
			String feeOld = detail.getOriginFee();
			String feeNew = detail.getFee();
			if (feeNew == null || TextUtils.isEmpty(feeNew)) {
				feeTip.setText("购买费率：--");
			} else {

				// Turns a missing old fee, or one equal to the new fee, into "" so the
				// strikethrough runs only when a different old fee exists.
				if (feeOld == null || feeOld.length() == 0 || feeOld.equals(feeNew)) {
					feeOld = "";
				}
				SpannableStringBuilder strTitle = new SpannableStringBuilder("交易状态：");
				// When the subscription and redemption states match, the state is shown once. The
				// label becomes "前端购买费率" when a back code exists, to set it apart from the
				// back-end buy row.
				if (detail.getStateSubscribe().equals(detail.getStateRedemption())) {
					strTitle.append(detail.getStateSubscribe()
							+ (TextUtils.isEmpty(detail.getBackCode()) ? "\n购买费率：" : "\n前端购买费率："));
				} else {
					strTitle.append(detail.getStateSubscribe()
							+ " "
							+ detail.getStateRedemption()
							+ (TextUtils.isEmpty(detail.getBackCode()) ? "\n购买费率：" : "\n前端购买费率："));
				}
				SpannableStringBuilder strRate = new SpannableStringBuilder("购买费率：");
				// For example, old "1.50%" and new "0.15%" give the tip "购买费率：1.50% 0.15%". Only
				// "1.50%" is struck through, because the span is set before the new fee is
				// appended and EXCLUSIVE_EXCLUSIVE keeps later text out of it.
				if (feeOld.length() > 0 && !feeOld.equals(feeNew)) {
					int start = strTitle.length();
					strTitle.append(feeOld);
					strTitle.setSpan(new StrikethroughSpan(), start, strTitle.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					start = strRate.length();
					strRate.append(feeOld);
					strRate.setSpan(new StrikethroughSpan(), start, strRate.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				strTitle.append(" ").append(feeNew);
				strRate.append(" ").append(feeNew);
				menuTitleText.setText(strTitle);
				feeTip.setText(strRate);
			}
		}
	}

	/**
	 * 显示小红点
	 * 
	 * @param key
	 */
	public void showCommentDot(String key) {
		// The text is stored so onClick can save it to preferences when the user opens comments
		// and clears the dot.
		redDot.setVisibility(View.VISIBLE);
		this.commentText = key;
	}

	/**
	 * 是否显示费率
	 * 
	 * @param visible
	 */
	public void setFeeTipVisible(boolean visible) {
		// The next setDetail call runs updateFeeTip, which may override this visibility.
		feeTip.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * A null detail shows a disabled grey button and hides the fee tip, but leaves this view's
	 * visibility and dialogs as they are. A non-null detail builds the dialog first, because the
	 * limit and fee updates write into it.
	 */
	public void setDetail(FundDetail detail) {
		this.detail = detail;

		if (this.detail == null) {
			subscribeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			subscribeButton.setBackgroundColor(getResources().getColor(ColorResIds.grey_bebebe));
			subscribeButton.setText("暂不开放购买");
			subscribeButton.setEnabled(false);
			feeTip.setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			initSubscribeDialog();
			updateSelfFundText();
			updateSubscribeButton();
			updateLimitViews();
			updateFeeTip();
		}
	}

	/**
	 * Registers with NetManager only while resumed, paired with onPause, so network responses are
	 * not delivered to a paused page. The watchlist text is refreshed because it may have changed
	 * on another screen. NetManager's names are swapped: removeListener attaches a listener,
	 * resumeListener detaches it (addListener only drops its queued requests).
	 */
	public void onResume() {
		NetManager.getInstance().removeListener(this);
		updateSelfFundText();
	}

	public void onPause() {
		NetManager.getInstance().resumeListener(this);
	}

	/**
	 * 添加或删除自选，需要同步时交给同步工具类处理
	 */
	final void syncSelfFund(FundDetail detail, SyncOP sop) {
		// Without the pass flag, the watchlist is changed locally, then a toast is shown and the
		// button label is updated here. Otherwise the work goes to StockSyncManager, created once
		// and reused, with a SelfSelectSyncCallback that receives the operation, the manager and
		// the detail.
		WatchlistManager wlMgr = WatchlistManager.getInstance();
		if (!WatchlistManager.getInstance().loadPassFlag()) {
			// Only ADDSTOCKSIMPLE adds an entry; any other operation removes the fund code.
			if(sop == SyncOP.ADDSTOCKSIMPLE){
				wlMgr.addEntryWithType(getContext(), detail.getFundCode(), detail.getFundName(),
					StockQueryHelper.getInstance(getContext()).getFormattedFundTypeCode(detail.getFundCode()));
			}else{
				wlMgr.removeEntryAndSync(getContext(), detail.getFundCode());
			}
			Toast.makeText(getContext(), sop == SyncOP.ADDSTOCKSIMPLE ? "添加自选成功" : "删除自选成功",
					Toast.LENGTH_SHORT).show();
			selfFundButton.setText(sop == SyncOP.ADDSTOCKSIMPLE ? "... 更多" : "加自选");
		} else {
			if(stockSyncManager == null){
				stockSyncManager = new StockSyncManager(getContext());
			}
			stockSyncManager.performSyncWithCallback(new SelfSelectSyncCallback(this, sop, wlMgr, detail),sop,detail.getFundCode());
		}
	}

	/**
	 * 分享
	 */
	private void requestFundInfo() {
		// Does nothing without a detail. The response reaches completed or exception, and
		// acceptResponse takes only the request last stored in fundInfoRequest, so a newer share
		// click replaces the older request.
		if (detail != null) {
			dialogFactory.showProgressDialog("请稍等...").setOnCancelListener(new MenuCancelListener(this));
			Hashtable<String, String> params = new Hashtable<String, String>();
			params.put("FCODE", detail.getFundCode());
			// The request posts FCODE plus the basic parameters from RequestParams to
			// FundInfo.ashx under the fund API base URL.
			fundInfoRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundInfo.ashx");
			fundInfoRequest.responseCharset = "UTF-8";
			fundInfoRequest.params = RequestParams.buildBasicParams(getContext(), params);
			NetManager.getInstance().sendRequest(fundInfoRequest, false, this);
		}
	}

	/**
	 * 关闭所有的对话框
	 */
	final void dismissDialogs() {
		// Each dialog is null-checked because all of them are created lazily; only dialogs that
		// are showing are dismissed.
		if (menuDialog != null && menuDialog.isShowing()) {
			menuDialog.dismiss();
		}
		if (selfFundDialog != null && selfFundDialog.isShowing()) {
			selfFundDialog.dismiss();
		}
		if (singleDialog != null && singleDialog.isShowing()) {
			singleDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// All clicks are ignored until setDetail has given a non-null detail.
		if (detail == null) {
			return;
		}

		// Direct buy uses the sg code when present, otherwise the fund code; back-end buy uses the
		// back code. Only direct buy logs an event. The watchlist flag always checks the main fund
		// code.
		if (v == dialogSubscribeButton || v == subscribeBackContainer) {
			if (v == dialogSubscribeButton) {
				LogEventUtil.sendLog(getContext(), "pz.buy.buy");
			}
			menuDialog.dismiss();
			Fund fd = new Fund();
			if (v == dialogSubscribeButton) {
				fd.setmFundCode(TextUtils.isEmpty(detail.getSgCode()) ? detail.getFundCode()
						: detail.getSgCode());
			} else {
				fd.setmFundCode(detail.getBackCode());
			}
			fd.setmFundName(detail.getFundName());
			fd.setmFundType(detail.getFundTypeName());
			fd.setmIsAdd(WatchlistManager.getInstance().containsEntry(detail.getFundCode()));
			FundNavigator.openPurchase(getContext(), fd);
		} else if (v == throwButton || v == throwForceContainer) {
			menuDialog.dismiss();
			// checkAndShowWarning returning true means a warning was shown, so the throw page is
			// not opened on that click.
			if (!WarningDialogHelper.checkAndShowWarning(getContext())) {
				if (v == throwButton) {
					LogEventUtil.sendLog(getContext(), "pz.buy.dt");
				}
				Fund fd = new Fund();
				// Force throw uses the qdt code and adds "(强定投)" to the name; normal throw uses
				// the fund code.
				fd.setmFundCode(v == throwButton ? detail.getFundCode() : detail.getQdtCode());
				if (v == throwButton) {
					fd.setmFundName(detail.getFundName());
				} else {
					fd.setmFundName(detail.getFundName() + "(强定投)");
				}
				FundNavigator.goThrow(getContext(), fd);
			}
		} else if (v == subscribeButton) {
			LogEventUtil.sendLog(getContext(), "pz.btn.buy");
			dismissDialogs();
			// The branch order matches updateSubscribeButton. Appointment state 2 opens an
			// activity by class name with the appointment URL, and notifies a GoBackListener
			// context first. New funds go straight to purchase. Listed on-exchange funds get the
			// stock-app dialog. Everything else shows the purchase dialog.
			if (detail.getAppointState() == 2) {
				Intent intent = new Intent();
				intent.setClassName(getContext(),
						"com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("commonurl", detail.getAppointUrl());
				if (getContext() instanceof GoBackListener) {
					((GoBackListener) getContext()).setGoBack();
				}
				getContext().startActivity(intent);
			} else if (detail.isNew()) {
				Fund fd = new Fund();
				fd.setmFundCode(detail.getFundCode());
				fd.setmFundName(detail.getFundName());
				FundNavigator.openPurchase(getContext(), fd);
			} else if (detail.isPit() && detail.isList()) {
				// 场内交易
				PackageManager manager = getContext().getPackageManager();
				// getLaunchIntentForPackage returns null when the app isn't installed. The button
				// then reads "下载体验" instead of "前往", and the listener receives that possibly null
				// intent.
				Intent intent = manager.getLaunchIntentForPackage(AppConfig.STOCK_APP_PACKAGE);
				dialogFactory.showTwoButtonDialog(
						null,
						"场内交易的基金需要使用股票交易软件进行交易，您可使用示例证券手机端交易。在线开户万2.5佣金，市场最低，支持一人多户。",
						"取消", intent == null ? "下载体验" : "前往", null,
						new MenuIntentDialogListener(this, intent)).show();
			} else {
				if (menuDialog != null) {
					menuDialog.show();
				}
			}
		} else if (v.getId() == FundMarketIds.f_detail_menu_bar_container) {
			LogEventUtil.sendLog(getContext(), "pz.btn.pl");
			// Clearing the dot saves the latest comment text under the fund code, but only when
			// the dot was visible and text was stored.
			if (redDot.getVisibility() == View.VISIBLE) {
				redDot.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(commentText)) {
					preferences.edit().putString(detail.getFundCode(), commentText).commit();
				}
			}
			FundWebLauncher.openFundDetailWeb(getContext(), detail.getFundCode());
		} else if (v == shareButton) {
			LogEventUtil.sendLog(getContext(), "pz.btn.share");
			// 分享
			requestFundInfo();
		} else if (v == selfFundButton) {
			dismissDialogs();
			// A watchlist member opens the more menu built by initSelfFundDialog; a non-member is
			// added straight away through syncSelfFund.
			if (WatchlistManager.getInstance().containsEntry(detail.getFundCode())) {
				LogEventUtil.sendLog(getContext(), "pz.btn.more");
				initSelfFundDialog();
				selfFundDialog.show();
			} else {
				LogEventUtil.sendLog(getContext(), "pz.btn.zx");
				syncSelfFund(detail, SyncOP.ADDSTOCKSIMPLE);
			}
		} else if (v == feeTip) {
			FundDetailFragment.openDetailPage(getContext(), detail, "buyinfo.html", -1);
		}
	}

	/**
	 * The host must forward its onActivityResult here so the share helper gets results. Before
	 * bindViews the handler is null and the call does nothing.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityResultHandler != null) {
			activityResultHandler.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void completed(NetworkResponse response) {
		// Assumes the response is a StringResponse. The "Datas" object, which optJSONObject may
		// return as null, is posted to FundShareTask. Parse errors go through exception, so the
		// user sees the same error toast.
		StringResponse stringResponse = (StringResponse) response;
		DebugLogger.debug("");
		try {
			JSONObject jo = new JSONObject(stringResponse.content);
			jo = jo.optJSONObject("Datas");
			post(new FundShareTask(this, jo));
		} catch (Exception e) {
			exception(e, null);
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// Posted to the view's message queue, the same as the success path.
		post(new NetworkErrorToast(this));
	}

	@Override
	public boolean acceptResponse(Request request) {
		// Compared by identity, so only the most recent share request is accepted by this
		// listener.
		return request == fundInfoRequest;
	}
}
