// Stand-in for versionchecklib: a small working replacement written from its callers in this app.
package com.allenliu.versionchecklib.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Asks whether to update (declared in the manifest, best with a translucent theme). On create it
 * calls showVersionDialog; a subclass may override it to show its own dialog, then call
 * download() or finish(). download() hands the url to the system (browser / download manager).
 */
public class VersionDialogActivity extends AppCompatActivity {

    public static final String KEY_DOWNLOAD_URL = "downloadUrl";
    public static final String KEY_TITLE = "title";
    public static final String KEY_UPDATE_MSG = "updateMsg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showVersionDialog();
        }
    }

    public String getDownloadUrl() {
        return getIntent().getStringExtra(KEY_DOWNLOAD_URL);
    }

    public String getVersionTitle() {
        return getIntent().getStringExtra(KEY_TITLE);
    }

    public String getVersionUpdateMsg() {
        return getIntent().getStringExtra(KEY_UPDATE_MSG);
    }

    public void showVersionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getVersionTitle())
                .setMessage(getVersionUpdateMsg())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    public void download() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getDownloadUrl())));
        finish();
    }
}
