/*
 * Receives callbacks from the WeChat client for login authorization. onStart builds an IWXAPI and
 * hands it the launching Intent, and the SDK then calls back onReq or onResp on this activity.
 * onNewIntent repeats that dispatch for an Intent delivered to the running instance, reusing the
 * api field set in onStart. onResp logs the authorization code on success, and the activity closes
 * after every response.
 */
package com.galraro.cobwebx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galraro.cobwebx.R;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Created in onStart, so onNewIntent relies on onStart having run at least once before it.
     */
    private IWXAPI api;

    @Override
    protected void onStart() {
        super.onStart();
        // 通过WXAPIFactory工厂获得IWXApI的示例

        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent keeps getIntent current for the next onStart, which
        // dispatches getIntent again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 接收从微信客户端发送过来的请求类
    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d("baseReq = " + baseReq);
    }

    // 接收微信向第三方应用程序发送的消息结果
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case 0:// 成功
                // An errCode of 0 is read as a login result, so the response is cast to
                // SendAuth.Resp to reach its code.
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                Log.d("TTT", code);
                break;
            case -2:// 取消
                finish();
                break;

            case -4:
                finish();
                break;

            default:
                finish();
                break;
        }
        // Runs after every branch, so the activity closes for any errCode, including success.
        finish();
    }
}
