/*
 * Picks one of five server environments and publishes its endpoint addresses into static ApiUrls
 * fields. A lazily created singleton builds five EnvironmentConfig URL tables. The static
 * environmentFlags array records which one is chosen, and SharedPreferences mirrors it under
 * alphaKey through backupKey. Construction (when preferences exist), reload, selectEnvironment and
 * a completed saveAddresses all call applyEnvironment. That method picks the index, sets debug
 * mode and the log server, sets ApiUrls.appConfig2Url through setBaseUrl, and fills the trade and
 * service URLs from the table or from a saved base address. The config getters read
 * ApiUrls.appConfig2Url at call time, so they follow the last apply.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.LogEventConfig;

public class AppEnvironment {

	/**
	 * Makes getAddress read the forget-password keys instead of the base keys; a change reaches
	 * ApiUrls only at the next applyEnvironment.
	 */
	private boolean forgetPasswordMode;
	/**
	 * Preference keys for environmentFlags[0] through [4] in this order; the constructor, reload
	 * and selectEnvironment read or write the five in the same order.
	 */
	public static String alphaKey = "alpha";
	public static String betaKey = "beta";
	public static String officialKey = "official";
	public static String lvsKey = "lvs";
	public static String backupKey = "backup";
	/**
	 * Static, so one value for the process; set by setDebugMode and loadDebugMode and read through
	 * isDebugMode.
	 */
	private static boolean debugMode = false;
	/**
	 * Created once by getInstance and kept for the process.
	 */
	private static AppEnvironment instance;
	/**
	 * Indexed like environmentFlags; applyEnvironment may swap slot 4 between backupUrls and
	 * internalBackupUrls.
	 */
	private EnvironmentConfig[] environments;
	/**
	 * Candidates for ApiUrls.appConfig2Url: applyEnvironment passes 2 for environments 3 and 4, 1
	 * for environment 1 and 0 otherwise. The getters append paths with no separator, and these
	 * entries supply it with their trailing slash.
	 */
	private String baseUrls[] = new String[] {
			"https://config-internal.example/",
			"https://config-test.example/",
			"https://config-two.example/", };

	/**
	 * Labels shared by every EnvironmentConfig, matched by position with the URL table slots.
	 */
	private String apiGroupNames[] = new String[] {
			"老接口",
			"新接口BUSS",
			"新接口Trade",
			"新接口User",
			"活期宝",
			"appconfig",
			"fundex2",
			"fundsoft",
			"帮助中心",
			"意见反馈",
			"fundex",
			"新配置",
			"资讯正文",
			"未使用",
			"积分系统",
			"基金吧",
	"交易查询"};

	/**
	 * URL table for environment 0; every table keeps the same slot order. applyEnvironment reads
	 * slots 4, 5, 6, 9, 10, 12 and 14 for every environment, 7 and 8 for all but environment 2,
	 * and 0 to 3 only for environment 2.
	 */
	private String internalUrls[] = new String[] {
			"http://203.0.113.32:8000",
			"http://203.0.113.32:8000",
			"http://203.0.113.32:8000",
			"http://203.0.113.32:8000",
			"http://203.0.113.31/app",
			"http://config-one.example/test",
			"fund-test-two.example",
			"http://fund-test.example/fundapp",
			"https://help-test.example/",
			"fund-test-two.example/ContactUs/phoneapi.aspx",
			"http://fund-test.example/api",
			"http://config-two.example:8001",
			"http://fund-test.example/newstest/NewsAdapterNew.aspx",
			"http://fund-test-two.example/FundMobileApi/",
			 "https://points.example/",
			"http://forum-test.example/",
			"https://query-internal.example/#",
			"https://config-two.example:444/ad/shorturlinfo",
	};
	/**
	 * Table for environment 1.
	 */
	private String publicTestUrls[] = new String[] {
			"https://trade-api.example",
			"https://trade-api.example",
			"https://trade-api.example",
			"https://trade-api.example",
			"https://trade-app-test.example/AppLVS",
			"http://config-one.example/test",
			"fund-test-two.example",
			"http://fund-test.example/fundapp",
			"https://help-test.example/",
			"fund-test-two.example/ContactUs/phoneapi.aspx",
			"http://fund-test.example/api",
			"http://config-two.example:8001",
			"http://fund-test.example/newstest/NewsAdapterNew.aspx",
			"http://fund-test-two.example/FundMobileApi/",
			"https://points.example/",
			"http://forum-test.example/",
			"https://query-internal.example/#",
			"https://config-two.example:444/ad/shorturlinfo",
	};

	/**
	 * Table for environment 2, the only one whose slots 0 to 3 are read, each as its own base
	 * address.
	 */
	private String legacyFormalUrls[] = new String[] {
			"https://trade-api.example:443",
			"https://trade-api.example:451",
			"https://trade-api.example:452",
			"https://trade-api.example:450",
			"https://trade-app.example/app",
			"http://config-one.example",
			"fund-ex-two.example",
			"http://fund-soft.example/fundapp",
			"https://help.example/",
			"http://feedback.example/phoneapi.aspx",
			"http://fund-ex.example/FundWebServices",
			"http://config-two.example",
			"http://fund-main.example/mobilenews/NewsAdapterNew.aspx",
			"http://fund-test-two.example/FundMobileApi/",
			"https://points.example/",
			"http://forum.example/",
			"https://query.example/#",
			"https://config-two.example:444/ad/shorturlinfo", };

	/**
	 * Table for environment 3, the default.
	 */
	private String formalUrls[] = new String[] {
			"https://trade-api-lvs.example:443",
			"https://trade-api-lvs.example:443",
			"https://trade-api-lvs.example:443",
			"https://trade-api-lvs.example:443",
			"https://trade-app.example/AppLVS",
			"http://config-one.example",
			"fund-ex-two.example",
			"http://fund-soft.example/fundapp",
			"https://help.example/",
			"http://feedback.example/phoneapi.aspx",
			"http://fund-ex.example/FundWebServices",
			"http://config-two.example",
			"http://fund-main.example/mobilenews/NewsAdapterNew.aspx",
			"http://fund-test-two.example/FundMobileApi/",
			"https://points.example/",
			"http://forum.example/",
			"https://query.example/#",
			"https://config-two.example/ad/shorturlinfo", };

	/**
	 * Table for environment 4 as built; applyEnvironment puts it back into slot 4 whenever flag 1,
	 * 2 or 3 is set.
	 */
	private String backupUrls[] = new String[] {
			"https://mobile-api-lvs.example:444",
			"https://mobile-api-lvs.example:444",
			"https://mobile-api-lvs.example:444",
			"https://mobile-api-lvs.example:444",
			"https://trade-app.example/AppLVS",
			"http://config-one.example",
			"fund-ex-two.example",
			"http://fund-soft.example/fundapp",
			"https://help.example/",
			"http://feedback.example/phoneapi.aspx",
			"http://fund-ex.example/FundWebServices",
			"http://config-two.example",
			"http://fund-main.example/mobilenews/NewsAdapterNew.aspx",
			"http://fund-test-two.example/FundMobileApi/",
			"https://points.example/",
			"http://forum.example/",
			"https://query.example/#",
			"https://config-two.example/ad/shorturlinfo", };

	/**
	 * Installed as environments[4] while environment 0 is selected, so the backup slot then points
	 * at the internal hosts.
	 */
	private String internalBackupUrls[] = new String[] {
			"http://203.0.113.32:8000",
						"http://203.0.113.32:8000",
						"http://203.0.113.32:8000",
						"http://203.0.113.32:8000",
						"http://203.0.113.31/app",
						"http://config-one.example/test",
						"fund-test-two.example",
						"http://fund-test.example/fundapp",
						"http://fund-test.example/help/",
						"http://feedback.example/phoneapi.aspx",
						"http://fund-test.example/api",
						"http://config-two.example:8001",
						"http://fund-test.example/newstest/NewsAdapterNew.aspx",
						"http://fund-test-two.example/FundMobileApi/",
						"http://203.0.113.60:8111/",
						"http://forum-test.example/",
						"https://query-internal.example/#",
						"https://config-two.example:444/ad/shorturlinfo",

	};

	/**
	 * Preference mirroring debugMode, written by setDebugMode and read by loadDebugMode.
	 */
	public static String debugKey = "debug";
	/**
	 * Keys for the saved primary and backup trade base addresses. Unless forgetPasswordMode is on,
	 * getAddress reads the first for environments 0 to 3 and the second for environment 4.
	 */
	public static String baseAddressKey = "baseAddress";
	public static String baseBackupAddressKey = "basebackupaddress";
	/** The saved address of the config service (配置地址接口), if one was set. */
	public static String configAddressKey = "configAddress";
	/**
	 * [primary, backup] key pairs passed to saveAddresses; keys[0] receives address and keys[1]
	 * backupAddress.
	 */
	public final static String[] loginAddressKeys = new String[] {
			"loginAddress", "loginBackAddress" };
	/**
	 * Read by getAddress in forget-password mode, entry 0 outside the backup environment and entry
	 * 1 inside it. Entry 0 also forms the cToken key.
	 */
	public final static String[] forgetPassAddressKeys = new String[] {
			"ForgetpassAddress", "ForgetpassAddress" };
	public final static String[] openAccountAddressKeys = new String[] {
			"OpenaccountAddress", "OpenaccountBackAddress" };
	/**
	 * Holds the environment index saved by saveCurrentIndex or saveIndex and applied by
	 * restoreSelectedIndex.
	 */
	public static String currentIndexKey = "currentIndex";
	/**
	 * Replaced on every getInstance call; opens preferences in setBaseUrl, the cToken and
	 * manual-IP methods and applyBaseAddress.
	 */
	private Context context;

	// 默认启用正式环境lvs，即第四个
	public static boolean[] environmentFlags = new boolean[] { false, false,
			false, true, false };

	/**
	 * Runs once, from getInstance. If PrefsHelper returns null, environmentFlags keeps its default
	 * and no ApiUrls field is set here.
	 */
	private AppEnvironment(Context appContext) {
		// 初始化环境
		environments = new EnvironmentConfig[5];
		// These array positions fix the indices used by environmentFlags, the preference keys and
		// the special cases in applyEnvironment.
		environments[0] = new EnvironmentConfig(this, "内测环境", apiGroupNames,
				internalUrls);
		environments[1] = new EnvironmentConfig(this, "公测环境", apiGroupNames,
				publicTestUrls);
		environments[2] = new EnvironmentConfig(this, "正式环境(3.8.0前适用)", apiGroupNames,
				legacyFormalUrls);
		environments[3] = new EnvironmentConfig(this, "正式环境", apiGroupNames,
				formalUrls);
		environments[4] = new EnvironmentConfig(this, "备用环境", apiGroupNames,
				backupUrls);

		// setBaseUrl, which applyEnvironment calls, reads the saved config address through it.
		context = appContext;
		SharedPreferences sp = PrefsHelper.getPreferences(appContext);
		if (sp != null) {
			boolean appDebug = sp.getBoolean(alphaKey, false);
			boolean appHuixiang = sp.getBoolean(betaKey, false);
			boolean appLocal = sp.getBoolean(officialKey, false);
			boolean appLvsForm = sp.getBoolean(lvsKey, false);
			boolean appLvsFormBak = sp.getBoolean(backupKey, false);
			// Overwrites the static flags from preferences; with nothing saved all five become
			// false and applyEnvironment falls back to index 3.
			environmentFlags[0] = appDebug;
			environmentFlags[1] = appHuixiang;
			environmentFlags[2] = appLocal;
			environmentFlags[3] = appLvsForm;
			environmentFlags[4] = appLvsFormBak;
			applyEnvironment(sp);
		}

	}

	/**
	 * Writes ApiUrls.appConfig2Url; baseIndex must be 0 to 2. Example: setBaseUrl(1) with no saved
	 * config address gives baseUrls[1]. A null context skips the saved value.
	 */
	public void setBaseUrl(int baseIndex) {
		// A config address saved on the server choice screens (under configAddressKey) takes the
		// place of the table's.
		String saved = context == null ? null : PrefsHelper.getPreferences(context).getString(configAddressKey, null);
		ApiUrls.appConfig2Url = TextFormatUtil.isEmptyValue(saved) ? baseUrls[baseIndex] : saved;
	}

	/**
	 * This and the getters below append a fixed path to ApiUrls.appConfig2Url as it is when
	 * called, adding no separator.
	 */
	public String getShortUrlInfoUrl(){
		return ApiUrls.appConfig2Url + "ad/shorturlinfo";
	}

	public String getAdConfigUrl() {
		return ApiUrls.appConfig2Url + "ad/config";
	}

	public String getGlobalConfigUrl() {
		return ApiUrls.appConfig2Url + "config/global";
	}

	public String getHomeConfigUrl() {
		return ApiUrls.appConfig2Url + "config/home";
	}

	public String getSudokuUrl() {
		return ApiUrls.appConfig2Url + "ad/sudoku";
	}

	public String getDetailUrl() {
		return ApiUrls.appConfig2Url + "ad/Detail";
	}

	public String getMeUrl() {
		return ApiUrls.appConfig2Url + "ad/Me";
	}

	public String getCheckDeviceIdUrl() {
		return ApiUrls.appConfig2Url + "act/checkdeviceId";
	}

	/**
	 * Returned with the literal #id# token still in it.
	 */
	public String getRedirectToZtUrl() {
		return ApiUrls.appConfig2Url + "ad/RedirectToZt/#id#/";
	}

	/**
	 * Index of the formalUrls environment. It is the fallback selection and the one choice that
	 * does not switch debug mode on.
	 */
	public static int getDefaultEnvironmentIndex(){
		return 3;
	}

	/**
	 * Publishes the selected environment into ApiUrls and updates debug mode, the log server flag
	 * and slot 4 of environments. sp must be non-null, since setDebugMode or getAddress always
	 * uses it.
	 */
	public void applyEnvironment(SharedPreferences sp) {
		int index = getDefaultEnvironmentIndex();
		boolean enabled = false;
		// Later flags win: with flags {true, false, false, true, false} the index is 3. enabled
		// records whether any flag was set at all.
		for (int i = 0; i < environmentFlags.length; i++) {
			if (environmentFlags[i]) {
				index = i;
				enabled = true;
			}
		}
		// 开启dug信息
		if (index != getDefaultEnvironmentIndex()) {
			setDebugMode(sp, true);
		}
		// 开启测试日志服务器
		if (index == getDefaultEnvironmentIndex() || index == 4) {
			LogEventConfig.useAlphaServer = false;
		} else {
			LogEventConfig.useAlphaServer = true;
		}
		// 设置要使用的基础地址

		if (index == getDefaultEnvironmentIndex() || index == 4) {
			// Example: index 4 gives baseUrls[2], index 1 gives baseUrls[1], and index 0 or 2
			// gives baseUrls[0].
			setBaseUrl(2);
		} else {
			if (index == 1) {// 公测环境用基准地址1
				setBaseUrl(1);
			} else {
				setBaseUrl(0);
			}
		}
		if (!enabled) {// 如果没有配置，那么就意味着使用的是默认配置
			// Marks the default so getSelectedIndex and isTestEnvironment report it afterwards.
			environmentFlags[getDefaultEnvironmentIndex()] = true;
		}

		// Slot 4 must be settled before the reads below, which use environments[index]. When only
		// flag 4 is set neither branch runs and slot 4 keeps the table it last held, so selecting
		// 4 right after 0 still reads internalBackupUrls.
		if (index == 0) {
			environments[4] = new EnvironmentConfig(this, "备用环境", apiGroupNames,
					internalBackupUrls);
		} else {
			// 这里索引为1、2、3分别为“公侧/老正式环境/新正式环境”
			if (environmentFlags[1] || environmentFlags[2] || environmentFlags[3]) {
				environments[4] = new EnvironmentConfig(this, "备用环境",
						apiGroupNames, backupUrls);
			}
		}
		// Environment 2 takes its trade addresses straight from slots 0 to 3. It leaves
		// tradeApiHost, dqbUrl, tradeHome451Url, hqbUrl, zsbUrl, fundSoftUrl and helpUrl at their
		// previous values.
		if (index == 2) {
			ApiUrls.tradeApiBaseUrl = environments[index].urls[0];
			ApiUrls.scoreHomeUrl = environments[index].urls[1] + "/score/home/";
			ApiUrls.tradeHome452Url = environments[index].urls[2] + "/home/";
			ApiUrls.tradeHome450Url = environments[index].urls[3] + "/home/";
			ApiUrls.tradeAppLvsUrl = environments[index].urls[4];
			ApiUrls.appConfigUrl = environments[index].urls[5];
			ApiUrls.fundex2Host = environments[index].urls[6];
		} else {
			String tradeBaseUrl = getAddress(sp, index);
			ApiUrls.tradeApiBaseUrl = tradeBaseUrl + "/Old";
			ApiUrls.tradeApiHost = tradeBaseUrl;
			ApiUrls.dqbUrl = tradeBaseUrl + "/Business/dqb/";
			ApiUrls.tradeHome451Url = tradeBaseUrl + "/Business/home/";
			ApiUrls.hqbUrl = tradeBaseUrl + "/Business/hqb/";
			ApiUrls.zsbUrl = tradeBaseUrl + "/Business/zsb/";
			ApiUrls.tradeHome452Url = tradeBaseUrl + "/Trade/home/";
			ApiUrls.tradeHome450Url = tradeBaseUrl + "/User/home/";
			ApiUrls.scoreHomeUrl = tradeBaseUrl + "/score/home/";
			ApiUrls.tradeAppLvsUrl = environments[index].urls[4];
			ApiUrls.appConfigUrl = environments[index].urls[5];
			ApiUrls.fundex2Host = environments[index].urls[6];
			ApiUrls.fundSoftUrl = environments[index].urls[7];
			ApiUrls.helpUrl = environments[index].urls[8];

		}
		// Set the same way for every environment.
		ApiUrls.feedbackUrl = environments[index].urls[9];
		ApiUrls.fundexWebServicesUrl = environments[index].urls[10];
		ApiUrls.newsTestUrl = environments[index].urls[12];
		ApiUrls.jifenUrl = environments[index].urls[14];
		ApiUrls.refreshUrls();
	}

	/**
	 * Unlike the constructor it reloads the debug flag first; applyEnvironment can then force it
	 * back on for a non-default choice.
	 */
	public void reload(SharedPreferences sp) {
		loadDebugMode(sp);
		environmentFlags[0] = sp.getBoolean(alphaKey, false);
		environmentFlags[1] = sp.getBoolean(betaKey, false);
		environmentFlags[2] = sp.getBoolean(officialKey, false);
		environmentFlags[3] = sp.getBoolean(lvsKey, false);
		environmentFlags[4] = sp.getBoolean(backupKey, false);
		applyEnvironment(sp);
	}

	/**
	 * Synchronized so only one instance is built; later calls swap in the new context but do not
	 * reread preferences.
	 */
	public static synchronized AppEnvironment getInstance(Context appContext) {
		if (instance == null) {
			instance = new AppEnvironment(appContext);
		}
		instance.context = appContext;
		return instance;
	}

	public EnvironmentConfig[] getEnvironments() {
		return environments;
	}

	/**
	 * True for environment 3 or 4, read straight from the flags. While all flags are false, before
	 * applyEnvironment marks the default, it returns false.
	 */
	public boolean isTestEnvironment() {
		return environmentFlags[3] || environmentFlags[4];
	}

	public boolean isBackupEnvironment() {
		return environmentFlags[4];
	}

	/**
	 * Returns the first set flag, while applyEnvironment takes the last. They agree whenever at
	 * most one flag is set, as setSelectedIndex leaves them. With none set it gives 3.
	 */
	public int getSelectedIndex() {
		for (int i = 0; i < environmentFlags.length; i++) {
			if (environmentFlags[i]) {
				return i;
			}
		}
		return getDefaultEnvironmentIndex();
	}

	public String getSelectedEnvironmentName() {

		return environments[getSelectedIndex()].name;
	}

	/**
	 * 保存用户（管理员）设定的地址。注意，此处地址仅为基本地址。
	 * 
	 * @param sp
	 *            installation sharedpreferences，SharedPreferences对象
	 * @param address
	 *            交易接口基础地址
	 * @param backupAddress
	 *            交易接口备用基础地址
	 * @param keys
	 *            保存地址所用的键
	 */
	public void saveAddresses(SharedPreferences sp, String address,
			String backupAddress, String[] keys) {
		// Both addresses are required; if either is empty nothing is stored and no reload happens.
		if (TextFormatUtil.isEmptyValue(address)
				|| TextFormatUtil.isEmptyValue(backupAddress)) {
			return;
		}
		// The flag is set by setManualInputIp and cleared by clearAddresses.
		if (isManualInputIp()) {// 手工设置ip的模式不能保存地址
			return;
		}
		// keys must have at least two entries: keys[0] stores address and keys[1] backupAddress.
		sp.edit().putString(keys[0], address)
				.putString(keys[1], backupAddress).commit();
		// Arrays compare by identity here. The shared base keys are skipped only when the caller
		// passes forgetPassAddressKeys itself, not a copy holding the same strings.
		if (!keys.equals(forgetPassAddressKeys)) {
			sp.edit()
					.putString(baseAddressKey, address)
					.putString(baseBackupAddressKey, backupAddress)
					.commit();
		}
		// Reapplies the flags so ApiUrls picks up the new base addresses at once.
		reload(sp);
	}

	/**
	 * The token is kept under "cToken" plus forgetPassAddressKeys[0], in the preferences of the
	 * context last given to getInstance.
	 */
	public String getCToken() {
		SharedPreferences sp = PrefsHelper.getPreferences(context);
		return sp.getString("cToken" + forgetPassAddressKeys[0], null);
	}

	public void setCToken(String token) {
		SharedPreferences sp = PrefsHelper.getPreferences(context);
		sp.edit().putString("cToken" + forgetPassAddressKeys[0], token)
				.commit();
	}

	public void setForgetPasswordMode(boolean forgetPasswordMode) {
		this.forgetPasswordMode = forgetPasswordMode;
	}

	/**
	 * 需要自己调用reload重新加载
	 */
	public void clearAddresses(SharedPreferences sp) {
		// Putting null removes each key, so after a reload getAddress falls back to
		// UrlConfig.tradeUrl. Manual-IP mode is also cleared, so saveAddresses can store again.
		sp.edit().putString(baseAddressKey, null)
				.putString(baseBackupAddressKey, null).commit();
		setManualInputIp(false);
	}

	/**
	 * Leaves exactly one flag set for 0 to 4; any other index clears them all, and
	 * applyEnvironment then uses 3. It neither applies nor saves anything.
	 */
	public static void setSelectedIndex(int index) {
		for (int i = 0; i < environmentFlags.length; i++) {
			if (i == index) {
				environmentFlags[i] = true;
			} else {
				environmentFlags[i] = false;
			}
		}
	}

	/**
	 * Environment 4 reads the backup entry and any other the primary one. forgetPasswordMode
	 * switches from the base keys to forgetPassAddressKeys. An empty result falls back to
	 * UrlConfig.tradeUrl.
	 */
	private String getAddress(SharedPreferences sp, int index) {
		String tradeBaseUrl;
		if (index == 4) {// 备用环境
			if (forgetPasswordMode) {
				tradeBaseUrl = sp.getString(forgetPassAddressKeys[1], null);
			} else {
				tradeBaseUrl = sp.getString(baseBackupAddressKey, null);
			}
		} else {
			if (forgetPasswordMode) {
				tradeBaseUrl = sp.getString(forgetPassAddressKeys[0], null);
			} else {
				tradeBaseUrl = sp.getString(baseAddressKey, null);
			}
		}
		if (TextFormatUtil.isEmptyValue(tradeBaseUrl)) {// 为空，则获取默认地址
			tradeBaseUrl = UrlConfig.tradeUrl;
		}
		return tradeBaseUrl;
	}

	public String getCurrentAddress(SharedPreferences sp) {
		return getAddress(sp, getSelectedIndex());
	}

	/**
	 * Stores the index only; restoreSelectedIndex later applies it.
	 */
	public void saveCurrentIndex(SharedPreferences sp) {
		sp.edit().putInt(currentIndexKey, getSelectedIndex()).commit();
	}

	public void saveIndex(SharedPreferences sp, int index) {
		sp.edit().putInt(currentIndexKey, index).commit();
	}

	public void restoreSelectedIndex(SharedPreferences sp) {
		// Defaults to 3 when no index was saved.
		int currentIndex = sp.getInt(currentIndexKey, getDefaultEnvironmentIndex());
		selectEnvironment(sp, currentIndex);

	}

	/**
	 * Persists the flags after applyEnvironment, so an out-of-range index is stored as the
	 * default. Example: selectEnvironment(sp, 7) clears all flags, applyEnvironment sets flag 3,
	 * and lvsKey is saved as true.
	 */
	public void selectEnvironment(SharedPreferences sp, int currentIndex) {
		setSelectedIndex(currentIndex);
		applyEnvironment(sp);
		sp.edit().putBoolean(alphaKey, environmentFlags[0])
				.putBoolean(betaKey, environmentFlags[1])
				.putBoolean(officialKey, environmentFlags[2])
				.putBoolean(lvsKey, environmentFlags[3])
				.putBoolean(backupKey, environmentFlags[4]).commit();
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	/**
	 * Switches FundLogger, persists the value under debugKey, then updates the static field.
	 */
	public void setDebugMode(SharedPreferences sp, boolean enabled) {
		FundLogger.setEnabled(enabled);
		sp.edit().putBoolean(AppEnvironment.debugKey, enabled).commit();
		debugMode = enabled;
	}

	public boolean loadDebugMode(SharedPreferences sp) {
		// Updates only the static field; FundLogger is not switched here.
		this.debugMode = sp.getBoolean(AppEnvironment.debugKey, false);
		return this.debugMode;
	}

	/**
	 * 手工输入地址的情况
	 */
	public void setManualInputIp(boolean manuallyInputIp) {
		// Same literal key that isManualInputIp reads; the two must change together.
		SharedPreferences sp = PrefsHelper.getPreferences(context);
		sp.edit().putBoolean("manullyinputIp", manuallyInputIp).commit();
	}

	private boolean isManualInputIp() {
		SharedPreferences sp = PrefsHelper.getPreferences(context);
		return sp.getBoolean("manullyinputIp", false);
	}

	/**
	 * Points the trade addresses at the saved backup base whatever environment is selected. No
	 * fallback applies, so with nothing saved each result starts with the text "null". Other
	 * ApiUrls fields are left alone.
	 */
	public void applyBaseAddress() {
		SharedPreferences sp = PrefsHelper.getPreferences(context);
		String tradeBaseUrl = sp.getString(baseBackupAddressKey, null);
		ApiUrls.tradeApiBaseUrl = tradeBaseUrl + "/Old";
		ApiUrls.dqbUrl = tradeBaseUrl + "/Business/dqb/";
		ApiUrls.tradeHome451Url = tradeBaseUrl + "/Business/home/";
		ApiUrls.hqbUrl = tradeBaseUrl + "/Business/hqb/";
		ApiUrls.zsbUrl = tradeBaseUrl + "/Business/zsb/";
		ApiUrls.tradeHome452Url = tradeBaseUrl + "/Trade/home/";
		ApiUrls.tradeHome450Url = tradeBaseUrl + "/User/home/";
		ApiUrls.scoreHomeUrl = tradeBaseUrl + "/score/home/";
		ApiUrls.tradeApiHost = tradeBaseUrl;
		ApiUrls.refreshUrls();
	}

}
