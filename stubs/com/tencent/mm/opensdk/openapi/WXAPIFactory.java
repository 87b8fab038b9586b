/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (the SDK is not served here): makes the IWXAPI
 * stand-in (WXApiImpl) for a context and app id.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }
}
