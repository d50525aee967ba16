/*
 * Shows the "more" grid of shortcut items in five columns under a title bar. The item list comes
 * from an object saved in preferences. The boolean "whetherUseDefault" chooses between the keys
 * "more9GridDefault" and "more9Grid". If nothing is saved under the chosen key, items stays the
 * empty list the field starts with. Back goes through GoBackStack, and setGoBack records this
 * class under "back2" for that stack. The handler is taken for FundRootActivity.instance, not for
 * this activity.
 */
package com.elveza.android.fund.centralis.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.SudokuGridAdapter;
import com.elveza.android.fund.ui.MyGridView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.download.FileDownloadListener;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;

import java.util.ArrayList;

public class FundHomeMore9GridActivity extends FundBaseActivity implements DismissListener, FileDownloadListener, MessageCallback, GoBackListener {
	private GTitleBar titleBar;
	private MyGridView gridView;
	SudokuGridAdapter gridAdapter;
	WeakHandler handler;
	ArrayList<FundSudokuItems> items = new ArrayList<FundSudokuItems>();

	// 我的小九宫格 item 的点击事件
	View.OnClickListener itemClickListener = new Grid9EmptyClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.f_activity_fundhome_9grid);

		requestNewCToken();

	}

	/**
	 * Despite its name, this only builds the title bar and the grid from preferences; no network
	 * request is made here.
	 */
	private void requestNewCToken() {
		titleBar = (GTitleBar) findViewById(CentralisResourceIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "更多");
		if (PrefsHelper.getPreferences(this).getBoolean("whetherUseDefault", false)) {
			if (PrefsHelper.getObject(PrefsHelper.getPreferences(this), "more9GridDefault") != null) {
				// The unchecked cast assumes the saved object is an ArrayList of FundSudokuItems.
				items = (ArrayList<FundSudokuItems>) PrefsHelper.getObject(PrefsHelper.getPreferences(this), "more9GridDefault");
			}
		} else {
			if (PrefsHelper.getObject(PrefsHelper.getPreferences(this), "more9Grid") != null) {
				items = (ArrayList<FundSudokuItems>) PrefsHelper.getObject(PrefsHelper.getPreferences(this), "more9Grid");
			}
		}
		// Messages sent through this handler go to the root activity's callback, so obtainMsg here
		// does not receive them.
		handler = HandlerManager.getInstance().getHandler(FundRootActivity.instance);
		gridView = (MyGridView) findViewById(CentralisResourceIds.gv_home_more_9grid);
		if (items != null) {
			gridAdapter = new SudokuGridAdapter(this, items, gridView);
			gridView.setNumColumns(5);
			gridView.setAdapter(gridAdapter);
			gridView.setOnItemClickListener(new SudokuItemClickListener(this));
		}

	}

	@Override
	protected void initView() {

	}

	public void setGoBack() {
		Bundle extras = new Bundle();
		extras.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(extras);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the activity is finishing, every key is consumed so nothing runs against a closing
		// screen.
		if (isFinishing()) {
			return true;
		}

		switch (keyCode) {
		// D-pad left and right, menu and search are consumed and do nothing. Back is routed
		// through the shared back stack instead of the default finish.
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			return true;
		case KeyEvent.KEYCODE_BACK:
			GoBackStack.goBack(this);

			return true;

		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void exception(Exception e, RequestError error) {

	}

	@Override
	public void httpCompleted(NetworkResponse httpResult) {

	}

	@Override
	public void onDownloadComplete() {

	}

	@Override
	public void obtainMsg(Message msg) {
		switch (msg.what) {

		default:
			break;
		}
	}

	@Override
	public void onDismiss() {

	}

}
