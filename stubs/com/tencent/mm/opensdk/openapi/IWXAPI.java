/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (the SDK is not served here): the members the app calls.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The API level of the WeChat client the requests go to. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    /** Hands the result carried by an intent from WeChat to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
