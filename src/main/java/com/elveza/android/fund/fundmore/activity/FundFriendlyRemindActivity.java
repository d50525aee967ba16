/*
 * Shows the friendly reminder page and makes its tips text tappable. Each tap opens a dialog
 * showing the id from DeviceIdUtil; its copy and close buttons are handled by package listener
 * classes given this activity.
 */
package com.elveza.android.fund.fundmore.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceIdUtil;
import com.elveza.android.network.request.NetworkResponse;

/**
 * The friendly reminder page: the reminder text, and the device's unique code, which a tap shows
 * with the offer to copy it (for the customer service).
 */
public class FundFriendlyRemindActivity extends FundBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.f_activity_friendly_remind);
		TitleBarConfigurator.setupTitleBar(this, (GTitleBar) findViewById(ViewIds.TitleBar), 10, "温馨提示");
		// The activity is registered only on the tips text, so onClick needs no check of which
		// view was tapped.
		findViewById(ViewIds.textview_tips).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		showDeviceIdDialog();
	}

	/**
	 * Each call builds and shows a new dialog, and reads the device id again.
	 */
	final void showDeviceIdDialog() {
		new AlertDialog.Builder(this).setTitle("唯一码").setMessage(DeviceIdUtil.getDeviceId(this))
				.setPositiveButton("复制", new FriendlyRemindCopyListener(this))
				.setNegativeButton("关闭", new FriendlyRemindDismissListener(this)).show();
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

	/**
	 * This screen sends no requests, so there are no responses to handle.
	 */
	@Override
	public void httpCompleted(NetworkResponse response) {
	}
}
