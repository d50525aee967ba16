/*
 * Bean for one page visit in the navigation trail. The constructor takes the page key and the
 * start and stay times as strings, and the setters fill the previous page, the order and the
 * landing and exit flags, which toJson then includes.
 */
package com.elveza.android.logevent.bean;

import com.elveza.android.util.JsonUtil;

import java.io.Serializable;

/**
 * 页面轨迹
 */
public class AppLogPageInfo implements Serializable {
    private String CurrPageKey;//当前页面唯一标识
    private String PrePageKey;//前一页唯一标识（接入处为空）
    private String PageStarttime;//页面开始显示时间
    private String PageStaytime;//页面停留时间
    private int PageOrder;//页面顺序
    /**
     * IsLandPage and IsExitPage are int flags left at 0 until their setters are called.
     */
    private int IsLandPage;//是否着陆页
    private int IsExitPage;//是否退出页

    public AppLogPageInfo(String currPageKey, String pageStartTime, String pageStayTime) {
        this.CurrPageKey = currPageKey;
        this.PageStarttime = pageStartTime;
        this.PageStaytime = pageStayTime;
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

    public void setPrePageKey(String prePageKey) {
        this.PrePageKey = prePageKey;
    }

    public void setPageOrder(int pageOrder) {
        this.PageOrder = pageOrder;
    }

    public void setIsLandPage(int isLandPage) {
        this.IsLandPage = isLandPage;
    }

    public void setIsExitPage(int isExitPage) {
        this.IsExitPage = isExitPage;
    }

}
