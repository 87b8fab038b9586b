/*
 * Stand-in for the WeChat OpenSDK's WXOpenCustomerServiceChat (the SDK is not served here): a
 * request to open a WeChat Work customer-service chat (enterprise id and the chat's link).
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXOpenCustomerServiceChat {
    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        public String corpId;
        public String url;

        @Override
        public boolean checkArgs() {
            return corpId != null && !corpId.isEmpty() && url != null && !url.isEmpty();
        }
    }
}
