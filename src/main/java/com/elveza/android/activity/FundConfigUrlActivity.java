/*
 * Shows ApiUrls.appConfig2Url for editing. A tap normalises the text and writes or removes the
 * stored address. It then makes AppEnvironment recompute its addresses for the environment already
 * selected, and shows the result in a dialog.
 */
package com.elveza.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.NetworkResponse;

/**
 * "动态配置地址": the config address (ApiUrls.appConfig2Url) that the app reads its dynamic
 * configuration from. A typed address is saved under AppEnvironment.configAddressKey, where
 * setBaseUrl finds it on later starts; an empty one goes back to the environment's own.
 */
public class FundConfigUrlActivity extends FundBaseActivity implements View.OnClickListener {

	EditText addressInput;
	DialogManager messageHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_url_config);
		messageHelper = new DialogManager(this);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "动态配置地址");
		addressInput = (EditText) findViewById(ViewIds.etIp);
		addressInput.setText(ApiUrls.appConfig2Url);
		Button saveButton = (Button) findViewById(ViewIds.btnChange);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so a field holding only spaces counts as empty.
		String url = addressInput.getText().toString().trim();
		if (TextFormatUtil.isEmptyValue(url)) {
			PrefsHelper.getPreferences(this).edit().remove(AppEnvironment.configAddressKey).commit();
		} else {
			if (!url.startsWith("http")) {
				url = "http://" + url;
			}
			if (!url.endsWith("/")) {
				url = url + "/";
			}
			// commit() writes synchronously, so the value is stored before setBaseUrl runs below.
			PrefsHelper.getPreferences(this).edit().putString(AppEnvironment.configAddressKey, url).commit();
		}
		AppEnvironment env = AppEnvironment.getInstance(this);
		// Re-applies the current selected index, so the new address takes effect at once instead
		// of only on the next start.
		env.setBaseUrl(env.getSelectedIndex());
		// Read after setBaseUrl, so the dialog shows the address as it stands after the recompute.
		messageHelper.showMessage("配置地址：" + ApiUrls.appConfig2Url);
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
