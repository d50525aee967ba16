/*
 * Runs a screen with two tabs, each backed by its own presenter: a RankingPresenter for the first
 * and a FundThrowPresenter for the second. The activity itself acts as a router. The field
 * tabIndex is read from the launching intent's "tab" extra, and it decides which presenter gets
 * each lifecycle call, network reply, request error, pull-to-refresh and title-bar action. Before
 * the search screen opens, this class is pushed onto GoBackStack so that screen can return here.
 * The back key and the left button both clear the shared AppConfig message and retry count.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.activity.ranking.FundThrowPresenter;
import com.elveza.android.fund.fundmarket.activity.ranking.RankingPresenter;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.fund.ui.FundTab;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

import org.json.JSONException;

public class FundMarketRankingActivity extends FundBaseActivity
		implements LeftButtonListener, DismissListener, RightSecondButtonListener, SwipeRefreshCallback,
		GoBackListener {
	/**
	 * These two panels share the screen, and showGainsView or showFundThrowView makes exactly one
	 * of them visible.
	 */
	public RelativeLayout fundThrowLayout, gainsRankingLayout;
	GTitleBar titleBar;
	FundThrowPresenter fundThrowPresenter;
	RankingPresenter gainsPresenter;
	/**
	 * A value of 0 routes to gainsPresenter and 1 routes to fundThrowPresenter; every branch below
	 * tests this through isFundRankTab.
	 */
	int tabIndex = 0;
	private FundTab categoryBar;
	private ImageView hotDot;
	private boolean hasPendingLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listens before the list request below goes out: FundBaseActivity attaches only on resume,
		// and a reply that comes back before then is dropped.
		setHttpListener(this);
		setContentView(LayoutResIds.f_activity_fund_ranking);
		// Sets tabIndex before setCurrentPosition at the end of onCreate selects the starting tab.
		onDownloadComplete();
		requestNewCToken();
		initTitleAndTabs();

		fundThrowLayout = (RelativeLayout) findViewById(FundMarketIds.rlfundthrow);
		gainsRankingLayout = (RelativeLayout) findViewById(FundMarketIds.rlgainsranking);
		fundThrowPresenter = new FundThrowPresenter(this);
		if (getIntent() != null) {
			// The presenter gets the launching intent when there is one, and otherwise is built
			// without it.
			gainsPresenter = new RankingPresenter(this, getIntent());
		} else {
			gainsPresenter = new RankingPresenter(this);
		}
		categoryBar.setCurrentPosition(tabIndex);
	}

	private void onDownloadComplete() {
		if(!(getIntent().getExtras()==null)){
			// Only an extra "tab" of exactly 1 opens the second tab; a missing extra, 0, 2 or a
			// negative value all give 0.
			tabIndex = getIntent().getExtras().getInt("tab", 0) == 1 ? 1 : 0;
		}
		else{
			tabIndex=0;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A presenter whose own initialized or isInit flag is still false is skipped, so a
		// rotation early in startup reaches neither.
		if (gainsPresenter != null && gainsPresenter.initialized) {
			gainsPresenter.onConfigurationChanged(newConfig);
		}
		if (fundThrowPresenter != null && fundThrowPresenter.isInit) {
			fundThrowPresenter.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the presenter of the visible tab refreshes its selection state when the screen
		// returns.
		if (isFundRankTab()) {
			gainsPresenter.resetSelection();
		} else {
			fundThrowPresenter.refreshSelectedState();
		}
		if(hotDot!=null){
			// The dot shows when AppConfig.pendingMessage has any character that is not
			// whitespace, so a message of only spaces hides it.
			if(AppConfig.pendingMessage.trim().length()>0){
				hotDot.setVisibility(View.VISIBLE);
				
			}else {
				hotDot.setVisibility(View.GONE);
			}
		}
	}

	private void requestNewCToken() {
	}

	@Override
	public void onPause() {
		super.onPause();
		if (isFundRankTab()) {
			gainsPresenter.onPause();
		} else {
			fundThrowPresenter.onPause();
		}
	}

	@Override
	public void httpCompleted(NetworkResponse response) throws JSONException {
		// Uses the same tab test as acceptResponse, so a reply goes to the presenter whose pending
		// request it matched.
		if (isFundRankTab()) {
			gainsPresenter.onResponse(response);
		} else {
			fundThrowPresenter.onResponse(response);
		}
	}

	private void initTitleAndTabs() {
		titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
		hotDot=(ImageView) titleBar.findViewById(FundMarketIds.rigth_hot_dot);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 30, "基金排行");
		titleBar.getRightButton().setBackgroundResource(DrawableResources.fund_selected);
		titleBar.getRightButton().setText("筛选");
		titleBar.getRightButton().setOnClickListener(new RankingSelectClickListener(this));
		titleBar.getRightSecondButton().setBackgroundResource(DrawableResources.searchbutton);
		titleBar.getRightSecondButton().setText("搜索");
		titleBar.setSecondToRightButtonRightMargin(0);
		titleBar.getRightSecondButton().setOnClickListener(new RankingSearchClickListener(this));
		categoryBar = (FundTab) findViewById(FundMarketIds.category_bar);
		categoryBar.setTabStyle(FundTab.STYLE_WHITE_LINE);
		categoryBar.setViewTitle(new String[] { "基金排行", "定投排行" });
		categoryBar.setOnTabClick(new RankingTabListener(this));
	}

	final boolean isFundRankTab() {
		return tabIndex == 0;
	}

	void showGainsView(boolean isReload) {
		gainsRankingLayout.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the hidden panel's layout space while the other panel
		// shows.
		fundThrowLayout.setVisibility(View.INVISIBLE);
		if (isReload) {
			gainsPresenter.reloadData();
		}
	}

	void showFundThrowView(boolean isReload) {
		gainsRankingLayout.setVisibility(View.INVISIBLE);
		fundThrowLayout.setVisibility(View.VISIBLE);
		// When no reload is asked for, this tab still refreshes its selection state; showGainsView
		// does nothing more in that case.
		if (isReload) {
			fundThrowPresenter.reloadData();
		} else {
			fundThrowPresenter.refreshSelectedState();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100 for request code 100 reloads the list of the current tab.
		if(requestCode == 100 && resultCode == 100){
			if(isFundRankTab()){
				gainsPresenter.reloadData();
			}else{
				fundThrowPresenter.reloadData();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	public void showProgress() {
		super.showProgress();
	}

	@Override
	public boolean closeProgress() {
		return super.closeProgress();
	}

	/**
	 * Exposes the base class's protected addRequest to any object that holds this activity.
	 */
	public void queueRequest(Request request) {
		addRequest(request);
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// The "back2" entry holds this class name so GoBackStack can later navigate back to this
		// screen.
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}

	@Override
	public void onRightSecondButtonClick() {
		// Only the first tab reloads on this button; on the second tab the click has no effect.
		if (isFundRankTab()) {
			gainsPresenter.reloadData();
		}
	}

	@Override
	public void onDismiss() {
		if (tabIndex == 0) {
		}
		ClickEventLogger.logEventOld(this, "jjph.nav.search");
		// Pushed before startActivity so the stack entry already exists when the search screen
		// starts.
		setGoBack();
		startActivity(new Intent(this, FundSearchActivity.class));
	}

	@Override
	public void onRefresh() {
		if (isFundRankTab()) {
			gainsPresenter.loadInitialPage();
		} else {
			fundThrowPresenter.loadInitialPage();
		}

	}

	@Override
	public boolean acceptResponse(Request request) {
		// A reply is judged only by the presenter of the current tab, so one issued by the other
		// tab's presenter is refused.
		if (isFundRankTab())
			return gainsPresenter.isPendingRequest(request);
		else {
			return fundThrowPresenter.isPendingRequest(request);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Clears the shared state, then lets GoBackStack pick the destination; returning true
			// keeps the base handler from also finishing the activity.
			AppConfig.pendingMessage = "";
			AppConfig.retryCount = 0;
			GoBackStack.goBack(this);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLeftButtonClick() {
		if (tabIndex == 0) {
		}
		ClickEventLogger.logEventOld(FundMarketRankingActivity.this, "jjph.nav.return");
		AppConfig.retryCount = 0;
		AppConfig.pendingMessage="";
		// On the first tab the left button only dismisses loading, while on the second tab the
		// presenter handles going back.
		if (isFundRankTab()) {
			gainsPresenter.dismissLoading();
		} else {
			fundThrowPresenter.goBack();
		}
	}

	@Override
	public void exception(Exception exception, RequestError requestError) {
		super.exception(exception, requestError);
		if (isFundRankTab()) {
			gainsPresenter.onRequestError(exception, requestError);
		} else {
			fundThrowPresenter.onRequestError(exception, requestError);
		}
		// The progress indicator is closed after the presenter has handled the error, whichever
		// tab is active.
		closeProgress();
	}
}
