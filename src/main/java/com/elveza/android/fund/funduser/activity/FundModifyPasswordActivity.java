/*
 * Validates a password-change form and sends it to the server. onClick checks the fields in a
 * fixed order (current present, new present, length 8 to 20, allowed characters, no run of six
 * identical characters, confirmation present and equal) and shows a dialog for the first failure.
 * requestPasswordChange builds request 10007 with the old password as an MD5 hex digest and the
 * new one DES-encrypted, then shows progress. httpCompleted closes the progress and, for 10007,
 * posts a result dialog built from the JSON reply. The checkbox toggles whether all three fields
 * show plain text, and the back key goes through GoBackStack.
 */
package com.elveza.android.fund.funduser.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.InputValidator;
import com.elveza.android.fund.util.Md5Digest;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.ndk.crypt.LoginCrypt;

import java.util.Hashtable;

import org.json.JSONObject;

/*
 * 修改密码
 */

public class FundModifyPasswordActivity extends FundBaseActivity
 implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, GoBackListener {
	private EditText newPwd;
	private EditText confirmPwd;
	private Button okButton;
	/** 密码可见的勾选项. */
	private CheckBox check;
	private GTitleBar titleBar;
	private EditText currentPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.f_activity_modify_password);

		// initView is called explicitly here; the other init hooks are empty.
		this.initView();
	}

	@Override
	protected void initView() {
		currentPwd = (EditText) findViewById(IdRes.editText_currentPwd);
		newPwd = (EditText) findViewById(IdRes.editText_newPwd);
		confirmPwd = (EditText) findViewById(IdRes.editText_confirmPwd);

		// 设置完成按钮
		okButton = (Button) findViewById(IdRes.button_ok);

		titleBar = (GTitleBar) findViewById(IdRes.titlebar_modifyPassword);

		check = (CheckBox) findViewById(IdRes.activity_modify_password_ispasswdcansee);
		check.setOnCheckedChangeListener(this);

		TitleBarConfigurator.setupTitleBar(FundModifyPasswordActivity.this, titleBar,
				10, "密码修改");

		okButton.setOnClickListener(this);

		// One listener instance is shared by all three password fields.
		PasswordFieldClickListener passwordFieldClick = new PasswordFieldClickListener(this);
		currentPwd.setOnClickListener(passwordFieldClick);
		newPwd.setOnClickListener(passwordFieldClick);
		confirmPwd.setOnClickListener(passwordFieldClick);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onClick(View v) {
		// The click event is logged on every tap, before any validation.
		ClickEventLogger.logEventOld(this, "zhanghu.jymm.submit");
		if (currentPwd.getText().length() == 0) {
			showWarningDialog("请输入当前密码");
		} else if (newPwd.getText().length() == 0) {
			showWarningDialog("请输入新密码");
		} else if (newPwd.getText().toString().length() < 8 || newPwd.getText().toString().length() > 20) {
			showWarningDialog("长度应为8-20个字符");
		} else if (!InputValidator.isValidPassword(newPwd.getText().toString())) {
			showWarningDialog("密码必须是英文字母、数字、字符和下划线");
		} else {

			// 不允许6个及以上连续相同字符
			for (int i = 0; i < newPwd.getText().length() - 5; i++) {

				// i runs from 0 to length minus 6, so i+5 stays in range and each six-character
				// window is checked; "aaaaaa12" fails at i=0, while "aaaaa1bb" passes.
				if (newPwd.getText().charAt(i) == newPwd.getText().charAt(i + 1)
						&& newPwd.getText().charAt(i) == newPwd.getText().charAt(i + 2)
						&& newPwd.getText().charAt(i) == newPwd.getText().charAt(i + 3)
						&& newPwd.getText().charAt(i) == newPwd.getText().charAt(i + 4)
						&& newPwd.getText().charAt(i) == newPwd.getText().charAt(i + 5)) {
					Dialog repeatDialog = dialogUtil.showSingleButtonDialog(null, "交易密码不能含有或超过6个连续重复字符！", "确定",
							new PasswordDialogCancelListener(this));
					dialogUtil.showDialog(repeatDialog);
					// Returning here skips the confirmation checks and the request.
					return;
				}
			}
			if (confirmPwd.getText().length() == 0) {
				showWarningDialog("请再次输入新密码");
			} else if (!newPwd.getText().toString().equals(confirmPwd.getText().toString())) {
				showWarningDialog("两次输入的新密码不同,请重新输入");
			} else {
				requestPasswordChange();
			}
		}
	}

	private void showWarningDialog(String message) {
		Dialog dialog = dialogUtil.showSingleButtonDialog("温馨提示", message, "确定", new PasswordDialogDismissListener(this));
		dialogUtil.showDialog(dialog);
	}

	private void requestPasswordChange() {
		HttpRequest request = new HttpRequest(ApiUrls.changePasswordUrl);
		// A retry limit of 0 means a failed request is not re-sent.
		request.setRetryLimit(0);
		request.setEndTime(70000L);

		// httpCompleted handles responses whose requestId is 10007, the same value set here.
		request.code = 10007;

		String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);
		String oldPassword = currentPwd.getText().toString();
		String newPassword = newPwd.getText().toString();

		Hashtable<String, String> encryptParams = new Hashtable<String, String>();

		encryptParams.put("CustomerNo", customerNo);
		// The old password is sent as its MD5 hex digest, not as typed.
		String encryptedOldPassword = Md5Digest.md5Hex(oldPassword);
		encryptParams.put("OldPassword", encryptedOldPassword);
		String key = "DES_KEY_PLACEHOLDER";

		// The new password is DES-encrypted with the key string above through LoginCrypt.
		String encryptedPassword = LoginCrypt.DESEncrypt(key, newPassword);
		encryptParams.put("NewPassword", encryptedPassword);

		// The customer number and both passwords are wrapped into session parameters before the
		// request is queued.
		request.params = RequestParams.buildSessionParams(FundModifyPasswordActivity.this, encryptParams);
		this.addRequest(request);

		// The progress indicator shown here is closed at the start of httpCompleted.
		this.showProgress();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ClickEventLogger.logEventOld(this, "zhanghu.jymm.see");
		if (isChecked) {
			// When checked, all three fields show plain text; when unchecked they return to hidden
			// text-password input.
			currentPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			confirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			currentPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			newPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			confirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here and returns true, so super never handles it.
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setGoBack() {

		Bundle intent = new Bundle();
		// Records this class name under "back2" for the back stack.
		intent.putString("back2", getClass().getName());
		GoBackStack.pushBundle(intent);
	}

	@Override
	public void onResume() {
		super.onResume();

		NetworkUtil.restoreTaskStatus(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void httpCompleted(final NetworkResponse response) {

		this.closeProgress();

		if (response != null) {
			if (response instanceof StringResponse) {
				final StringResponse stringResponse = (StringResponse) response;
				final int requestId = stringResponse.requestId;
				switch (requestId) {
				case 10007:
					try {
						DebugLogger.info(stringResponse.content);
						JSONObject jsonObject = new JSONObject(stringResponse.content);

						// Success needs both "Success" and "Data" to be true; a missing key throws
						// and is caught below, so no dialog appears.
						final boolean sussess = jsonObject.getBoolean("Success") && jsonObject.getBoolean("Data");
						// A missing "FirstError" key also throws before the dialog is posted.
						final String FirstError = jsonObject.getString("FirstError");

						// The result dialog is posted to the UI thread because this callback may
						// run on another thread.
						runOnUiThread(new PasswordChangedDialogRunnable(this, sussess, FirstError));
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
			}
		} else {
			// A null response shows the error message with empty text.
			showErrorMessage("");
		}
	}
}
