/*
 * Displays the asset entries passed in through the "list" extra, titled with the first entry's
 * fund name. onCreate reads the extra before initView, which sizes the name column, sets up the
 * title bar and binds the entries to an AssetsAdapter. The back key goes through GoBackStack, and
 * onClick starts the redemption flow for the AssetsData held in the clicked view's tag.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.DimenRes;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.NetworkResponse;

import java.util.ArrayList;

public class FundMyAssertDetailActivity extends FundBaseActivity implements View.OnClickListener {
	// 标题栏
	private GTitleBar titileBar;

	private AssetsAdapter adapter;

	private ListView listView;

	// 基金名称
	private String fundName = "";

	private ArrayList<AssetsData> assets = new ArrayList<AssetsData>();

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(FundTradeLayout.myassert_list_detail_layout);
		readAssetsExtra();
		initView();
	}

	/**
	 * Expects a non-null, non-empty list in the "list" extra, since the fund name is taken from
	 * element 0.
	 */
	private void readAssetsExtra() {
		@SuppressWarnings("unchecked")
		ArrayList<AssetsData> assetList = (ArrayList<AssetsData>) getIntent().getSerializableExtra("list");
		assets = assetList;
		fundName = assets.get(0).getFundName();
	}

	@Override
	protected void initView() {

		TextView nameCodeView = (TextView) findViewById(FundTradeIds.txt_name_code);
		Paint textPaint = new Paint();
		// 名称列宽度取八个汉字的宽度
		textPaint.setTextSize(getResources().getDimensionPixelSize(DimenRes.rankinglistrow_text_size_middle));
		// Width is the measured width of the eight-character sample at the middle ranking text
		// size plus 5 pixels; a measurement of 200.6 is truncated to 200 and becomes 205.
		int textWidth = (int) textPaint.measureText("长虹长虹长虹长虹") + 5;
		nameCodeView.setWidth(textWidth);

		// Must run after readAssetsExtra, because the title is the fund name read there.
		initTitleBar();
		initListView();

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

	private void initTitleBar() {
		// 标题栏设置参数，后退按钮以及标题
		titileBar = (GTitleBar) findViewById(FundTradeIds.title_fund_withdrawals);

		// 引用titilebar管理类
		TitleBarConfigurator.setupTitleBar(this, titileBar, 66, fundName);
	}

	@Override
	public void httpCompleted(NetworkResponse obj) {
	}

	private void initListView() {
		listView = (ListView) findViewById(FundTradeIds.listview_fund_myAssert_detail);
		adapter = new AssetsAdapter(this, assets);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so this screen is left only through GoBackStack.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBackStack.goBack(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// The tag must be an AssetsData, or the cast throws a ClassCastException.
		RedemptionHelper.startRedemptionNext(this, 1, (AssetsData) v.getTag());
	}

	@Override
	protected void onResume() {
		NetworkUtil.checkNetwork(this);
		super.onResume();
	}

}
