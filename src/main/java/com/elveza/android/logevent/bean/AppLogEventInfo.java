/*
 * Bean for one user-operation log entry. The constructor sets the page key, event name and time.
 * The trade, info, search, order and portfolio fields are filled through setters and stay null or
 * zero when unset, and toJson hands the whole object to JsonUtil. The only two getters expose the
 * event name and the page key.
 */
package com.elveza.android.logevent.bean;

import com.elveza.android.util.JsonUtil;

import java.io.Serializable;

/**
 * 用户操作日志
 */
public class AppLogEventInfo implements Serializable {
    /**
     * No setter changes this field, so every instance reports "click".
     */
    private String EventType = "click";//操作类型 click
    private String SourPageKey;//页面唯一标识
    private String EventName;//事件名称
    private String EventTime;//最近一次操作时间
    private String Tradecode;//交易主体
    private String TradeMarket;//上次详情页交易主体的市场代码
    private String TradeType;
    private String getcodetype;
    private String infocode;//咨询资讯代码
    private String infocodetype;//资讯主体分类
    private String InfoSource;//资讯来源
    private String PreEventName;//上一事件名称,在事件链中,用户保存前一个操作事件名称
    private String searchkeyword;//搜索关键字
    private String searchtype;//结果分类,主要分股票、板块、新闻、公告、研究
    /**
     * Stays 0 unless setEventOrder is called.
     */
    private int EventOrder;//用户操作序号,用来记录用户每次登陆APP后第几次产生日志
    private String PortfolioId;

    /**
     * Arguments are stored as given, with no null or format check, and eventTime is kept as a
     * string.
     */
    public AppLogEventInfo(String sourPageKey, String eventName, String eventTime) {
        this.SourPageKey = sourPageKey;
        this.EventName = eventName;
        this.EventTime = eventTime;
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

    public void setTradecode(String tradecode) {
        this.Tradecode = tradecode;
    }

    public void setTradeMarket(String tradeMarket) {
        this.TradeMarket = tradeMarket;
    }

    public void setTradeType(String tradeType) {
        this.TradeType = tradeType;
    }

    public void setGetcodetype(String getcodetype) {
        this.getcodetype = getcodetype;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public void setInfocodetype(String infocodetype) {
        this.infocodetype = infocodetype;
    }

    public void setInfoSource(String infoSource) {
        this.InfoSource = infoSource;
    }

    public String getEventName() {
        return EventName;
    }

    /**
     * Stores whatever name is passed; the class does not look up the previous event itself.
     */
    public void setPreEventName(String preEventName) {
        this.PreEventName = preEventName;
    }

    public void setSearchkeyword(String searchkeyword) {
        this.searchkeyword = searchkeyword;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public void setEventOrder(int eventOrder) {
        this.EventOrder = eventOrder;
    }

    public String getSourPageKey() {
        return SourPageKey;
    }

    public void setPortfolioId(String portfolioId) {
        this.PortfolioId = portfolioId;
    }
}
