package com.talroria.ywkjee.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.service.DownloadService;

/**
 * The app's update dialog for the version check (Util/CheckUpdate sets the flags below before
 * starting it). It shows the new version's notes in the "alertdialog" layout: "确定" downloads (DownloadService),
 * "取消" closes, or quits the app when the update is forced.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {

    /**
     * These are static, so a value set before one launch still holds for later launches until it
     * is changed.
     */
    public static int customVersionDialogIndex = 3;
    public static boolean isCustomDownloading = false;
    public static boolean isForceUpdate = false;

    @Override
    public void showVersionDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog cannot be cancelled, so back and outside taps are ignored. The user has to
        // press a button, which the forced-update case relies on.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is set after show(). AlertDialog builds its own content on first show, which
        // would replace a layout set earlier.
        window.setContentView(R.layout.alertdialog);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) window.findViewById(R.id.tv_info);
        // A null title keeps the text from the layout.
        if (getVersionTitle() != null) {
            tv_title.setText(getVersionTitle());
        }
        tv_info.setText(getVersionUpdateMsg());
        Button btn_sure = (Button) window.findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForceUpdate) {
                    // Declining a forced update ends the app, as the old dialog in CheckUpdate did.
                    System.exit(0);
                } else {
                    dialog.dismiss();
                    // Both the dialog and this activity close, so nothing is left on screen.
                    finish();
                }
            }
        });
    }

    /** The new apk is fetched by the app's own DownloadService, not the browser. */
    @Override
    public void download() {
        // The link is passed as the "url" extra.
        startService(new Intent(this, DownloadService.class).putExtra("url", getDownloadUrl()));
        // The download continues in the service after this activity is gone.
        finish();
    }
}
