/*
 * Shows the detail of one held fund: a header fragment above a tabbed ViewPager of list pages, and
 * a bottom bar of buy, sell and more buttons. onCreate reads the fund extra, then sets up the
 * title bar, the bottom bar and the body in that order, because the title uses the fund and
 * startLoading needs the loading board found in initView. List scrolling arrives through onScroll2
 * and page changes through the pager callbacks, and both move the shared header by the same
 * clamped offset. A dividend request is parsed in httpCompleted and handed to obtainMsg, which
 * opens the modify screen.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundtrade.AnimResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.dividend.FundDividendModifyActivity;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.fundtrade.bean.TradeConfirmInfo;
import com.elveza.android.fund.fundtrade.ui.FundMoreDialog;
import com.elveza.android.fund.fundtrade.ui.FundSellDialog;
import com.elveza.android.fund.fundtrade.ui.HoldFundBuyDialog;
import com.elveza.android.fund.fundtrade.ui.SellCardDialog;
import com.elveza.android.fund.fundtrade.util.DividendBean;
import com.elveza.android.fund.ui.PagerSlidingTabStrip;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.scroll.ScrollListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.util.log.DebugLog;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金持仓详情界面
 */
public class FundHoldDetailActivity extends FundBaseActivity implements
		OnPageChangeListener, ScrollListener,GoBackListener {

	/**
	 * True below API 11, where View.setTranslationY is not available. The scroll code then moves
	 * the header with scrollTo and keeps the offset in scrollOffset.
	 */
	public static final boolean isOldSdk = Integer.valueOf(Build.VERSION.SDK_INT) < 11;

	ViewPager pager;
	HoldPagerAdapter pagerAdapter;

	LinearLayout bottomLayout;
	LinearLayout bottomTagLayout;
	private TextView bottomTagDate;
	ImageView bottomCloseTag;
	TextView buyButton;
	TextView sellButton ,moreButton;

	// 动画类型
	private Animation bottomInAnim, bottomOutAnim;

	FundRefreshView loadingBoard;

	Fund fund;
	/**
	 * Must be set before requestDividend, openBuyPage or updateBottomBar run; sellFund alone
	 * returns early when it is null.
	 */
	TradeConfirmInfo tradeInfo;

	/**
	 * Holds the first dividend entry from the last successful reply, and obtainMsg passes it to
	 * the modify screen.
	 */
	private DividendBean dividendBean;
	
	HoldFundBuyDialog buyDialog;
	FundMoreDialog moreDialog;

	/**
	 * headerHeight is the scroll distance reported once the list's first row has left the screen.
	 * minTranslation is the lowest translation the header may reach and is the lower clamp in
	 * onScroll2.
	 */
	int headerHeight;
	int minTranslation;
	/**
	 * Positive offset last passed to headerView.scrollTo on old systems. The pager callbacks pass
	 * its negation, so pages get the same sign that newer systems read from getTranslationY.
	 */
	private int scrollOffset;

	GTitleBar titleBar;

	private LinearLayout headerView;
	FundHoldHeaderFragment headerFragment;
	PagerSlidingTabStrip tabStrip;

	/**
	 * Handler message codes posted by httpCompleted and checked in obtainMsg. They must stay
	 * distinct so success can be told from failure.
	 */
	private int msgDividendReady = 8;
	private int msgDividendFailed = 9;

	/**
	 * Starts true, so onResume skips the header refresh until this flag is cleared.
	 */
	boolean needReload = true;

	/**
	 * One listener instance serves the title's right button and the buy, sell, more and close-tag
	 * buttons.
	 */
	private View.OnClickListener clickListener = new HoldDetailClickListener(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(FundTradeLayout.f_hold_detail_activity);
		readFundExtra();
		initTitleBar();
		initBottomViews();
		initView();
		
		loadingBoard.startLoading();
	}

	private void readFundExtra() {

		// fund stays null when the intent has no extras, and initTitleBar then keeps the default
		// title.
		Bundle b = getIntent().getExtras();
		if (b != null) {
			fund = (Fund) b.getSerializable("fund");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On resume the header's share detail is reloaded only when needReload is false, with the
		// progress bar shown first. The network task state is restored in every case.
		if (!needReload) {
			showProgressBar(1);
			headerFragment.requestShareDetail();
		}
		NetworkUtil.restoreTaskStatus(this);
	}

	public ViewPager getViewPager() {
		return pager;
	}

	@Override
	protected void initView() {
		super.initView();

		// 主体部分
		headerView = (LinearLayout) findViewById(FundTradeIds.header_view);
		headerFragment = (FundHoldHeaderFragment) getSupportFragmentManager()
				.findFragmentById(FundTradeIds.header_fragment);
		pager = (ViewPager) findViewById(FundTradeIds.pager);
		tabStrip = (PagerSlidingTabStrip) findViewById(FundTradeIds.tabs);

		loadingBoard = (FundRefreshView) findViewById(FundTradeIds.loading_board);
		loadingBoard.setOnRefreshClick(new HoldDetailLoadingCallback(this));
		
		// Both callbacks hold this activity, so the loading board's refresh tap and the header's
		// detail data come back here.
		headerFragment.setDetailCallback(new HoldDetailDataCallback(this));
	}

	private void initTitleBar() {
		titleBar = (GTitleBar) findViewById(FundTradeIds.title_my_fund_detail);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 77, "基金持仓详情");
		if (fund != null) {
			// The fund name and code replace the fixed title only when both are present; a null
			// fund or a missing part keeps the default.
			if (fund.getmFundName() != null && fund.getmFundCode() != null) {
				titleBar.setTitleAndSubtitle(fund.getmFundName(), fund.getmFundCode());
			}
		}
		// 左侧返回按钮
		titleBar.getLeftButton().setOnClickListener(new ReturnClickListener(this));
		titleBar.getSecondRightBtn().setVisibility(View.GONE);
		titleBar.getRightButton().setText("基金详情");
		titleBar.getRightButton().setOnClickListener(clickListener);
	}

	/** 底部栏 */
	private void initBottomViews() {
		bottomLayout = (LinearLayout) findViewById(FundTradeIds.detail_bottom_layout);
		bottomTagLayout = (LinearLayout) findViewById(FundTradeIds.fund_hold_bottom_tag);
		bottomTagDate = (TextView) findViewById(FundTradeIds.bottom_tag_date);
		bottomCloseTag = (ImageView) findViewById(FundTradeIds.bottom_close_tag);
		buyButton = (TextView) findViewById(FundTradeIds.fund_buy);
		// 赎回按钮
		sellButton = (TextView) findViewById(FundTradeIds.fund_sell);
		// 更多按钮
		moreButton = (TextView) findViewById(FundTradeIds.fund_more);

		// Each animation gets a listener holding this activity. updateBottomBar starts
		// bottomInAnim when the bar is not yet visible.
		bottomInAnim = AnimationUtils.loadAnimation(this, AnimResources.bottom_in);
		bottomInAnim.setAnimationListener(new FadeInAnimationListener(this));
		bottomOutAnim = AnimationUtils.loadAnimation(this, AnimResources.bottom_out);
		bottomOutAnim.setAnimationListener(new FadeOutAnimationListener(this));

		buyButton.setOnClickListener(clickListener);
		sellButton.setOnClickListener(clickListener);
		moreButton.setOnClickListener(clickListener);
		bottomCloseTag.setOnClickListener(clickListener);
	}

	/**
	 * The request code set here is the requestId that httpCompleted matches. The progress bar
	 * shown here is closed by obtainMsg on either result message.
	 */
	final void requestDividend() {
		showProgressBar(1);
		HttpRequest request = new HttpRequest(ApiUrls.dividendsListUrl);
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("UserId", AccountManager.getInstance().getUser().getCustomerNo(this));
		params.put("FundCode", tradeInfo.getFundCode());
		request.params = RequestParams.buildSessionParams(this, params);
		request.code = 30007;
		System.out.println(ApiUrls.dividendsListUrl);
		sendRequest(request);
	}
	
	/**
	 * Opens the web trade page for this fund after pushing this screen on GoBackStack.
	 * fundBusinType and mininvest default to 0 and empty. They become 0 and the trade time when
	 * cancellation is possible, or 1 and the pay method when the trade is confirmed; cancellation
	 * wins if both hold.
	 */
	final void openBuyPage(){
		setGoBack();
		Intent intent = new Intent();
		intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		String fundCode = tradeInfo.getFundCode();
		String fundbusintype = "0";
		String mininvest = "";
		
		if(tradeInfo.isCanCancel()){
			fundbusintype = "0";
			mininvest = tradeInfo.getTradeTime();
		}else if (tradeInfo.isConfirmed()) {
			fundbusintype = "1";
			mininvest = tradeInfo.getPayMethod();
		}
		
		String uid = Base64.encodeToString(AccountManager.getInstance().getUser().getCustomerNo(this).getBytes(), Base64.DEFAULT);
		intent.putExtra("commonurl", UrlConfig.getAssetUrl()+"#goPage=tradeIndexView&fundCode="+fundCode+"&mininvest="+mininvest+"&fundBusinType="+fundbusintype+"&lastPage=native&btnType=Buy&uid="+uid);
		startActivity(intent);
	}
	
	final void sellFund(){
		// Selling is allowed only when tradeInfo exists and auto-redeem or split is set; otherwise
		// the tap is ignored with no message.
		if (tradeInfo==null || !(tradeInfo.isAutoRedeem() || tradeInfo.isSplit())) {
			return;
		}
		{
			LogEventUtil.sendLog(this, "dp.gdbtn.sale");
			
			// 若持仓为0份则不能赎回，给出提示
			if (tradeInfo.getApplyNo() != null &&tradeInfo.getApplyNo().length() >0) {
				// A value that fails to parse is swallowed by the catch and the sale continues.
				// Only a parsed value of 0 or less stops with a toast.
				try{
					double dApplyNo=Double.valueOf(tradeInfo.getApplyNo());
					if (dApplyNo<= 0) {
						Toast.makeText(this, "没有可卖份额", Toast.LENGTH_SHORT).show();
						return;
					}
				}catch (Exception e) {
				}
			}
			
			// x、z 类型的持仓进入网页展示
			if("x,z,X,Z".contains(tradeInfo.getFundType())){
			
				setGoBack();
				Intent intent = new Intent();
				intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("commonurl", UrlConfig.getAssetUrl()+"#uid="+AccountManager.getInstance().getUser().getCustomerNo(this)+"&v="+AppUtils.getVersion()+"&lastPage=native&platid=1&isapp=1&showNavbar=0&fromPlat=1");
				startActivity(intent);
			}else{
				// The branches are tried in order. Any group opens the card dialog. More than one
				// detail, or exactly one detail on an enabled trade, opens the share dialog. A
				// single detail on a disabled trade is handled below. No details gives a toast.
				if (tradeInfo.getGroups()!=null && tradeInfo.getGroups().size()>=1) {
					// 卡片式赎回弹框
					new SellCardDialog(this, tradeInfo).show();
				}else if (null != tradeInfo.getDetails() && tradeInfo.getDetails().size() > 1) {//持仓基金有多只可赎回基金，弹出选择份额框
					new FundSellDialog(this, tradeInfo, null).show();
				}else if (null != tradeInfo.getDetails() && tradeInfo.isEnabled() && tradeInfo.getDetails().size() == 1) {
					new FundSellDialog(this, tradeInfo, null).show();
				}else if (null != tradeInfo.getDetails() && tradeInfo.getDetails().size() == 1 ) {//持仓只有1只基金且可赎回
					FundTradeItem item = tradeInfo.getDetails().get(0);
					// A null market value or exactly the string "0" counts as nothing to sell.
					// Rank 1 items open a property web page; all other items go to native
					// redemption.
					if ( item != null&& item.getMarketValue()!=null &&! item.getMarketValue().equals("0")) {
						if (item.getRank() == 1) {//特例持仓
							Intent intent = new Intent();
							intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
							intent.putExtra("commonurl", UrlConfig.getPropertyUrl()+"?pfId="+item.getDisplayName()+"&bkAccNo="+item.getChangePercent());
							setGoBack();
							startActivity(intent);
						} else {	
							// 单只可赎回基金
							AssetsData data = new AssetsData();
							data.setFundCode(tradeInfo.getFundCode());
							data.setFundName(tradeInfo.getFundName());
							data.setFundType(tradeInfo.getFundType());
							
								// Only the last four characters of the item's unit-price value
								// become the card number. A value ending in 1234 gives 1234, and
								// values shorter than four characters leave it unset.
								String bankNo = item.getUnitPrice();
								if (bankNo != null && bankNo.length() >= 4) {
									data.setBankCardNo(bankNo.substring(bankNo.length() - 4));
								}
								data.setBankAccount(item.getChangePercent());
								data.setBankCode(item.getItemName());
								data.setBankName(item.getItemCode());
								data.setAvailableShare(item.getCostPrice());
								data.setShareID(item.getMarketValue());
								
								// business_module defaults to 1 when the intent lacks it.
								RedemptionHelper.startRedemptionNextHold(this,getIntent().getIntExtra("business_module", 1), data,true);
						}
					} else {
						Toast.makeText(this, "没有可卖份额", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this, "没有可卖份额", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/** 设置底部栏名称等 */
	void updateBottomBar(TradeConfirmInfo cTradeInfo) {

		// Fund type and share count are read from the tradeInfo field, but the sale flags and
		// redeem date come from the argument, so both must be non-null.
		buyButton.setBackgroundDrawable(getResources().getDrawable(
				DrawableIds.bg_hold_buy_click_red));
		if ("x,z".contains(tradeInfo.getFundType())) {
			buyButton.setText("购买");
		}else {
			buyButton.setText("购买/定投");
		}
		buyButton.setTextColor(Color.parseColor("#FFFFFF"));

		// Sellable when auto-redeem or split is set, the same test sellFund uses. The button then
		// shows red text, turning grey when the share count parses to 0 or less, and it keeps its
		// click listener either way. The redeem-date tag is hidden in this case.
		if (cTradeInfo.isAutoRedeem() || cTradeInfo.isSplit()){
			sellButton.setBackgroundDrawable(getResources().getDrawable(
					DrawableIds.bg_item_click_grey));
			sellButton.setText("卖出");
			sellButton.setTextColor(Color.parseColor("#ff4400"));
			
			// 若持仓为0份则不能赎回，给出提示
			if (tradeInfo.getApplyNo()!=null && tradeInfo.getApplyNo().length() >0) {
				try{
					double dApplyNo=Double.valueOf(tradeInfo.getApplyNo());
					if (dApplyNo<= 0) {
						sellButton.setTextColor(Color.parseColor("#999999"));
					}
				}catch (Exception e) {
				}
			}
			
			bottomTagLayout.setVisibility(View.GONE);
		} else { // 不可赎回
			sellButton.setBackgroundColor(Color.parseColor("#e4e4e4"));
			sellButton.setText("暂停赎回");
			sellButton.setTextColor(Color.parseColor("#cccccc"));

			// A null, empty or literal "null" redeem type hides the tag; any other value is shown
			// as the redeem open day.
			if (cTradeInfo.getRedeemType()==null ||
					cTradeInfo.getRedeemType().equals("")|| cTradeInfo.getRedeemType().equals("null")) {
				bottomTagLayout.setVisibility(View.GONE);
			} else {
				bottomTagLayout.setVisibility(View.VISIBLE);
				bottomTagDate.setText("赎回开放日：" + cTradeInfo.getRedeemType());
			}
		}

		// The bar animates in only when it is not already visible, so later refreshes do not
		// replay bottomInAnim.
		if (bottomLayout.getVisibility() != View.VISIBLE) {
			bottomLayout.clearAnimation();
			bottomLayout.startAnimation(bottomInAnim);
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// Only string responses carrying the dividend request code are handled; every other
		// response is ignored here.
		if (response != null && response instanceof StringResponse) {
			StringResponse stringResponse = (StringResponse)response;
			if (stringResponse.requestId == 30007) {
				try {
					DebugLog.log("FundHoldFundDetailActivity", stringResponse.content);
					JSONObject mainObject = new JSONObject(stringResponse.content);
					// Only the first entry of DividendList is used. A false Success flag, an empty
					// or missing list, or a JSONException each post the failure message, which
					// only closes the progress bar.
					if (mainObject.optBoolean("Success")) {
						JSONObject dataObject = mainObject.optJSONObject("Data");
						JSONArray beans = dataObject.optJSONArray("DividendList");
						if (beans != null && beans.length()>0) {
							dividendBean = new DividendBean((JSONObject)beans.get(0));
							dividendBean.setTips(dataObject);
							handler.sendEmptyMessage(msgDividendReady);
						}else {
							handler.sendEmptyMessage(msgDividendFailed);
						}
					}else {
						handler.sendEmptyMessage(msgDividendFailed);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(msgDividendFailed);
				}
			}
		}
	}
	@Override
	public void setGoBack() {
		// Pushes a bundle naming this class under back2 onto GoBackStack. It is called when this
		// screen opens another page.
		Bundle bundle = new Bundle();
		bundle.putString("back2", getClass().getName());
		GoBackStack.pushBundle(bundle);
	}
	@Override
	public void obtainMsg(Message msg) {
		super.obtainMsg(msg);
		// On success, closes the progress bar and opens the modify screen with the bean and
		// HoldFundDetail set. ResultClickListener reads that extra to come back here instead of
		// going to the dividend list.
		if (msg.what == msgDividendReady) {
			closeProgress(1);
			Intent intent = new Intent(this,FundDividendModifyActivity.class);
			intent.putExtra("Bean", dividendBean);
			intent.putExtra("HoldFundDetail", true);
			startActivityForResult(intent,0);
			setGoBack();
		}else if (msg.what == msgDividendFailed) {
			closeProgress(1);
		}
	}
	/**
	 * During a swipe, position is the left page. If that page is not the current one, it is the
	 * page coming into view; otherwise the right page (position + 1) is. That page is given the
	 * header's current offset so its list lines up when it appears. For example, with current page
	 * 1, dragging toward page 0 picks page 0, and dragging toward page 2 picks page 2.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (positionOffsetPixels > 0) {
			int currentItem = pager.getCurrentItem();
			SparseArrayCompat<ScrollListener> scrollTabHolders = pagerAdapter.getFragments();
			ScrollListener currentHolder;
			if (position < currentItem) {
				currentHolder = scrollTabHolders.valueAt(position);
			} else {
				currentHolder = scrollTabHolders.valueAt(position + 1);
			}
			if (isOldSdk) {
				currentHolder.onScrollStateChanged(-scrollOffset);
				headerView.postInvalidate();
			}else {
				currentHolder.onScrollStateChanged((int) headerView
						.getTranslationY());
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onPageSelected(int position) {
		// Gives the newly selected page the header's offset, then logs one event code for page 0
		// and another for every other page.
		ScrollListener currentHolder = pagerAdapter.getFragments().valueAt(
				position);
		if (isOldSdk) {
			currentHolder.onScrollStateChanged(-scrollOffset);
			headerView.postInvalidate();
		}else {
			currentHolder.onScrollStateChanged((int) headerView
					.getTranslationY());
		}
		
		if (position == 0) {
			LogEventUtil.sendLog(this, "dp.gn.yktj");
		} else {
			LogEventUtil.sendLog(this, "dp.gn.jyjlbtn");
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onScrollStateChanged(int scrollState) {

	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onScroll2(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount,int pageIndex) {
		// Only the visible page's list may move the header, so scroll reports from other pages are
		// ignored.
		if (pager.getCurrentItem()==pageIndex) {
			int scrollY = getListScrollY(view);
			// 旧版本系统用 scrollTo 移动头部，新版本用 translationY
			if (isOldSdk) {
				// The header follows the list up by scrollY but stops at minTranslation. With
				// minTranslation -200, scrollY 120 gives -120 and scrollY 300 gives -200. On old
				// systems the header scrolls by the positive 120 or 200, which is stored in
				// scrollOffset.
				scrollOffset = -Math.max(-scrollY, minTranslation);
				headerView.scrollTo(0, scrollOffset);
				headerView.postInvalidate();
			}else {
				headerView.setTranslationY(Math.max(-scrollY, minTranslation));
			}
		}
	}
	
	// 列表的滚动距离，首项滚出后按头部高度计
	private int getListScrollY(AbsListView absListView) {
		// While row 0 is first on screen, the result is how far that row's top sits above the
		// list. Once any later row is first, headerHeight is returned instead. A list with no
		// children gives 0.
		View c = absListView.getChildAt(0);
		int scrollY = 0;
		if (c != null) {
			int firstVisiblePosition = absListView.getFirstVisiblePosition();
			int top = c.getTop();
			if (firstVisiblePosition >= 1) {
				scrollY = headerHeight;
			} else {
				scrollY = -top;
			}
		}
		return scrollY;
	}
	
	
}
