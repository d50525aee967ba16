/*
 * Holds the in-memory fund list and drives its refresh from the server. requestFundList queues a
 * request tagged 10008 that carries the stored list version; handleResponse picks out the matching
 * StringResponse, parks its JSON in pendingJson and starts a background FundListParser, which
 * saves the funds through FundDatabase and then calls the registered listener. The fields shared
 * with the parser (pendingJson, context, listener) are static and package-visible, and setFundList
 * replaces fundList whole rather than editing it.
 */
package com.elveza.android.fund.util.data;

import android.content.Context;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求基金列表，并写入数据库.
 */
public class FundListCache {
	private static ArrayList<FundInfo> fundList = new ArrayList<>();

	private static Runnable parseTask = new FundListParser();
	/**
	 * A Thread can run only once, so handleResponse replaces this one with a fresh thread after it
	 * has terminated.
	 */
	private static Thread parseThread = new Thread(parseTask);
	static JSONObject pendingJson;
	static Context context;
	static FundListListener listener;

	public static void setListener(FundListListener l) {
		listener = l;
	}

	public static ArrayList<FundInfo> getFundList() {
		return fundList;
	}

	public static void setFundList(ArrayList<FundInfo> _list) {
		fundList = _list;
	}

	public static int getFundCount() {
		return fundList == null ? 0 : fundList.size();
	}

	public static void requestFundList(FundBaseActivity _context) {
		User user = AccountManager.getInstance().getUser();
		// The parser later opens the database with this static context, so it is set before the
		// request goes out.
		context = _context;

		String phone = user.getCustomerNo(context);
		String guestversion = FundDatabase.getVersion(_context);
		HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.allFundsDirectUrl, null));
		request.code = 10008;
		Hashtable<String, String> params = new Hashtable<>();
		params.put("cToken", user.getcToken(context));
		params.put("uid", phone);
		params.put("guestversion", guestversion);
		request.params = RequestParams.buildSessionParams(_context, params);
		// 1000 * 60 evaluates to 60000.
		request.setEndTime(1000 * 60);
		_context.addRequest(request);
	}

	public static boolean handleResponse(Context _context, NetworkResponse _response) throws JSONException {
		// Context is filled only when requestFundList has not set it, so a response handled
		// without a prior request still gives the parser a Context.
		if (context == null) {
			context = _context;
		}
		boolean handled = true;
		if (_response == null || !(_response instanceof StringResponse)
				|| ((StringResponse) _response).requestId != 10008) {
			handled = false;
		} else {
			StringResponse response = (StringResponse) _response;
			// The body is parsed here on the caller's thread, so malformed content throws
			// JSONException before any thread starts.
			pendingJson = new JSONObject(response.content);
			// 解析和写库在后台线程中进行
			try {
				// A terminated thread is replaced and started, a never-started one is started, and
				// a running one is left alone so no second parse begins.
				if (parseThread.getState() == Thread.State.TERMINATED) {
					parseThread = new Thread(parseTask);
					parseThread.start();
				} else if (!parseThread.isAlive()) {
					parseThread.start();
				}
			} catch (Exception e) {
				// ThreadStateException;
			}

		}
		return handled;
	}
}
