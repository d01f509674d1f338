/*
 * Downloads the new apk on the IntentService worker thread, so the blocking OkHttp call does not
 * run on the main thread. The URL comes from the intent, or from preferences if the intent has
 * none. The body is streamed into a file in the app's files directory, and failures are only
 * logged.
 */
package com.talroria.ywkjee.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.talroria.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new apk (extra "url", else the "urlAddress" the update check stored) into the
 * app's files dir as ywkjee.apk.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra is treated like an empty string, and both send the code
        // to the stored address.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || "".equals(url)) {
            url = (String) SPUtils.get(this, "urlAddress", "");
        }
        // The name is fixed, so each download overwrites the last apk, since FileOutputStream does
        // not append by default.
        File file = new File(getFilesDir(), "ywkjee.apk");
        // try-with-resources closes the Response, which releases the connection whether or not the
        // copy succeeds.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status turns into an IOException, so it ends up in the same catch and
                // log as a network failure.
                throw new IOException("HTTP " + response.code());
            }
            InputStream is = response.body().byteStream();
            FileOutputStream fos = new FileOutputStream(file);
            // The file is copied in 8 KB pieces, so the whole apk never has to sit in memory.
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
            Log.i("----->", "下载完成:" + file.getAbsolutePath());
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException is caught because Request.Builder rejects a malformed URL;
            // for example, an empty stored address lands here instead of crashing the service.
            Log.i("----->", "下载失败:" + e);
        }
    }
}
