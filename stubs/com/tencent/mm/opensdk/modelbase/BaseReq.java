/*
 * Stand-in for the WeChat OpenSDK's BaseReq (the SDK is not served here): the base of every request
 * an app sends to WeChat through IWXAPI.sendReq.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    /** True when the request carries what WeChat needs to handle it. */
    public abstract boolean checkArgs();
}
