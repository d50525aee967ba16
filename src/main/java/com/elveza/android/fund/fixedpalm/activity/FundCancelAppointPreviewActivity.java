/*
 * Sends the request that cancels one appointment, named by the serial number it received. initData
 * reads that serial number from the intent. onClick checks the trade password, builds the session
 * parameters, queues the request and shows a progress dialog. httpCompleted parses the reply,
 * closes the dialog and, only if no error is reported, opens FundBaseResultActivity and finishes.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.base.PreviewActivity;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundCancelAppointPreviewActivity extends PreviewActivity {

	private String serialNo;

	private ProgressDialog requestProgressDialog;

	@Override
	protected String getTitleText() {
		return "取消确认";
	}

	@Override
	protected String requestNewCToken() {
		return "确认";
	}

	@Override
	protected void initData() {
		super.initData();
		// This is null when the launching intent lacks "key_serial_no". Hashtable.put in onClick
		// then throws NullPointerException.
		serialNo = getIntent().getStringExtra("key_serial_no");
	}

	@Override
	public void onClick(View v) {
		// With an empty password a message is shown and nothing is sent.
		if(passwordEdit.getText().length() == 0) {
			dialogUtil.showMessage("请输入交易密码！");
			return;
		}

		HttpRequest request = new HttpRequest(ApiUrls.cancelAppointmentUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("CustomerNo", AccountManager.getInstance().getUser().getCustomerNo(this));
		// Only the MD5 hex digest of the typed password goes into the request.
		params.put("Password", Md5Digest.md5Hex(passwordEdit.getText().toString()));
		params.put("AppSheetSerialNo", serialNo);
		request.params = RequestParams.buildSessionParams(this, params);
		addRequest(request);
		// The dialog is created on the first tap and reused later. The isShowing check keeps a
		// repeated tap from calling show again.
		if(requestProgressDialog == null) {
			requestProgressDialog = new ProgressDialog(this);
			requestProgressDialog.setMessage("请求中");
		}
		if(!requestProgressDialog.isShowing()) {
			requestProgressDialog.show();
		}
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// Replies that are not StringResponse are ignored here.
		if(response instanceof StringResponse) {
			StringResponse sr = (StringResponse) response;
			DebugLogger.info(sr.content);
			JSONObject json = new JSONObject(sr.content);
			// The dialog is closed before the error check, so it goes away both on success and
			// when an error is reported. A JSONException from parsing is thrown before this point.
			if(requestProgressDialog != null && requestProgressDialog.isShowing())
				requestProgressDialog.dismiss();

			// The flow moves on to the result screen only when reportJsonError returns false.
			if(!RequestParams.reportJsonError(dialogUtil, json)) {
				startActivity(new Intent(this, FundBaseResultActivity.class));
				finish();
			}
		}
	}
}
