/*
 * Stand-in for the WeChat OpenSDK's BaseResp (the SDK is not served here): the result WeChat hands
 * back to the app's IWXAPIEventHandler.onResp, with its error code and message.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errCode=" + errCode + ", errStr=" + errStr + "}";
    }
}
