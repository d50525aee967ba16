/*
 * Base service that lazily loads SharedPreferences from PrefsHelper and sends HttpRequests through
 * the NetManager singleton, with itself as listener. onCreate loads the preferences and calls
 * removeListener; onDestroy calls resumeListener. Responses are always accepted, and the completed
 * and exception callbacks are empty, so subclasses override them to act on results.
 */
package com.elveza.android.fund.base;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;

/**
 * Service 基类 <br>
 * 获取SharePreference，并初始化HttpListener
 */
public class FundBaseService extends Service implements ResponseListener {

    protected SharedPreferences preferences;

    /**
     * 返回Preference
     */
    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = PrefsHelper.getPreferences(this);
        }
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loads the preferences at creation, so later reads of the field are not null.
        getPreferences();// 初始化
        NetManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetManager.getInstance().resumeListener(this);
    }

    @Override
    public void completed(NetworkResponse response) {

    }

    @Override
    public void exception(Exception excetion, RequestError er) {
    }

    @Override
    public boolean acceptResponse(Request response) {
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    protected void executeRequest(HttpRequest request) {
        // Sent with addToQueue false, and this service is named as the listener.
        NetManager.getInstance().sendRequest(request, false, this);
    }
}
