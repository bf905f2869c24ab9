/*
 * Holds the process-wide share setup, which init builds from a context and an app id, registering
 * the WeChat API and wrapping it in a WechatPlatform. Callers must call init before getInstance,
 * and after that share and login are passed to that one platform.
 */
package com.raltatro.tielement.share;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareManager
{
    private Context context;
    private String appId;
    private IWXAPI wxApi;
    private SharePlatform platform;
    private ShareCallback listener;

    /**
     * volatile makes an instance set by init on one thread visible to getInstance on other
     * threads.
     */
    private static volatile ShareManager instance = null;

    private ShareManager(Context context, ShareConfigBuilder builder)
    {
        this.context = context;
        appId = builder.appId;
        registerWechat();
        platform = new WechatPlatform(wxApi);
    }

    /**
     * Every call builds a new instance and replaces the old one, registering the app again.
     */
    public static void init(Context context, ShareConfigBuilder builder){
        instance = new ShareManager(context, builder);
    }

    public static ShareManager getInstance(){
        if (instance == null){
            // Thrown whenever getInstance is called before init.
            throw  new RuntimeException("SDK还未初始化呢");
        }

        return instance;
    }

    private void registerWechat()
    {
        // With an empty app id nothing is registered and wxApi stays null.
        if (!TextUtils.isEmpty(appId))
        {
            wxApi = WXAPIFactory.createWXAPI(context, appId, true);
            wxApi.registerApp(appId);
        }
    }

    public ShareCallback getListener() {
        return listener;
    }

    public void login(Context context, ShareCallback listener){
        // The callback is stored before login starts so a later result can be found through
        // getListener.
        this.listener = listener;
        platform.login(context);
    }

    public void share(ShareContent shareContent){
        platform.share(shareContent);
    }

    public static class ShareConfigBuilder{
        private String appId;

        public ShareConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }
    }

    public IWXAPI getWxApi()
    {
        return wxApi;
    }
}
