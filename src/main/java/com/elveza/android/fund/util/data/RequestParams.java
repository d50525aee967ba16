/*
 * Builds query strings and URL suffixes from Hashtable parameter sets for the app's requests.
 * joinParams and the session, token and post builders emit key=value pairs each prefixed by a
 * separator, in Hashtable enumeration order and without URL encoding; toUrlQuery and appendParams
 * then turn the first separator into ? or #. Several builders add fixed platform fields and, given
 * a Context, device, version and account values, writing them into the caller's own table.
 * reportJsonError reads a server reply's Success flag and shows its FirstError through a
 * DialogManager.
 */
package com.elveza.android.fund.util.data;

import android.content.Context;
import android.os.Build;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceIdUtil;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * 基金自身请求地址参数
 */
public class RequestParams {
	public static String toQueryString(Hashtable<String, String> _params) {
		return joinParams(_params, "&");
	}

	/**
	 * Each pair gets _firstSplit in front, e.g. {a=1,b=2} with "&" gives "&a=1&b=2" or "&b=2&a=1",
	 * since Hashtable order is unspecified; an empty table gives "" and null gives null.
	 */
	public static String joinParams(Hashtable<String, String> _params, String _firstSplit) {
		if (_params == null)
			return null;

		StringBuilder builder = new StringBuilder();
		String key;
		Enumeration<String> enu = _params.keys();

		while (enu.hasMoreElements()) {
			key = enu.nextElement();

			builder.append(_firstSplit + key + "=" + _params.get(key));
		}
		DebugLogger.info(builder.toString());
		return builder.toString();
	}

	public static String toUrlQuery(Hashtable<String, String> _params) {
		// The escaped regex matches the first literal &, so "&a=1&b=2" becomes "?a=1&b=2";
		// toQueryString returns null for a null table, so _params must not be null here.
		return toQueryString(_params).replaceFirst("\\&", "?");
	}

	/**
	 * 拼接Url参数.
	 */
	public static String buildUrl(String _url, Hashtable<String, String> _params) {
		// URLs containing hideuid drop uid and zone, and the removal also changes the caller's
		// table.
		if (_url.contains("hideuid")) {
			_params.remove("uid");
			_params.remove("zone");
		}
		return appendParams(_url, _params, "?", "&");
	}

	/**
	 * Url中包含两个&的拼接方法。
	 */
	public static String buildDoubleAmpUrl(String _url, Hashtable<String, String> _params) {
		return appendParams(_url, _params, "#", "&&");
	}

	public static String buildHashUrl(String _url, Hashtable<String, String> _params) {
		return appendParams(_url, _params, "#", "&");
	}

	private static String appendParams(String oldUrl, Hashtable<String, String> params, String marker, String delim) {
		String query = joinParams(params, delim);
		if (oldUrl.contains(marker)) {
			oldUrl += query;
		} else {
			oldUrl += query.replaceFirst(delim, marker);
		}
		return oldUrl;
	}

	/**
	 * 请求参数
	 */
	public static String buildQuery(Context _context, Hashtable<String, String> _params) {
		// buildQuery and buildBasicParams add the same fields; this one returns a ?-led query,
		// buildBasicParams an &-led fragment.
		if (_params == null) {
			_params = new Hashtable<>();
		}
		if (_context != null) {
			_params.put("deviceid", DeviceUtils.getFundDeviceId(_context));
			_params.put("version", AppUtils.getVersionName(_context));
		}
		_params.put("appType", "ttjj");
		_params.put("plat", "Android");
		_params.put("product", "EFund");
		return toUrlQuery(_params);
	}

	public static String buildBasicParams(Context _context, Hashtable<String, String> _params) {
		if (_params == null) {
			_params = new Hashtable<>();
		}
		if (_context != null) {
			_params.put("deviceid", DeviceUtils.getFundDeviceId(_context));
			_params.put("version", AppUtils.getVersionName(_context));
		}
		_params.put("appType", "ttjj");
		_params.put("plat", "Android");
		_params.put("product", "EFund");
		return toQueryString(_params);
	}

	public static String buildSessionParams(Context _context, Hashtable<String, String> _params) {
		return buildSessionParamsWithToken(_context, _params, false);
	}

