/*
 * Hosts the app's main screen: five bottom tab layouts, each bound to a fragment that is created
 * lazily, added once under a fixed tag and afterwards only shown or hidden inside one transaction
 * per switch. Startup registers screen and connectivity receivers and posts Protocol_Init, which
 * starts a handler chain spaced 600 ms apart that fetches token, cash-bag, income and fund-list
 * data, then repeats an app-info request every ten minutes. The selected tab index is persisted
 * under "root_tab_id" so onResume can restore or follow it. Network responses drive the
 * rare-character file update and the market base date. A back press exits only when repeated
 * within two seconds, and exiting resets shared static state.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.pushmessage.FundPMBean;
import com.elveza.android.fund.bean.pushmessage.PushCounter;
import com.elveza.android.fund.centralis.AnimationResources;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.netreceiver.NetworkDisconnectReceiver;
import com.elveza.android.fund.centralis.screen.ScreenStateReceiver;
import com.elveza.android.fund.centralis.ui.GuideView;
import com.elveza.android.fund.fundmarket.activity.self.SelfFundFragment;
import com.elveza.android.fund.fundmore.activity.FundMoreListActivity;
import com.elveza.android.fund.fundmore.activity.FundUpdateInfoService;
import com.elveza.android.fund.fundtrade.activity.TradeMeFragment;
import com.elveza.android.fund.funduser.util.rarechar.RareCharLoader;
import com.elveza.android.fund.news.activity.NewsHomeFragment;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.AppDataCache;
import com.elveza.android.fund.util.CacheUtil;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.StorageUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.a.ActivityStack;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.download.FileDownloadListener;
import com.elveza.android.fund.util.download.FileDownloadTask;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.log.FundLog;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.xml.FundSyncManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.PacketGroup;
import com.elveza.android.network.request.PackageReader;
import com.elveza.android.network.request.RequestBuilder;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.SocketResponseHandler;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.fund.util.serverchoose.NetWorkManager;
import com.elveza.android.pm.PushServiceStarter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab clicks arrive through OnClickListener, intro pager selections through
 * OnItemSelectedListener, the end of the rare-character file download through
 * FileDownloadListener, and back-stack entries through GoBackListener.
 */
public class FundRootActivity extends FundBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, FileDownloadListener, GoBackListener {

    /**
     * Layouts 1 to 5 map in order to tab indices 0 to 4 (BPTabID1 to BPTabID5) in onClick,
     * setTabSelected and resetTabColors.
     */
    private LinearLayout tabLayout1,/* 层1的布局 */tabLayout2,/* 层2的布局 */tabLayout3,/* 层3的布局 */tabLayout4,/* 层4的布局 */
    				tabLayout5;/* 层5的布局 */
    private WebView webView;

	/**
	 * Set to the activity in each onCreate.
	 */
	public static FundRootActivity instance = null;
	/**
	 * Index 0 to 4 of the tab shown now; switchTab writes it to preferences under "root_tab_id" on
	 * every change.
	 */
	private int currentTab = 0;
	private HomePageFragment homeFragment;

	private NewsHomeFragment newsFragment;
	private SelfFundFragment favorFragment;
	private MarketHomeFragment marketFragment;
	private TradeMeFragment tradeFragment;

	private FragmentManager fragmentManager;
	/**
	 * On recreation, initFragments finds the fragments by these tags, so they must match the tags
	 * passed to t.add in switchTab.
	 */
	private String tagHome = "tag1", tagNews = "tag2", tagFavor = "tag3", tagMarket = "tag4", tagTrade = "tag5";

	private ImageView[] indicatorImg;
	/**
	 * 用于下载rale.xml
	 */
	private FileDownloadTask fileDownloadTask;
	private RareCharLoader fundUserManager;
	
	// 新手引导
	GuideView guideView;

	/**
	 * Stored only when onCreate sees a new app version, and later handed to initFragments by
	 * dismissIntro; otherwise it stays null.
	 */
	private Bundle savedInstanceState;

