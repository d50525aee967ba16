/*
 * Asks for the trade password and checks it with one of two server requests, chosen by the
 * intent's "type" extra. submitRequest sends request 5004 (with ContextID) when type is 1234567
 * and request 5003 otherwise. onVerifySuccess routes each response by its request id to
 * handleVerifyResponse or handleCloseResponse. Results reach obtainMsg through the inherited
 * handler: 12305 opens the new-bank-card screen, 12303 resets the lock pattern and closes, and
 * 120304 shows an error dialog. Server errors go through handleErrorJson, which shows an alert and
 * sets lastCheckFailed.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.elveza.android.encrypt.StringHasher;
import com.elveza.android.fund.base.TradePwdCheckActivity;
import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.activity.usermanager.changecard.FundSelectNewBankCardActivity;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundPwdCheckActivity extends TradePwdCheckActivity {
	private String contextId;
	private BankInfo bankInfo;
	private SharedPreferences preferences;
	/**
	 * 1234567 selects request 5004. For other values, 8787 and 8788 decide what a successful 5003
	 * response does.
	 */
	private int type;

	private boolean fromCommonProcess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = getPreference();

		initData();
	}

	@Override
	protected String getNameText() {
		return null;
	}

	@Override
	protected String getSumHtml() {
		return null;
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			// A missing "type" reads as 0, which takes the 5003 path in submitRequest.
			type = intent.getExtras().getInt("type");
			contextId = intent.getStringExtra("ContextID");
			bankInfo = (BankInfo) intent.getSerializableExtra(BankInfo.CLASSNAME);
			fromCommonProcess = intent.getBooleanExtra("isFromCommonProcess", false);
		}
	}

	@Override
	protected void initListener() {
	}

	/**
	 * The server's ErrorCode for a wrong password. It gets the wrong-password alert instead of the
	 * FirstError text.
	 */
	private final int wrongPwdErrorCode = 504; // 密码错误错误码
	/**
	 * Set true after a server error other than a wrong password, and false after a wrong password.
	 */
	private boolean lastCheckFailed = false;

	/**
	 * 请求验证密码(RequestType:5004)
	 */
	private void requestVerifyPwd() {
		showProgressDialog("");

		// The form stays hidden while the request runs.
		scrollView.setVisibility(View.INVISIBLE);

		String url = ApiUrls.fillParams(ApiUrls.verifyPasswordExtUrl, null);

		// 底层http
		HttpRequest request = new HttpRequest(url);

		Hashtable<String, String> params = new Hashtable<String, String>();
		// The password is trimmed and hashed before sending. Both requests send only the hash.
		params.put("Pwd", StringHasher.hash(pwdEdit.getText().toString().trim()));
		params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(FundPwdCheckActivity.this));
		params.put("ContextID", contextId);
		// 封装所有底层所需要参数
		request.params = RequestParams.buildSessionParams(FundPwdCheckActivity.this, params);
		// The code comes back as the response's requestId, which onVerifySuccess switches on.
		request.code = 5004;
		super.addRequest(request);
	}

	/**
	 * 请求验证交易密码(RequestType:5003)
	 */
	private void requestCloseAccount() {
		showProgressDialog("");

		scrollView.setVisibility(View.INVISIBLE);

		String s = ApiUrls.fillParams(ApiUrls.verifyPasswordUrl, null);

		// 底层http
		HttpRequest request = new HttpRequest(s);

		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("Pwd", StringHasher.hash(pwdEdit.getText().toString().trim()));
		params.put("Uid", AccountManager.getInstance().getUser().getCustomerNo(FundPwdCheckActivity.this));
		request.params = RequestParams.buildSessionParams(FundPwdCheckActivity.this, params);
		request.code = 5003;
		super.addRequest(request);
	}

	@Override
	public void submitRequest() {
		ClickEventLogger.logEventOld(this,"zhanghu.ssmm.done");
		// Any other type, including the default 0, sends request 5003.
		if (type == 1234567) {
			requestVerifyPwd();
		} else {
			requestCloseAccount();
		}
	}

	@Override
	protected void requestNewCToken() {
		ClickEventLogger.logEventOld(this,"zhanghu.ssmm.cancel");
		if (type != 1234567) {
			Intent intent = new Intent(this, FundTradeAccountSettingActivity.class);
			intent.putExtra("valid", false);
			setResult(122342, intent);
		}
	}

	@Override
	protected void onPwdFieldClick(){
		ClickEventLogger.logEventOld(this,"zhanghu.ssmm.shuru");
	}

	@Override
	public void onVerifySuccess(StringResponse content) {
		switch (content.requestId) {
		case 5003: // 返回交易密码验证
			handleCloseResponse(content.content);
			break;
		case 5004:// 返回交易密码验证
			handleVerifyResponse(content.content);
			break;
		default:
			break;
		}
	}

	/***
	 * 返回交易密码验证
	 * 
	 * @param content
	 */
	private void handleVerifyResponse(String content) {
		// Success "true" with PwdIsValid "true" sends 12305 with the server message. Any other
		// PwdIsValid sends nothing. A Success other than "true" goes to handleErrorJson. Malformed
		// JSON, a missing key, or a JSONException from handleErrorJson all end in 120304 with the
		// default text.
		Message msg = Message.obtain();
		try {
			JSONObject jsonObject = new JSONObject(content);
			String success = jsonObject.getString("Success");
			if (success.equals("true")) {
				JSONObject data = jsonObject.getJSONObject("Data");
				if (data.getString("PwdIsValid").equals("true")) {
					String successMessage = data.getString("Message");
					msg.what = 12305;
					msg.obj = successMessage;
					handler.sendMessage(msg);
				}
			} else {
				handleErrorJson(jsonObject);
			}
		} catch (Exception e) {
			msg.what = 120304;
			msg.obj = "密码验证有误,请稍后重试";
			handler.sendMessage(msg);
			e.printStackTrace();
		}
	}

	private void handleErrorJson(JSONObject jsonObject) throws JSONException {
		// getInt throws when ErrorCode is missing. Both callers catch that and show the 120304
		// dialog.
		int errorCode = jsonObject.getInt("ErrorCode");
		if (errorCode == wrongPwdErrorCode) {// 密码错误
			showWrongPasswordAlert();
			lastCheckFailed = false;
		} else {
			showMessageDialog(jsonObject.optString("FirstError"));

			lastCheckFailed = true;
		}
	}

	/***
	 * 返回交易密码验证
	 * 
	 * @param content
	 */
	private void handleCloseResponse(String content) {
		// This preset message is sent only from the catch block below.
		Message message = Message.obtain();
		message.what = 120304;// 重新验证密码
		try {
			JSONObject jsonObject = new JSONObject(content);
			// optBoolean treats a missing or non-boolean Success or Data as false. When Data is
			// true, 8787 returns valid=true and 8788 sends 12303. Other types do nothing, and the
			// return skips error handling. Data false goes to handleErrorJson like a failed
			// response.
			if (jsonObject.optBoolean("Success")) {
				boolean data = jsonObject.optBoolean("Data");
				if (data) {

					if (type == 8787) {
						finishWithValid(true);
					} else if (type == 8788) {
						// 密码验证通过
						handler.sendEmptyMessage(12303);
					}
					return;
				}

				handleErrorJson(jsonObject);
			} else {
				handleErrorJson(jsonObject);
			}
		} catch (Exception e) {
			message.obj = "密码验证有误,请稍后重试";
			handler.sendMessage(message);
			e.printStackTrace();
		}
	}

	private void finishWithValid(boolean valid) {
		Intent intent = new Intent(this, FundTradeAccountSettingActivity.class);
		intent.putExtra("valid", valid);
		// Uses the same result code as the cancel path, so the caller tells them apart only by the
		// "valid" extra.
		setResult(122342, intent);
		finish();
	}

	@Override
	public void obtainMsg(Message msg) {
		String message = null;

		switch (msg.what) {
		case 120304:
			message = "密码验证有误,请稍后重试";
			try {
				// A null obj leaves message null. An obj that is not a String keeps the default
				// text.
				message = (String) msg.obj;
			} catch (Exception e) {
			}
			dialogUtil.showDialog(dialogUtil.showSingleButtonDialog(null, message, "确定",
					new PwdCheckCancelListener(this)));
			break;
		case 12303:
			// 关闭成功
			AccountManager.getInstance().setLockPattern(this, "");
			Toast.makeText(FundPwdCheckActivity.this, "关闭成功", Toast.LENGTH_SHORT).show();
			FundPwdCheckActivity.this.finish();
			break;
		case 12305:
			message = (String) msg.obj;
			
			// Passes the server's success message, ContextID and BankInfo on to the new-bank-card
			// screen. The screen then finishes, so back does not return here.
			Intent intent = new Intent(this, FundSelectNewBankCardActivity.class);
			intent.putExtra("successMessage", message);
			intent.putExtra("ContextID", contextId);
			intent.putExtra(BankInfo.CLASSNAME, bankInfo);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
}
