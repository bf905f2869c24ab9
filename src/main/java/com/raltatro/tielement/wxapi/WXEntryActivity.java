/*
 * The activity the WeChat app calls back after an authorization. It hands the SendAuth answer to
 * the listener ShareManager.login stored, then closes.
 */
package com.raltatro.tielement.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltatro.tielement.share.ShareCallback;
import com.raltatro.tielement.share.ShareManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        IWXAPI api = ShareManager.getInstance().getWxApi();
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only the login answer goes to the listener; the code is what the platform login sends.
        ShareCallback listener = ShareManager.getInstance().getListener();
        if (listener != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess(resp.getType(), ((SendAuth.Resp) resp).code);
            } else {
                listener.onFailure(resp.errCode, resp.errStr);
            }
        }
        finish();
    }
}
