/*
 * Shows the signed-in user's account details. Name and certificate number come from the stored
 * user in onCreate, and the other fields are fetched from the server. requestAccountInfo sends a
 * session-signed request tagged REQUEST_ACCOUNT_INFO. httpCompleted keeps only replies carrying
 * that tag and, on success, runs an AccountInfoUpdater on the UI thread with the "Data" object;
 * the updater writes to the package-visible views. As a GoBackListener, the activity registers
 * itself as the return target for the pages it opens.
 */
package com.elveza.android.fund.fundmore.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Hashtable;

/**
 * The trading account's details (from the settings): name and certificate number of the signed-in user,
 * then the mobile number and the bound passport that the account service gives (AccountInfoUpdater).
 */
public class FundAccountInfoActivity extends FundBaseActivity implements GoBackListener {

	/** Must match the case in httpCompleted. */
	static final int REQUEST_ACCOUNT_INFO = 10091;

	/**
	 * Package-visible so AccountInfoUpdater and its avatar callback can fill these views.
	 */
	TextView passportView;
	ImageView avatarView;
	ImageLoader progressDialogHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_account_info);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "账户详情");
		passportView = (TextView) findViewById(ViewIds.f_account_passport);
		avatarView = (ImageView) findViewById(ViewIds.f_account_passport_avatar);
		User user = AccountManager.getUserFromPreferences(preferences);
		((TextView) findViewById(ViewIds.f_account_name)).setText(user.getNickName(this));
		((TextView) findViewById(ViewIds.f_account_id)).setText(user.getCertificateNo(this));
		// onRestart runs only after the activity was stopped, so the first display sends one
		// request from here, and each later return sends one more.
		requestAccountInfo();
	}

	/** Back from a page opened here (the bind page), the account info is asked again. */
	@Override
	protected void onRestart() {
		super.onRestart();
		requestAccountInfo();
	}

	private void requestAccountInfo() {
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.myAssetUserInfoUrl, null));
		request.code = REQUEST_ACCOUNT_INFO;
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The uid comes from the AccountManager instance, not from the preferences copy used for
		// name and certificate above.
		params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(this));
		request.params = RequestParams.buildSessionParamsWithToken(this, params, true);
		// The reply arrives in httpCompleted, matched by the code set above.
		sendRequest(request);
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// Replies of any other type, or with another request id, are ignored without a message.
		if (!(response instanceof StringResponse)) {
			return;
		}
		StringResponse res = (StringResponse) response;
		if (res.requestId != REQUEST_ACCOUNT_INFO) {
			return;
		}
		try {
			JSONObject json = new JSONObject(res.content);
			// A missing "Success" key reads as false, so the error branch runs and shows
			// "FirstError", or an empty string if that key is missing too.
			if (json.optBoolean("Success")) {
				// getJSONObject throws when "Data" is absent, which lands in the catch below
				// rather than in the updater.
				runOnUiThread(new AccountInfoUpdater(this, json.getJSONObject("Data")));
			} else {
				dialogUtil.showMessage(json.optString("FirstError"));
			}
		} catch (JSONException e) {
			exception(e, null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed and routed through GoBackStack so the screen returns to where the
			// back stack says.
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The pages opened from here (the bind page, through FundWebLauncher) come back here. */
	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// The return target is this class's name, e.g. the bind page goes back to
		// FundAccountInfoActivity, where onRestart asks for the account info again.
		bundle.putString("back2", getClass().getName());
		// Each call pushes one entry, so it has to run once before each page is opened.
		GoBackStack.pushBundle(bundle);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}
}
