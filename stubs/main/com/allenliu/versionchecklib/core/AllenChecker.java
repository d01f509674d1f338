// Stand-in for versionchecklib: a small working replacement written from its callers in this app.
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class AllenChecker {

    /**
     * GETs the params' requestUrl through the app's okhttp client and, on an HTTP success, starts
     * the params' service with the answer (AVersionService.onResponses). A failure is only logged.
     */
    public static void startVersionCheck(Context context, final VersionParams params) {
        final Context app = context.getApplicationContext();
        Request request = new Request.Builder().url(params.getRequestUrl()).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("----->", "version check failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.i("----->", "version check answered " + response.code());
                    response.close();
                    return;
                }
                final Intent intent = new Intent(app, params.getService())
                        .putExtra(AVersionService.KEY_PARAMS, params)
                        .putExtra(AVersionService.KEY_RESPONSE, response.body().string());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        app.startService(intent);
                    }
                });
            }
        });
    }
}
