/*
 * Shows a strip of stock index prices that refreshes itself from a JSONP endpoint. The constructor
 * inflates the layout, renders any cached response from SharedPreferences, and starts refreshing:
 * an immediate request when needed, plus a RefreshLoop thread that calls tick every 70 ms and
 * requests again every 100 ticks. Replies reach completed, and applyData parses them into
 * indexItems, caches them with the first row's time, and sends 10030 to IndexUpdateHandler. The
 * handler then fills the views or slides the price row out. The refreshing, firstLoad and
 * waitingForData flags are shared with the handler and the loop.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class StockIndexView extends LinearLayout implements ResponseListener{
	protected SharedPreferences prefs;
	TextView timeView,price1View;
	private TextView ratio1View, price2View, ratio2View;
	LinearLayout priceLayout;
	private TranslateAnimation slideAnimation;
	/**
	 * Preferences key for the raw response; timeKey holds the first row's update time in
	 * yyyy-MM-dd HH:mm:ss form.
	 */
	private final String cacheKey = "stock_info";
	private final String timeKey = cacheKey + "_time";
	/**
	 * Holds three rows after a complete parse; updateViews reads only the first two.
	 */
	private List<IndexItem> indexItems = new ArrayList<IndexItem>();
	/**
	 * Counts RefreshLoop ticks since the last request; tick resets it at 100 and requestData
	 * resets it too.
	 */
	private int tickCount = 0;


	Context context;

	/**
	 * refreshing keeps RefreshLoop running. The handler clears firstLoad on the first 10030
	 * message, and waitingForData stays true until updateViews gets past its three-row check.
	 */
	boolean refreshing = false;
	boolean firstLoad=true;
	boolean waitingForData=true;
	

	/**
	 * Colours for a '+' change (red), a signed negative change (green) and anything else (grey),
	 * read once from resources.
	 */
	private int greenColor, redColor, greyColor;


	public StockIndexView(Context context) {
		super(context);
		greenColor = getResources().getColor(ColorResources.datecolor_green);
		redColor = getResources().getColor(ColorResources.datecolor_red);
		greyColor = getResources().getColor(ColorResources.grey_6d6d72);
		this.context = context;
		// The handler must exist before init, because init may parse cached data and send 10030 to
		// it.
		handler = new IndexUpdateHandler(this);

		init();
	}
	private void init(){
		// Drops any earlier registration of this view as a NetManager listener before any request
		// is made.
		NetManager.getInstance().removeListener(this);
		LayoutInflater.from(context).inflate(LayoutIds.f_layout_fund_home_index, this);

		priceLayout = (LinearLayout) findViewById(CentralisResourceIds.price_layout);
		price1View = (TextView) findViewById(CentralisResourceIds.infoprice1);
		ratio1View = (TextView) findViewById(CentralisResourceIds.inforatio1);
		price2View = (TextView) findViewById(CentralisResourceIds.infoprice2);
		ratio2View = (TextView) findViewById(CentralisResourceIds.inforatio2);
		timeView = (TextView) findViewById(CentralisResourceIds.time);

		prefs = PrefsHelper.getPreferences(getContext());
		String cache = prefs.getString(cacheKey, null);
		// The cache is parsed without the sameness check and drawn at once. Its 10030 message is
		// handled after updateViews has set waitingForData to false, so the handler then slides
		// the row out.
		if (cache != null) {
			applyData(cache,false);
			updateViews();
		} else {
			timeView.setText("行情数据加载中...");
		}

		setOnClickListener(new IndexClickListener(this));

		// Called from the constructor, so each new view starts its own loop thread.
		startRefreshing();
	}

	/**
	 * Parses a JSONP response into three IndexItems. With shouldCompare set, it returns early when
	 * isSameAsCached reports no change. Any exception, for example fewer than three entries or
	 * short rows, is swallowed: no message is sent and the cache stays as it was, but indexItems
	 * may already be partly refilled.
	 */
	private void applyData(String json,boolean shouldCompare) {
		try {
			if(shouldCompare && isSameAsCached(json))
				return;
			// strip the JSONP callback wrapper
			int i = json.indexOf("(");
			int j = json.lastIndexOf(")");
			// The text between the first '(' and the last ')' must be a JSON array, so
			// callback([...]) yields [...]. Without parentheses, substring(0, -1) throws and the
			// parse is abandoned.
			String data = json.substring(i + 1, j);
			JSONArray jsonArray = new JSONArray(data);


			indexItems.clear();
			// Each entry is a comma-separated string whose fields 2 to 6 are code, price, change,
			// change rate and update time.
			for (int index = 0; index < 3; index++) {
				String item = jsonArray.getString(index);
				String[] array = item.split(",");
				IndexItem indexItem = new IndexItem();
				indexItem.setCode(array[2]);
				indexItem.setPrice(array[3]);
				// Any change except one starting with '-' or exactly 0.00 gets a '+' prefix, so
				// updateViews can colour by the first character. For example, 12.3 becomes +12.3,
				// -4.1 stays as it is, and 0.00 stays unsigned.
				if(array[4].charAt(0)=='-' || array[4].equals("0.00"))
				{
					indexItem.setChange(array[4]);
					indexItem.setChangeRate(array[5]);
				}else{
					indexItem.setChange("+"+array[4]);
					indexItem.setChangeRate("+"+array[5]);
				}
				indexItems.add(indexItem);

				// Only the first row's time is stored. It feeds the time line and the freshness
				// check in isTimeAfterCache.
				if (index == 0) {
					prefs.edit().putString(timeKey, array[6]).commit();
				}
			}
			// The cache and the 10030 message are written only after all three rows have parsed.
			prefs.edit().putString(cacheKey, json).commit();
			handler.sendEmptyMessage(10030);


		} catch (Exception ex) {
		}
	}

	/**
	 * Decides whether a response can be skipped. It returns false, meaning apply it, when there is
	 * no cache, when either payload fails to parse, or when the first row's time is newer than the
	 * stored time and the change check passes. When the time is not newer it returns true, so an
	 * unchanged timestamp is skipped.
	 */
	private boolean isSameAsCached(String json) {
		boolean result = true;
		String cache = prefs.getString(cacheKey, "");
		if (!cache.equals("")) {

			int i = json.indexOf("(");
			int j = json.lastIndexOf(")");
			String data = json.substring(i + 1, j);

			int cacheStart = cache.indexOf("(");
			int cacheEnd = cache.lastIndexOf(")");
			String cacheData = cache.substring(cacheStart + 1, cacheEnd);

			try {
				JSONArray jsonArray = new JSONArray(data);
				JSONArray cacheArray = new JSONArray(cacheData);

				if(isTimeAfterCache(jsonArray.getString(0).split(",")[6]))
				{
					if ( jsonArray.getString(0).split(",")[4] != cacheArray.getString(0).split(",")[4])
					{
						result = false;
					}
				}
			} catch (Exception ex) {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}
	private boolean isTimeAfterCache(String s) {
		boolean result = false;
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(s);
			// With no stored time, a fixed early default is used, so any parsable timestamp after
			// it counts as newer.
			Date info_time = sdf.parse(prefs.getString(timeKey, "2000-01-01 12:00:00"));
			// Only a strictly later time counts. An equal time or a parse failure returns false.
			if(d.getTime() - info_time.getTime() >0 )
			{
				result = true;
			}
		} catch (Exception ex) {
		}
		return result;
	}
	/**
	 * Needs at least three rows; with fewer it returns before clearing waitingForData. It copies
	 * the first two rows into the price and ratio views with one colour per row, then writes the
	 * session status together with the stored time.
	 */
	final void updateViews() {
		if (indexItems == null || indexItems.size() < 3) return;
		try {
			waitingForData = false;
			IndexItem item1 = indexItems.get(0), item2 = indexItems.get(1);
			int inforatio1color = greyColor,inforatio2color = greyColor;


			if (item1 != null) {
				// The colour comes from the first character of the change: '+' is red, '-'
				// followed by digits is green, and a lone '-' or an unsigned value such as 0.00 is
				// grey.
				if (item1.getChange().charAt(0) == '+') {
					inforatio1color = redColor;
				}else if (item1.getChange().charAt(0) == '-')
				{
					if(item1.getChange().length() == 1)
						inforatio1color = greyColor;
					else
						inforatio1color = greenColor;
				}else
					inforatio1color = greyColor;
			}

			if (item2 != null) {
				if (item2.getChange().charAt(0) == '+') {
					inforatio2color = redColor;
				}else if(item2.getChange().charAt(0) == '-') {
					if(item2.getChange().length() == 1)
						inforatio2color = greyColor;
					else
						inforatio2color = greenColor;
				}
				else
					inforatio2color = greyColor;
			}

			price1View.setTextColor(inforatio1color);
			price1View.setText(item1.getPrice());
			ratio1View.setTextColor(inforatio1color);
			ratio1View.setText(item1.getChangeRate());

			price2View.setTextColor(inforatio2color);
			price2View.setText(item2.getPrice());
			ratio2View.setTextColor(inforatio2color);
			ratio2View.setText(item2.getChangeRate());

			// The time line is written only when a time is stored and the session status is 0, 1
			// or 2; any other status leaves the previous text.
			if(!prefs.getString(timeKey, "").equals("")){
				if(MarketTimeUtil.getSessionStatus() == 0){
					timeView.setText("交易中，数据更新于："+prefs.getString(timeKey, ""));
				}else if(MarketTimeUtil.getSessionStatus() == 1){
					timeView.setText("待开盘，数据更新于："+prefs.getString(timeKey, ""));

				}else if(MarketTimeUtil.getSessionStatus() == 2){
					timeView.setText("已收盘，数据更新于："+prefs.getString(timeKey, ""));

				}
			}

		} catch (Exception ex) {

		}
	}
	/**
	 * Created in the constructor; applyData sends 10030 to it.
	 */
	public Handler handler;



	/**
	 * An immediate request goes out during a trading session, while no data has been drawn, or
	 * before the first 10030. A new RefreshLoop thread starts on every call regardless.
	 */
	public void startRefreshing() {
		refreshing = true;
		if(MarketTimeUtil.getSessionStatus() == 0 || waitingForData || firstLoad)
		{
			// The loading text replaces the time line only while the first price shows the '--'
			// placeholder.
			if(price1View.getText().toString().trim().equals("--"))
			{
				timeView.setText("行情数据加载中...");
			}
			requestData();
		}
		Thread refreshThread = new Thread(new RefreshLoop(StockIndexView.this));
		refreshThread.start();
	}

	/**
	 * On every 100th call, which is roughly every 7 seconds at 70 ms per tick, it requests again
	 * if MarketTimeUtil reports a trading day or no price is shown yet.
	 */
	public void tick() {
		tickCount++;
		if (tickCount >= 100) {
			tickCount = 0;
			if(MarketTimeUtil.isHkTradingToday() || price1View.getText().toString().trim().equals("--"))
			{
				requestData();
			}
		}
	}
	/**
	 * Resets the counter so the next periodic request comes 100 ticks after this one, including
	 * when RetryClickListener or startRefreshing makes the call. This view is the listener, so the
	 * reply arrives in completed.
	 */
	final void requestData() {
		tickCount = 0;
		NetManager.getInstance().sendRequest(getFundConfigRequest(), true, StockIndexView.this);

	}

	/**
	 * Code 2355 is matched against requestId in completed, so only this request's reply is parsed.
	 */
	public HttpRequest getFundConfigRequest() {
		String url = ApiUrls.numericAppUrl
				+ "?type=CT&cmd=0000011,3990012,3990062&sty=E1FD&st=z&sr=&p=&ps=&cb=callback&js=&token=YOUR_API_TOKEN";
		HttpRequest request = new HttpRequest(url); 
		request.code=2355;
		return request;
	}
	
	@Override
	public void completed(NetworkResponse result) {
		try{
			if (result != null && result instanceof StringResponse) {
				StringResponse stringResponse = (StringResponse) result;
				// Until a price is shown, the response is applied without comparison; after that,
				// isSameAsCached may skip it.
				if (stringResponse.requestId == 2355) {
					if(price1View.getText().toString().trim().equals("--")){
						applyData(stringResponse.content,false);
					}else{
						applyData(stringResponse.content,true);
					}
				} 
			} 
		}catch(Exception e){
			// exception has an empty body, so a failure here leaves the views as they are.
			exception(e,null);
		}
	}

	@Override
	public void exception(Exception exception, RequestError error) {
	}
	@Override
	public boolean acceptResponse(Request request) {
		// Accepts every response; completed filters them by request id.
		return true;
	}
	final void animateOut() {
		// Slides the price row up 100 pixels over 200 ms, with a SlideOutListener attached.
		slideAnimation = new TranslateAnimation(0, 0, 0, -100);
		slideAnimation.setDuration(200);
		slideAnimation.setAnimationListener(new SlideOutListener(this));
		priceLayout.startAnimation(slideAnimation);
	}

	final void animateIn() {

		// Slides the price row from 100 pixels below back into place over 200 ms, with a
		// SlideInListener attached.
		slideAnimation = new TranslateAnimation(0, 0, 100, 0);
		slideAnimation.setDuration(200);
		slideAnimation.setAnimationListener(new SlideInListener(this));
		priceLayout.startAnimation(slideAnimation);
	}

	/**
	 * 设置返回栈
	 */
	public void markGoBack() {
		// Pushes a bundle whose back2 entry is the hosting context's class name;
		// IndexClickListener calls this just before starting its activity.
		AppLog.info("GoBackStack", "Fragment.setGoBack:" + this.context.getClass().getName());
		Bundle args = new Bundle();
		args.putString("back2", this.context.getClass().getName());
		GoBackStack.pushBundle(args);
	}

}
