/*
 * Singleton that fetches, caches and parses two server payloads for the market screen: an ad
 * config and a grid icon list. The build methods create HttpRequests whose query carries platform,
 * version, screen and channel data. saveConfig keeps the config's "datas" object in memory and in
 * preferences, and getTopAds and getBottomAds turn it into MarketAdItem lists. saveSudoku stores
 * the icon list, and getSudokuItems parses it or falls back to five built-in entries when nothing
 * is stored.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.bean.MarketSudokuItemBean;
import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarketSudokuManager {
	/**
	 * Created eagerly; getInstance only builds a new one if this is null.
	 */
	private static MarketSudokuManager instance = new MarketSudokuManager();

	public static String STATUS_NORMAL = "0";
	public static String STATUS_ENABLED = "1";
	public static String STATUS_PENDING = "2";
	public static String STATUS_ERROR = "-1";

	/**
	 * Used only by parseSudokuItems to start loading each item's front image.
	 */
	private ImageLoader imageLoader;
	/** 缓存的配置数据（datas） */
	private String configJson;
	private ArrayList<FundSudokuItems> sudokuItems;

	private MarketSudokuManager() {
		imageLoader = new ImageLoader();
		sudokuItems = new ArrayList<FundSudokuItems>();
	}

	public static MarketSudokuManager getInstance() {
		if (instance == null) {
			instance = new MarketSudokuManager();
		}
		return instance;
	}

	/**
	 * Builds the ad config request; the app name, the OS release and device details go into the
	 * query string, and a requestCode of 0 is treated as "not given".
	 */
	public HttpRequest buildAppInfoUrl(Context context, short requestCode) {
		String appName = "ttjj";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			// The label is compared with two fixed labels, giving "dqb" or "hqb"; anything else,
			// or a failed package lookup caught below, leaves the default "ttjj".
			appName = pinfo.applicationInfo.loadLabel(pm).toString().equals("定期宝") ? "dqb" : (pinfo.applicationInfo.loadLabel(pm).toString().equals("活期宝") ? "hqb" : "ttjj");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Hashtable<String, String> paramTable = new Hashtable<String, String>();
		paramTable.put("platId", "2");
		paramTable.put("appName", appName);
		paramTable.put("appVersion", AppUtils.getVersionName(context));
		paramTable.put("osVersion", Build.VERSION.RELEASE);
		paramTable.put("screen", AppUtils.getScreenSize(context));
		paramTable.put("MarketChannel", AppUtils.getChannel(context));

		String url = AppEnvironment.getInstance(context).getAdConfigUrl() + RequestParams.toUrlQuery(paramTable);
		HttpRequest urlRequest = new HttpRequest(url);
		DebugLog.log("AAA", "url::::::::::::" + urlRequest.url);
		// Example: buildAppInfoUrl(ctx, (short) 0) gets code 2208, while buildAppInfoUrl(ctx,
		// (short) 5) keeps 5.
		if (requestCode != 0)
			urlRequest.code = requestCode;
		else
			urlRequest.code = 2208;

		return urlRequest;
	}

	/**
	 * Keeps only responses whose resultCode is "0", storing the "datas" object as text both in
	 * memory and under "fund_config". If "datas" is missing, the toString call throws, the catch
	 * swallows it and the earlier config stays in place.
	 */
	public void saveConfig(Context context, String json) {
		if (!TextFormatUtil.isEmptyValue(json)) {
			DebugLogger.info("AAA", "savejson:" + json);
			try {
				JSONObject rawObj = new JSONObject(json);
				if (rawObj.optString("resultCode").equals("0")) {
					configJson = rawObj.optJSONObject("datas").toString();
					DebugLogger.info("AAA", "datas:" + configJson);
					PrefsHelper.getPreferences(context).edit().putString("fund_config", configJson).commit();

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Prefers the in-memory copy and reads preferences only when that is empty, so it can return
	 * null before any config was saved.
	 */
	public String getConfig(Context context) {
		if (TextFormatUtil.isEmptyValue(configJson)) {
			configJson = PrefsHelper.getPreferences(context).getString("fund_config", null);
		}
		return configJson;
	}

	/**
	 * Reads preferences rather than the in-memory copy, so getTopAds and getBottomAds only parse a
	 * config that was persisted.
	 */
	public boolean hasConfig(Context context) {
		String json = PrefsHelper.getPreferences(context).getString("fund_config", null);
		return !TextFormatUtil.isEmptyValue(json);
	}

	/**
	 * Like buildAppInfoUrl but without app name or OS version, and its default code is 1444 when
	 * requestCode is 0.
	 */
	public HttpRequest buildFundInfoUrl(short requestCode, Context context) {
		Hashtable<String, String> paramTable = new Hashtable<String, String>();
		paramTable.put("platId", "2");
		paramTable.put("appVersion", AppUtils.getVersionName(context));
		paramTable.put("screen", AppUtils.getScreenSize(context));
		paramTable.put("MarketChannel", AppUtils.getChannel(context));

		String url = AppEnvironment.getInstance(context).getSudokuUrl() + RequestParams.toUrlQuery(paramTable);
		HttpRequest httpRequest = new HttpRequest(url);

		if (requestCode == 0) {
			httpRequest.code = 1444;
		} else {
			httpRequest.code = requestCode;
		}
		DebugLogger.info("AAA", httpRequest.getUrl());
		return httpRequest;
	}

	public boolean hasSudoku(Context context) {
		String json = PrefsHelper.getPreferences(context).getString("MARKET_SUDOKU", null);
		return !TextFormatUtil.isEmptyValue(json);
	}

	public String getSudoku(Context context) {
		return PrefsHelper.getPreferences(context).getString("MARKET_SUDOKU", null);
	}

	/**
	 * Returns true only when "MarketIconList" is present and non-empty, storing its JSON text
	 * under "MARKET_SUDOKU"; on missing key or unparsable input it returns false and leaves any
	 * stored list unchanged.
	 */
	public boolean saveSudoku(Context context, String json) {
		try {
			JSONObject rawObj = new JSONObject(json);
			String sudokuJson = rawObj.optString("MarketIconList", "");
			if (!sudokuJson.equals("")) {
				PrefsHelper.getPreferences(context).edit().putString("MARKET_SUDOKU", sudokuJson).commit();
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}

	public ArrayList<MarketSudokuItemBean> getSudokuItems(Context context) {
		ArrayList<MarketSudokuItemBean> sudokuItems = new ArrayList<MarketSudokuItemBean>();

		// 硬编码[基金净值，基金估值，基金排行，定投排行，基金评级]
		String[] titlesName = { "基金净值", "基金估值", "基金排行", "定投排行", "基金评级" };
		// The three arrays are parallel: index i gives the title, drawable and type id of one
		// built-in item, and id -1 marks these entries as built in.
		int[] imageIds = { DrawableIds.gridpic13_unpressed, DrawableIds.gridpic14_unpressed, DrawableIds.gridpic21_unpressed, DrawableIds.gridpic41_unpressed, DrawableIds.gridpic22_unpressed };
		int[] typeIds = { 6, 7, 8, 14, 9 };
		if (!hasSudoku(context)) {
			// 没有数据则采用硬编码模式

			for (int i = 0; i < titlesName.length; i++) {
				MarketSudokuItemBean bean = new MarketSudokuItemBean();
				bean.setId(-1);
				bean.setTitle(titlesName[i]);
				bean.setFrontImgId(imageIds[i]);
				bean.setTypeId(typeIds[i]);
				sudokuItems.add(bean);
			}
		} else {
			// 解析已保存的宫格数据
			sudokuItems = parseSudokuItems(context, getSudoku(context), false);
		}

		return sudokuItems;
	}

	/**
	 * A null jsonData means the stored list is parsed. Items are added as they are read, so a
	 * failure part way through returns the items before it; e.g. an element without "FrontImg"
	 * throws from getString, and only the earlier elements are returned.
	 */
	public ArrayList<MarketSudokuItemBean> parseSudokuItems(Context context, String jsonData, boolean needImage) {

		DebugLogger.info("AAA", "refineSudoku:--->");
		ArrayList<MarketSudokuItemBean> resutSudokuBeans = new ArrayList<MarketSudokuItemBean>();

		JSONArray jsonArray = null;
		try {
			if (jsonData == null) {
				jsonData = getSudoku(context);

			}
			jsonArray = new JSONArray(jsonData);

			for (int i = 0; i < jsonArray.length(); i++) {
				MarketSudokuItemBean bean = new MarketSudokuItemBean();
				JSONObject jsonOtio = jsonArray.getJSONObject(i);
				bean.setId(jsonOtio.optInt("Id"));
				bean.setTypeId(jsonOtio.optInt("NewTypeId"));
				bean.setTypeName(jsonOtio.optString("NewTypeName"));
				bean.setBackgroundImg(jsonOtio.optString("BackgroundImg"));
				bean.setFrontImg(jsonOtio.getString("FrontImg"));
				bean.setTitle(jsonOtio.optString("Title"));
				bean.setSubtitle(jsonOtio.optString("SubTitle"));
				bean.setAdId(jsonOtio.optString("AdId"));
				bean.setHot(jsonOtio.optString("Hot"));
				// The link URL is filled from the "HotBg" field.
				bean.setLinkUrl(jsonOtio.optString("HotBg"));
				resutSudokuBeans.add(bean);

				// 预加载图片，结果不使用
				if (!TextFormatUtil.isEmptyValue(bean.getFrontImg()) && imageLoader.loadDrawable(context, bean.getFrontImg(), true, true, new NoopDrawableCallback(this)) != null) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resutSudokuBeans;
	}

	/**
	 * Returns an empty list when no config is persisted or it cannot be parsed, but null when the
	 * config has no "MarketTopList" array. Each element supplies AdId, Image, ShortLink and Type;
	 * title, subtitle and tip stay null.
	 */
	public ArrayList<MarketAdItem> getTopAds(Context context) {
		ArrayList<MarketAdItem> items = new ArrayList<MarketAdItem>();
		if (hasConfig(context)) {
			String json = getConfig(context);

			try {
				JSONObject jsonObj = new JSONObject(json);
				JSONArray jsonArray = jsonObj.optJSONArray("MarketTopList");
				if (jsonArray == null) {
					items = null;
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {

						MarketAdItem adItem = new MarketAdItem(this);

						// A non-object element makes optJSONObject return null, and the exception
						// stops the loop with the items already added.
						adItem.adId = jsonArray.optJSONObject(i).optString("AdId");
						adItem.image = jsonArray.optJSONObject(i).optString("Image");
						adItem.shortLink = jsonArray.optJSONObject(i).optString("ShortLink");
						adItem.type = jsonArray.optJSONObject(i).optString("Type");
						items.add(adItem);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return items;
	}

	// Tip	文案
	// TipColor	文案颜色
	// Title	标题
	// HotKey	标题高亮
	// SubTitle	副标题
	// SubHotKey	副标题高亮
	public ArrayList<MarketAdItem> getBottomAds(Context context) {
		ArrayList<MarketAdItem> items = new ArrayList<MarketAdItem>();
		if (hasConfig(context)) {
			String json = getConfig(context);

			try {
				JSONObject jsonObj = new JSONObject(json);
				JSONArray jsonArray = jsonObj.optJSONArray("MarketBottomList");

				if (jsonArray == null) {
					items = null;
				} else {

					for (int i = 0; i < jsonArray.length(); i++) {

						MarketAdItem adItem = new MarketAdItem(this);

						adItem.adId = jsonArray.optJSONObject(i).optString("AdId");
						adItem.setTip(jsonArray.optJSONObject(i).optString("Tip"));
						adItem.setTipColor(jsonArray.optJSONObject(i).optString("TipColor"));

						// The title must be assigned before highlightTitle runs, because
						// highlighting rewrites the current field value; the same order holds for
						// the subtitle below.
						adItem.title = jsonArray.optJSONObject(i).optString("Title");
						adItem.highlightTitle(jsonArray.optJSONObject(i).optString("HotKey"));
						adItem.subTitle = jsonArray.optJSONObject(i).optString("SubTitle");
						adItem.highlightSubTitle(jsonArray.optJSONObject(i).optString("SubHotKey"));
						items.add(adItem);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return items;
	}
}
