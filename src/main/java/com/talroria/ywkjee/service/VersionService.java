package com.talroria.ywkjee.service;

import android.util.Log;

import com.allenliu.versionchecklib.core.AVersionService;
import com.talroria.ywkjee.Util.SPUtils;

/**
 * Version service of the update check. CheckUpdate has already compared the version and stored
 * the server's answer in the "user" preferences, so the dialog is filled from there.
 */
public class VersionService extends AVersionService {

    @Override
    public void onResponses(AVersionService service, String response) {
        // The response argument is not read. A missing preference key yields an empty string, so
        // the dialog can show an empty address and log.
        String urlAddress = (String) SPUtils.get(this, "urlAddress", "");
        String changeLog = (String) SPUtils.get(this, "changeLog", "");
        Log.i("----->", "versionCode:" + SPUtils.get(this, "versionCode", "") + " url:" + urlAddress);
        service.showVersionDialog(urlAddress, "发现新版本", changeLog);
    }
}
