/*
 * Routes special URLs to native screens: handleUrl tests the URL against a fixed sequence of
 * markers, and the first match picks a branch. Most branches first drop repeated taps through
 * AppUtils.isRapidClick and let WarningDialogHelper show a warning in place of navigating. The
 * purchase branches URL-decode the text and pass it to an open helper, which reads the fund code
 * with getFundCode, builds a Fund and starts the target activity through FundPurchaseRouter. The
 * other branches build intents directly from query or bracketed parameters, parsed by the small
 * static helpers at the end.
 */
package com.elveza.android.fund.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.logevent.ClickEventLogger;

import org.json.JSONObject;

public class FundUrlRouter {
	/**
	 * handleUrl matches these markers as substrings of the lowercased URL, so they must stay
	 * lowercase to match. NEWS_DETAIL_PREFIX is the exception: it is matched case-sensitively
	 * against the URL as given.
	 */
	protected static String HQB_BUY_PREFIX = "ttjj-hqb-buy";//购买货币基金
	protected static String DQB_BUY_PREFIX = "ttjj-dqb-buy"; //购买定期宝
	protected static String NORMAL_BUY_PREFIX = "ttjj-normal-buy";  //购买普通基金
	protected static String FUND_DETAIL_PREFIX = "ttjj-funddetail"; //打开基金详情页
	protected static String OPEN_ACCOUNT_PREFIX = "ttjj-openaccount"; //开户页面
	protected static String ZSB_HOME_PREFIX = "ttjj-zsb-home";  //指数宝首页
	protected static String ZSB_FUND_LIST_PREFIX = "ttjj-zsb-fundlist";  //打开指数宝基金列表页面
	protected static String ZSB_FUND_OPER_PREFIX = "ttjj-zsb-fundoper"; // 指数宝基金操作页面
	protected static String SCHEDULED_OPER_PREFIX = "ttjj-scheduled-oper"; // 转直投组合操作页面
	protected static String TOPIC_PAGE_PREFIX = "emfundapp:topicpage"; //打开专题页
	protected static String GO_JJB_COMPANY_PREFIX = "emfundapp:gojjbcompany"; //基金宝公司活动页
	protected static String NEWS_DETAIL_PREFIX = "eastmoney://page/newsdetail"; //新闻详情页

