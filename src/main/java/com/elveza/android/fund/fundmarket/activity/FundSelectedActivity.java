/*
 * Fund-company filter screen: a pinned-header list grouped by the first character of each
 * company's abbreviation, with an alphabet index beside it and a purchasable-only switch kept in
 * preferences. On start it parses the company JSON from the preferences cache, or from a bundled
 * raw resource when the cache is empty or unparsable, fills companyGroupsCache and posts message
 * 1; obtainMsg then builds the adapter. A fresh list is requested from the server at the same
 * time, but httpCompleted only stores it in preferences, so it is shown the next time the screen
 * opens. The list position is saved on back and restored once the adapter is set.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.MiscResIds;
import com.elveza.android.fund.fundmarket.adapter.AlphabetSectionAdapter;
import com.elveza.android.fund.fundmarket.bean.FundFilterParams;
import com.elveza.android.fund.ui.sectionlist.AlphabetListView;
import com.elveza.android.fund.ui.sectionlist.PinnedHeaderListView;
import com.elveza.android.fund.ui.switchbutton.SwitchButton;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundSelectedActivity extends FundBaseActivity implements GoBackListener {
	private GTitleBar titleBar;
	/**
	 * 是否可购按钮
	 */
	SwitchButton canBuySwitch;
	/**
	 * Purchasable-only flag; onCreate loads it from preferences (default true) before initView
	 * copies it onto canBuySwitch.
	 */
	boolean canBuy = false;
	private RelativeLayout modifyLayout;
	ImageView showCompanyImg;
	AlphabetListView brandListView;
	private PinnedHeaderListView pinnedListView;
	/**
	 * 基金公司
	 */
	AlphabetSectionAdapter companyAdapter;

	Animation rotateAnim;
	Animation rotateBackAnim;
	/**
	 * Set from the "from_type" intent extra; the ranking and star-rating screens pass "jjph" and
	 * "jjpj".
	 */
	String fromType = "";
	/**
	 * 基金公司
	 */
	protected LinkedHashMap<String, List<FundFilterParams>> companyGroups;
	/**
	 * Insertion-ordered, so groups appear in the order their first company occurs in the data
	 * rather than sorted by key; parseCompanies only appends to it.
	 */
	protected LinkedHashMap<String, List<FundFilterParams>> companyGroupsCache = new LinkedHashMap<String, List<FundFilterParams>>();
	/**
	 * Preferences key holding the last server response body for the company list.
	 */
	private static String companysCacheKey = "fund_companys_data_440";
	/**
	 * Preferences key for the purchasable-only flag.
	 */
	private static String selectedBuyCacheKey = "fund_selected_buy";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromType = getIntent().getStringExtra("from_type");
		setContentView(LayoutResIds.f_activity_fund_selected);
		// Must be read before initView, whose updateSwitch copies canBuy onto the switch.
		canBuy = readCanBuyFlag();
		initView();
	}

	@Override
	protected void initView() {
		titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
		TitleBarConfigurator.setupTitleBar(this, titleBar, 67, "筛选");
		titleBar.getLeftButton().setOnClickListener(new SelectedBackClickListener(this));
		titleBar.getLeftButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		titleBar.getLeftButton().setText("取消");
		titleBar.getLeftSpecialButton().setOnClickListener(new SelectedResetClickListener(this));
		titleBar.getRightButton().setTextColor(Color.parseColor("#FF4400"));
		titleBar.getRightButton().setOnClickListener(new SelectedDoneClickListener(this));
		canBuySwitch = (SwitchButton) findViewById(FundMarketIds.can_buy_fund_swtich);
		modifyLayout = (RelativeLayout) findViewById(FundMarketIds.layout_modifyPassword);
		showCompanyImg = (ImageView) findViewById(FundMarketIds.show_company_img);
		brandListView = (AlphabetListView) findViewById(FundMarketIds.brand_alphabetlistview);
		pinnedListView = (PinnedHeaderListView) findViewById(FundMarketIds.pinnedheader_listview);
		pinnedListView.setPinnedHeaderView(getLayoutInflater().inflate(LayoutResIds.pinnedheaderlistview_header_layout,
				pinnedListView, false));

		canBuySwitch.setOnCheckedChangeListener(new SelectedCheckedListener(this));
		rotateAnim = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_180);
		rotateBackAnim = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_ni_180);
		modifyLayout.setOnClickListener(new SelectedExpandClickListener(this));
		// Hidden until updateArrow decides from AppConfig.enablePush whether the alphabet index is
		// expanded.
		brandListView.setVisibility(View.INVISIBLE);
		updateSwitch();
		// Cached or bundled data is parsed first, so the list appears without waiting for the
		// network request that follows.
		onDownloadComplete();
		requestCompanies();
		updateArrow();
	}

	private void onDownloadComplete() {
		String companyCacheData = new PrefsHelper().getString(this, companysCacheKey);
		// A missing or empty cache falls back to the raw resource; either way parsing starts with
		// isDefault false, so one more fallback to the raw data is allowed on a parse error.
		if (companyCacheData == null || companyCacheData.length() == 0) {
			companyCacheData = readRawCompanies();
			parseCompanies(companyCacheData, false);
		} else {
			parseCompanies(companyCacheData, false);
		}
	}

	private boolean readCanBuyFlag() {
		return new PrefsHelper().getBoolean(this, selectedBuyCacheKey, true);
	}

	void saveCanBuyFlag(boolean canbuy) {
		new PrefsHelper().putBoolean(this, selectedBuyCacheKey, canbuy);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Stores the first visible row in AppConfig.retryCount, which obtainMsg passes to
	 * setSelection; the null check covers calls made before initView has found the list.
	 */
	final void saveScrollPosition() {
		if (pinnedListView != null) {
			// 保存列表位置
			AppConfig.retryCount = pinnedListView.getFirstVisiblePosition();
		}
	}

	private void updateSwitch() {
		if (canBuy) {
			canBuySwitch.setChecked(true);
		} else {
			canBuySwitch.setChecked(false);
		}
	}

	/**
	 * 更新箭头
	 */
	private void updateArrow() {
		// AppConfig.enablePush chooses the expanded state: up arrow with the index shown, or down
		// arrow with it hidden.
		if (AppConfig.enablePush) {
			showCompanyImg.setImageResource(DrawableResources.s_fund_arraw_up);
			brandListView.setVisibility(View.VISIBLE);
		} else {
			showCompanyImg.setImageResource(DrawableResources.s_fund_arraw_down);
			brandListView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 请求基金公司信息
	 */
	private void requestCompanies() {
		String url = UrlConfig.getFundApiUrl() + "FundCompanyBaseList.ashx";
		HttpRequest rq = new HttpRequest(url);
		rq.responseCharset = "UTF-8";
		// Request code 10002 identifies this request; httpCompleted below does not check it.
		rq.code = 10002;

		// Only the basic parameters built by RequestParams from an empty table are sent.
		rq.params = RequestParams.buildBasicParams(this, new Hashtable<String, String>());
		AppLog.info("MKT", "url:" + rq.url + "  " + rq.params);
		sendRequest(rq);
	}

	/**
	 * 读取raw文件下的基金公司信息
	 */
	private String readRawCompanies() {
		String res = "";
		try {
			InputStream in = getResources().openRawResource(MiscResIds.fundcompanys);
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
			byte[] data = new byte[in.available()];
			in.read(data);
			res = EncodingUtils.getString(data, "UTF-8");
			in.close();
		} catch (Exception e) {
			// If anything fails before decoding, the trace is printed and the empty string is
			// returned, which parseCompanies then rejects as invalid JSON.
			e.printStackTrace();
		}
		return res;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void httpCompleted(NetworkResponse response) {
		// Only a StringResponse body is kept; it is cached without parsing, so the current list
		// stays as it is and the new data is used on the next onDownloadComplete.
		if (response != null && response instanceof StringResponse) {
			StringResponse sr = (StringResponse) response;
			PrefsHelper ph = new PrefsHelper();
			ph.putString(this, companysCacheKey, sr.content);
		}
	}

	private void parseCompanies(String data, boolean isDefault) {
		try {
			String code = data;
			JSONObject mainDataObject = new JSONObject(code);
			// Expected shape: an object whose "Datas" array holds one object per company; a
			// missing array throws JSONException and triggers the fallback below.
			JSONArray datas = mainDataObject.getJSONArray("Datas");
			int nChangedDatasCount = datas.length();
			JSONObject item = null;
			FundFilterParams ci = null;
			for (int i = 0; i < nChangedDatasCount; i++) {
				item = datas.optJSONObject(i);
				ci = new FundFilterParams();
				// optString yields an empty string for missing keys, so absent fields leave no
				// nulls in the bean; ABBNAME goes into type and feeds the group key.
				ci.setCode(item.optString("COMPANYCODE"));
				ci.setName(item.optString("SNAME"));
				ci.setType(item.optString("ABBNAME"));
				ci.setRemark(item.optString("FUNDCOUNT"));
				ci.setExtra(item.optString("JJRS"));
				ci.setTitle(item.optString("ESTABDATE"));

				// The group key is the first character of the trimmed ABBNAME. Entries with an
				// empty ABBNAME are skipped.
				String sortName = ci.getType().trim();
				if (sortName.length() == 0) {
					continue;
				}
				// Example: ABBNAME " Alpha Fund " trims to "Alpha Fund" and is filed under "A".
				String key = sortName.substring(0, 1);
				// Companies whose code appears in AppConfig.pendingMessage are flagged as
				// updating.
				if (AppConfig.pendingMessage != null && AppConfig.pendingMessage
						.contains(ci.getCode())) {
					ci.setUpdating(true);
				}
				// The first company for a key opens a new group list; later ones are appended,
				// keeping data order within each group.
				if (companyGroupsCache.get(key) == null) {
					List<FundFilterParams> oneGroup = new ArrayList<FundFilterParams>();
					oneGroup.add(ci);
					companyGroupsCache.put(key, oneGroup);
				} else {
					companyGroupsCache.get(key).add(ci);
				}
			}
			// Posted only after the whole array is grouped; obtainMsg then builds the list from
			// companyGroupsCache.
			handler.sendEmptyMessage(1);
		} catch (JSONException e) {
			e.printStackTrace();
			// isDefault stops the recursion: a bad cache retries once with the raw resource, and a
			// bad raw resource ends here.
			if (!isDefault) {
				data = readRawCompanies();
				parseCompanies(data, true);
			}
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		super.obtainMsg(msg);
		// companyGroups refers to the same map as the cache, not a copy; msg.what is not checked.
		companyGroups = companyGroupsCache;
		companyAdapter = new AlphabetSectionAdapter<>(this, companyGroups, pinnedListView, brandListView);
		// The same adapter serves as both scroll listener and data source, and it receives both
		// lists at construction.
		pinnedListView.setOnScrollListener(companyAdapter);
		pinnedListView.setAdapter(companyAdapter);
		// Restores the row saved by saveScrollPosition; it must follow setAdapter so the position
		// refers to the new rows.
		pinnedListView.setSelection(AppConfig.retryCount);
	}

	@Override
	public void onBackPressed() {
		// The position is recorded before the default back handling leaves the screen.
		saveScrollPosition();
		super.onBackPressed();
	}

	@Override
	public void setGoBack() {
		Bundle bundle = new Bundle();
		// Pushes a bundle naming this class under "back2" onto GoBackStack.
		bundle.putString("back2", this.getClass().getName());
		GoBackStack.pushBundle(bundle);
	}
}
