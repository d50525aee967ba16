/*
 * Runs as a short-lived background service. On each start it reloads environment settings, sends
 * two configuration requests and, when the start intent carries a user, an automatic login
 * request. Responses arrive in completed, where the two configuration payloads are rebroadcast on
 * the splash action and a changed splash ad is passed through the message handler to obtainMsg,
 * which starts loading its image. Login outcomes reach onLoginResult and are broadcast back with a
 * marker extra. A timer stops the service five minutes after the latest start.
 */
package com.elveza.android.fund.centralis.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.elveza.android.fund.base.FundBaseService;
import com.elveza.android.fund.base.webview.LoginCallback;
import com.elveza.android.fund.base.webview.LoginHelper;
import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.MarketSudokuManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.serverchoose.NetWorkManager;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FundSplashAdService extends FundBaseService implements LoginCallback,
		MessageCallback {

	/**
	 * Delay before the service stops itself: 5 * 60 * 1000 = 300000 ms, counted from the most
	 * recent onStartCommand.
	 */
	private long delayMillis = 5 * 60 * 1000;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so callers get no binder.
		return null;
	}

	/**
	 * Handler from HandlerManager for this service; completed posts the changed ad to it under
	 * what 9988, which obtainMsg handles.
	 */
	private WeakHandler messageHandler;

	/**
	 * Replaced on every start by scheduleStop; the timer and task are kept so that the previous
	 * countdown can be cancelled.
	 */
	private Timer timer;

	private TimerTask timerTask;

	protected NetManager networkClient;

	private ImageLoader imageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		messageHandler = HandlerManager.getInstance().getHandler(this);
		imageLoader = new ImageLoader();
		networkClient = NetManager.getInstance();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Reloads the shared environment from this app's preferences first, so that it is current
		// before the requests below are built.
		AppEnvironment.getInstance(this).reload(PrefsHelper.getPreferences(this));

		// Both configuration requests are sent on every start, and completed tells their responses
		// apart by requestId.
		HttpRequest requestMore = UrlConfig.getInstance().buildAppInfoUrl(this, (short) 0);
		executeRequest(requestMore);

		HttpRequest splashReq = GlobalConfigManager.getInstance().buildConfigRequest(this,
				(short) 0);
		executeRequest(splashReq);

		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			// Auto-login runs only when the start intent carries a serialized UserEM keyed by its
			// class name.
			if (bundle.getSerializable(UserEM.class.getName()) != null) {
				UserEM curUser = (UserEM) bundle.getSerializable(UserEM.class
						.getName());

				// 自动登录
				loginHelper = new LoginHelper(this);

				// Token login is used when both the ctoken and the utoken are non-empty; otherwise
				// the PI value is tried. With neither, no request is sent, but loginHelper is
				// still set.
				if (!TextFormatUtil.isEmptyValue(curUser.getPassportctoken(this))
						&& !TextFormatUtil.isEmptyValue(curUser.getPassportutoken(this))) {
					HttpRequest request = LoginHelper.buildTokenLoginRequest(curUser);
					executeRequest(request);
					DebugLogger
							.info("LoginHelper", "getAutoLoginRequestByCToken");
				} else if (!TextFormatUtil.isEmptyValue(curUser.getPI(this))) {
					DebugLogger.info("LoginHelper", "getAutoLoginRequestByPI");
					HttpRequest loginRequest = LoginHelper
							.buildMpiLoginRequest(curUser);
					executeRequest(loginRequest);
				}
			}
		}

		// Restarts the five-minute stop countdown, so repeated starts keep the service alive.
		scheduleStop();
		return super.onStartCommand(intent, flags, startId);
	}

	private void scheduleStop() {
		// Cancelling the old Timer and task first leaves only one pending stop. A fresh Timer is
		// needed because a cancelled Timer cannot schedule again.
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		timer = new Timer();
		timerTask = new StopServiceTask(this);
		timer.schedule(timerTask, delayMillis);
	}

	/**
	 * Set only when a start intent carries a user; while it is null, completed skips login
	 * handling.
	 */
	private LoginHelper loginHelper;

	@Override
	public void completed(NetworkResponse networkResponse) {
		DebugLogger.info("LoginHelper", "completed");
		// Null and non-string responses are ignored entirely.
		if (networkResponse == null || !(networkResponse instanceof StringResponse)) {
			return;
		}

		// Every string response, not only login responses, is offered to the login helper before
		// the requestId switch.
		if (loginHelper != null) {
			loginHelper.onLoginResponse((StringResponse) networkResponse);
		}

		StringResponse sresult = (StringResponse) networkResponse;

		// The body of request 2325 goes out as urlJson and that of 2328 as splashJson, both on the
		// same action; FundSplashReceiver reads both extras.
		switch (sresult.requestId) {
		case 2325:
			Intent intent = new Intent();
			intent.setAction("com.elveza.android.fund.splashad");
			intent.putExtra("urlJson", sresult.content);
			DebugLogger.info("LoginHelper", "response:" + sresult.content);
			sendBroadcast(intent);
			break;
		case 2328:
			Intent intentad = new Intent();
			intentad.setAction("com.elveza.android.fund.splashad");
			intentad.putExtra("splashJson", sresult.content);
			DebugLogger.info("LoginHelper", "response:" + sresult.content);
			sendBroadcast(intentad);
			// The ad is passed on only on wifi, 3g or 4g, and only when isAdChanged reports a new
			// image. The content goes to the handler instead of being loaded here.
			if ((NetWorkManager.getNetworkType(this).equals("wifi")
					|| NetWorkManager.getNetworkType(this).equals("3g") || NetWorkManager.getNetworkType(this)
					.equals("4g")) && isAdChanged(sresult.content)) {
				Message msg = new Message();
				msg.what = 9988;
				msg.obj = sresult.content;
				messageHandler.sendMessage(msg);
			}
			break;
		}
	}

	/**
	 * Request failures are ignored, and the service still stops on its timer.
	 */
	@Override
	public void exception(Exception exception, RequestError requestError) {
	}

	/**
	 * Compares Image under datas.Screen in the response with Image under Screen in the locally
	 * stored sudoku config. With no stored config it returns true. A parse error, a missing Screen
	 * on either side, or equal images give false. Example: a stored "a.png" against a response
	 * "a.png" gives false, while a response "b.png" gives true.
	 */
	private boolean isAdChanged(String response) {
		boolean isAdChanged = true;

		try {
			String liast = MarketSudokuManager.getInstance().getConfig(this);

			if (MarketSudokuManager.getInstance().hasConfig(this)) {
				JSONObject jso_response = new JSONObject(response);
				JSONObject datas_response = jso_response
						.getJSONObject("datas");
				JSONObject screen_response = datas_response
						.optJSONObject("Screen");

				JSONObject localad = new JSONObject(liast);
				JSONObject localScreen = localad.optJSONObject("Screen");

				if (screen_response == null || localScreen == null
						|| screen_response.optString("Image") == null
						|| localScreen.optString("Image") == null
						|| screen_response.optString("Image").equals(
								localScreen.optString("Image"))) {
					isAdChanged = false;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			isAdChanged = false;
		}

		return isAdChanged;
	}

	/**
	 * Reads the img field of the ad JSON and asks ImageLoader for that URL, with
	 * SplashImageCallback as the load callback. The returned drawable and any parse failure only
	 * lead to log entries.
	 */
	private void showSplashAd(String response) {

		try {
			JSONObject jso = new JSONObject(response);
			if (jso.optString("img") != null) {
				String url = jso.optString("img");
				Drawable dr = imageLoader.loadDrawable(this,
						url, false, true,
						new SplashImageCallback(this));
				if (dr != null) {
					DebugLogger
					.info("LoginHelper", "stopself");
				}

			}
			DebugLogger
			.info("LoginHelper", "stopself");
		} catch (JSONException e) {
			DebugLogger
			.info("LoginHelper", "stopself");
		}
	}

	@Override
	public void obtainMsg(Message msg) {
		// Only what 9988, which completed posts, is handled; any other message is ignored.
		switch (msg.what) {
		case 9988:
			showSplashAd(msg.obj.toString());
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Destroying the service also ends the whole process through System.exit, and any
			// exception from that call is swallowed.
			System.exit(0);
		} catch (Exception exception) {
		}
	}

	@Override
	public void onLoginFinished(Request request) {

	}

	@Override
	public void onLoginResult(boolean isLoginSuccess, Message msg) {
		DebugLogger.info("LoginHelper", "isAutoLoginSuccess------------>"
				+ isLoginSuccess + "msg.what:" + msg.what + " msg.obj:"
				+ msg.obj);
		// 发广播给自己添加登录成功标识
		Intent intent = new Intent("com.elveza.android.fund.splashad");
		// The broadcast is limited to this app's package. Setting the extra keyed by
		// FundSplashReceiver's class name to 100 marks it as a login result for that receiver.
		intent.setPackage(getPackageName());
		intent.putExtra("loginstatus", isLoginSuccess);
		intent.putExtra(FundSplashReceiver.class.getName(), 100);
		// A success attaches the user now held by WatchlistManager. A failure is broadcast only
		// for msg.what 36, 37 or 38, so other failures send nothing.
		if (isLoginSuccess) {
			Bundle bundle = new Bundle();
			UserEM user = WatchlistManager.getInstance().getUser();
			bundle.putSerializable(UserEM.class.getName(), user);
			intent.putExtras(bundle);
			sendBroadcast(intent);
		} else {
			if (msg.what == 36
					|| msg.what == 37
					|| msg.what == 38) {
				sendBroadcast(intent);
			}
		}

	}

	@Override
	public void onLoginSucceeded() {
	}
}
