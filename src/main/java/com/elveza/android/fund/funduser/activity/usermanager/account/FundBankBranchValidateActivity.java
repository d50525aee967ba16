/*
 * Lets the user pick the bank branch for a card, either by drilling down province, then city, then
 * branch through three ListViews that slide in and out, or by a keyword search shown in a separate
 * block. Each request method tags its HttpRequest with a numeric code. httpCompleted dispatches on
 * the matching requestId to a parse method, which stores the result in fields and posts a handler
 * message. obtainMsg then rebuilds list headers and footers and runs the slide animations.
 * navigationLevel records which list is showing and drives both back paths. requestSetBranch
 * submits the chosen branchId for the card's account.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.BankBranchInfo;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.funduser.activity.bean.AccountInfo;
import com.elveza.android.fund.funduser.adapter.BankPlaceAdapter;
import com.elveza.android.fund.funduser.adapter.SearchResultAdapter;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundBankBranchValidateActivity extends FundBaseActivity implements LeftButtonListener {

	FundSearchEditText searchEdit;

	/**
	 * Built in initView and started and stopped in onResume and onPause, so initView must run
	 * before the first onResume, which onCreate ensures.
	 */
	private SearchTextCallback searchWatcher;
	/**
	 * Sent URL-encoded by requestCities and shown as the city list's header title on MSG_CITIES.
	 */
	String provinceName;
	/**
	 * Sent URL-encoded by requestBranches and shown as the branch list's header title on
	 * MSG_BANKS.
	 */
	String cityName;
	String bankName;
	/**
	 * Sent as BranchID by requestSetBranch, so it must be assigned before that call.
	 */
	String branchId;
	/**
	 * Read without a null check in initView and in every request method, so an intent without this
	 * extra fails as soon as the footers are built.
	 */
	BankInfo bankInfo;
	BankBranchInfo bankBranchInfo;
	/* 是否为添加卡流程传入 */
	boolean isAddCard;

	LinearLayout searchBlock;

	private ListView searchListView;
	private SearchResultAdapter searchAdapter;
	private TextView noSearchInfo;
	private View bankFooterView;
	private View searchHeaderView;
	/**
	 * Kept so the empty-result message in MSG_SEARCH can repeat and highlight the word that was
	 * searched.
	 */
	private String searchWord;

	private ListView provinceList;
	private BankPlaceAdapter provinceAdapter;
	/**
	 * Shown in this order by provinceAdapter; because initView adds a header to provinceList,
	 * array index i sits at list position i + 1.
	 */
	String[] provinces = new String[] {"北京市", "天津市", "河北省", "山西省",
			"内蒙古自治区", "辽宁省", "吉林省", "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省",
			"江西省", "山东省", "河南省", "湖北省", "湖南省", "广东省", "海南省", "广西壮族自治区",
			"重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区",
			"新疆维吾尔自治区"};
	private ListView cityList;
	private BankPlaceAdapter cityAdapter;
	private ListView bankList;
	private BankPlaceAdapter bankAdapter;
	/**
	 * Shared by reference with searchAdapter: parseSearchResult clears and refills this same list
	 * and MSG_SEARCH only calls notifyDataSetChanged, so assigning a new list object here would
	 * leave the adapter showing stale data.
	 */
	List<AccountInfo> branchList = new ArrayList<AccountInfo>();

	private GTitleBar titleBar;
	private Animation slideAnimation;
	ProgressDialog submitProgressDialog;

	/** 当前打开的页面级别，0为省份列表，1为城市列表，2为支行列表 */
	private int navigationLevel = 0;
	/**
	 * The what values that parse methods post and obtainMsg switches on; each must stay distinct.
	 */
	private final int MSG_ERROR = 1004;
	private final int MSG_CITIES = 1005;
	private final int MSG_BANKS = 1006;
	private final int MSG_SET_SUCCESS = 1007;
	private final int MSG_SEARCH = 1008;
	/**
	 * branchNames and branchIds are parallel arrays filled together by parseBranches, so index i
	 * of one always matches index i of the other.
	 */
	String[] branchNames;
	String[] cityNames;
	String[] branchIds;

	/**
	 * 为 true 时不响应返回操作
	 */
	boolean requesting = false;
	/**
	 * The same footer view is added to provinceList in initView and to cityList on each
	 * MSG_CITIES.
	 */
	private View cityFooterView;
	private View cityHeaderView;
	/**
	 * Remembered so the previous header can be removed before a fresh one is inflated on the next
	 * MSG_BANKS.
	 */
	private View bankHeaderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_activity_bank_branch_validate);
		// initData must come first, because initView reads bankInfo to fill in the footers.
		initData();
		initView();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// Both objects come from Serializable extras; the card flag defaults to false when the
			// "isaddcard" extra is missing.
			bankInfo = (BankInfo) intent.getSerializableExtra(BankInfo.CLASSNAME);
			bankBranchInfo = (BankBranchInfo) intent.getSerializableExtra("BankBranchInfo");

			isAddCard = intent.getBooleanExtra("isaddcard", false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchWatcher.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		searchWatcher.stop();
	}

	@Override
	protected void initView() {

		titleBar = (GTitleBar) findViewById(R.id.titlebar);
		TitleBarConfigurator.setupTitleBar (this, titleBar, 10, "选择支行");

		// The same callback object serves as the text watcher on the search field and is the one
		// started and stopped with the activity's lifecycle.
		searchWatcher = new BranchValidateCallback(this);
		searchEdit = (FundSearchEditText) findViewById(R.id.edittext_search);
		searchEdit.setHint("请输入拼音或名称找到开户支行");
		searchEdit.getEditText().addTextChangedListener(searchWatcher);
		searchEdit.setOnClearClick(new ClearSearchCallback(this));
		noSearchInfo = (TextView) findViewById(R.id.no_search_info);
		searchBlock = (LinearLayout) findViewById(R.id.searchBlock);
		searchListView = (ListView) findViewById(R.id.searchList);
		searchListView.setOnItemClickListener(new BranchListItemClickListener(this));
		// The first footer shows the bank's name followed by "查询" and the hotline that
		// BankNameUtil looks up by bank code.
		cityFooterView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_footer, null);
		TextView contactTextView = (TextView) cityFooterView.findViewById(R.id.tv_title);
		contactTextView.setText(bankInfo.getBankName() + "查询");
		TextView contactNt = (TextView) cityFooterView.findViewById(R.id.num);
		contactNt.setText(BankNameUtil.getBankHotlineNumber(bankInfo.getBankCode()));
		cityFooterView.findViewById(R.id.item).setOnClickListener(new BankInfoClickListener(this));
		// The second footer layout also has feedback and call entries; it is reused below the
		// branch list and the search result list.
		bankFooterView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_footer_2, null);
		TextView bankContactTextView = (TextView) bankFooterView.findViewById(R.id.tv_title);
		bankContactTextView.setText(bankInfo.getBankName() + "查询");
		TextView bankContactNumberView = (TextView) bankFooterView.findViewById(R.id.num);
		bankContactNumberView.setText(BankNameUtil.getBankHotlineNumber(bankInfo.getBankCode()));
		bankFooterView.findViewById(R.id.item).setOnClickListener(new BankCodeClickListener(this));
		bankFooterView.findViewById(R.id.feed_back_layout).setOnClickListener(new FeedbackClickListener(this));
		bankFooterView.findViewById(R.id.call_tel_layout).setOnClickListener(new ContactClickListener(this));
		View heardView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_header, null);

		((TextView) heardView.findViewById(R.id.title)).setText("您也可以逐级选择找到开户支行");
		provinceList = (ListView) findViewById(R.id.provinceList);
		// Headers and footers are added as not selectable, so tapping them does not act like
		// choosing a list item.
		provinceList.addHeaderView(heardView, null, false);
		provinceList.addFooterView(cityFooterView, null, false);
		provinceAdapter = new BankPlaceAdapter(this, provinces, 0);
		provinceList.setAdapter(provinceAdapter);
		provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
		cityList = (ListView) findViewById(R.id.cityList);
		cityList.setOnItemClickListener(new CityItemClickListener(this));

		bankList = (ListView) findViewById(R.id.bankList);
		bankList.setOnItemClickListener(new BranchItemClickListener(this));

	}

	final void requestCities() {

		// Code 15005 is routed by httpCompleted to parseCities; the province name goes through
		// encodeParam, and the progress shown here is closed on MSG_CITIES or MSG_ERROR.
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.branchBankCitiesUrl, null));
		request.code = 15005;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("BankCode", bankInfo.getBankCode());

		hashtable.put("Provience", encodeParam(provinceName));
		hashtable.put("type", "getcitys");
		request.params = RequestParams.buildSessionParams(this, hashtable);
		sendRequest(request);
		showProgress();
	}

	final void requestBranches() {
		// Code 15006 is routed to parseBranches; the city name is URL-encoded and upper-cased like
		// the province name.
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.branchBanksUrl, null));
		request.code = 15006;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		hashtable.put("type", "getbranchs");
		hashtable.put("BankCode", bankInfo.getBankCode());
		hashtable.put("City", encodeParam(cityName));
		request.params = RequestParams.buildSessionParams(this, hashtable);
		sendRequest(request);
		showProgress();
	}

	/**
	 * 设置支行
	 */
	final void requestSetBranch() {
		// The retry limit is zero, so a failed set request is not sent a second time; no progress
		// is shown here, but httpCompleted closes the progress dialog when code 15007 answers.
		HttpRequest request = new HttpRequest(ApiUrls.changeBranchUrl);
		request.setRetryLimit(0);
		request.setEndTime(70000L);
		request.code = 15007;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		// The customer number comes from the logged-in user in AccountManager, and the account
		// number comes from the card passed in the intent.
		hashtable.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		hashtable.put("BankAccountNo", bankInfo.getAccountNo());
		hashtable.put("BranchID", branchId);
		request.params = RequestParams.buildSessionParams(this, hashtable);
		sendRequest(request);
	}

	/**
	 * 搜索支行
	 * 
	 * @param word
	 *            搜索关键字
	 */
	void searchBranch(String word) {
		// Stored before sending, so the answer with code 15018 can show the word even if the field
		// has changed since.
		this.searchWord = word;
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(UrlConfig.bankBranchSearchUrl, null));
		request.code = 15018;
		Hashtable<String, String> hashtable = new Hashtable<String, String>();
		// Asks for a single page of up to 10000 entries, so all matches arrive in one response and
		// no paging is needed.
		hashtable.put("Page", "1");
		hashtable.put("PageSize", "10000");
		hashtable.put("BankCode", bankInfo.getBankCode());
		hashtable.put("Word", encodeParam(word));
		request.params = RequestParams.buildSessionParams(this, hashtable);
		sendRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse networkRequestStatus) {
		// A null response closes both kinds of progress indicator and clears requesting, so the
		// back actions work again.
		if (networkRequestStatus != null) {
			if (networkRequestStatus instanceof StringResponse) {
				StringResponse response = (StringResponse) networkRequestStatus;
				DebugLogger.info(response.content);
				// requestId matches the request.code that each request method set: 15005 cities,
				// 15006 branches, 15007 set branch, 15018 search.
				switch (response.requestId) {
					case 15005 :// 查询支行城市
						parseCities(response.content);
						break;
					case 15006 :// 查询银行支行
						parseBranches(response.content);
						break;
					case 15007 :
						closeProgressDialog();
						parseSetResult(response.content);
						break;
					case 15018 :// 搜索银行支行
						String s = response.content;
						parseSearchResult(response.content);
						break;
					default :
						break;
				}
			}
		} else {
			super.showErrorMessage("");
			super.closeProgressDialog();
			super.closeProgress();
			requesting = false;
		}
	}

	@Override
	public void exception(Exception exception, RequestError errorType) {
		// The error handling is posted with runOnUiThread because it touches views.
		runOnUiThread(new NetworkErrorRunnable(this));
	}

	private void parseSearchResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getBoolean("Success")) {
				// Each element of Data.Branches maps Branch, BranchId and MatchWord onto the
				// title, content and url of an AccountInfo.
				JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("Branches");

				branchList.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject bankObject = array.getJSONObject(i);
					AccountInfo cityInfo = new AccountInfo();
					cityInfo.setTitle(bankObject.getString("Branch"));
					cityInfo.setContent(bankObject.getString("BranchId"));
					cityInfo.setUrl(bankObject.getString("MatchWord"));
					branchList.add(cityInfo);
				}
				handler.sendEmptyMessage(MSG_SEARCH);
			} else {
				// ErrorCode "701" is shown as an empty result, which brings up the "no match"
				// text; any other failure still shows the search block, with the old list kept,
				// and then posts the server's FirstError as a toast.
				if (jsonObject.getString("ErrorCode").equals("701")) {
					branchList.clear();
					handler.sendEmptyMessage(MSG_SEARCH);
				} else {
					handler.sendEmptyMessage(MSG_SEARCH);
					requesting = false;
					Message msg = Message.obtain();
					msg.what = MSG_ERROR;
					msg.obj = jsonObject.getString("FirstError");
					handler.sendMessage(msg);
				}
			}
		} catch (JSONException e) {
			// JSON parse errors are rethrown unchanged as unchecked exceptions through
			// sneakyThrow.
			throw sneakyThrow(e);
		}
	}

	private void parseCities(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getBoolean("Success")) {
				String src = jsonObject.getString("Data");
				// Data is a comma-separated string: "A,B" gives ["A", "B"], while an empty Data
				// gives a single empty name.
				String[] strings = src.split(",");
				cityNames = strings;
				handler.sendEmptyMessage(MSG_CITIES);
			} else {
				requesting = false;
				Message msg = Message.obtain();
				msg.what = MSG_ERROR;
				msg.obj = jsonObject.getString("FirstError");
				handler.sendMessage(msg);
			}

		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	private void parseBranches(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getBoolean("Success")) {
				String src = jsonObject.getString("Data");
				String[] strings = src.split(",");
				// The arrays named cityName and cityId here hold branch names and ids; for
				// example, "X|01,Y" gives names [X, Y] and ids [01, ""].
				String[] cityName = new String[strings.length];
				String[] cityId = new String[strings.length];
				for (int i = 0; i < strings.length; i++) {
					// Each entry is expected as "name|id"; an entry without a "|" gets an empty id.
					String[] parts = strings[i].split("\\|");
					cityName[i] = parts[0];
					cityId[i] = parts.length > 1 ? parts[1] : "";
				}
				// Both fields are assigned only after the loop finishes, so readers never see one
				// array updated without the other.
				branchNames = cityName;
				branchIds = cityId;
				handler.sendEmptyMessage(MSG_BANKS);
			} else {
				requesting = false;
				Message msg = Message.obtain();
				msg.what = MSG_ERROR;
				msg.obj = jsonObject.getString("FirstError");
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	private void parseSetResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getBoolean("Success")) {
				handler.sendEmptyMessage(MSG_SET_SUCCESS);
			} else {
				requesting = false;
				Message msg = Message.obtain();
				msg.what = MSG_ERROR;
				msg.obj = jsonObject.getString("FirstError");
				handler.sendMessage(msg);
			}

		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		// The base handler sees every message first; the cases below handle only this screen's
		// codes.
		super.obtainMsg(msg);
		switch (msg.what) {
			case MSG_ERROR :
				this.closeProgress();
				dialogUtil.postToast((String) msg.obj);
				break;
			case MSG_CITIES :
				// The old header is removed before a new one is inflated, so going back and
				// choosing another province doesn't stack headers.
				cityList.removeHeaderView(cityHeaderView);
				cityHeaderView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_header, null);
				((TextView) cityHeaderView.findViewById(R.id.title)).setText(provinceName);
				cityList.addHeaderView(cityHeaderView, null, false);
				// The footer is removed and then added again, so it appears exactly once however
				// many times cities are loaded.
				cityList.removeFooterView(cityFooterView);
				cityList.addFooterView(cityFooterView, null, false);
				cityAdapter = new BankPlaceAdapter(this, cityNames, 0);
				cityList.setAdapter(cityAdapter);
				// Moves from level 0 to level 1, matching the provinceList-to-cityList slide.
				navigationLevel++;
				slideOutLeft(provinceList);
				slideInFromRight(cityList);
				closeProgress();
				break;
			case MSG_BANKS :
				bankList.removeHeaderView(bankHeaderView);
				bankHeaderView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_header, null);
				((TextView) bankHeaderView.findViewById(R.id.title)).setText(cityName);
				bankList.addHeaderView(bankHeaderView, null, false);
				bankList.removeFooterView(bankFooterView);
				bankList.addFooterView(bankFooterView, null, false);
				bankAdapter = new BankPlaceAdapter(this, branchNames, 1);
				bankList.setAdapter(bankAdapter);
				// Moves from level 1 to level 2; onBackPressed reverses these steps one level at a
				// time.
				navigationLevel++;
				slideOutLeft(cityList);
				slideInFromRight(bankList);
				closeProgress();
				break;
			case MSG_SET_SUCCESS :
				dialogUtil.showDialog(dialogUtil.showAlertDialog("温馨提示", "设置支行成功", "确定",
						new ConfirmDialogClickListener(this)));
				break;
			case MSG_SEARCH :
				searchBlock.setVisibility(View.VISIBLE);
				searchListView.removeHeaderView(searchHeaderView);
				// The "请选择您的支行" header is added only when there are results; with no results the
				// list shows just the footer.
				if (branchList != null && branchList.size() != 0) {
					searchHeaderView = getLayoutInflater().inflate(R.layout.f_bank_branch_validate_list_header, null);

					((TextView) searchHeaderView.findViewById(R.id.title)).setText("请选择您的支行");
					searchListView.addHeaderView(searchHeaderView, null, false);
				}
				searchListView.removeFooterView(bankFooterView);
				searchListView.addFooterView(bankFooterView, null, false);
				// The adapter is created on the first search and later only notified, because
				// branchList is refilled in place.
				if (searchAdapter == null) {
					searchAdapter = new SearchResultAdapter(this, branchList);
					searchListView.setAdapter(searchAdapter);
				} else {
					searchAdapter.notifyDataSetChanged();
				}
				searchListView.smoothScrollToPosition(0);
				// For example, searching "abc" with no match shows the message with "abc" wrapped
				// in the highlight colour by wrapMatchWithFont and rendered through Html.fromHtml.
				if (branchList != null && branchList.size() == 0) {
					noSearchInfo.setVisibility(View.VISIBLE);
					noSearchInfo.setText(Html.fromHtml(TextFormatUtil.wrapMatchWithFont("暂无包含“" + searchWord + "”的支行信息", searchWord, this.getResources().getColor(R.color.keyword_highlight))));
				} else {
					noSearchInfo.setVisibility(View.GONE);
				}
				break;
			default :
				break;

		}
	}

	@Override
	public void onBackPressed() {
		// An open search block takes priority: back clears the field and hides the block without
		// changing navigationLevel.
		if (searchBlock.getVisibility() == View.VISIBLE) {
			// 正在搜索显示
			searchEdit.getEditText().setText("");
			searchBlock.setVisibility(View.GONE);
			return;
		}
		// Level 0 leaves through GoBackStack; levels 1 and 2 step back one list, but only while
		// requesting is false.
		switch (navigationLevel) {
			case 0 :
				GoBackStack.goBack(this);
				break;
			case 1 :
				if (!requesting) {
					navigationLevel--;
					slideOutRight(cityList);
					slideInFromLeft(provinceList);
				}
				break;
			case 2 :
				if (!requesting) {
					navigationLevel--;
					slideOutRight(bankList);
					slideInFromLeft(cityList);
				}
				break;
			default :
				super.onBackPressed();
				break;
		}
	}

	@Override
	public void onLeftButtonClick() {
		if (searchBlock.getVisibility() == View.VISIBLE) {
			// 正在搜索显示
			searchEdit.getEditText().setText("");
			searchBlock.setVisibility(View.GONE);
			return;
		}
		switch (navigationLevel) {
			case 0 :
				GoBackStack.goBack(this);
				break;
			case 1 :
				if (!requesting) {
					navigationLevel--;
					slideOutRight(cityList);
					slideInFromLeft(provinceList);
				}
				break;
			case 2 :
				if (!requesting) {
					navigationLevel--;
					slideOutRight(bankList);
					slideInFromLeft(cityList);
				}
				break;
			default :
				super.onBackPressed();
				break;
		}
	}

	final void callCustomerService() {
		AppUtils.showServiceDialogForContext((Context) this, "90000", "400-000-0000");
	}

	public void pushGoBack() {
		Bundle _bundle = new Bundle();
		// Pushes a bundle whose "back2" key holds this activity's class name onto GoBackStack.
		_bundle.putString("back2", FundBankBranchValidateActivity.this.getClass().getName());
		GoBackStack.pushBundle(_bundle);
	}

	/**
	 * 从左滑出
	 */
	private void slideOutLeft(View view) {
		// Moves the view from its place to one parent width to the left over 500 ms; the
		// visibility is set to GONE right after the animation starts.
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideAnimation.setDuration(500);
		view.startAnimation(slideAnimation);
		view.setVisibility(View.GONE);
	}

	/**
	 * 从右侧滑出
	 */
	private void slideOutRight(View view) {
		// Same as slideOutLeft, but toward the right by one parent width.
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideAnimation.setDuration(500);
		view.startAnimation(slideAnimation);
		view.setVisibility(View.GONE);
	}

	/**
	 * 从右侧滑入
	 */
	private void slideInFromRight(View view) {
		// The view is made visible first so it draws during the slide; only this slide-in attaches
		// ResetFlagAnimationListener.
		view.setVisibility(View.VISIBLE);
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideAnimation.setDuration(500);
		slideAnimation.setAnimationListener(new ResetFlagAnimationListener(this));
		view.startAnimation(slideAnimation);
	}

	/**
	 * 从左侧滑入
	 */
	private void slideInFromLeft(View view) {
		view.setVisibility(View.VISIBLE);
		// Starts one parent width to the left and ends in place, with no listener attached.
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		slideAnimation.setDuration(500);
		view.startAnimation(slideAnimation);
	}

	public String encodeParam(String param) {
		String result = "";
		try {
			// URLEncoder turns spaces into "+" and other characters into %XX escapes, and then the
			// whole result is upper-cased, so "ab c" becomes "AB+C"; if the encoding is
			// unsupported, the result stays "".
			result = URLEncoder.encode(param, "UTF-8").toUpperCase();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	final void showMessage(final String message) {
		// Posts SearchTextRunnable with the message to the UI thread, so this can be called from
		// any thread.
		runOnUiThread(new SearchTextRunnable(this, message));
	}

	/** 原样重新抛出受检异常，不做包装 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original checked exception is thrown as it is; the
		// RuntimeException return type only lets callers write "throw sneakyThrow(e)", and the
		// method never returns normally.
		throw (T) thrown;
	}
}
