/*
 * User details that a BaseLogActivity subclass supplies to AppLogSessionInfo. The defaults
 * describe a visitor with empty account ids, the normal trade type and a zero count.
 */
package com.elveza.android.logevent.bean;

import java.io.Serializable;

/**
 * 获取用户信息
 */
public class EMLogeventUserInfo implements Serializable {
    //登录标识
    public static int LOGIN_VISITOR = 0; //游客访问
    /**
     * These login codes match the LoginType values listed on AppLogSessionInfo; setLogintype does
     * not check that a value is one of them.
     */
    public static int LOGIN_LOGIN_NORMAL = 1; //普通登录

    public static int LOGIN_LOGIN_PHONE = 21; //手机快捷登录
    public static int LOGIN_LOGIN_QQ = 22; //QQ登录
    public static int LOGIN_LOGIN_WEIBO = 23; //微博登录
    public static int LOGIN_LOGIN_WEIXIN = 24; //微信登录
    //交易标识
    public static int TRADE_NORMAL = 0;
    /**
     * These trade codes are copied into TradeIDType of the session record.
     */
    public static int TRADE_STOCK = 1; //股票交易
    public static int TRADE_FUND = 2; //基金交易

    /* 资金账户 */
    private String userid = "";

    /* 登录类型 */
    private int logintype = LOGIN_VISITOR;

    /* 交易账户 */
    private String tradeID = "";

    /* 交易类型 */
    private int tradeType = TRADE_NORMAL;

    /* 自选股数量 */
    private int num;

    public int getNum() {
        return num;
    }

    /**
     * This count is copied into ZxNum and is 0 unless set.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLogintype() {
        return logintype;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public String getTradeID() {
        return tradeID;
    }

    public void setTradeID(String tradeID) {
        this.tradeID = tradeID;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
