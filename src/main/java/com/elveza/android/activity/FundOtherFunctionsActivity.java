package com.elveza.android.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.network.request.NetworkResponse;

/**
 * "其他功能": a tester's switch that shows the shutdown notice as if the server had announced
 * one. While it is on, WarningDialogHelper no longer reads the server's shutdown flag.
 */
public class FundOtherFunctionsActivity extends FundBaseActivity implements CompoundButton.OnCheckedChangeListener {

	/** On: the shutdown notice is shown whatever the server says. */
	public static boolean shutDownChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_otherfunctions);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "其他功能");
		CheckBox shutDownBox = (CheckBox) findViewById(ViewIds.checkbox);
		shutDownBox.setChecked(shutDownChecked);
		shutDownBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		shutDownChecked = isChecked;
		WarningDialogHelper.setWarningShown(isChecked);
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
