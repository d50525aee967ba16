package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundmore.webpush.PushWebFragment;
import com.elveza.android.fund.fundmore.webpush.PushWebUtil;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;

/**
 * Web and ad pages: hosts the web fragment, which reads what to show ("adid", "commonurl",
 * "html5type", ...) from this activity's intent.
 */
public class FundAdActivity extends FundBaseActivity implements LeftButtonListener {

	private static final String TAG_WEB = "web";

	private PushWebFragment webFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PushWebUtil.setIntent(getIntent());
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_WEB);
		if (fragment instanceof PushWebFragment) {
			webFragment = (PushWebFragment) fragment;
		} else {
			webFragment = new PushWebFragment();
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, webFragment, TAG_WEB).commit();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page's own back button decides between going back in the page and leaving it.
		if (webFragment != null && webFragment.isAdded() && webFragment.handleBackKey(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeftButtonClick() {
		// 返回 (and the back key, which presses it) leaves the page the way the page does (HtmlBridge.onBackPressed)
		webFragment.refreshPage();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (webFragment != null) {
			webFragment.onActivityResult(requestCode, resultCode, data);
		}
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

	@Override
	public void exception(Exception e, RequestError error) {
	}
}
