package com.talroria.ywkjee.application;

import android.app.Application;

import com.talroria.ywkjee.Util.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's Application: registers the WeChat API once and keeps it for the share and pay screens.
 */
public class MyApplication extends Application {

    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // It is created once per process before any screen runs. It is static so the share and pay
        // screens can reach it without a Context.
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, false);
        mWxApi.registerApp(Constants.WEIXIN_APP_ID);
    }
}
