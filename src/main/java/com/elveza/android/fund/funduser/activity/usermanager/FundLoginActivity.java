/*
 * Runs the trade login screen: name and password fields, a slide-down list of remembered names
 * that AccountDbHelper feeds through SavedAccountAdapter, and links to password recovery, account
 * opening and a support call. A login tap on mobile data may first show a once-a-day data hint;
 * validateAndLogin then checks the fields and the network, and login sends the name with an MD5 of
 * the password. httpCompleted re-enables the button through the handler, writes the returned
 * customer fields to the shared User and remembers the name. onLoggedIn then runs on the UI
 * thread, routes onward and finishes. The static loginInProgress flag keeps a second request from
 * going out while one is pending.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.FundGesturePatternActivity;
import com.elveza.android.fund.funduser.activity.usermanager.pwd.FundForgetPasswordStep1;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 交易登录: account (ID number, customer number or mobile) and trade password, checked by
 * LoginCheckForMobile. The remembered account names (AccountDbHelper, at most four) drop down under
 * the name field. After a login the user's fields are stored under the customer number as the
 * current account key; the screen then goes on to the "target" of its extras (or back, with
 * "returnA"), and asks once per account for a gesture lock.
 */
public class FundLoginActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {
	/** 登录请求 */
	static final int REQUEST_LOGIN = 10001;
	/** Set while a login request is out; cleared when its answer or error has been shown. */
	public static boolean loginInProgress = false;

