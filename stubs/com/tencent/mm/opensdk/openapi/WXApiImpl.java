/*
 * Stand-in for the WeChat client behind the OpenSDK's IWXAPI (no WeChat here; billing stand-in:
 * nothing is ever paid). A pay request is answered unpaid, as WeChat answers one the user leaves:
 * the app's own <package>.wxapi.WXPayEntryActivity is started with a cancelled result
 * (errCode -2), which handleIntent hands to that activity's handler. A customer-service chat
 * request is accepted and logged. Other or incomplete requests are refused (false).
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
    /** API level this stand-in answers as: new enough for customer-service chat (671090490). */
    private static final int SUPPORT_API = 0x28000800;

    private static final String EXTRA_COMMAND = "standin.command";
    private static final String EXTRA_ERR_CODE = "standin.errCode";
    private static final String EXTRA_ERR_STR = "standin.errStr";
    private static final String EXTRA_TRANSACTION = "standin.transaction";
    private static final String EXTRA_PREPAY_ID = "standin.prepayId";
    private static final String EXTRA_EXT_DATA = "standin.extData";

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public int getWXAppSupportAPI() {
        return SUPPORT_API;
    }

    @Override
    public boolean registerApp(String appId) {
        Log.i(TAG, "registerApp " + appId);
        return appId != null && !appId.isEmpty();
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
                    .putExtra(EXTRA_COMMAND, pay.getType())
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                    .putExtra(EXTRA_TRANSACTION, pay.transaction)
                    .putExtra(EXTRA_PREPAY_ID, pay.prepayId)
                    .putExtra(EXTRA_EXT_DATA, pay.extData);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        if (req instanceof WXOpenCustomerServiceChat.Req) {
            WXOpenCustomerServiceChat.Req chat = (WXOpenCustomerServiceChat.Req) req;
            Log.i(TAG, "customer service chat request accepted: corpId=" + chat.corpId + " url=" + chat.url);
            return true;
        }
        Log.w(TAG, "sendReq refused: unsupported request type " + req.getType());
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null || intent.getIntExtra(EXTRA_COMMAND, 0) != PayReq.TYPE) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
        resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
        handler.onResp(resp);
        return true;
    }
}
