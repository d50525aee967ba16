/*
 * Unbound background service that refreshes login tokens and the cached fund list. onStartCommand
 * picks the path from the "fromHome" extra: true sends the fund list request (code 10008)
 * directly, and false first sends a token refresh (code 2251). completed dispatches each string
 * reply by its requestId. A successful 2251 reply stores the new CToken and UToken and then chains
 * into the 10008 request. A 10008 reply is passed to FundListCache, after which the service stops
 * itself, and errors while building a request or parsing a reply also call stopSelf.
 */
package com.elveza.android.fund.fundmore.activity;

import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.elveza.android.fund.base.FundBaseService;
import com.elveza.android.fund.bean.user.User;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundUpdateInfoService extends FundBaseService implements MessageCallback {

    /**
     * Obtained from HandlerManager in onCreate, with this service as its MessageCallback.
     */
    private WeakHandler updateHelper;
    /**
     * Kept in a field, so a start with a null intent reuses the value from the previous start.
     */
    private boolean fromHome;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        updateHelper = HandlerManager.getInstance().getHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloaded from preferences on each start, before any request parameters are read.
        AppEnvironment.getInstance(this).reload(PrefsHelper.getPreferences(this));
        if (intent != null) {
            fromHome = intent.getBooleanExtra("fromHome", false);
        }
        if (fromHome) {
            requestGuestInfoUpdate();
        } else {
            requestTokenUpdate();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestTokenUpdate() {
        try {
            User user = AccountManager.getInstance().getUser();
            HttpRequest request = new HttpRequest(ApiUrls.refreshCUTokenUrl);
            request.code = 2251;
            Hashtable<String, String> params = new Hashtable<String, String>();
            // The device id, customer number, ctoken and utoken must all be present and the utoken
            // must not be "0"; otherwise no request is sent and the service stops.
            if (TextFormatUtil.isEmptyValue(DeviceUtils.getFundDeviceId(this))
                    || TextFormatUtil.isEmptyValue(user.getCustomerNo(this))
                    || TextFormatUtil.isEmptyValue(user.getcToken(this))
                    || TextFormatUtil.isEmptyValue(user.getuToken(this)) || user.getuToken(this).equals("0")) {
                stopSelf();
                return;
            }
            params.put("mobilekey", DeviceUtils.getFundDeviceId(this));
            params.put("uid", user.getCustomerNo(this));
            params.put("ctoken", user.getcToken(this));
            params.put("utoken", user.getuToken(this));
            params.put("ServerVersion", AppUtils.getVersion());
            // Sent as a plain query string, while the fund list request goes through
            // RequestParams.buildSessionParams.
            request.params = RequestParams.toQueryString(params);
            executeRequest(request);
        } catch (Exception e) {
            stopSelf();
        }
    }

    private void requestGuestInfoUpdate() {
        try {
            String uid = AccountManager.getInstance().getUser().getCustomerNo(this);
            // The stored fund database version is sent as guestversion next to the customer
            // number.
            String guestversion = FundDatabase.getVersion(this);
            HttpRequest request = new HttpRequest(ApiUrls.fillParams(ApiUrls.allFundsDirectUrl, null));
            request.code = 10008;
            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("uid", uid);
            params.put("guestversion", guestversion);

            request.params = RequestParams.buildSessionParams(this, params);
            executeRequest(request);
        } catch (Exception e) {
            stopSelf();
        }
    }

    @Override
    public void completed(NetworkResponse response) {
        // Replies that are not a StringResponse, or whose requestId is neither 2251 nor 10008, are
        // not handled.
        if (response != null && response instanceof StringResponse) {
            StringResponse strResponse = (StringResponse) response;
            switch (strResponse.requestId) {
                case 2251:
                    parseTokenResponse(strResponse.content);
                    break;
                case 10008:
                    try {
                        FundListCache.handleResponse(this, response);
                        // The service stops after the fund list is handled, whether or not the
                        // handling throws.
                        stopSelf();
                    } catch (Exception exception) {
                        stopSelf();
                    }
                    break;
            }
        }
    }

    private void parseTokenResponse(String responseContent) {

        try {
            JSONObject jsonObject = new JSONObject(responseContent);
            boolean success = jsonObject.getBoolean("Success");
            if (success) {
                JSONObject data = jsonObject.getJSONObject("Data");
                String cToken = data.getString("CToken");
                String uToken = data.getString("UToken");
                // The user is read back from preferences, and both new tokens are written through
                // it before the chained fund list request.
                User user = AccountManager.getUserFromPreferences(preferences);
                user.setcToken(FundUpdateInfoService.this, cToken);
                user.setuToken(FundUpdateInfoService.this, uToken);

                // The stopSelf for this path comes from the 10008 branch of completed once that
                // reply arrives.
                requestGuestInfoUpdate();
                return;
            }
        } catch (JSONException e) {
            stopSelf();
            e.printStackTrace();
        }
    }

    @Override
    public void exception(Exception exception, RequestError error) {

    }

    @Override
    public void obtainMsg(Message message) {
        switch (message.what) {
        }
    }
}
