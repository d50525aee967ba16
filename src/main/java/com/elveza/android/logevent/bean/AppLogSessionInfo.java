/*
 * Session record that extends the client details with account, locale and screen data. The
 * constructor reads user fields from EMLogeventUserInfo and device data from DeviceUtil, while the
 * start time and stay time come later through setters.
 */
package com.elveza.android.logevent.bean;

import android.content.Context;
import android.os.Build;

import com.elveza.android.logevent.LogEventContext;
import com.elveza.android.logevent.io.DeviceUtil;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 会话日志
 */
public class AppLogSessionInfo extends AppLogFirstVisitInfo {
    private String SessionSTime;//会话开始时间
    private int SessionStayTime;//会话停留时间
    private String UserCID;//资金账户
    private int LoginType;//登录类型，0=游客，1=普通登录，21=手机快捷登录，22=QQ登录，23=微博登录，24=微信登录
    private String TradeID;//交易账户
    private int TradeIDType;//交易类型
    private int ZxNum;//自选股数量
    private String Timezone;//时区
    private String Language;//手机系统语言
    private int DeviceScreen;//设备屏幕方向 0 横屏 1 竖屏
    private String DeviceResolution;//设备分辨率
    private String TSP;//电信运营商 中国移动、中国电信、中国联通、其他
    private String DeviceOS;//设备系统版本

    public AppLogSessionInfo(EMLogeventUserInfo userInfo) {
        super(null);
        // With a null userInfo the account strings stay null, and LoginType and the other int
        // fields stay 0.
        if (userInfo != null) {
            this.UserCID = userInfo.getUserid();
            this.LoginType = userInfo.getLogintype();
            this.TradeID = userInfo.getTradeID();
            this.TradeIDType = userInfo.getTradeType();
            this.ZxNum = userInfo.getNum();
        }
        // Raw offset in whole hours, ignoring daylight saving: 28,800,000 ms / 3,600,000 gives
        // "8", and a +5:30 zone truncates to "5".
        this.Timezone = "" + TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
        // A language name rendered for the default locale, not a language code.
        this.Language = Locale.getDefault().getDisplayLanguage();
        Context context = LogEventContext.getAppContext();
        // Landscape gives 0; portrait and any other value give 1.
        this.DeviceScreen = DeviceUtil.getScreenOrientation(context);
        this.DeviceResolution = DeviceUtil.getScreenResolution(context);
        this.TSP = DeviceUtil.getCarrierName(context);
        this.DeviceOS = "Android " + Build.VERSION.RELEASE;
    }

    public void setSessionSTime(String sessionSTime) {
        SessionSTime = sessionSTime;
    }

    public void setSessionStayTime(int sessionStayTime) {
        this.SessionStayTime = sessionStayTime;
    }

    public int getLoginType() {
        return LoginType;
    }

    public String getUserCID() {
        return UserCID;
    }

    public String getTradeID() {
        return TradeID;
    }
}
