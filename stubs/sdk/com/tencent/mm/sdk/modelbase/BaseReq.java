// Stand-in for the Tencent WeChat SDK's BaseReq: the base of a request sent to the WeChat client.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
