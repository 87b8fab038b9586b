/*
 * Receives payment results from the WeChat client and passes each one on as a string through
 * App.appViewModel.getCodeWxPay(). onStart creates the IWXAPI and dispatches the launching Intent,
 * and onNewIntent dispatches later Intents. The SDK then calls back onReq or onResp, and onResp
 * posts the result and finishes.
 */
package com.galraro.cobwebx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galraro.cobwebx.R;
import com.galraro.cobwebx.base.App;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Set in onStart; onNewIntent uses it, relying on onStart having already run.
     */
    private IWXAPI api;

    @Override
    protected void onStart() {
        super.onStart();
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
        Log.d("TTT", baseResp.toString());
        // Only -1 adds errStr: errCode -1 with errStr "x" posts "-1x", and a null errStr gives
        // "-1null" by string concatenation.
        if (baseResp.errCode == -1) {//支付失败
            App.appViewModel.getCodeWxPay().postValue(baseResp.errCode + baseResp.errStr);
        }else {
            // Other codes post only the number: 0 posts "0" and -2 posts "-2".
            App.appViewModel.getCodeWxPay().postValue(baseResp.errCode+"");
        }

        finish();
    }
}
