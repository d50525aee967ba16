/*
 * Shows the logged-in user's bank cards and leads to card details, to adding a card, and to a web
 * page about account supervision. initView sets up the title bar, list and adapter, and asks once
 * for the user's card-change count (request 20095). Every onResume, when the user is online and
 * logged in, asks again for the card list (request 10009). httpCompleted routes each response by
 * request id: the card list is parsed into a new list and posted to BankCardManagementHandler, the
 * count is stored in changeCardCount, and server error text is shown on the UI thread. Taps push a
 * back entry on ActivityNavigator before starting the next screen.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.StringIds;
import com.elveza.android.fund.ui.MyListView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡管理
 */
public class FundBankCardManagementActivity extends FundBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LeftButtonListener,
		GoBackListener {
	private GTitleBar titleBar;
	private TextView showSafeView;
	private MyListView listView;
	private static String safeBankHint = "<font color='#666666'>基金销售账户监督银行：</font><font color='#333333'>中国民生银行</font>";
	/**
	 * Cards behind the adapter; onItemClick indexes it by list position and passes its size on as
	 * bankCardAmount.
	 */
	ArrayList<BankInfo> bankCards = new ArrayList<BankInfo>();
	BankCardAdapter adapter;
	ScrollView scrollView;
	/**
	 * Stays 0 until a successful 20095 response, and is left unchanged when the server reports an
	 * error.
	 */
	int changeCardCount;
	TextView amountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_bankcard_management);
		// Unlike FundBankCardListActivity, this screen never calls initData, which is empty here.
		initView();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is fetched again on every resume, so it reloads after returning from another
		// screen. When offline or logged out, nothing is requested and no progress is shown.
		if (NetworkUtil.isNetworkConnected(this)
				&& AccountManager
						.getInstance().hasLogined(this)) {
			requestBankCards();
			showProgress();
		}
	}

	// 异步访问接口
	private void requestBankCards() {
		// Needs a logged-in user, since getUser() is dereferenced directly; onResume checks the
		// login before calling this.
		String customerNo = AccountManager.getInstance().getUser()
				.getCustomerNo(this);
		HttpRequest req = new HttpRequest(ApiUrls.banksWithOpenTimeUrl);
		req.code = 10009;

		final Hashtable<String, String> pairs = new Hashtable<String, String>();
		pairs.put("Uid", customerNo);
		req.params = RequestParams.buildSessionParams(this, pairs);
		addRequest(req);
	}

	@Override
	protected void initListener() {

	}

	/**
	 * Asks for the user's card-change count (request id 20095). All filter
	 * fields are sent as empty strings.
	 */
	private void requestChangeCardCount() {
		// Unlike requestBankCards, the customer number is sent under CustomerNo rather than Uid.
		String customerNo = AccountManager.getInstance().getUser()
				.getCustomerNo(this);
		HttpRequest req = new HttpRequest(ApiUrls.changeCardCountUrl);
		req.code = 20095;

		final Hashtable<String, String> pairs = new Hashtable<String, String>();
		pairs.put("CustomerNo", customerNo);
		pairs.put("OriginalBankCardNo", "");
		pairs.put("NewBankCardNo", "");
		pairs.put("BusinType", "");
		pairs.put("ChangeState", "");
		pairs.put("BeginDate", "");
		pairs.put("EndDate", "");
		req.params = RequestParams.buildSessionParams(this, pairs);
		addRequest(req);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears the shared static cache whenever this screen stops, so code that reads it later
		// finds null.
		CardConstants.cachedData = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Card lists from ongetbankresponse are posted here as message 0, with the new list as obj.
	 */
	private Handler refreshHandler = new BankCardManagementHandler(this);

	/**
	 * Parse errors are caught inside each parser, unlike in FundBankCardListActivity. A null
	 * response shows an empty error, and other response types and ids are ignored. The
	 * change-count response leaves the progress indicator alone.
	 */
	@Override
	public void httpCompleted(NetworkResponse response) {
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) response;
				switch (stringResponse.requestId) {
				case 10009:
					closeProgress();
					ongetbankresponse(stringResponse);
					break;
				case 20095:
					// Parses the change count into changeCardCount.
					parseChangeCardCount(stringResponse.content);
					break;
				}
			}
		} else {
			showErrorMessage("");
		}

	}

	private void ongetbankresponse(StringResponse stringResponse) {
		try {
			JSONObject json = new JSONObject(stringResponse.content);
			DebugLogger.info("ongetbankresponse", stringResponse.content);
			// A missing Success, Data or BankCardList throws JSONException, which is only printed,
			// so the list stays as it was.
			if (json.getBoolean("Success")) {
				JSONArray jsonArray = json.getJSONObject("Data")
						.getJSONArray("BankCardList");
				// the adapter reads bankCards live: the cards are swapped in on the UI thread
				// (BankCardManagementHandler) just before it is told
				ArrayList<BankInfo> cards = new ArrayList<BankInfo>();
				for (int i = 0; i < jsonArray.length(); i++) {
					BankInfo bankInfo = new BankInfo(jsonArray.getJSONObject(i));
					cards.add(bankInfo);
				}

				refreshHandler.obtainMessage(0, cards).sendToTarget();

			} else {
				// When Success is false, FirstError is shown through a runnable on the UI thread
				// and no message reaches the handler.
				String errorMessage = json.getString("FirstError");
				runOnUiThread(new ShowErrorTextRunnable(this, errorMessage));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after success, server error and parse failure alike, because the exception is
		// caught above.
		closeProgress();
	}

	private void parseChangeCardCount(String sourceStr) {
		try {
			JSONObject json = new JSONObject(sourceStr);
			DebugLogger.info("getchangecardcount", sourceStr);
			if (json.getBoolean("Success")) {
				// getInt throws if Data is missing or not numeric, and the catch below then keeps
				// the old count.
				changeCardCount = json.getInt("Data");
			} else {
				String errorMessage = json.getString("FirstError");
				runOnUiThread(new ShowErrorTextRunnable(this, errorMessage));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "银行卡管理");
		// The right button opens the change-records screen through ChangeCardRecordsClickListener.
		titleBar.setRightButton(0, "换卡记录", new ChangeCardRecordsClickListener(
				this));
		titleBar.setRightButtonVisibility(View.VISIBLE);

		amountView = (TextView) findViewById(IdRes.tv_bankcard_amount);
		showSafeView = (TextView) findViewById(IdRes.tvShowSafe);
		showSafeView.setOnClickListener(this);
		listView = (MyListView) findViewById(IdRes.fund_user_bankcard_management);
		listView.setOnItemClickListener(this);
		findViewById(IdRes.add_item).setOnClickListener(this);

		scrollView = (ScrollView) findViewById(IdRes.sv_bankcard_management);
		scrollView.setVisibility(View.GONE);
		adapter = new BankCardAdapter(this);
		listView.setAdapter(adapter);
		// The change count is fetched once per creation, while the card list is fetched on each
		// resume.
		requestChangeCardCount();
	}

	@Override
	public void onClick(View v) {
		// Add card clears fromSelectNewBankCard with commit, a synchronous write. The list screen
		// is then opened in add-card mode without rechoose, so a pick there opens the binding
		// screen instead of returning here.
		if (v.getId() == IdRes.add_item) {
			setGoBack();
			PrefsHelper.getPreferences(this).edit()
					.putBoolean("fromSelectNewBankCard", false).commit();
			Intent intent = new Intent(this, FundBankCardListActivity.class);
			intent.putExtra(CardConstants.EXTRA_OPEN_TYPE, CardConstants.OPEN_TYPE_ADD_CARD);
			startActivity(intent);
		} else if (v.getId() == IdRes.tvShowSafe) {
			setGoBack();

			Intent intent = new Intent();
			// The web screen is named by a string rather than a class, and receives type 6, style
			// 17 and a title.
			intent.setClassName(this,
					"com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 6);
			intent.putExtra("title", getResources()
					.getString(StringIds.title_showsafe));
			// The current time in milliseconds is appended as ?v=..., so each open requests a
			// different URL.
			intent.putExtra("url", getResources().getString(
					StringIds.url_showsafe)
					+ "?v=" + System.currentTimeMillis());
			intent.putExtra("style", 17);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ClickEventLogger.logEventOld(this, "bk.sy.return");
			ActivityNavigator.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		ActivityNavigator.pushBundle(bundle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row whose view has the add_item id opens nothing.
		if (view.getId() == IdRes.add_item) {
			return;
		}
		ClickEventLogger.logEventOld(this, "bk.sy.yhk");
		setGoBack();
		Intent intent = new Intent(this,
				FundBankCardManagementDetailActivity.class);
		// position indexes bankCards directly, so this relies on the adapter showing the same
		// cards in the same order.
		intent.putExtra(BankInfo.CLASSNAME, bankCards.get(position));
		// isFromCommonProcess is always true from this screen, and bankCardAmount is the current
		// card count, for example 3 when three cards are listed.
		intent.putExtra("isFromCommonProcess", true);
		intent.putExtra(
				"bankCardAmount",
				bankCards.size());
		startActivity(intent);
	}

	@Override
	public void onLeftButtonClick() {
		// Same log event and navigation as the hardware back key.
		ClickEventLogger.logEventOld(this, "bk.sy.return");
		ActivityNavigator.goBack(this);
	}
}
