/*
 * Cancel-order screen. Its title and one column header depend on the withdrawal type read from
 * FundWithdrawalHelper. On every resume with network and login, the screen asks the helper for a
 * query request. httpCompleted then routes a successful response by request id. Id 10 replaces
 * withdrawalList and posts WithdrawalsUpdateRunnable, and id 11 is passed to the helper's
 * handleCancelOptions. withdrawalList and listView are package-visible so those collaborators can
 * read them.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.FundWithdrawalsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundWithdrawalHelper;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金撤单主页面
 */
public class FundWithdrawalsActivity extends FundBaseActivity implements GoBackListener {

	// ====================================Java对象声明=========================================
	/** 主Adapter */
	WithdrawalsAdapter adapter;
	/** 数据管理对象 */
	FundWithdrawalHelper dataManager;

	// ==================================java基本类型声明=======================================
	/** 基金撤单的类型 */
	int withdrawalType = 1;
	/** 数据容器 */
	ArrayList<FundWithdrawalsData> withdrawalList = new ArrayList<FundWithdrawalsData>();
	LinearLayout titleLayout;

	// ==================================Android声明===========================================
	ListView listView;
	private RelativeLayout tipLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FundTradeLayout.activity_fund_withdrawals);
		// The helper must exist before getBusinessModule, and withdrawalType must be set before
		// initView, because initView and initTitleBar branch on it.
		dataManager = new FundWithdrawalHelper(this);
		withdrawalType = dataManager.getBusinessModule(); // 传入撤单类型
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is reloaded on every resume, including a return from another screen. With no
		// network or no login, no request is sent and no progress indicator is shown.
		if (NetworkUtil.isNetworkAvailable(this) && AccountManager.getInstance().hasLogined(this)) {
			showProgress();
			addRequest(dataManager.createQueryRequest()); // 以网络请求方式初始化界面
		}
	}

	/**
	 * 按撤单类型设置标题栏
	 */
	private void initTitleBar() {
		String tabTitle = "基金撤单";
		// Types 3 and 4 get their own titles. Any other value keeps the default cancel-order
		// title.
		switch (withdrawalType) {
			case 3 :
				tabTitle = "定期宝撤单";
				break;
			case 4 :
				tabTitle = "指数宝撤单";
				break;
			default :
				break;
		}
		GTitleBar titleBar = (GTitleBar)findViewById(FundTradeIds.title_fund_withdrawals);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, tabTitle);
	}

	@Override
	protected void initView() {
		titleLayout = (LinearLayout) findViewById(FundTradeIds.txt_title_layout);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimensionPixelSize(DimenRes.textSize_normal));
		TextView txt = (TextView) findViewById(FundTradeIds.txt_name_code);
		// The name/code header is as wide as the seven-character sample string at normal text
		// size, plus 5 px.
		txt.setWidth((int) paint.measureText("长虹长虹长虹长") + 5);
		if (withdrawalType == 3) {
			TextView textView = (TextView) findViewById(FundTradeIds.txt_networth_share);
			textView.setText("申请金额");
		}
		initTitleBar();
		tipLayout = (RelativeLayout) findViewById(FundTradeIds.txt_tip);
		adjustTextSize(txt);
		txt = (TextView) findViewById(FundTradeIds.txt_name_style);
		// The other two headers are only adjusted if the layout contains them.
		if (txt != null)
			adjustTextSize(txt);
		txt = (TextView) findViewById(FundTradeIds.txt_operation);
		if (txt != null)
			adjustTextSize(txt);

		// This only attaches the hint footer to the list; it adds a footer each
		// time initView runs.
		addHintFooter();
	}

	private void addHintFooter() {
		listView = (ListView) findViewById(FundTradeIds.listview_fund_withdrawals);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(FundTradeLayout.footview_fundwithdraws, null);
		TextView txtHint = (TextView) view.findViewById(FundTradeIds.tv_fundwithdrawshint);
		txtHint.setText(Html.fromHtml("友情提示：银行卡买基金可以T+1日回活期宝或T+2日回银行卡，<font color='#ff0000'>活期宝买基金</font>"
				+ "撤单资金可实时回活期宝。"));
		// The footer is made non-clickable and non-focusable so that tapping the hint does not act
		// like a list row.
		view.setClickable(false);
		view.setFocusable(false);
		listView.addFooterView(view);
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// A null response returns without closing the progress indicators.
		if (response != null) {
			closeProgress();
			closeProgressDialog();
			if (response instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) response;
				AppLog.debug("response = " + stringResponse.content);
				JSONObject jsonResult = new JSONObject(stringResponse.content);
				// The Success field is compared as the string "true". A JSONException from a
				// missing field or bad content propagates to the caller.
				if (jsonResult.getString("Success").equals("true")) {
					JSONObject jsonContent = jsonResult.getJSONObject("Data");
					switch (stringResponse.requestId) {
						case 10 :
							// The list is cleared and refilled in place rather than replaced, so
							// holders of this list reference see the new contents.
							withdrawalList.clear();
							List<FundWithdrawalsData> tempList = dataManager.parseWithdrawalList(jsonContent);
							withdrawalList.addAll(tempList);
							runOnUiThread(new WithdrawalsUpdateRunnable(this));
							break;
						case 11 :
							dataManager.handleCancelOptions(jsonContent);
							break;
					}
				} else {
					// On failure the server's FirstError text is shown, whatever the request id.
					dialogUtil.showMessage(jsonResult.getString("FirstError"));
				}
			}
		}
	}

	@Override
	public void exception(Exception e, RequestError error) {
		// The progress dialog is closed before the base handler runs.
		closeProgressDialog();
		super.exception(e, error);
	}

	/**
	 * Hides the list and shows the tip layout in its place.
	 */
	final void showTipView() {
		listView.setVisibility(View.GONE);
		tipLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed through GoBackStack instead of the default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// The bundle records this class name under "back2", which is the entry GoBackStack can use
		// to come back here.
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	void adjustTextSize(TextView txt) {
		// Text shrinks only when the first value from getScreenInfo truncates to exactly 640. Any
		// other value leaves the size unchanged.
		if ((int) DeviceUtils.getScreenInfo((Context) this)[0] == 640) {
			float size = getResources().getDimensionPixelSize(DimenRes.textSize_smaller);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	void adjustLayoutParams(TextView txt) {
		if ((int) DeviceUtils.getScreenInfo((Context) this)[0] == 640) {
			int paddingLeft = dipToPx(54);
			int paddingTop = dipToPx(36);
			txt.setLayoutParams(new LinearLayout.LayoutParams(paddingLeft, paddingTop));
		}
	}

	private int dipToPx(int dip) {
		float density = this.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating to round to the nearest pixel. For example, density 1.5 and
		// 54 dip give 81.5, which becomes 81 after the cast.
		return (int) ((double) density * dip + 0.5);
	}
}
