// Stand-in for versionchecklib: a small working replacement written from its callers in this app.
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's version service (declared in the manifest). AllenChecker starts it with the
 * answer of the version URL; the subclass reads it in onResponses and, when there is an update,
 * calls showVersionDialog.
 */
public abstract class AVersionService extends Service {

    public static final String KEY_PARAMS = "versionParams";
    public static final String KEY_RESPONSE = "response";

    private VersionParams params;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        params = (VersionParams) intent.getSerializableExtra(KEY_PARAMS);
        onResponses(this, intent.getStringExtra(KEY_RESPONSE));
        return START_NOT_STICKY;
    }

    /** Opens the params' dialog activity with the new version's download url, title and notes. */
    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        startActivity(new Intent(this, params.getCustomDownloadActivityClass())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(VersionDialogActivity.KEY_DOWNLOAD_URL, downloadUrl)
                .putExtra(VersionDialogActivity.KEY_TITLE, title)
                .putExtra(VersionDialogActivity.KEY_UPDATE_MSG, updateMsg));
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
