/*
 * Shows the current ApiUrls.statUrl in an edit field and passes the field and the activity to
 * ChangeIpClickListener, which reads the typed text when the button is tapped. All setup happens
 * in onCreate; the base class hooks and httpCompleted are left empty.
 */
package com.elveza.android.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.NetworkResponse;

/**
 * Server choice, "ip替换": a typed address becomes the event statistics address (ApiUrls.statUrl).
 */
public class FundChangeIpActivity extends FundBaseActivity {

	DialogManager messageHelper;
	EditText addressInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_changeip);
		messageHelper = new DialogManager(this);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "ip替换");
		addressInput = (EditText) findViewById(ViewIds.etIp);
		// Pre-filled with the address in use, so an edit starts from it rather than from a blank
		// field.
		addressInput.setText(ApiUrls.statUrl);
		Button switchButton = (Button) findViewById(ViewIds.btnChange);
		// The listener holds the field itself, so it sees whatever text is in it when the button
		// is tapped.
		switchButton.setOnClickListener(new ChangeIpClickListener(this, addressInput));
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
