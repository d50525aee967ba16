/*
 * Sends fund-related HTTP requests through NetManager as a single shared instance and stores the
 * parsed results in preferences, the user record or FixedDepositRepository. Each request carries a
 * numeric code, and handleResponse picks the matching save method by the response's requestId.
 * Cash bag, fixed bag and index bag data form a chain: a handled 10060 response issues 10061, and
 * a handled 10061 response issues 10063. When a step fails, either by a network exception or by
 * its handling throwing, retryFailedRequest issues the next step so the rest of the chain still
 * runs. The static context and preferences are replaced on every getInstance call, so all methods
 * use the latest caller's context.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.url.ResponseCodec;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundRequestManager implements ResponseListener {
	/**
	 * Shared by all methods and read at call time, so a later getInstance call changes the context
	 * that pending responses are saved with.
	 */
	private static Context context;

	protected static SharedPreferences preferences;

	private static FundRequestManager instance;

	// The code of each request sent, by its address, so that a failure continues the chain after
	// the step that failed and not after the last request sent.
	private final Hashtable<String, Integer> requestCodes = new Hashtable<String, Integer>();

	private FundRequestManager() {
		NetManager.getInstance().removeListener(this);
	}

	/**
	 * Context and preferences are reassigned even when the instance already exists; synchronized
	 * keeps two first callers from creating two instances.
	 */
	public static synchronized FundRequestManager getInstance(Context mcontext) {
		context = mcontext;
		preferences=PrefsHelper.getPreferences(context);
		if (instance == null) {
			instance = new FundRequestManager();
		}
		return instance;

	}

	public void sendRequest(HttpRequest request) {
		dispatchRequest(request);
	}

	public Context getContext() {
		return context;
	}


	/**
	 * First step of the bag data chain; its response leads to requestFixedBagData and then
	 * requestIndexBagData.
	 */
	public void requestCashBagData() {
		String urlTemplate = ApiUrls.cashBagFundsUrl;
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(urlTemplate, null));
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		request.params = RequestParams.buildSessionParams(context, dataMap);
		// Each code here must match a branch in handleResponse, and 10060 and 10061 must also
		// match retryFailedRequest, or the chain stops.
		request.code = 10060;
		dispatchRequest(request);
	}

	private void requestFixedBagData() {
		String urlTemplate = ApiUrls.dqbFundsUrl;
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(urlTemplate, null));
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		request.params = RequestParams.buildSessionParams(context, dataMap);
		request.code = 10061;
		dispatchRequest(request);
	}

	public void requestSystemTime() {
		String urlTemplate = UrlConfig.getFundApiUrl() + "FundSystemDateTime.ashx";
		HttpRequest request = new HttpRequest(urlTemplate);
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		// Built with basic params, not session params, so it does not depend on a signed-in
		// session.
		request.params = RequestParams.buildBasicParams(context, dataMap);
		request.code = 30009;
		dispatchRequest(request);
	}

	private void requestIndexBagData() {
		String urlTemplate = ApiUrls.indexBagRechargeListAltUrl;
		HttpRequest request = new HttpRequest(urlTemplate);
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		request.params = RequestParams.buildSessionParams(context, dataMap);
		request.code = 10063;
		dispatchRequest(request);
	}

	public void requestCToken() {
		String urlTemplate = ApiUrls.cTokenUrl;
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(urlTemplate, null));
		request.code = 15013;
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		// The device id is sent as mobileKey; the returned token is saved into the current user by
		// saveCToken.
		dataMap.put("mobileKey", DeviceUtils.getFundDeviceId(context));
		request.params = RequestParams.buildSessionParams(context, dataMap);
		dispatchRequest(request);
	}

	public void writeClientLog(String clientMessage) {
		String urlTemplate = ApiUrls.doUrl;
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(urlTemplate, null));
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		dataMap.put("type", "writeLog");
		dataMap.put("clientMessage", URLEncoder.encode(clientMessage));
		request.params = RequestParams.buildSessionParams(AppContext.getContext(), dataMap);
		request.code = 0;
	}

	public void requestCashIncomeData() {
		UrlConfig.getInstance();
		String urlTemplate = UrlConfig.getFundApiUrl() + "FundHuoQiBao.ashx";
		HttpRequest request = new HttpRequest(urlTemplate);
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		request.params = RequestParams.buildBasicParams(context, dataMap);
		request.code = 10062;
		// The body is decoded by ResponseCodec in saveCashIncomeInfo before it is stored.
		request.responseCharset = "utf-8";
		dispatchRequest(request);
	}

	public void requestTradeApiAddress(){
		User u = AccountManager.getUserFromPreferences(preferences);
		// Without a stored user or user name, nothing is sent and the stored trade addresses stay
		// as they are.
		if (u == null || TextFormatUtil.isEmptyValue(u.getUserName(context)))
			return;
		String urlTemplate = ApiUrls.tradeApiAddressUrl;
		HttpRequest request = new HttpRequest(urlTemplate);
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		dataMap.put("account", u.getUserName(context));
		request.params = RequestParams.buildSessionParams(context, dataMap);
		request.code = 26581;
		dispatchRequest(request);
	}

	public void requestUcToken() {
		User u = AccountManager.getUserFromPreferences(preferences);

		String urlTemplate = ApiUrls.refreshCUTokenUrl;
		HttpRequest request = new HttpRequest(urlTemplate);
		request.code = 2251;
		Hashtable<String, String> dataMap = new Hashtable<String, String>();
		// If any of these values is empty, or the uToken is "0", the method returns and the built
		// request is never sent.
		if (TextFormatUtil.isEmptyValue(DeviceUtils.getFundDeviceId(context))
				|| u == null
				|| TextFormatUtil.isEmptyValue(u.getCustomerNo(context))
				|| TextFormatUtil.isEmptyValue(u.getcToken(context))
				|| TextFormatUtil.isEmptyValue(u.getuToken(context))
				|| u.getuToken(context).equals("0")) {
			return;
		}

		dataMap.put("appType", "ttjj");
		dataMap.put("UserAgent", "Android");
		dataMap.put("MarketChannel", AppUtils.getChannel(context));
		dataMap.put("PhoneType", context.getResources().getString(StringRes.phone_os));
		dataMap.put("Version", AppUtils.getVersionName(context));
		dataMap.put("mobilekey", DeviceUtils.getFundDeviceId(context));
		dataMap.put("uid", u.getCustomerNo(context));
		dataMap.put("ctoken", u.getcToken(context));
		dataMap.put("utoken", u.getuToken(context));
		dataMap.put("ServerVersion",AppUtils.getVersion());

		// Sent as a plain query string from dataMap instead of through buildSessionParams.
		request.params = RequestParams.toQueryString(dataMap);
		dispatchRequest(request);
	}


	/**
	 * A handler that throws still lets the chain continue: the response's id goes to
	 * retryFailedRequest, so a bad 10060 body still triggers the fixed bag request.
	 */
	@Override
	public void completed(NetworkResponse response) {
		try {
			handleResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
			// Only a string response's handling throws.
			retryFailedRequest(((StringResponse) response).requestId);
		}
	}

	/**
	 * Null and non-string responses are ignored, as are unknown ids; 30004 is only logged.
	 */
	public void handleResponse(NetworkResponse response) {
		if (response == null) {
			return;
		}

		if (response instanceof StringResponse) {

			final StringResponse stringResponse = (StringResponse) response;

			if (stringResponse.requestId == 10060) {

				DebugLogger.info("活期宝数据");
				saveTradeFundCodes(stringResponse.content);

				// Issued only after the save returns; if the save throws, completed issues it
				// through retryFailedRequest instead.
				requestFixedBagData();

			} else if (stringResponse.requestId == 10061) {

				DebugLogger.info("定期宝数据");
				saveFixedBagList(stringResponse.content);

				requestIndexBagData();

			} else if (stringResponse.requestId == 10063) {

				DebugLogger.info("指数宝数据");
				saveIndexBagList(stringResponse.content);

			} else if (stringResponse.requestId == 10062) {
				DebugLogger.info("活期宝收益");
				saveCashIncomeInfo(stringResponse.content);
			} else if (stringResponse.requestId == 26581) {

				DebugLogger.info("备用地址数据");
				saveTradeApiAddress(stringResponse.content);

			} else if (stringResponse.requestId == 15013) {

				DebugLogger.info("获取ctoken");
				saveCToken(stringResponse.content);

			} else if (stringResponse.requestId == 2251) {
				DebugLogger.info("保存UCToken");
				saveUcToken(stringResponse.content);

			} else if (stringResponse.requestId == 30009) {
				DebugLogger.info("保存系统时间:" + stringResponse.content);
				saveSystemTime(stringResponse.content);
			}else if (stringResponse.requestId == 30004) {
				DebugLogger.info("Androidpn_FundPMTag推送消息中心时间反馈:" + stringResponse.content);
			}
		}
	}


	/**
	 * Stores the server clock offset: if the parsed server time is 1,000,500 ms and the local
	 * clock reads 1,000,000 ms, distance is 500, meaning the server is 500 ms ahead.
	 */
	private void saveSystemTime(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// A missing ErrCode reads as 0 with optInt and is treated as success.
			if (json.optInt("ErrCode") == 0) {
				JSONObject datas = json.optJSONObject("Datas");
				String systemTime = datas.optString("SystemDateTime");
				boolean isTradeDay = datas.optBoolean("IsTradeDay");
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// SimpleDateFormat parses in the device's default time zone, so the offset assumes
				// the server string uses that zone.
				Date date = simpleDateFormat.parse(systemTime);
				long systime = date.getTime();
				long local = System.currentTimeMillis();
				long distance = systime - local;
				JSONObject jo = new JSONObject();
				jo.put("distance", distance);
				jo.put("IsTradeDay",isTradeDay);
				// Stored as a small JSON object with distance and IsTradeDay under the key
				// server_time_dis.
				new PrefsHelper().putString(context, "server_time_dis", jo.toString());
			}
		} catch (Throwable ex) {
			// The rethrown error reaches completed's catch block.
			throw sneakyThrow(ex);
		}
	}

	private void saveTradeFundCodes(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// getBoolean throws if Success is missing, which counts as a failed step; an empty
			// Data array stores an empty list.
			boolean isSuccess = json.getBoolean("Success");
			if (isSuccess) {
				JSONArray array = json.getJSONArray("Data");
				List<String> fundcodes = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					String fundcode = object.getString("fundCode");
					fundcodes.add(fundcode);
				}
				FixedDepositRepository.getInstance(context).setXjbList(fundcodes);
				// The list is set first and then persisted asynchronously.
				FixedDepositRepository.getInstance(context).saveXjbAsync();
			}
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private void saveFixedBagList(String result) {
		try {
			JSONObject json = new JSONObject(result);
			boolean isSuccess = json.getBoolean("Success");
			if (isSuccess) {
				JSONObject jsonData = json.getJSONObject("Data");
				JSONArray array = jsonData.getJSONArray("FixedBagFundList");
				List<String> fundcodes = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					// Each entry becomes FundCode|FundName|Max|MinSgInvested; fields "A", "B",
					// "1", "2" give "A|B|1|2". A missing field throws, and no list is stored.
					fundcodes.add(array.getJSONObject(i).getString("FundCode") + "|"
							+ array.getJSONObject(i).getString("FundName") + "|"
							+ array.getJSONObject(i).getString("Max") + "|"
							+ array.getJSONObject(i).getString("MinSgInvested"));
				}
				FixedDepositRepository.getInstance(context).setDqbList(fundcodes);
				FixedDepositRepository.getInstance(context).saveDqbAsync();
			}
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private void saveIndexBagList(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// optBoolean treats a missing Success as false and stores nothing, while the other
			// save methods throw in that case.
			boolean isSuccess = json.optBoolean("Success");
			if (isSuccess) {
				JSONObject jsonData = json.getJSONObject("Data");
				JSONArray array = jsonData.getJSONArray("IndexBagRechargeList");
				List<String> fundCodes = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					fundCodes.add(array.getJSONObject(i).getString("FundCode"));
				}
				FixedDepositRepository.getInstance(context).setZsbList(fundCodes);
				FixedDepositRepository.getInstance(context).saveZsbAsync();
			}
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private void saveCToken(String jsonStr) {
		try {
			JSONObject json = new JSONObject(jsonStr);
			boolean isSuccess = json.optBoolean("Success");
			if (isSuccess) {
				String ctoken = json.getString("Data");
				// The user comes from AccountManager's instance, not from preferences as in
				// saveUcToken.
				User u = AccountManager.getInstance().getUser();
				u.setcToken(context, ctoken);
			}
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private void saveCashIncomeInfo(String jsonStr) {
		// There is no Success check: the whole decoded body is stored, and commit writes
		// synchronously.
		String	decode = ResponseCodec.decode(jsonStr);
		preferences.edit().putString("CASH_INCOME_INFO", decode).commit();
	}

	private void saveTradeApiAddress(String result) {
		try {
			JSONObject json = new JSONObject(result);
			boolean isSuccess = json.getBoolean("Success");
			if (isSuccess) {
				JSONObject jsonData = json.getJSONObject("Data");
				// optString stores a missing address as an empty string instead of throwing.
				AppEnvironment.getInstance(context).saveAddresses(preferences, jsonData.optString("TradeApiBaseAddress"),
						jsonData.optString("TradeApiBaseAddressBackup"), AppEnvironment.loginAddressKeys);
			}

		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	private void saveUcToken(String result) {
		try {
			JSONObject json = new JSONObject(result);
			boolean isSuccess = json.getBoolean("Success");

			if (isSuccess) {
				JSONObject jsonData = json.getJSONObject("Data");
				// Both tokens are required; if either is missing, the call throws and neither is
				// updated.
				String cToken = jsonData.getString("CToken");
				String uToken = jsonData.getString("UToken");
				
				User u = AccountManager.getUserFromPreferences(preferences);
				u.setcToken(context, cToken);
				u.setuToken(context, uToken);
			}
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	/**
	 * Records the request's code under its address. The failure path uses it to decide how the
	 * chain continues.
	 */
	private void dispatchRequest(Request request) {
		if (request instanceof HttpRequest) {
			// The code is kept so that exception can tell which step of the chain failed.
			requestCodes.put(request.getId(), (int) ((HttpRequest) request).code);
		}
		// This object is passed as the listener, so completed, exception and acceptResponse all
		// run here.
		NetManager.getInstance().sendRequest(request, false, this);
	}

	/**
	 * A request with no recorded code maps to 0, which retryFailedRequest ignores.
	 */
	@Override
	public void exception(Exception exception, RequestError error) {
		exception.printStackTrace();
		Integer failedCode = requestCodes.get(error.getUrl());
		retryFailedRequest(failedCode == null ? 0 : failedCode);
	}

	/**
	 * Accepts every response without filtering by request.
	 */
	@Override
	public boolean acceptResponse(final Request request) {
		return true;
	}

	// After a failed step of the bag data chain, continue with the next step
	private void retryFailedRequest(int failedCode) {
		// Only the first two steps have a successor; 10063 ends the chain, and no other code is
		// retried.
		if (failedCode == 10060) {
			requestFixedBagData();
		} else if (failedCode == 10061) {
			requestIndexBagData();
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		// The declared RuntimeException is never returned; it lets callers write throw
		// sneakyThrow(ex), so the compiler treats their catch blocks as ending there.
		throw (T) throwable;
	}

}
