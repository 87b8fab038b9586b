/*
 * Stand-in for the WeChat client behind the OpenSDK's IWXAPI (no WeChat here; billing stand-in:
 * nothing is ever paid). A pay request is answered unpaid, as WeChat answers one the user leaves:
 * the app's own <package>.wxapi.WXPayEntryActivity is started, and handleIntent hands that
 * activity's handler a cancelled result (errCode -2), whatever the intent says. A customer-service
 * chat request is accepted and logged. Other or incomplete requests are refused (false).
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

final class WXApiImpl implements IWXAPI {
    static final String TAG = "WXOpenSDK";
    /** The level the app asks of WeChat before a customer-service chat. */
    private static final int SUPPORT_API = 671090490;
    private static final String EXTRA_PAY_RESULT = "standin.payResult";

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORT_API;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            Log.w(TAG, "sendReq refused: incomplete request " + req);
            return false;
        }
        if (req instanceof PayReq) {
            PayReq pay = (PayReq) req;
            Log.i(TAG, "pay request appId=" + pay.appId + " prepayId=" + pay.prepayId
                    + ": no WeChat client to pay in, answered cancelled (unpaid)");
            Intent intent = new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_PAY_RESULT, true);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        if (req instanceof WXOpenCustomerServiceChat.Req) {
            WXOpenCustomerServiceChat.Req chat = (WXOpenCustomerServiceChat.Req) req;
            Log.i(TAG, "customer service chat request accepted: corpId=" + chat.corpId + " url=" + chat.url);
            return true;
        }
        Log.w(TAG, "sendReq refused: unsupported request " + req);
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.getBooleanExtra(EXTRA_PAY_RESULT, false)) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        handler.onResp(resp);
        return true;
    }
}