	/**
	 * 处理url
	 * 一些跨模块的url走这个方法
	 * @return 是否已处理该url
	 */
	public static boolean handleUrl(BaseFundActivity activity, String url) {
		DebugLogger.info("intent_url", "shouldOverrideUrlLoading:" + url);
		// Set to true as soon as any marker matches. It stays true even when the tap is dropped as
		// rapid or a warning is shown, so the caller treats the URL as consumed in those cases
		// too.
		boolean isOutsideUrl = false;
		// Only the first matching branch runs, so the order of these tests decides which screen a
		// URL that holds several markers opens. The two huodong branches open product home pages
		// without parsing any parameter.
		if (url.toLowerCase().contains("ttjj-huodong-hqb")) {
			isOutsideUrl = true;

			// Returning here skips navigation when AppUtils.isRapidClick flags the tap, while
			// still reporting the URL as handled.
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}

			// checkAndShowWarning returning true means a warning took the place of navigation. The
			// page opens only when it returns false.
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.cashpalm.FundCashTreasureActivity", null);
			}
		} else if (url.toLowerCase().contains("ttjj-huodong-dqb")) {
			isOutsideUrl = true;

			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}

			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.fixedpalm.activity.FundFixedHomeActivity", null);
			}
		}else if(url.toLowerCase().contains(HQB_BUY_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				// The URL is decoded before the helper splits it on ? and &, so encoded separators
				// in the query are parsed as plain characters.
				openCashTreasureRecharge(activity, TextFormatUtil.urlDecode(url));
			}
		}else if(url.toLowerCase().contains(DQB_BUY_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				openFixedPurchase(activity, TextFormatUtil.urlDecode(url));
			}
		}else if(url.toLowerCase().contains(NORMAL_BUY_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				openFundPurchase(activity, TextFormatUtil.urlDecode(url));
			}
		}else if(url.toLowerCase().contains(FUND_DETAIL_PREFIX)){
			isOutsideUrl = true;
			
			// Unlike the buy branches, the detail page opens with no rapid-click or warning check,
			// and it opens even when no fund code is found.
			openFundDetail(activity, TextFormatUtil.urlDecode(url));
		}else if(url.toLowerCase().contains(OPEN_ACCOUNT_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				// The native open-account flow opens as an HTML5 page only when the global config
				// enables trading and a trade URL is set. Otherwise the user goes to the first SMS
				// verification step.
				String tradeUrl = GlobalConfigManager.getInstance().getTradeUrl(activity);
				Intent intent = null;
				if (
						GlobalConfigManager.getInstance().isTradeEnabled(activity)
						&&
						!TextFormatUtil.isEmptyValue(tradeUrl)
						){
					
					intent = new Intent();
					intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
					intent.putExtra("title", activity.getResources().getString(StringRes.title_openaccount));
					intent.putExtra("url", tradeUrl);
					intent.putExtra("style", 17);
				}else{
					intent = new Intent();
					intent.setClassName(activity, "com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1");
				}
				activity.startActivity(intent);
			}
		}else if(url.toLowerCase().contains(ZSB_HOME_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				FundPurchaseRouter.startPageIfNotCurrent(activity, "com.elveza.android.fund.indexpalm.activity.FundIndexPalmHomeActivity",null);
			}
		}else if(url.toLowerCase().contains(ZSB_FUND_LIST_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				FundPurchaseRouter.startPageIfNotCurrent(activity, "com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity",null);
			}
		}else if(url.toLowerCase().contains(ZSB_FUND_OPER_PREFIX)){ // 指数宝基金投资页
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				openIndexPalmPurchase(activity,TextFormatUtil.urlDecode(url));
			}
		}else if(url.toLowerCase().contains(SCHEDULED_OPER_PREFIX)){ // 转直投基金投资页
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			if (!WarningDialogHelper.checkAndShowWarning(activity)) {
				openFundThrowCreate(activity,TextFormatUtil.urlDecode(url));
			}
		}else if(url.toLowerCase().contains("open_dfcf_app")){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			// getLaunchIntentForPackage gives null when that package has no launchable entry. In
			// that case nothing opens, yet the URL still counts as handled. On success the current
			// activity is finished.
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppConfig.berlinPackage);
			if (intent != null){
				activity.startActivity(intent);
				activity.finish();
			}
		}else if (url.toLowerCase().contains(TOPIC_PAGE_PREFIX)) {
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			// The topic and company branches pass the raw, undecoded URL to their helpers.
			openAdWithId(activity,url);
		}else if(url.toLowerCase().contains(GO_JJB_COMPANY_PREFIX)){ //基金宝公司活动页
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			openAdFromJson(activity, url);
		}else if(url.contains("native=emopenaccount")){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			Intent intent = new Intent();
			intent.setClassName(activity, "com.talbenor.android.emopenaccount.activity.EMOpenAccountActivity");
			intent.putExtra("emopenaccounturl", url);
			activity.startActivity(intent);
		}else if(url.contains(NEWS_DETAIL_PREFIX)){
			isOutsideUrl = true;
			
			if (AppUtils.isRapidClick()) {
				return isOutsideUrl;
			}
			
			Intent intent = new Intent();
			intent.setClassName(activity,"com.elveza.android.fund.news.activity.FundNewsArticleActivity");
			Bundle b = new Bundle();
			// getNewsId gives an empty string when no newsid parameter exists, and the article
			// screen is still started in that case.
			b.putString("newsCode", getNewsId(url));
			intent.putExtras(b);
			activity.startActivity(intent);
		}
		
		return isOutsideUrl;
	}

	/**
	 * 打开公司活动专题页
	 */
	private static void openAdFromJson(BaseFundActivity activity, String url) {
		// Example: a URL ending in ({"url":"p1"}) gives params {"url":"p1"} and adUrl p1. A JSON
		// parse failure or a missing url key leaves adUrl empty, and then no activity starts.
		String params = extractParams(url);
		if (!TextFormatUtil.isEmptyValue(params)) {
			String adUrl = "";
			try {
				JSONObject jsonObject = new JSONObject(params);
				adUrl = jsonObject.optString("url");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(!TextFormatUtil.isEmptyValue(adUrl)){
				Intent intent = new Intent();
				intent.putExtra("commonurl", adUrl);
				intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
				intent.putExtra("html5type", 2);
				activity.startActivity(intent);
			}
		}
	}
	
	/**
	 * 打开活期宝充值页
	 */
	protected static void openCashTreasureRecharge(BaseFundActivity activity, String url){
		// The click event is logged before the code is checked, so it is recorded even when the
		// no-data message ends the flow.
		ClickEventLogger.logEventOld(activity, "zhuantiming.jjcpsell");

		Fund fund = new Fund();
		String code = getFundCode(url);
		// getFundName always returns an empty string, so the name stored on the fund is empty.
		String name = getFundName(code);
		fund.setmFundCode(code);

		if (TextFormatUtil.isEmptyValue(code)) {
			activity.getDialogUtil().showMessage("暂无数据");
			return;
		} else {
			fund.setmFundName(name);
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("fund", fund);
		// The recharge value tells the cash treasure screen to go to its recharge page after it
		// opens.
		bundle.putString("cashtreasure_gopage", "recharge");//recharge-充值页
		FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.cashpalm.FundCashTreasureActivity", bundle);
	}
	
	/**
	 * 定期宝购买页面
	 */
	protected static void openFixedPurchase(BaseFundActivity activity, String url) {
		
		ClickEventLogger.logEventOld(activity, "zhuantiming.jjcpsell");

		Fund fund = new Fund();
		String code = getFundCode(url);

		if (TextFormatUtil.isEmptyValue(code)) {
			activity.getDialogUtil().showMessage("暂无数据");
			return;
		} else {
			String name = getFundName(code);
			fund.setmFundCode(code);
			fund.setmFundName(name);
		}

		// The code must be known to FixedDepositRepository as a fixed-term fund. Any other code
		// gets a short toast and no navigation.
		if (FixedDepositRepository.getInstance(activity).findFixedFund(code) == null) {
			Toast.makeText(activity, "非定期宝基金", Toast.LENGTH_SHORT).show();
			return;
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("fund", fund);
		FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity", bundle);
	}
	
	private static void openAdWithId(BaseFundActivity activity,String url){
		// Stays empty when the URL has no query. The ad activity is still started, with an empty
		// adid.
		String id="";
		
		if(url.contains("?")){
			String contenString = url.substring(
	        		url.indexOf("?") + 1,
					url.length());
			String[] paramsString = contenString.split("\\&");
			for(int i= 0;i<paramsString.length;i++){
				// Each parameter is lowercased, so the id value comes out lowercased too. The loop
				// does not stop at a match, so the last parameter containing id= wins. Example:
				// ?ID=AB12&target=x gives id ab12.
				String param = paramsString[i].toLowerCase();
				if (param.contains("id=")) {
					id = param.substring(
							param.indexOf("id=") + 3,
							param.length());
				}else if(param.contains("target=")){
					String target = param.substring(
							param.indexOf("target=") + 7,
							param.length());
				}
			}
		}
		
		Intent intent = new Intent();
		intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
		intent.putExtra("adid", id);
		activity.startActivity(intent);
	}

	/**
	 * 打开基金详情页
	 */
	protected static void openFundDetail(BaseFundActivity activity,String url){
		FundInfo fund = new FundInfo();
		fund.setCode(getFundCode(url));
		// getFundCode is run again on the same URL here. The name is empty, and the detail page
		// opens even when the code is empty.
		fund.setName(getFundName(getFundCode(url)));
		FundDetailLauncher.openFundDetail(activity, fund);
	}

	/**
	 * 转投资组合操作页
	 */
	protected static void openFundThrowCreate(BaseFundActivity activity,String url){
		// As in the recharge flow, the event is logged before the empty-code check, and the name
		// stored is always empty.
		ClickEventLogger.logEventOld(activity, "zhuantiming.jjcpsell");

		Fund fund = new Fund();
		String code = getFundCode(url);
		String name = getFundName(code);
		fund.setmFundCode(code);

		if (TextFormatUtil.isEmptyValue(code)) {
			activity.getDialogUtil().showMessage("暂无数据");
			return;
		} else {
			fund.setmFundName(name);
		}

		Bundle bundle = new Bundle();
		bundle.putSerializable("fund", fund);
		FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity", bundle);
	}
	
	/**
	 * 打开基金购买页面
	 */
	protected static void openFundPurchase(BaseFundActivity activity,String url){
		// Unlike the other purchase helpers, this one logs no click event, and it goes through
		// FundPurchaseRouter.openPageForFund instead of startPageIfNotCurrent.
		Fund fund = new Fund();
		String code = getFundCode(url);
		if (TextFormatUtil.isEmptyValue(code)) {
			activity.getDialogUtil().showMessage("暂无数据");
			return;
		} else {
			String name = getFundName(code);
			fund.setmFundCode(code);
			fund.setmFundName(name);
		}
		
		FundPurchaseRouter.openPageForFund(
				activity,
				"com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity",
				fund);
	}
	
	/**
	 * 指数宝基金买入
	 */
	protected static void openIndexPalmPurchase(BaseFundActivity activity,String url){
		ClickEventLogger.logEventOld(activity, "zhuantiming.jjcpsell");

		Fund fund = new Fund();
		String code = getFundCode(url);

		if (TextFormatUtil.isEmptyValue(code)) {
			activity.getDialogUtil().showMessage("暂无数据");
			return;
		} else {
			String name = getFundName(code);
			fund.setmFundCode(code);
			fund.setmFundName(name);
			
			// The purchase screen gets the fund twice: as a FundIndexPalmPurchaseBean under its
			// KEY, and as a Fund under the key fund.
			FundIndexPalmPurchaseBean  data = new FundIndexPalmPurchaseBean();
			data.setFundCode(code);
			data.setFundName(name);
			Bundle b = new Bundle();
			b.putSerializable(FundIndexPalmPurchaseBean.KEY, data);
			b.putSerializable("fund", fund);
			FundPurchaseRouter.startPageIfNotCurrent(activity,"com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity", b);
		}
	}
	
	/**
	 * 获取基金名称，目前固定返回空串
	 */
	protected static String getFundName(String fundCode){
		return "";
	}

	/**
	 * 解析基金代码
	 */
	public static String getFundCode(String url){
		// Returns the text after the first = of the first query parameter whose text contains id
		// anywhere, case-sensitively. Example: x?fundid=000001&k=1 splits into fundid=000001 and
		// k=1 and returns 000001. A matching parameter without = is returned whole, and a URL
		// without ? gives an empty string.
		if(url.contains("?")){
			String contenString = url.substring(
	        		url.indexOf("?") + 1,
					url.length());
			String[] paramsString = contenString.split("&");
			for(int i= 0;i<paramsString.length;i++){
				String param = paramsString[i];
				if (param.contains("id")) {
					return param.substring(param.indexOf("=")+1,param.length());
				}
			}
		}
		return "";
	}

	/**
	 * 解析news的id
	 */
	public static String getNewsId(String url){
		// Same scan as getFundCode, but it looks for the substring newsid. Example:
		// x?newsid=12345&k=1 returns 12345.
		if(url.contains("?")){
			String contenString = url.substring(
					url.indexOf("?") + 1,
					url.length());
			String[] paramsString = contenString.split("&");
			for(int i= 0;i<paramsString.length;i++){
				String param = paramsString[i];
				String text = "newsid";
				if (param.contains(text)) {
					return param.substring(param.indexOf("=") + 1, param.length());
				}
			}
		}
		return "";
	}

	/**
	 * 解析括号中的参数
	 */
	protected static String extractParams(String url) {

		// Returns the text between the first ( and the last ). It returns null when there is no (,
		// or when the text from the first ( to the end is exactly (). Example: f({"a":1}) gives
		// {"a":1}.
		if (url.contains("(")) {
			String content = url.substring(
	        		url.indexOf("("),
					url.length());
			if(!content.equals("()")){
				return url.substring(url.indexOf("(") + 1, url.lastIndexOf(")"));
			}
		}
		return null;
	}
}
