/*
 * Shows the about screen: the title bar, the version name prefixed with "V", a logo with its own
 * click listener, and an upload-log entry whose visibility is read once from AppConfig.hasImported
 * when the screen is created. The activity is the click listener only for that entry. Its
 * confirmation dialog hands the positive button to SendLogEmailListener, which receives this
 * activity. encryptFileTo is a package-visible helper that produces an encrypted copy of a file.
 * The back key leaves through GoBackStack instead of the default finish.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.util.AesUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * About: the app's version. Rapid taps on the logo switch the demo mode (FundAboutDemoClickListener);
 * in demo mode the upload-log entry is shown, which mails the request log, encrypted.
 */
public class FundAboutActivity extends FundBaseActivity implements View.OnClickListener {

	/** The key the mailed request log is encrypted with. */
	private static final String LOG_KEY = "LOG_KEY_PLACEHOLDER";

	GTitleBar titleBar;
	/** The upload-log entry, shown in demo mode only. */
	View extraView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_acitivity_about);
		titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "关于");
		((TextView) findViewById(ViewIds.version)).setText("V" + AppUtils.getVersionName(this));
		findViewById(ViewIds.logo).setOnClickListener(new FundAboutDemoClickListener(this));
		extraView = findViewById(ViewIds.textview_upload_log);
		// Visibility is set only here, so a later change to AppConfig.hasImported shows up only
		// when the screen is created again.
		extraView.setVisibility(AppConfig.hasImported ? View.VISIBLE : View.GONE);
		// This is the only view using the activity as its listener, so onClick does not check
		// which view was tapped.
		extraView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The negative button has a null listener, so it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("发送日志").setMessage("将请求日志通过邮件发送给开发人员？")
				.setPositiveButton("发送", new SendLogEmailListener(this)).setNegativeButton("取消", null).show();
	}

	/** Writes src to dest encrypted (AES with LOG_KEY); a missing src leaves dest empty. */
	final void encryptFileTo(File src, File dest) {
		try {
			byte[] plain = new byte[0];
			// A missing source still reaches the encryption step with empty text, and its result
			// is written to dest.
			if (src.exists()) {
				InputStream in = new FileInputStream(src);
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				// The whole file is buffered in memory in 4096-byte reads, then decoded as UTF-8
				// before encryption.
				byte[] chunk = new byte[4096];
				int n;
				while ((n = in.read(chunk)) != -1) {
					buffer.write(chunk, 0, n);
				}
				in.close();
				plain = buffer.toByteArray();
			}
			String encrypted = AesUtil.encryptAes(LOG_KEY, new String(plain, "UTF-8"));
			File dir = dest.getParentFile();
			// Parent folders are created first, because FileOutputStream throws if the directory
			// is missing.
			if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			OutputStream out = new FileOutputStream(dest);
			out.write(encrypted.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			// Both failure kinds are only printed, so a caller cannot tell whether dest was
			// written.
			e.printStackTrace();
		} catch (java.security.GeneralSecurityException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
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

	@Override
	public void httpCompleted(NetworkResponse response) {
	}
}
