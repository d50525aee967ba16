/*
 * Lets the user pick one of two dividend methods for the fund holding passed in the intent, then
 * sends them on to the password screen. onCreate needs initView to run first, because initView
 * reads the bean from the intent; it then fetches the confirm day only for a settled bean and
 * loads the top tips. The two option rows, the confirm button and the fund name all go to onClick,
 * which moves the check marks and calls updateConfirmState to enable the button and choose the
 * info area. Network replies arrive in httpCompleted, keyed by request code.
 */
package com.elveza.android.fund.fundtrade.activity.dividend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.util.DividendBean;
import com.elveza.android.fund.ui.FundTopTipView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

// 修改分红方式的界面。
public class FundDividendModifyActivity extends FundBaseActivity implements
		View.OnClickListener, DismissListener, GoBackListener {
	/**
	 * After any option click exactly one of these is VISIBLE. updateConfirmState reads checkImage0
	 * to tell which option is chosen.
	 */
	private ImageView checkImage0, checkImage1;
	private Button confirmButton;

	/**
	 * Apply-day row, confirm-day row and bottom tip; showInfoLayout, showTipLayout and hideLayouts
	 * switch between them.
	 */
	private View applyDayLayout, confirmDayLayout, bottomTipView;
	private FundTopTipView topTipView;
	TextView confirmDayView, applyWorkdayView;
	// 传入的Bean。
	DividendBean dividendBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化。
		super.onCreate(savedInstanceState);
		setContentView(FundTradeLayout.f_activity_dividend_modify);
		// This must run before the check below, since initView is where dividendBean is loaded.
		initView();
		// Only a bean with neither isOnWay nor isHasCancel requests the work day; in those two
		// states initView already fills both dates from the bean.
		if (!dividendBean.isOnWay() && !dividendBean.isHasCancel()) {
			requestWorkDay();
		}
		topTipView.requestTips(this, "设置分红方式", dividendBean.getFundCode());
	}

	@Override
	protected void onResume() {
		super.onResume();
		NetworkUtil.checkNetwork(this);
	}

	// 初始化页面。顺便添加点击事件。
	@Override
	protected void initView() {
		TextView fundNameTextView = (TextView) findViewById(FundTradeIds.textview_name);
		TextView profitInvestTipTextView = (TextView) findViewById(FundTradeIds.textview_tip0);
		TextView cashProfitTipTextView = (TextView) findViewById(FundTradeIds.textview_tip1);
		LinearLayout layoutDividend0 = (LinearLayout) findViewById(FundTradeIds.layout_dividend0);
		LinearLayout layoutDividend1 = (LinearLayout) findViewById(FundTradeIds.layout_dividend1);
		TextView status0TextView = (TextView) findViewById(FundTradeIds.textview_status0);
		TextView status1TextView = (TextView) findViewById(FundTradeIds.textview_status1);
		confirmDayView = (TextView) findViewById(FundTradeIds.textview_confirm_day);
		applyWorkdayView = (TextView) findViewById(FundTradeIds.textview_apply_workday);
		checkImage0 = (ImageView) findViewById(FundTradeIds.imageview_check0);
		checkImage1 = (ImageView) findViewById(FundTradeIds.imageview_check1);
		confirmButton = (Button) findViewById(FundTradeIds.button_confirm);
		topTipView = (FundTopTipView) findViewById(FundTradeIds.fundTopTipView);
		topTipView.setViewBelow(findViewById(FundTradeIds.scrollview));
		applyDayLayout = findViewById(FundTradeIds.layout_applyDay);
		confirmDayLayout = findViewById(FundTradeIds.layout_confirmDay);
		bottomTipView = findViewById(FundTradeIds.textview_bottomTip);
		GTitleBar titleBar = (GTitleBar) findViewById(FundTradeIds.titlebar);
		TitleBarConfigurator.setupTitleBar(this, titleBar,
				10, "修改分红方式");
		titleBar.getLeftButton().setOnClickListener(
				new ModifyBackClickListener(this));
		titleBar.getRightButton().setText("分红说明");
		layoutDividend0.setOnClickListener(this);
		layoutDividend1.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		fundNameTextView.setOnClickListener(this);
		// The bean is read after the listeners are set and must not be null, since every branch
		// below dereferences it.
		dividendBean = (DividendBean) getIntent().getParcelableExtra("Bean");
		// isHasCancel is tested before isOnWay, so a bean with both flags gets the
		// already-submitted tip. The status label goes on the row matching the current method,
		// where 0 is the first row.
		if (dividendBean.isHasCancel()) {
			if (dividendBean.getDividendMethod() == 0) {
				status0TextView.setText("（待确认）");
			} else {
				status1TextView.setText("（待确认）");
			}
			topTipView
					.addTip("当前工作日已提交过 修改分红方式 申请，T+1日确认后生效。");
			applyWorkdayView.setText(dividendBean.getOnWayApplyDate());
			confirmDayView.setText(dividendBean.getOnWayConfirmDate());
		} else if (dividendBean.isOnWay()) {
			if (dividendBean.getDividendMethod() == 0) {
				status0TextView.setText("（确认中）");
			} else {
				status1TextView.setText("（确认中）");
			}
			topTipView.addTip("当前有确认中的分红，需确认后才可再修改。");
			applyWorkdayView.setText(dividendBean.getOnWayApplyDate());
			confirmDayView.setText(dividendBean.getOnWayConfirmDate());
		} else {
			if (dividendBean.getDividendMethod() == 0) {
				status0TextView.setText("（当前分红方式）");
			} else {
				status1TextView.setText("（当前分红方式）");
			}
		}
		profitInvestTipTextView.setText(dividendBean.getProfitInvestTips());
		cashProfitTipTextView.setText(dividendBean.getCashProfitTips());
		fundNameTextView.setText(dividendBean.getFundName());
		// 在途状态下必须隐藏确认按钮。
		if (dividendBean.isOnWay()) {
			confirmButton.setVisibility(View.GONE);
			layoutDividend0.setClickable(false);
			layoutDividend1.setClickable(false);
			showInfoLayout();
			// 在途状况下隐藏不用的分红方式。
			if (dividendBean.getDividendMethod() == 0) {
				layoutDividend1.setVisibility(View.GONE);
			} else {
				layoutDividend0.setVisibility(View.GONE);
			}
		} else {
			if (dividendBean.getDividendMethod() == 0) {
				// performClick goes through onClick, so the current method starts checked, a
				// choose event is logged, and updateConfirmState runs once, leaving the button
				// disabled.
				layoutDividend0.performClick();
			} else {
				layoutDividend1.performClick();
			}
		}
	}

	// 请求下载数据。
	private void requestWorkDay() {
		// uid and fcode are sent as session params under request code 18956, which httpCompleted
		// matches.
		String customerNo = AccountManager.getInstance().getUser()
				.getCustomerNo(this);
		String fcode = dividendBean.getFundCode();
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(
				ApiUrls.workdayByFcodeUrl, null));
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("uid", customerNo);
		params.put("fcode", fcode);
		request.code = 18956;
		request.params = RequestParams.buildSessionParams(this,
				params);
		this.addRequest(request);
		// The progress dialog is closed again in httpCompleted or exception.
		showProgress();
	}

	// 完成下载。
	@Override
	public void httpCompleted(NetworkResponse r) throws JSONException {
		// 关闭LoadingDialog
		closeProgress();
		if (r instanceof StringResponse) {
			StringResponse response = (StringResponse) r;
			DebugLogger.info(response.content);
			// Replies are routed by requestId: 18956 is the work-day reply, and 30013 goes to the
			// top tip view. Other ids are ignored.
			switch (response.requestId) {
			case 18956:
				try {
					JSONObject object = new JSONObject(response.content);
					// Only a reply with Success true is used. A missing Data or Result object
					// throws, and that exception is caught and printed, which leaves the confirm
					// day unchanged.
					if (object.getBoolean("Success")) {
						String confirmDay = object.getJSONObject("Data")
								.getJSONObject("Result")
								.optString("ConfirmDateForDividend");
						// Posted through runOnUiThread so the view change happens on the UI
						// thread.
						runOnUiThread(new WorkDayUpdateRunnable(this,
								confirmDay));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 30013:
				topTipView.parseTips(response);
				break;
			}
		}
	}

	// 报错提示。
	@Override
	public void exception(Exception cause, RequestError error) {
		// Runs the base error handling first, then closes the progress dialog opened by
		// requestWorkDay.
		super.exception(cause, error);
		closeProgress();
	}

	// 根据选中项刷新确认按钮和信息区域。
	private void updateConfirmState() {
		// 当且仅当选择了一个不同于当前分红方式的选项后才能点击这个按钮。
		boolean enabled = (checkImage0.getVisibility() == View.VISIBLE ? 0 : 1)
				!= dividendBean.getDividendMethod();
		confirmButton.setEnabled(enabled);
		// 有过撤销申请。
		if (dividendBean.isHasCancel()) {
			// 显示提示
			if (enabled) {
				// 显示底部提示的情况。
				showTipLayout();
			} else {
				// 显示基本信息。
				showInfoLayout();
			}
		} else if (dividendBean.isOnWay()) {
			showInfoLayout();
		} else {
			if (enabled) {
				showInfoLayout();
			} else {
				hideLayouts();
			}
		}
	}

	// 显示基本信息。
	private void showInfoLayout() {
		applyDayLayout.setVisibility(View.VISIBLE);
		confirmDayLayout.setVisibility(View.VISIBLE);
		bottomTipView.setVisibility(View.GONE);
	}

	// 显示底部提示。
	private void showTipLayout() {
		applyDayLayout.setVisibility(View.GONE);
		confirmDayLayout.setVisibility(View.GONE);
		bottomTipView.setVisibility(View.VISIBLE);
	}

	// 全部隐藏。
	private void hideLayouts() {
		applyDayLayout.setVisibility(View.GONE);
		confirmDayLayout.setVisibility(View.GONE);
		bottomTipView.setVisibility(View.GONE);
	}

	// 点击事件的实现。
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == FundTradeIds.layout_dividend0) {
			ClickEventLogger.logEventOld(this,"trade.fh.choose.hlzt");
			// 改变选框样式。
			checkImage0.setVisibility(View.VISIBLE);
			checkImage1.setVisibility(View.INVISIBLE);
			updateConfirmState();
		} else if (id == FundTradeIds.layout_dividend1) {
			ClickEventLogger.logEventOld(this,"trade.fh.choose.xjfh");
			checkImage0.setVisibility(View.INVISIBLE);
			checkImage1.setVisibility(View.VISIBLE);
			updateConfirmState();
		} else if (id == FundTradeIds.textview_name) {
			ClickEventLogger.logEventOld(this,"trade.fh.choose.name");
			// Only the code and the name are copied into the FundInfo for the detail screen.
			FundInfo fund = new FundInfo();
			fund.setCode(dividendBean.getFundCode());
			fund.setName(dividendBean.getFundName());
			FundDetailLauncher.openFundDetail(this,
					fund);
		} else if (id == FundTradeIds.button_confirm) {
			ClickEventLogger.logEventOld(this,"trade.fh.choose.done");
			// 跳转至密码输入页面
			Intent intent = new Intent(this, FundDividendPwdActivity.class)
			.putExtra("bean", dividendBean);
			// HoldFundDetail is forwarded so the result screens can choose the holding detail as
			// their next page.
			if (getIntent() != null
					&& getIntent().getBooleanExtra("HoldFundDetail", false)) {
				intent.putExtra("HoldFundDetail", true);
			}
			startActivity(intent);
			setGoBack();
		}
	}

	// 设置返回。
	@Override
	public void setGoBack() {
		// Pushes a bundle naming this class under "back2" onto GoBackStack. It is called before
		// leaving for the password screen and for the help center.
		final Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	// 打开帮助中心。
	@Override
	public void onDismiss() {
		setGoBack();
		Intent intent = new Intent();
		// The target is named by a class string, so renaming that activity breaks this call
		// without a compile error.
		intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("html5type", 6);
		intent.putExtra("title", "帮助中心");
		// The help URL gets the app version, os=android and the current time in milliseconds, so
		// each launch builds a different URL.
		intent.putExtra("url", ApiUrls.helpUrl + "m/?version="
				+ AppUtils.getVersionName(this) + "&os=android&random="
				+ System.currentTimeMillis());
		intent.putExtra("style", 11);
		startActivity(intent);
	}

	// 重写返回事件。
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns RESULT_OK to the list screen that started this for a result, then calls
		// GoBackStack.goBack before the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_OK);
			GoBackStack.goBack(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
