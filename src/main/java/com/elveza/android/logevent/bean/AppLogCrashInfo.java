/*
 * Wrapper holding one crash record; toJson passes the wrapper itself, not the crash, to
 * JsonUtil.toJson.
 */
package com.elveza.android.logevent.bean;

import com.elveza.android.util.JsonUtil;

import java.io.Serializable;

public class AppLogCrashInfo implements Serializable {
    private APPLOGCrash APPLOGCrash;

    public AppLogCrashInfo(APPLOGCrash applogCrash) {
        this.APPLOGCrash = applogCrash;
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }
}