	private GTitleBar titleBar;
	EditText usernameEdit;
	EditText passwordEdit;
	private ImageView clearUserNameView;
	private ImageView clearPasswordView;
	private ImageView eyeView;
	ImageView rightIconView;
	ImageView triangleView;
	ListView accountListView;
	View translateLayout;
	private Button loginButton;
	SavedAccountAdapter accountAdapter;
	/**
	 * Source of the remembered names; the adapter, getAccountName and removeAccount all read or
	 * change it.
	 */
	AccountDbHelper presenter;
	/**
	 * True while the account list is slid in; showAccountList compares against it to skip repeated
	 * requests, and onKeyDown uses it to close the list on back.
	 */
	boolean dropdownShown = false;
	/**
	 * Toggled by the eye icon; it picks the input type of the password field.
	 */
	private boolean passwordVisible = false;
	/**
	 * The trimmed name of the login that was sent; httpCompleted stores this name, not the field,
	 * since the field may change while the request is out.
	 */
	private String loginName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_login);
		// Must exist before initView, because the adapter and the name prefill read from it.
		presenter = new AccountDbHelper(this);
		initView();
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(IdRes.titlebar_login);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "交易登录");
		titleBar.getLeftButton().setOnClickListener(new LoginClickListener(this));

		usernameEdit = (EditText) findViewById(IdRes.edittext_username);
		passwordEdit = (EditText) findViewById(IdRes.edittext_password);
		clearUserNameView = (ImageView) findViewById(IdRes.imageview_clearUserName);
		clearPasswordView = (ImageView) findViewById(IdRes.imageview_clearPassword);
		eyeView = (ImageView) findViewById(IdRes.iv_eye_state);
		rightIconView = (ImageView) findViewById(IdRes.imageview_rightIcon);
		triangleView = (ImageView) findViewById(IdRes.imageview_triangle);
		accountListView = (ListView) findViewById(IdRes.listview);
		translateLayout = findViewById(IdRes.linearlayout_translate);
		loginButton = (Button) findViewById(IdRes.button_login);

		accountAdapter = new SavedAccountAdapter(this);
		accountListView.setAdapter(accountAdapter);
		accountListView.setVisibility(View.GONE);
		triangleView.setVisibility(View.GONE);

		clearUserNameView.setOnClickListener(this);
		clearPasswordView.setOnClickListener(this);
		eyeView.setOnClickListener(this);
		rightIconView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findViewById(IdRes.button_openaccount).setOnClickListener(this);
		findViewById(IdRes.textview_lostPassword).setOnClickListener(this);
		findViewById(IdRes.activity_login_calltext).setOnClickListener(this);

		refreshAccountArea(false);
		if (accountAdapter.getCount() > 0) {
			// Prefills the name with the entry at position 0 when any account is remembered; with
			// none the field stays empty.
			usernameEdit.setText(getAccountName(0));
		}
		// Opens the keyboard after 300 ms on a Timer thread, once the layout is up, and tells the
		// task whether a remembered name was filled in.
		new Timer().schedule(new DelayedKeyboardTask(this, accountAdapter.getCount() > 0,
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)), 300);
	}

	/**
	 * Left empty: onCreate does all setup through initView.
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	String getAccountName(int position) {
		return presenter.getAccountName(position);
	}

	/** Shows the drop-down arrow only while there are remembered accounts; hides the list when asked. */
	void refreshAccountArea(boolean hideList) {
		if (hideList) {
			accountListView.setVisibility(View.GONE);
		}
		accountAdapter.notifyDataSetChanged();
		updateDropdownArrow();
	}

	void updateDropdownArrow() {
		rightIconView.setVisibility(accountAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
	}

	/** Slides the remembered accounts in under the name field, or out again. */
	private void showAccountList(boolean show) {
		// Does nothing if the list is already in the requested state, or if opening is asked for
		// while no account is remembered.
		if (show == dropdownShown || (show && accountAdapter.getCount() == 0)) {
			return;
		}
		dropdownShown = show;
		triangleView.setVisibility(View.VISIBLE);
		int height = accountListView.getHeight();
		// The layout slides by the list's current height. With a 300 px list, opening moves it
		// from -300 to 0 and closing moves it from 0 to -300.
		TranslateAnimation slide = show ? new TranslateAnimation(0, 0, -height, 0) : new TranslateAnimation(0, 0, 0, -height);
		slide.setDuration(200);
		slide.setAnimationListener(new LoginAnimationListener(this, show));
		translateLayout.startAnimation(slide);
		// A zero-distance animation on the arrow only serves to call ArrowAnimationListener after
		// the same 200 ms.
		TranslateAnimation arrow = new TranslateAnimation(0, 0, 0, 0);
		arrow.setDuration(200);
		arrow.setAnimationListener(new ArrowAnimationListener(this, show));
		rightIconView.startAnimation(arrow);
	}

	/** Forgets one remembered account and slides the list to its new height. */
	private void removeAccount(int position) {
		presenter.removeAccount(position);
		// A zero-distance slide again, used to let SavedAccountAnimationListener relayout after
		// the list has shrunk.
		TranslateAnimation slide = new TranslateAnimation(0, 0, 0, 0);
		slide.setDuration(200);
		slide.setAnimationListener(new SavedAccountAnimationListener(this));
		accountAdapter.notifyDataSetChanged();
		translateLayout.startAnimation(slide);
		// With the last account gone, the flag is reset so that the list counts as closed.
		if (accountAdapter.getCount() == 0) {
			dropdownShown = false;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.item) {
			// Item and delete views carry their list position as an Integer tag; picking a name
			// clears the password, which belonged to the previous name.
			usernameEdit.setText(getAccountName((Integer) v.getTag()));
			passwordEdit.setText("");
			showAccountList(false);
		} else if (id == IdRes.button_deleteAccount) {
			removeAccount((Integer) v.getTag());
		} else if (id == IdRes.imageview_rightIcon) {
			showAccountList(!dropdownShown);
		} else if (id == IdRes.imageview_clearUserName) {
			usernameEdit.setText("");
		} else if (id == IdRes.imageview_clearPassword) {
			passwordEdit.setText("");
		} else if (id == IdRes.iv_eye_state) {
			passwordVisible = !passwordVisible;
			passwordEdit.setInputType(passwordVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					: InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else if (id == IdRes.button_login) {
			// On mobile data the hint comes at most once per 24*3600*1000 = 86,400,000 ms. With no
			// stored time the default 0 makes the gap huge, so the first login on mobile data
			// always shows it.
			if (isMobileNetwork() && System.currentTimeMillis() - getPreference().getLong("wap_hint_time", 0) > 24 * 3600 * 1000L) {
				dialogUtil.showDialog(dialogUtil.showTwoButtonDialog("温馨提示", "您正在使用移动网络，登录将产生少量流量", "取消", "继续登录",
						new CloseDialogListener(this), new RetryLoginListener(this)));
			} else {
				validateAndLogin();
			}
		} else if (id == IdRes.textview_lostPassword) {
			// Pushes this screen onto GoBackStack so the next screen can return here.
			setGoBack();
			startActivity(new Intent(this, FundForgetPasswordStep1.class));
		} else if (id == IdRes.button_openaccount) {
			setGoBack();
			openAccount();
		} else if (id == IdRes.activity_login_calltext) {
			AppUtils.dialPhone(this, "400-000-0000");
		}
	}

	/** 开户: the HTML5 pages when trading is on and a trade URL is configured, else the SMS step. */
	private void openAccount() {
		Intent intent = new Intent();
		String url = GlobalConfigManager.getInstance().getTradeUrl(this);
		// Both are needed: trading enabled and a non-empty trade URL; otherwise account opening
		// starts at the SMS step.
		if (GlobalConfigManager.getInstance().isTradeEnabled(this) && !TextFormatUtil.isEmptyValue(url)) {
			intent.setClassName(this, "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
			intent.putExtra("title", "开户");
			intent.putExtra("url", url);
			intent.putExtra("style", 17);
		} else {
			intent.setClass(this, VerifySmsStep1.class);
		}
		startActivity(intent);
	}

	/** Checks the two fields and the network, then sends the login. */
	void validateAndLogin() {
		// Only the name is trimmed, so spaces in the password are sent as typed.
		String name = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		if (name.length() == 0) {
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("温馨提示", "请输入账号", "确定", new CloseDialogListener(this)));
		} else if (password.length() == 0) {
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog("温馨提示", "请输入交易密码", "确定", new CloseDialogListener(this)));
		} else if (!NetworkUtil.isNetworkAvailable(this)) {
			dialogUtil.showDialog(dialogUtil.showTwoButtonDialog("网络未连接", "请检查网络设置", "取消", "设置",
					new CloseDialogListener(this), new OpenSettingsListener(this)));
		} else if (!loginInProgress) {
			login(name, password);
		}
	}

	private void login(String name, String password) {
		loginInProgress = true;
		loginName = name;
		HttpRequest request = new HttpRequest(ApiUrls.loginCheckUrl);
		// Zero retries, so one tap never sends the login twice.
		request.setRetryLimit(0);
		// httpCompleted drops any StringResponse whose requestId is not REQUEST_LOGIN.
		request.code = REQUEST_LOGIN;
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("LoginName", name);
		// Only the MD5 hex digest of the password goes into the request.
		params.put("Password", Md5Digest.md5Hex(password));
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
		// Stays disabled until message 2344 reaches obtainMsg.
		loginButton.setEnabled(false);
		showProgressDialog("正在登录...");
	}

	private boolean isMobileNetwork() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager or no active network counts as not mobile, so the hint is skipped.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** Remembers when the mobile-network hint was last confirmed. */
	void saveWapHintTime() {
		// commit writes the time synchronously before the dialog action goes on.
		getPreference().edit().putLong("wap_hint_time", System.currentTimeMillis()).commit();
	}

	/** After a failed login the trade address may have moved: ask for it again. */
	void refreshTradeConfig() {
		FundRequestManager.getInstance(this).requestTradeApiAddress();
	}

	/** Shows the server's (or the network's) message on the UI thread and frees the login. */
	void showMessageFromServerResult(String message) {
		runOnUiThread(new ShowMessageRunnable(this, message));
	}

	/** Hides the keyboard before the screen is left. */
	void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// With nothing focused there is no window token to pass, so nothing is hidden.
		if (imm != null && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		// Sent by httpCompleted before parsing, so the progress dialog closes and the button comes
		// back for success and failure alike.
		if (msg.what == 2344) {
			closeProgressDialog();
			loginButton.setEnabled(true);
		}
	}

	@Override
	public void exception(Exception exception, RequestError er) {
		// Request errors go to LoginErrorRunnable on the UI thread, whatever the kind of error.
		runOnUiThread(new LoginErrorRunnable(this, exception));
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws Exception {
		// Ignores other requests' answers and non-string responses.
		if (!(response instanceof StringResponse) || ((StringResponse) response).requestId != REQUEST_LOGIN) {
			return;
		}
		// Sent before parsing, so a JSON exception below still re-enables the button.
		handler.sendEmptyMessage(2344);
		JSONObject json = new JSONObject(((StringResponse) response).content);
		// A missing "Success" counts as false; without "FirstError" the message falls back to the
		// default text.
		if (!json.optBoolean("Success")) {
			showMessageFromServerResult(json.optString("FirstError", "登录失败"));
			return;
		}
		// getJSONObject and getString throw when "Data" or "CustomerNo" is missing, while the
		// optString fields fall back to "".
		JSONObject data = json.getJSONObject("Data");
		String customerNo = data.getString("CustomerNo");
		User user = AccountManager.getInstance().getUser();
		// The customer number becomes the current account key before any other field is written.
		user.setCurrentKey(this, customerNo);
		user.setCustomerNo(this, customerNo);
		user.setUserName(this, data.optString("CustomerName"));
		user.setNickName(this, data.optString("CustomerName"));
		user.setCertificateNo(this, data.optString("CertificateNo"));
		user.setMobilePhone(this, data.optString("MobilePhone"));
		user.setRiskName(this, data.optString("RiskName"));
		user.setcToken(this, data.optString("CToken"));
		user.setuToken(this, data.optString("UToken"));
		// Uses the name captured when the request was sent.
		user.setmLoginName(this, loginName);
		AppDataCache.getInstance().getCache().put("mRiskName", data.optString("RiskName"));
		AccountManager.getInstance().setLogined(this, true);
		// A name is remembered only after a successful login.
		presenter.saveAccount(loginName);
		// On success it is cleared only after every field has been stored.
		loginInProgress = false;
		// onLoggedIn starts activities and finishes this one, so it is posted to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onLoggedIn();
			}
		});
	}

	/** Goes on to the target (or back to the caller), then asks once per account for a gesture lock. */
	private void onLoggedIn() {
		Bundle extras = getIntent().getExtras();
		String target = extras == null ? null : extras.getString("target");
		boolean returnToCaller = extras != null && extras.getBoolean("returnA", false);
		// Example: with target set and returnA true, nothing is started here and the screen just
		// finishes with its result.
		if (target != null && !returnToCaller) {
			Intent intent = new Intent();
			intent.setClassName(this, target);
			// Forwards every extra, target included, to the next screen.
			intent.putExtras(extras);
			startActivity(intent);
		}
		String key = AccountManager.getInstance().getCurrentKey(this);
		// Prompts only when no lock pattern is set and the key is not yet recorded; the lookup
		// adds a trailing comma, e.g. customer 123 is looked up as "123,".
		if (AccountManager.getInstance().getLockPattern(this).equals("") && !AccountManager.containsAccountKey(this, key + ",")) {
			Intent gesture = new Intent(this, FundGesturePatternActivity.class);
			gesture.putExtra("from", "login");
			startActivity(gesture);
		}
		// Reports success to the caller whether or not other screens were started.
		setResult(RESULT_OK, new Intent().putExtra("success", true));
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press first closes an open list and goes no further.
		if (keyCode == KeyEvent.KEYCODE_BACK && dropdownShown) {
			showAccountList(false);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideKeyboard();
			// Back goes through GoBackStack instead of the default finish.
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// Records this class under "back2" so a later screen can find its way back here.
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}
}