	/**
	 * Gate for the fifth tab: switchTab clears it and Protocol_ClickInteval sets it again 2000 ms
	 * later, so repeat taps in that window do nothing.
	 */
	private boolean tradeEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(LayoutIds.f_activity_root);
		initView();
		initStartup();
		String currentVer = "";
		String ver = preferences.getString(AppConfig.versionSignKey, null);
		try {
			currentVer = AppUtils.getVersionName(FundRootActivity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// True when either version string is null or the stored one differs. For example, stored
		// "3.1" and current "3.2" give true, so login state is cleared and "3.2" is saved.
		boolean first = !(currentVer != null && ver != null && ver.equals(currentVer));
		if (first) {
			AccountManager.getInstance().setLogined(FundRootActivity.this, false);
			preferences.edit().putString(AppConfig.versionSignKey, currentVer).commit();
			this.savedInstanceState = savedInstanceState;
		}

		// Runs on every create; fragment references come from the saved state when there is one,
		// otherwise the home tab is built fresh.
		initFragments(savedInstanceState);
	}

	/**
	 * 初始化fragment
	 *
	 */
	private void initFragments(Bundle savedInstanceState) {
		fragmentManager = getSupportFragmentManager();
		// After recreation the fragment manager restores the fragments, so they are only looked up
		// by tag here; calling switchTab would add duplicates.
		if (savedInstanceState != null) {
			// Re-acquire references to the Fragments that were kept.
			homeFragment = (HomePageFragment) fragmentManager.findFragmentByTag(tagHome);
			newsFragment = (NewsHomeFragment) fragmentManager.findFragmentByTag(tagNews);
			favorFragment = (SelfFundFragment) fragmentManager.findFragmentByTag(tagFavor);
			marketFragment = (MarketHomeFragment) fragmentManager.findFragmentByTag(tagMarket);
			tradeFragment = (TradeMeFragment) fragmentManager.findFragmentByTag(tagTrade);
		} else {
			// On a fresh start the home tab is created and shown first.
			switchTab(0, null);

			// 消息推送
			boolean pushSwitch = AppUtils.getSharedPreferences("fundPM", FundRootActivity.this, Context.MODE_PRIVATE).getBoolean("fund_sp_key_pm_switch", true);
			if (pushSwitch) {
				new PushServiceStarter(FundRootActivity.this).start();
			}
		}
	}

	/**
	 * When true, onClick swallows the next tab click and clears the flag, so only one click is
	 * lost.
	 */
	boolean clickBlocked;

	@Override
	protected void onResume() {
		// The flag stays true until a Protocol_Key socket response arrives (see httpCompleted) and
		// is set back to true on exit, so the key request is repeated on each resume until one
		// succeeds.
		if (isFirstRun()) {
			GoBackStack.clearStack();
			List<RequestBuilder> task = new ArrayList<RequestBuilder>();
			RequestBuilder builder = new RequestBuilder(Protocol_Key);
			builder.writeByte((byte) Protocol_HttpFlag);
			builder.writeInt(0);
			task.add(builder);
			addRequest(new PacketGroup(task.toArray(new RequestBuilder[0]), 0, true, true));
		}
		try {
			dialogUtil.dismissDialog();
			// Trims the shared back stack to one entry whenever the root screen comes back.
			if (GoBackStack.stackSize() > 1)
				GoBackStack.resizeStack(1);
			// Another screen may have written a different "root_tab_id"; in that case the stored
			// tab is opened, and the trade fragment is refreshed first if it was the one showing.
			if (preferences.getInt("root_tab_id", 0) != currentTab) {
				if (currentTab == 4 && tradeFragment != null) {
					tradeFragment.refreshTradeFragment();
				}
				switchTab(preferences.getInt("root_tab_id", 0), null);
			}
			// Reapplies the colors even when no switch happened; any exception in this block is
			// ignored so that super.onResume still runs.
			setTabSelected(currentTab);
		} catch (Exception e) {
		}
		super.onResume();
		// Queues RootLaunchRunnable 500 ms after every resume, not only the first.
		scheduleDeferredInit();
	}

	/**
	 * 来消息的时候同时更新未读标签
	 * @param instance  消息实体--
	 * @param code 消息类型
	 */
	@Override
	protected void onReceivePM(FundPMBean instance, int code) {
		// Both fragments show the same PushCounter total; either may still be null because tabs
		// are created only on first visit.
		super.onReceivePM(instance, code);
		if(null != homeFragment){
			// 刷新消息个数
			homeFragment.setUnreadCount(PushCounter.getCount());
		}

		if(null != tradeFragment){
			// 刷新消息个数
			tradeFragment.setNoticeCount(PushCounter.getCount());
		}
	}

	/**
	 * 选中某个下标的tab通知布局更改
	 * 
	 * @param currentTabId
	 */
	private void setTabSelected(int currentTabId) {
		// 刷新UI。。。

		switching = true;
		
		// Turns every tab grey before the chosen one is colored; an index outside 0 to 4 leaves
		// all five grey. While switching is true, switchTab ignores calls.
		resetTabColors();

		switch (currentTabId) {
		case 0:// 首页

			TextView tt1 = (TextView) tabLayout1.findViewById(CentralisResourceIds.btn_tab_bottom_1);
			tt1.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			TextView tv1 = (TextView) tabLayout1.findViewById(CentralisResourceIds.btn_tab_txt_1);/* 找到Tab中文字控件 */
			tv1.setTextColor(getResources().getColor(ColorResources.red_ff4400));
			
			break;

		case 1:// 资讯

			TextView tt2 = (TextView) tabLayout2.findViewById(CentralisResourceIds.btn_tab_bottom_2);
			tt2.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			TextView tv2 = (TextView) tabLayout2.findViewById(CentralisResourceIds.btn_tab_txt_2);/* 找到Tab中文字控件 */
			tv2.setTextColor(getResources().getColor(ColorResources.red_ff4400));
			break;

		case 2:// 自选
			
			TextView tt3 = (TextView) tabLayout3.findViewById(CentralisResourceIds.btn_tab_bottom_3);
			tt3.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			TextView tv3 = (TextView) tabLayout3.findViewById(CentralisResourceIds.btn_tab_txt_3);/* 找到Tab中文字控件 */
			tv3.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			break;

		case 3:// 市场

			TextView tt4 = (TextView) tabLayout4.findViewById(CentralisResourceIds.btn_tab_bottom_4);
			tt4.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			TextView tv4 = (TextView) tabLayout4.findViewById(CentralisResourceIds.btn_tab_txt_4);/* 找到Tab中文字控件 */
			tv4.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			break;

		case 4://我的

			TextView tt5 = (TextView) tabLayout5.findViewById(CentralisResourceIds.btn_tab_bottom_5);
			tt5.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			TextView tv5 = (TextView) tabLayout5.findViewById(CentralisResourceIds.btn_tab_txt_5);/* 找到Tab中文字控件 */
			tv5.setTextColor(getResources().getColor(ColorResources.red_ff4400));

			break;

		}
		switching = false;
	}

	private static boolean isFirstRun() {
		boolean isFirstRun = true;
		// A missing key means true; otherwise the stored Boolean is returned as it is.
		if (AppDataCache.getInstance().getCache().get("isFirstRun") != null) {
			FundLog.d("UUU", "isFirstRun------>" + AppDataCache.getInstance().getCache().get("isFirstRun"));
			isFirstRun = (Boolean) AppDataCache.getInstance().getCache().get("isFirstRun");
		}
		return isFirstRun;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Fills each still-null reference by fragment type, so fragments attached by the system
		// during restore are captured; a later fragment of the same type does not replace the
		// first.
		if (homeFragment == null && fragment instanceof HomePageFragment) {
			homeFragment = (HomePageFragment) fragment;
		} else if (newsFragment == null && fragment instanceof NewsHomeFragment) {
			newsFragment = (NewsHomeFragment) fragment;
		} else if (favorFragment == null && fragment instanceof SelfFundFragment) {
			favorFragment = (SelfFundFragment) fragment;
		} else if (marketFragment == null && fragment instanceof MarketHomeFragment) {
			marketFragment = (MarketHomeFragment) fragment;
		} else if (tradeFragment == null && fragment instanceof TradeMeFragment) {
			tradeFragment = (TradeMeFragment) fragment;
		}
	}

	private void initStartup() {
		try {
			// A failure to load the fade animation is ignored and leaves fadeAnimation null.
			fadeAnimation = AnimationUtils.loadAnimation(this, AnimationResources.s_show_gradually);
		} catch (Exception e) {
		}

		registerScreenReceiver();// 监听屏幕开关状态
		registerConnectivityReceiver();// 监听网络链接状态
		// Starts the startup chain handled in obtainMsg: Init, then Token, Cbag, Income and Funds,
		// each 600 ms after the previous one.
		handler.sendEmptyMessageDelayed(Protocol_Init, 600);

		// Resets "home_account_eye_hide" to false on every create.
		preferences.edit().putBoolean("home_account_eye_hide", false).commit();
	}

	private void initAfterLoad() {
		// Each App_Info message reschedules itself, so this one repeats every ten minutes
		// separately from the one reached through Protocol_Funds.
		handler.sendEmptyMessage(Protocol_App_Info);
		// 获取选基精灵开关状态
		AppConfig.enableLog = new PrefsHelper().getBoolean(FundRootActivity.this, "fund_selected_buy", true);

		if (DeviceUtils.getMacAddress(this) == null)
			NetWorkManager.init(this);
		// 启动预加载
		if (!DeviceUtils.isSdkBelow(Android_2_2)) {
			loadCachePage();
		}
		// The status bar height is taken as the top edge of the window's visible frame. This runs
		// from the delayed Protocol_Init rather than in onCreate.
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		DeviceUtils.setStatusbarHeight(statusBarHeight);

		initManagers();

		StockQueryHelper.getInstance(this).release();

		Intent i = new Intent(this, FundUpdateInfoService.class);
		i.putExtra("fromHome", true);
		startService(i);

		FundSyncManager.getInstance().attachContext(this).loadFromFiles(
				WatchlistManager.getInstance().loadPassFlag());

		FundRequestManager.getInstance(this).requestTradeApiAddress();

		// Copies the current connectivity result into NetWorkManager's static flag.
		if (NetWorkManager.isNetworkAvailable(this))
			NetWorkManager.setNetworkAvailable(true);
		else
			NetWorkManager.setNetworkAvailable(false);

	}

	/**
	 * 初始化底部布局控件
	 */
	protected void initView() {
		/* 获取 底部布局内部控件 */
		tabLayout1 = (LinearLayout) findViewById(CentralisResourceIds.id_tab_bottom_1);
		tabLayout2 = (LinearLayout) findViewById(CentralisResourceIds.id_tab_bottom_2);
		tabLayout3 = (LinearLayout) findViewById(CentralisResourceIds.id_tab_bottom_3);
		tabLayout4 = (LinearLayout) findViewById(CentralisResourceIds.id_tab_bottom_4);
		tabLayout5 = (LinearLayout) findViewById(CentralisResourceIds.id_tab_bottom_5);
		/* 设置控件监听 */
		tabLayout1.setOnClickListener(this);
		tabLayout2.setOnClickListener(this);
		tabLayout3.setOnClickListener(this);
		tabLayout4.setOnClickListener(this);
		tabLayout5.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A blocked click only clears the flag; the click after it is handled normally.
		if (clickBlocked) {
			clickBlocked = false;
			return;
		}

		// Clicks that AppUtils reports as a rapid repeat within 500 are dropped before any tab is
		// touched.
		if (AppUtils.isRapidClickWithin(500))
			return;

		if (v == tabLayout1) {
			switchTab(BPTabID1, null);
		}

		else if (v == tabLayout2) {
			switchTab(BPTabID2, null);
		}

		else if (v == tabLayout3) {
			switchTab(BPTabID3, null);
		}
		
		else if (v == tabLayout4) {
			switchTab(BPTabID4, null);
		}

		else if (v == tabLayout5) {
			// The fifth tab opens only when the warning helper shows no dialog.
			if (WarningDialogHelper.checkAndShowWarning(FundRootActivity.this)) {
				return;
			}
			switchTab(BPTabID5, null);
		}
	}

	private boolean switching = false;

	/**
	 * switch tab by tab index
	 * 
	 * @param tabIndex
	 */
	public void switchTab(int tabIndex, Object data) {
		// Does nothing before initFragments has set the fragment manager, or while setTabSelected
		// has switching raised.
		if (fragmentManager == null || switching)
			return;
		// All hide, show and add operations for one switch go into this transaction. It is
		// committed at the end with commitAllowingStateLoss, so a switch triggered from a handler
		// after state is saved does not throw.
		FragmentTransaction t = fragmentManager.beginTransaction();
		switch (tabIndex) {
		case BPTabID1:
			hideAllFragments(t);
			setTabSelected(BPTabID1);
			// The first visit adds the fragment under its tag; later visits only show it.
			if (null == homeFragment) {
				homeFragment = new HomePageFragment();
				homeFragment.setMessageHandler(handler);
				t.add(CentralisResourceIds.id_content, homeFragment, tagHome);
			} else {
				homeFragment.setMessageHandler(handler);
				t.show(homeFragment);
				homeFragment.notifyTitleBarFinish();
				// currentTab still holds the previous tab here, so this tests for a tap on the tab
				// already showing, which asks the home fragment for a new token.
				if (currentTab == BPTabID1) {
					homeFragment.requestNewCToken();
				}
			}
			currentTab = BPTabID1;
			preferences.edit().putInt("root_tab_id", currentTab).commit();
			ClickEventLogger.logEventOld(this, "app.gddh.home");
			break;
		case BPTabID2:
			hideAllFragments(t);
			setTabSelected(BPTabID2);
			if (null == newsFragment) {
				newsFragment = new NewsHomeFragment();
				// A String in data becomes the "tab" argument for a new news fragment; an existing
				// one is told to select that tab by name instead.
				if(data != null && data instanceof String){
					String tab = (String) data;

					Bundle bundle = new Bundle();
					bundle.putString("tab", tab);
					newsFragment.setArguments(bundle);
				}

				t.add(CentralisResourceIds.id_content, newsFragment, tagNews);
			} else {
				t.show(newsFragment);
				if(data != null && data instanceof String){
					newsFragment.selectTabByName((String) data);
				}
				if (currentTab == BPTabID2) {
					newsFragment.refreshCurrentTab();
				}
			}
			currentTab = BPTabID2;// 更新当前选中的tab设置
			preferences.edit().putInt("root_tab_id", currentTab).commit();
			ClickEventLogger.logEventOld(this, "app.gddh.news");
			break;

		case BPTabID3:
			// Computed before currentTab is updated, so it is true only when arriving from another
			// tab.
			boolean autoRefresh = currentTab != BPTabID3;

			hideAllFragments(t);
			setTabSelected(BPTabID3);

			if (null == favorFragment) {
				favorFragment = new SelfFundFragment();
				t.add(CentralisResourceIds.id_content, favorFragment, tagFavor);
				favorFragment.setBusiCallback(new NewbieGuideListener(this));
			} else {
				t.show(favorFragment);
				if (currentTab == BPTabID3) {
					favorFragment.reload();
				}
			}
			currentTab = BPTabID3;
			preferences.edit().putInt("root_tab_id", currentTab).commit();
			// favorFragment is non-null here because the branch above creates it when missing.
			favorFragment.syncIfLoggedIn(autoRefresh);
			ClickEventLogger.logEventOld(this, "app.gddh.favor");
			break;

			
		case BPTabID4:
			hideAllFragments(t);
			setTabSelected(BPTabID4);
			if (null == marketFragment) {
				marketFragment = new MarketHomeFragment();
				marketFragment.setHandler(handler);
				t.add(CentralisResourceIds.id_content, marketFragment, tagMarket);
			} else {
				marketFragment.setHandler(handler);
				t.show(marketFragment);
                if (currentTab == BPTabID4) {
                    marketFragment.refreshCurrentPage();
                }
			}
			currentTab = BPTabID4;
			preferences.edit().putInt("root_tab_id", currentTab).commit();
			ClickEventLogger.logEventOld(this, "app.gddh.market");
			break;
		case BPTabID5:
			// When the gate is closed, nothing is hidden or added and the transaction below
			// commits empty.
			if (tradeEnabled) {
				tradeEnabled = false;
				handler.sendEmptyMessageDelayed(Protocol_ClickInteval, 2000);
				// Pushes this activity's class name onto GoBackStack before the trade tab is
				// shown.
				setGoBack();
				Bundle bundle = new Bundle();
				bundle.putBoolean("root", true);
				bundle.putBoolean("home", true);
				// Unlike the other tabs, the index is stored before the fragments are hidden and
				// shown.
				currentTab = BPTabID5;
				preferences.edit().putInt("root_tab_id", currentTab).commit();
				hideAllFragments(t);
				setTabSelected(BPTabID5);
				if (null == tradeFragment) {
					tradeFragment = new TradeMeFragment();
					tradeFragment.setMessageHandler(handler);
					t.add(CentralisResourceIds.id_content, tradeFragment, tagTrade);
				} else {
					tradeFragment.setMessageHandler(handler);
					t.show(tradeFragment);
					tradeFragment.notifyTitleBarFinish();
				}
				ClickEventLogger.logEventOld(this, "app.gddh.me");
			}
			break;
		// An unknown index changes nothing; an empty transaction is still committed.
		default:
			break;
		}
		t.commitAllowingStateLoss();
	}

	/**
	 * Greys all five icons and labels and sets fake bold on every label, including the selected
	 * one, since setTabSelected changes only the color.
	 */
	private void resetTabColors() {
		
		TextView tt1 = (TextView) tabLayout1.findViewById(CentralisResourceIds.btn_tab_bottom_1);
		tt1.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tt2 = (TextView) tabLayout2.findViewById(CentralisResourceIds.btn_tab_bottom_2);
		tt2.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tt3 = (TextView) tabLayout3.findViewById(CentralisResourceIds.btn_tab_bottom_3);
		tt3.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tt4 = (TextView) tabLayout4.findViewById(CentralisResourceIds.btn_tab_bottom_4);
		tt4.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tt5 = (TextView) tabLayout5.findViewById(CentralisResourceIds.btn_tab_bottom_5);
		tt5.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tv1 = (TextView) tabLayout1.findViewById(CentralisResourceIds.btn_tab_txt_1);/* 找到Tab中文字控件 */
		tv1.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tv2 = (TextView) tabLayout2.findViewById(CentralisResourceIds.btn_tab_txt_2);/* 找到Tab中文字控件 */
		tv2.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextView tv3 = (TextView) tabLayout3.findViewById(CentralisResourceIds.btn_tab_txt_3);/* 找到Tab中文字控件 */
		tv3.setTextColor(getResources().getColor(ColorResources.grey_333333));

		TextView tv4 = (TextView) tabLayout4.findViewById(CentralisResourceIds.btn_tab_txt_4);/* 找到Tab中文字控件 */
		tv4.setTextColor(getResources().getColor(ColorResources.grey_333333));

		TextView tv5 = (TextView) tabLayout5.findViewById(CentralisResourceIds.btn_tab_txt_5);/* 找到Tab中文字控件 */
		tv5.setTextColor(getResources().getColor(ColorResources.grey_333333));
		
		TextPaint tp1 = tv1.getPaint();
		tp1.setFakeBoldText(true);
		
		TextPaint tp2 = tv2.getPaint();
		tp2.setFakeBoldText(true);
		
		TextPaint tp3 = tv3.getPaint();
		tp3.setFakeBoldText(true);
		
		TextPaint tp4 = tv4.getPaint();
		tp4.setFakeBoldText(true);
		
		TextPaint tp5 = tv5.getPaint();
		tp5.setFakeBoldText(true);
	}

	/**
	 * Fragments that were never created are skipped, so this works before every tab has been
	 * visited.
	 */
	private void hideAllFragments(FragmentTransaction t) {
		if (homeFragment != null) {
			t.hide(homeFragment);
		}
		if (newsFragment != null) {
			t.hide(newsFragment);
		}
		if (favorFragment != null) {
			t.hide(favorFragment);
		}
		if (marketFragment != null) {
			t.hide(marketFragment);
		}
		if (tradeFragment != null) {
			t.hide(tradeFragment);
		}

	}

	/**
	 * 点击返回键触发
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here; handleBackPress decides whether to exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击返回键两次退出APP
	 */
	private long lastBackPressTime = 0;

	private void handleBackPress() {
		// For example, presses at 10000 and 11500 ms are 1500 apart and exit, while a press at
		// 13000 after one at 10000 only shows the toast again and restarts the window.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出安可理财", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
			return;
		}

		String lockString = AccountManager.getInstance().getLockPattern(FundRootActivity.this);
		if (lockString.equals("")) {
		}
		// The static flags below go back to their launch values, so a later start in the same
		// process repeats first-run work.
		AppConfig.pendingMessage = "";

		AppConfig.enablePush = true;

		HandlerManager.getInstance().release();

		NetWorkManager.setNetworkAvailable(false);

		AppDataCache.getInstance().getCache().put("isFirstRun", true);
		FundMoreListActivity.isFirstLaunch = true;

		ScreenStateReceiver.screenOn = false;
		// Closes every activity in ActivityStack, then this one. The cleanup after finish() still
		// runs because finish only schedules destruction.
		ActivityStack.getInstance().finishAll();
		WarningDialogHelper.reset();
		AppExitFlag.exiting = true;
		finish();

		StockQueryHelper.getInstance(this).closeDatabases();
		dialogUtil.dismissDialog();
		// Clears cached news data and the saved feedback photo list and feedback text on exit.
		CacheUtil.clearCache(FundRootActivity.this, "news");// 退出时清空新闻缓存数据
		//退出时清空反馈图片
		PrefsHelper.putObject(PrefsHelper.getPreferences(FundRootActivity.this), "selectedPhotoList", null);
		//退出时清空反馈内容
		PrefsHelper.getPreferences(FundRootActivity.this).edit().putString("feedbackContent", null).commit();
		System.gc();
	}

