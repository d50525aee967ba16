/*
 * Shows a list of banks the user can pick from, in one of two modes read from the launching
 * intent: choosing a bank for a new card, or only viewing supported banks. onCreate reads the
 * intent in initData, then builds the title bar and list in initView with the still-empty
 * bankInfos. Each onResume may fire an asynchronous bank-list request. Its response reaches
 * httpCompleted, where it is filtered and handed to BankCardListHandler. In add-card mode, a tap
 * on an available bank either returns it to the caller as a result or opens
 * FundAddCardRelevanceBankCardActivity, depending on the rechoose flag.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.ui.OpenAccountBankCardListView;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.NetworkUtil;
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

public class FundBankCardListActivity extends FundBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LeftButtonListener,
		GoBackListener {
	private GTitleBar titleBar;
	/**
	 * Mode read from the intent extra, 0 when the extra is missing; it decides the title text, the
	 * title-bar buttons, the list's optype, whether taps are handled and when onResume fetches.
	 */
	private int openType;
	/**
	 * Title text, set in initData from openType and used once in initView; it stays null if there
	 * is no intent.
	 */
	private String tipText;
	OpenAccountBankCardListView listView;
	/**
	 * Backing list bound to the list view in initView and indexed by tap position in onItemClick,
	 * so it must hold the same rows in the same order as the view.
	 */
	ArrayList<OpenAccountBankInfo> bankInfos = new ArrayList<OpenAccountBankInfo>();
	/**
	 * Footer text taken from the response's Data.BankListInformation; it is still empty when
	 * initView binds it.
	 */
	String bankListInformation = "";
	/**
	 * True when the caller wants the picked bank returned with setResult instead of moving forward
	 * to the card-binding screen.
	 */
	private boolean rechoose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_bankcardlist);
		// initData must run before initView, because initView reads tipText and openType.
		initData();
		initView();
	}

	@Override
	protected void initData() {
		if (getIntent() != null) {
			rechoose = getIntent().getBooleanExtra("rechoose", false);
			openType = getIntent().getIntExtra(CardConstants.EXTRA_OPEN_TYPE, 0);
			if (openType == CardConstants.OPEN_TYPE_ADD_CARD) {
				tipText = "请选择银行卡";
			} else if (openType == CardConstants.OPEN_TYPE_SUPPORTED_BANKS) {
				tipText = "支持手机开户的银行";
			} else {
				tipText = "未知";
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only add-card mode checks the network; every other mode counts as connected.
		boolean isConnected = (openType == CardConstants.OPEN_TYPE_ADD_CARD) ? NetworkUtil
				.isNetworkConnected(this) : true;
		// By Java precedence this reads: (online and logged in and add-card) or not logged in or
		// supported-banks. For example, in add-card mode with a logged-in user who is offline,
		// every clause is false and nothing is fetched, while a logged-out user always fetches,
		// online or not.
		if ((isConnected && AccountManager.getInstance().hasLogined(this))
				&& (openType == CardConstants.OPEN_TYPE_ADD_CARD)
				|| (!AccountManager.getInstance().hasLogined(this))
				|| (openType == CardConstants.OPEN_TYPE_SUPPORTED_BANKS)) {
			requestBankList();
			showProgress();
		}
	}

	// 异步访问接口
	private void requestBankList() {
		// Its result arrives in httpCompleted under request id 15012.
		HttpRequest req = new HttpRequest(
				ApiUrls.fillParams(
						ApiUrls.bankListAddUrl,
						null));
		req.code = 15012;

		// No fields of its own are sent; buildSessionParams gets an empty table.
		final Hashtable<String, String> pairs = new Hashtable<String, String>();
		req.params = RequestParams.buildSessionParams(this, pairs);
		sendRequest(req);
	}

	/**
	 * Created with this activity; each downloaded list is posted to it as message 0 with the new
	 * list as obj.
	 */
	private Handler refreshHandler = new BankCardListHandler(this);

	/**
	 * Parse failures (bad JSON, or a missing Success, Data, BankList or BankListInformation) throw
	 * JSONException out of this method rather than being caught here. A null response shows an
	 * empty error message, and non-string responses or other request ids are ignored.
	 */
	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		if (response != null) {
			if (response instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) response;
				DebugLogger.info(stringResponse.content);
				switch (stringResponse.requestId) {
				case 15012: {
					// The progress indicator is closed before parsing, so it also goes away when
					// parsing throws.
					closeProgress();
					JSONObject json = new JSONObject(stringResponse.content);
					DebugLogger.info(stringResponse.content);
					if (json.getBoolean("Success")) {
						// read into a list of its own: the adapter reads bankInfos live, so it is
						// swapped on the UI thread (BankCardListHandler) just before the list is told
						ArrayList<OpenAccountBankInfo> banks = new ArrayList<OpenAccountBankInfo>();
						JSONArray jsonArray = json.getJSONObject(
								"Data").getJSONArray("BankList");
						// A Platform with fewer than 4 characters is kept, and optString gives ""
						// when it is missing. For
						// example, "1101" is skipped and "1111" is kept.
						for (int i = 0; i < jsonArray.length(); i++) {
							// 第4位为0的银行跳过
							if (jsonArray
									.getJSONObject(i)
									.optString("Platform")
									.startsWith("0", 3)) {
								continue;
							}
							OpenAccountBankInfo openAccountBankInfo = new OpenAccountBankInfo(
									jsonArray.getJSONObject(i));
							banks.add(openAccountBankInfo);
						}
						// getString throws if BankListInformation is absent, and then the handler
						// message below is never sent.
						bankListInformation = json.getJSONObject(
								"Data").getString(
								"BankListInformation");
						refreshHandler.obtainMessage(0, banks).sendToTarget();
					} else {
						// When Success is false, the server's FirstError text goes to a runnable
						// on the UI thread and the list is left as it was.
						String errorMessage = json
								.getString("FirstError");
						runOnUiThread(new RefreshBankCardListRunnable(this,
								errorMessage));
					}
					break;
				}
				}
			}
		} else {
			showErrorMessage("");
		}

	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, tipText);

		// Supported-banks mode is a viewing screen: it has no left button, only a close button on
		// the right.
		if (openType == CardConstants.OPEN_TYPE_SUPPORTED_BANKS) {
			titleBar.setLeftButtonVisibility(View.GONE);
			titleBar.setRightButton(0, "关闭", new CloseClickListener(this));
			titleBar.setRightButtonVisibility(View.VISIBLE);
		}

		listView = (OpenAccountBankCardListView) findViewById(IdRes.lv_openaccount_bankcards);
		// Any mode other than supported-banks, including the unknown one, is shown to the list as
		// add-card.
		if (openType == CardConstants.OPEN_TYPE_SUPPORTED_BANKS) {
			listView.setOptype(CardConstants.OPEN_TYPE_SUPPORTED_BANKS);
		} else {
			listView.setOptype(CardConstants.OPEN_TYPE_ADD_CARD);
		}
		// Taps are wired only in add-card mode, and onItemClick checks the mode again.
		if (openType == CardConstants.OPEN_TYPE_ADD_CARD) {
			listView.setonItemClickListener(this);
		}
		// This binds the list while it is still empty. Each download swaps in a new list
		// (BankCardListHandler, on the UI thread).
		listView.setData(bankInfos, bankListInformation);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is logged and handled by ActivityNavigator; returning true keeps the default
		// handling from also running.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ClickEventLogger.logEventOld(this, "bk.yhkxz.return");
			ActivityNavigator.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		// Pushes this class name under back2 onto ActivityNavigator so a later goBack can return
		// here; it is called before startActivity.
		Bundle bundle = new Bundle();
		bundle.putString("back2", this.getClass().getName());
		ActivityNavigator.pushBundle(bundle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (openType == CardConstants.OPEN_TYPE_ADD_CARD) {
			ClickEventLogger.logEventOld(this, "bk.yhkxz.yhk");
			// Unavailable banks ignore the tap. initSeletedPayChannel runs before
			// getSelectedPayChannel, and a bank left without a selected channel ignores the tap
			// too.
			if (bankInfos.get(position).isAvalable()) {
				Intent intent = new Intent();
				intent.setClass(this, FundAddCardRelevanceBankCardActivity.class);
				bankInfos.get(position).initSeletedPayChannel();
				if (bankInfos.get(position) != null
						&& bankInfos.get(position).getSelectedPayChannel() != null) {
					intent.putExtra("OpenAccountBankInfo", bankInfos
							.get(position));
					// With rechoose, the bank goes back to the caller with result code 1 and
					// fromBank true, and no back entry is pushed; otherwise a back entry is pushed
					// and the binding screen opens.
					if (rechoose == true) {
						intent.putExtra("fromBank", true);
						setResult(1, intent);
						ActivityNavigator.goBack(this);
					} else {
						setGoBack();

						startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	public void onLeftButtonClick() {
		// Same log event and navigation as the hardware back key.
		ClickEventLogger.logEventOld(this, "bk.yhkxz.return");
		ActivityNavigator.goBack(this);
	}
}
