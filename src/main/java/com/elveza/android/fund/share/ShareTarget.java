/*
 * Contract for an item that can be shared. Four shareTo methods take an IWXAPI or a QQ SDK handle
 * and return a boolean, the remaining methods report login state, the share URL and channel
 * support, and onShareDone comes from ShareCallback.
 */
package com.elveza.android.fund.share;

import com.tencent.mm.sdk.openapi.IWXAPI;

public abstract interface ShareTarget
        extends com.elveza.android.fund.share.ShareCallback
{

    public abstract boolean shareToWeixin(IWXAPI api);

    public abstract boolean shareToQQ(com.tencent.tauth.c qqApi);

    public abstract boolean shareToWeixinTimeline(IWXAPI api);

    public abstract boolean shareToQzone(com.tencent.tauth.c qqApi);

    public abstract boolean isLoggedIn();

    public abstract String getShareUrl();

    public abstract boolean supportsWeixin();

    public abstract boolean supportsQQ();
}
