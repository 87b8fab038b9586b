/*
 * Stand-in for the WeChat OpenSDK's SendAuth (the SDK is not served here): the answer to a WeChat
 * sign-in request, carrying the authorisation code.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