	private BroadcastReceiver screenReceiver;// 屏幕开启或关闭
	private NetworkDisconnectReceiver connectivityReceiver;
	private Animation fadeAnimation;
	
	/**
	 * Receives the log date that httpCompleted extracts from the Protocol_Key packet.
	 */
	private Handler logDateHandler = new LogDateHandler(this);

	/**
	 * 注册屏幕监听
	 */
	public void registerScreenReceiver() {
		// Registered once in initStartup and unregistered in onDestroy.
		IntentFilter intentfilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		intentfilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenReceiver = new ScreenStateReceiver();
		registerReceiver(screenReceiver, intentfilter);
	}

	/**
	 * 注册网络链接状态监听
	 */
	public void registerConnectivityReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityReceiver = new NetworkDisconnectReceiver();
		registerReceiver(connectivityReceiver, intentFilter);
	}

	/**
	 * handler 回调函数中调用
	 * 初始化 本地化相关 升级相关 init方法
	 */
	private void initManagers(){
		// Forces android.os.AsyncTask to load; a ClassNotFoundException is ignored.
		loadAsyncTaskClass();

		// The download task reports back through onDownloadComplete on this activity.
		fileDownloadTask = new FileDownloadTask();
		fileDownloadTask.setListener(this);
		// Local rare-character data is loaded first. The version request answers as a
		// Protocol_Rale response, which createProgressDialog compares with that local version.
		fundUserManager = new RareCharLoader(this);
		// 加载rale.xml文件
		fundUserManager.loadRareChars();
		//请求rale版本信息
		fundUserManager.requestRareCharVersion(this);
	}

	/**
	 * 预先加载AsyncTask类
	 */
	private static void loadAsyncTaskClass() {
		try {
			Class.forName("android.os.AsyncTask");
		} catch (ClassNotFoundException e) {
		}
	}

	/**
	 * Reloads the rare-character data so the newly downloaded file is used.
	 */
	@Override
	public void onDownloadComplete() {
		//重发载入
		fundUserManager.loadRareChars();
	}


	/**
	 * 比较rale.xml版本，有新版本时下载
	 */
	private void createProgressDialog(String json) {
		try {
			// optString returns an empty string when "version" is missing. An empty value differs
			// from a non-null local version, so it still triggers a download.
			JSONObject j = new JSONObject(json);
			String newVersion = j.optString("version");
			if(newVersion != null){
				//读取版本号
				String currentVersion = RareCharLoader.getRareCharData().getVersion();
				// A download happens only when local data reports a version and it differs. For
				// example, local "5" against server "6" fetches the file into the storage path as
				// rale.xml; with a null local version nothing is fetched.
				if (currentVersion != null && !currentVersion.equals(newVersion)) {
					// 下载新的rale.xml文件
					fileDownloadTask.execute(new String[]{ApiUrls.appConfig2Url + "config/rarechars/?AppVersion=" + AppUtils.getVersionName(this), StorageUtil.getStoragePath(this) + "rale.xml"});
				}
			}
		}catch (JSONException e){
			e.printStackTrace();
		}

	}

	@Override
	public void httpCompleted(NetworkResponse httpResponse) {

		// String responses are routed by requestId; anything else is treated as a
		// SocketResponseHandler holding the Protocol_Key packet.
		if (httpResponse != null && httpResponse instanceof StringResponse) {
			switch (((StringResponse) httpResponse).requestId) {
				case Protocol_AppConfig:
					UrlConfig.getInstance().saveUrlConfig(FundRootActivity.this, ((StringResponse) httpResponse).content);
					break;
				case Protocol_Rale:
					String htm = ((StringResponse) httpResponse).content;
					createProgressDialog(htm);
					break;
			}
		} else {
			byte[] pkg = ((SocketResponseHandler)httpResponse).getCache(Protocol_Key);
			if (pkg != null) {
			    // Marking first run done here stops onResume from sending the key request again.
			    AppDataCache.getInstance().getCache().put("isFirstRun", false);
				PackageReader pr = new PackageReader(pkg);

				// The packet holds two ints, date then time, and must be read in that order.
				int logDate = pr.readInt();
				int logTime = pr.readInt();
				MarketTimeUtil.setBaseDate(logDate, logTime);
				// 显示Log日期
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("log_date", String.valueOf(logDate));
				msg.setData(data);
				logDateHandler.sendMessage(msg);

			}
		}
	}

	@Override
	public void exception(Exception e, RequestError errorCode) {
	}

	/**
	 * 取消引导页面
	 */
	private void dismissIntro() {
		// Leaves full screen, hides the intro view, then builds the tabs using the state saved at
		// first launch.
		DeviceUtils.clearFullScreen(this);
		findViewById(CentralisResourceIds.rintro).setVisibility(View.GONE);
		AlphaAnimation hideAnim = new AlphaAnimation(2f, 0.001F);
		hideAnim.setDuration(1000);
		findViewById(CentralisResourceIds.rintro).startAnimation(hideAnim);
		initFragments(savedInstanceState);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Reaching page 4 ends the intro; any other page moves the disabled indicator from the
		// previous index to this one.
		if (position == 4) {
			dismissIntro();
		} else {
			indicatorImg[selectedIndex].setEnabled(true);
			indicatorImg[position].setEnabled(false);
			selectedIndex = position;
		}
	}

	/**
	 * Index of the indicator currently disabled; starts at 0.
	 */
	private int selectedIndex;

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Loads cache.html from the trade app URL into the layout's WebView, with storage and app
	 * cache turned on by configureWebView.
	 */
	private void loadCachePage() {
		webView = (WebView) findViewById(CentralisResourceIds.initwebview);
		configureWebView();
		webView.setWebViewClient(new RootWebViewClient(this));
		webView.loadUrl(ApiUrls.tradeAppLvsUrl + "/cache.html");
	}

	private void configureWebView() {
		// 启用 Web 存储
		webView.getSettings().setDomStorageEnabled(true);
		// 设置应用缓存的最大尺寸
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		// 设置WebView缓存文件路径
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		// 启用应用缓存
		webView.getSettings().setAppCacheEnabled(true);
	}

	/**************************** Handler DEFINE ***********************************/
	private static final int Protocol_AppConfig = 2325;

	/**
	 * requestId values matched in httpCompleted.
	 */
	private static final int Protocol_Rale = 26526;       // Rale Key

	/**
	 * Tab indices 0 to 4; they also index the colors in setTabSelected and the value saved as
	 * "root_tab_id".
	 */
	private final static int BPTabID1 = 0;

	private final static int BPTabID2 = 1;

	private final static int BPTabID3 = 2;

	private final static int BPTabID4 = 3;

	private final static int BPTabID5 = 4;

	/**
	 * Request key for the startup socket request sent from onResume; the same key reads its packet
	 * back in httpCompleted.
	 */
	private static final int Protocol_Key = 5023;
	private static final int Protocol_HttpFlag = 1;

	private static final int Android_2_2 = 8;

	/**
	 * Startup chain messages; each case in obtainMsg posts the next one after 600 ms.
	 */
	private static final int Protocol_Init = 1200;// 启动配置依次加载
	private static final int Protocol_App_Info = 1201;//   请求程序更新的信息。
	private static final int Protocol_Token = 1202;//   C-Token获得
	private static final int Protocol_Cbag = 1203;//   现金宝余额获得
	private static final int Protocol_Income = 1204;//   现金宝收益获得
	private static final int Protocol_Funds = 1205;//   FundList文件获得
	private final static int Protocol_ClickInteval = 1206; // 点击频度

	/**
	 * Messages that other code can post to this handler to switch tabs.
	 */
	private final static int WarmingBarGo1 = 3301;

	private final static int HomeTabGo2 = 3302;// 去首页Tab

    private final static int WarmingBarGo1Deposit = 3303;

    private final static int NewsTabGo3 = 3304;// 去新闻Tab

	private final static int GO_TT = 3305;
	/*********************** Handler Methods ****************************************/

	@Override
	public void obtainMsg(Message msg) {
		// Dispatches all handler messages: the startup chain, the trade-tab gate and tab-switch
		// requests.
		switch (msg.what) {
		case Protocol_Init: // 加载程序初始化--
			initAfterLoad();
			handler.sendEmptyMessageDelayed(Protocol_Token, 600);
			break;
		case Protocol_Token: // 获取登录令牌--
			FundRequestManager.getInstance(FundRootActivity.this).requestUcToken();
			handler.sendEmptyMessageDelayed(Protocol_Cbag, 600);
			break;
		case Protocol_Cbag: // 获取现金宝余额--
			FundRequestManager.getInstance(FundRootActivity.this).requestCashBagData();
			handler.sendEmptyMessageDelayed(Protocol_Income, 600);
			break;
		case Protocol_Income: // 获取现金宝收益--
			FundRequestManager.getInstance(FundRootActivity.this).requestCashIncomeData();
			handler.sendEmptyMessageDelayed(Protocol_Funds, 600);
			break;
		case Protocol_Funds: // 检查本地/网络的基金净值（价）版本--
			// There is no break here, so after the fund-list request control continues into
			// Protocol_App_Info and starts its ten-minute repeat.
			FundListCache.requestFundList(this);
		case Protocol_App_Info:
			sendRequest(UrlConfig.getInstance().buildAppInfoUrl(this, (short) 0));
			// 10 * 60 * 1000 = 600,000 ms between app-info requests.
			handler.sendEmptyMessageDelayed(Protocol_App_Info, 10 * 60 * 1000);// 10分钟
			break;

			case Protocol_ClickInteval:
				tradeEnabled = true;
				break;
			case WarmingBarGo1:
				switchTab(BPTabID3, null);
				break;
            case WarmingBarGo1Deposit:
                // When the warning dialog is shown, the switch to the fifth tab is skipped.
                if (WarningDialogHelper.checkAndShowWarning(FundRootActivity.this)) {
                    return;
                }
                switchTab(BPTabID5, null);
                break;
			case HomeTabGo2:
				switchTab(BPTabID1, null);
				break;

            case NewsTabGo3:
                // msg.obj is passed on as data, so a String here selects a news sub-tab by name.
                switchTab(BPTabID2, msg.obj);
                break;

			case GO_TT:
				switchTab(BPTabID2, "基金吧");
                break;
		}
	}

	@Override
	public void setGoBack() {
		Bundle b = new Bundle();
		b.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(b);
	}

	@Override
	protected void onDestroy() {
		// Exceptions are swallowed, including an unregister of a receiver that was never
		// registered.
		try {
			super.onDestroy();
			unregisterReceiver(screenReceiver);
			unregisterReceiver(connectivityReceiver);
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with this request code and a "success" extra of true opens the fifth tab, still
		// subject to the tradeEnabled gate.
		if (requestCode == 39321
				&& data != null &&
				data.getBooleanExtra("success", false)) {
			switchTab(BPTabID5, null);
		}
	}

	public void scheduleDeferredInit(){
		// RootLaunchRunnable runs 500 ms later on the same handler.
		handler.postDelayed(new RootLaunchRunnable(this), 500);
	}

	/**
	 * 如有需要显示新手引导
	 *
	 * @return whether the guide is shown
	 */

	boolean showGuideIfNeeded(String tag) {
		// A missing preference under tag means the guide has not been shown. The stub is inflated,
		// and the null check covers later calls, when the stub has already been replaced. This
		// method never writes the preference itself.
		String s = preferences.getString(tag, null);
		if (s == null) {
			ViewStub vs = (ViewStub) findViewById(CentralisResourceIds.newbie_guide_background);
			if (vs != null) {
				vs.inflate();
			}
			guideView = (GuideView) findViewById(CentralisResourceIds.newbie_guide_view);
			return true;
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