	/**
	 * Returns null for a null table; otherwise adds fixed client fields, Context-based channel,
	 * device and cToken values, and uToken only when requested or the user is logged in, then
	 * joins every pair with a leading &. Hashtable rejects null values, so a put throws
	 * NullPointerException if a getter here returns null.
	 */
	public static String buildSessionParamsWithToken(Context _context, Hashtable<String, String> _params,
			boolean _requestToken) {
		if (_params == null)
			return null;

		_params.put("appType", "ttjj");
		_params.put("UserAgent", "Android");
		_params.put("ServerVersion", AppUtils.getVersion());

		if (_context != null) {
			_params.put("MarketChannel", AppUtils.getChannel(_context));
			_params.put("PhoneType", _context.getResources().getString(StringRes.phone_os));
			_params.put("Version", AppUtils.getVersionName(_context));
			_params.put("cToken", AccountManager.getInstance().getUser().getcToken(_context));
			_params.put("mobileKey", DeviceUtils.getFundDeviceId(_context));
			if (_requestToken || AccountManager.getInstance().hasLogined(_context)) {

				_params.put("uToken", AccountManager.getInstance().getUser().getuToken(_context));
			}
		}
		// ReqNo is the current time in milliseconds, so two calls in the same millisecond get the
		// same value.
		_params.put("ReqNo", String.valueOf(System.currentTimeMillis()));
		StringBuilder builder = new StringBuilder();
		String key;
		Enumeration<String> enu = _params.keys();

		while (enu.hasMoreElements()) {
			key = enu.nextElement();

			builder.append("&" + key + "=" + _params.get(key));
		}

		return builder.toString();
	}

	/**
	 * Same fields as the session builder, except that cToken comes from AppEnvironment and uToken
	 * is never added.
	 */
	public static String buildTokenParams(Context _context, Hashtable<String, String> _params) {
		if (_params == null)
			return null;

		_params.put("appType", "ttjj");
		_params.put("UserAgent", "Android");
		_params.put("ServerVersion", AppUtils.getVersion());

		if (_context != null) {
			_params.put("MarketChannel", AppUtils.getChannel(_context));
			_params.put("PhoneType", _context.getResources().getString(StringRes.phone_os));
			_params.put("Version", AppUtils.getVersionName(_context));
			_params.put("cToken", AppEnvironment.getInstance(_context).getCToken());
			_params.put("mobileKey", DeviceUtils.getFundDeviceId(_context));
		}
		_params.put("ReqNo", String.valueOf(System.currentTimeMillis()));
		StringBuilder builder = new StringBuilder();
		String key;
		Enumeration<String> enu = _params.keys();

		while (enu.hasMoreElements()) {
			key = enu.nextElement();

			builder.append("&" + key + "=" + _params.get(key));
		}

		return builder.toString();
	}

	public static boolean reportJsonError(DialogManager _dialog, JSONObject _json) {
		if (_json != null) {
			// optBoolean yields false when Success is missing or not a boolean, so such replies
			// count as errors; the boxed value is never null here.
			Boolean success = _json.optBoolean("Success");
			if (!(success != null && success)) {
				String error = _json.optString("FirstError");
				// optString gives an empty string rather than null for a missing FirstError, so an
				// empty message can be shown; ErrorCode 121 suppresses the dialog but the method
				// still returns true.
				if (error != null && _json.optInt("ErrorCode") != 121) {
					_dialog.showMessage(error);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses its own key names (AppVersion, DeviceId, Plat, OSVersion) and adds no ReqNo; uToken is
	 * added only for a logged-in user.
	 */
	public static String buildPostParams(Context _context, Hashtable<String, String> _params) {
		if (_params == null)
			return null;

		if (_context != null) {
			_params.put("MarketChannel", AppUtils.getChannel(_context));
			_params.put("AppVersion", AppUtils.getVersionName(_context));
			_params.put("DeviceId", DeviceIdUtil.getDeviceId(_context));
			if (AccountManager.getInstance().hasLogined(_context)) {
				_params.put("uToken", AccountManager.getInstance().getUser().getuToken(_context));
			}
		}
		_params.put("Plat", "Android");
		_params.put("OSVersion", Build.VERSION.RELEASE);
		_params.put("key", "YOUR_API_KEY");
		StringBuilder builder = new StringBuilder();
		String key;
		Enumeration<String> enu = _params.keys();

		while (enu.hasMoreElements()) {
			key = enu.nextElement();

			builder.append("&" + key + "=" + _params.get(key));
		}
		return builder.toString();
	}
}
