/*
 * Stand-in for the WeChat OpenSDK's IWXAPIEventHandler (the SDK is not served here): what
 * IWXAPI.handleIntent calls back with a request or a result from WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
