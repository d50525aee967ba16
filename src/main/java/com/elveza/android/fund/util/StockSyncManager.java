/*
 * Sends watchlist sync requests through NetManager, with this instance as the listener. When a
 * callback is registered, each JSON response becomes a handler message: what 111 when ErrCode is
 * "0", otherwise 112 with error text. Every call does nothing unless WatchlistManager's pass flag
 * is set. performSyncWithCallback replaces the stored callback and handler before sending. Later
 * responses, including those from plain performSync calls, therefore go to the most recent
 * callback.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.Message;

import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;
import com.elveza.android.network.net.NetManager;

import org.json.JSONObject;

/**
 * <p>
 * 自选股数据需要与服务器交互，时刻保持一致
 * </p>
 */
public class StockSyncManager implements ResponseListener {

	public enum SyncOP {
		GETGROUP, GETSTOCKLIST, ADDSTOCKSIMPLE, DELSTOCKSIMPLE, ADDSTOCKLIST, DELSTOCKLIST, SAVESTOCKLIST
	};

	private CallbackHandler handler;
	private ResultCallback callback;
	private Context context;

	public StockSyncManager(Context act) {
		this.context = act;
		// Listener registration happens per request in sendRequest, which passes this instance.
		NetManager.getInstance().removeListener(this);
	}

	public void performSync(SyncOP category, String... params) {
		if (!WatchlistManager.getInstance().loadPassFlag())
			return;
		// Only four operations send a request; GETGROUP, ADDSTOCKLIST and DELSTOCKLIST reach
		// default and do nothing. The single-stock and save operations read params[0], so they
		// need at least one argument.
		switch (category) {
		case GETSTOCKLIST:
			sendRequest(FavorRequests.buildAllFavorRequest(context));
			break;
		case ADDSTOCKSIMPLE:
			sendRequest(FavorRequests.buildFavorAddRequest(context, params[0]));
			break;
		case DELSTOCKSIMPLE:
			sendRequest(FavorRequests.buildFavorDeleteRequest(context, params[0]));
			break;
		case SAVESTOCKLIST:
			sendRequest(FavorRequests.buildFavorUpdateRequest(context, params[0]));
			break;
		default:
			break;
		}
	}

	public void performSyncWithCallback(ResultCallback callback, SyncOP category, String... params) {
		if (!WatchlistManager.getInstance().loadPassFlag())
			return;
		this.callback = callback;
		// A new handler is made on each call, so callbacks from earlier calls stop receiving
		// results.
		handler = new CallbackHandler(callback);

		performSync(category, params);
	}

	private void sendRequest(Request req) {
		NetManager.getInstance().sendRequest(req, false, this);
	}

	@Override
	public void completed(NetworkResponse arg0) {
		// The cast expects each response to be a StringResponse.
		StringResponse res = (StringResponse) arg0;
		DebugLogger.debug(String.valueOf(res.statusCode), res.content);

		// With no registered callback, the response is only logged.
		if (callback == null || handler == null)
			return;

		Message msg = handler.obtainMessage();
		try {
			JSONObject json = new JSONObject(res.content);
			String status = json.optString("ErrCode");
			if (status.equals("0")) {// 成功
				msg.what = 111;
			} else {
				msg.what = 112;
				msg.obj = json.optString("ErrMsg");
			}
		} catch (Exception e) {
			// A body that is not valid JSON also gives 112, with the raw content as the message.
			msg.what = 112;
			msg.obj = res.content;
		}
		handler.sendMessage(msg);
	}

	@Override
	public void exception(Exception arg0, RequestError arg1) {
		DebugLogger.verbose("SyncManager", "exception");
		// Unlike completed, this checks only the handler and sends 112 with a fixed network-error
		// text.
		if (handler == null) {
			return;
		}
		Message msg = handler.obtainMessage(112);
		msg.obj = "网络不给力,请稍后再试";
		handler.sendMessage(msg);
	}

	@Override
	public boolean acceptResponse(Request arg0) {
		return true;
	}

}
