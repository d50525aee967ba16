/*
 * Base bean of client and device details, gathered once in the constructor from DeviceUtil and
 * LogEventContext using the application context. The crash and session records extend it and pass
 * a null visit time. toJson serialises the whole object through JsonUtil.
 */
package com.elveza.android.logevent.bean;

import com.elveza.android.util.JsonUtil;

import android.content.Context;
import android.os.Build;

import com.elveza.android.logevent.LogEventContext;
import com.elveza.android.logevent.io.DeviceUtil;

import java.io.Serializable;

/**
 * 客户端基本信息
 */
public class AppLogFirstVisitInfo implements Serializable {
    private String VisitTime;//首次访问时间
    private String AppKey;//APP及渠道标识,全部小写,没有""与空格
    private String AppVersion;//APP版本号
    private String AppChannel;//APP渠道,如应用市场,官方渠道、越狱渠道等
    private String DeviceType;//硬件类型:Android
    private String DeviceName;//硬件名称
    private String DeviceID;//设备id
    private String Network;//应用程序访问方式
    private String ANDROIDIMEI;//手机IMEI
    private String MACADDRESS;//MAC地址，必填
    private String SDKVersion;//SDK版本号
    private String ClientRandomID;//客户端唯一标识,用来标识一个客户端实例
    private String ANDROIDKEYID;//客户号/终端id

    /**
     * Construction has side effects: getAppKey may update DeviceUtil's flavor, and
     * getOrCreateClientRandomId writes a new id to preferences on first use.
     */
    public AppLogFirstVisitInfo(String firstVisitTime) {
        Context context = LogEventContext.getAppContext();
        this.VisitTime = firstVisitTime;
        this.AppKey = DeviceUtil.getAppKey(context);
        this.AppVersion = DeviceUtil.getAppVersion();
        this.AppChannel = DeviceUtil.getAppChannel();
        this.DeviceType = "ANDROID";
        this.DeviceName = Build.MODEL;
        // DeviceID and ANDROIDIMEI both take the same getDeviceId value.
        this.DeviceID = DeviceUtil.getDeviceId(context);
        // getNetworkName already returns upper-case labels such as "WIFI" or "4G", so toUpperCase
        // leaves them unchanged.
        this.Network = DeviceUtil.getNetworkName(context).toString().toUpperCase();
        this.ANDROIDIMEI = DeviceUtil.getDeviceId(context);
        this.MACADDRESS = DeviceUtil.getMacAddress(context);
        this.SDKVersion = DeviceUtil.getSdkVersion(context);
        this.ClientRandomID = DeviceUtil.getOrCreateClientRandomId(context);
        this.ANDROIDKEYID = LogEventContext.userCode;
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }
}
