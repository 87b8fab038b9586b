/*
 * Stand-in for the WeChat OpenSDK's PayResp (the SDK is not served here): the answer to a PayReq,
 * handed to the app's .wxapi.WXPayEntryActivity.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
