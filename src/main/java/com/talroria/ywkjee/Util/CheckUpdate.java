/*
 * Checks the server for a newer app build as soon as the object is constructed, and reacts on the
 * constructing thread. The constructor reads the installed version code and starts a thread that
 * posts to the check_version endpoint. The response JSON is kept in fields, saved through SPUtils,
 * and its versionCode is compared with the local one. The result goes as a message to myHandler,
 * which either starts the version-check library's dialog flow or shows a toast. The fields filled
 * by the callback are what the dialog methods read, so they only hold server data once a response
 * has been parsed.
 */
package com.talroria.ywkjee.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.activity.CustomVersionDialogActivity;
import com.talroria.ywkjee.service.DownloadService;
import com.talroria.ywkjee.service.VersionService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdate {

    /**
     * Static, so one dialog reference is shared by all instances; showUpdataDialog reassigns it
     * each call and both button listeners dismiss whichever dialog it holds at click time.
     */
    private static AlertDialog builder;
    /**
     * Values for msg.what, matched by the switch in myHandler.
     */
    public final int UPDATA_NONEED = 0;
    public final int UPDATA_CLIENT = 1;
    public final int GET_UNDATAINFO_ERROR = 2;
    public final int SDCARD_NOMOUNTED = 3;
    public final int DOWN_ERROR = 4;
    /**
     * Installed package versionCode, compared as an int with the server's versionCode string after
     * parsing.
     */
    public int localVersion;
    public Context context;
    public WindowManager windowManager;
    public String versionCode;
    public String urlAddress;
    public String changeLog;
    /**
     * Kept as a string; only the exact value "1" counts as forced in showUpdataDialog2.
     */
    public String forcedUpdate;
    public JSONObject jsonObject;

    /**
     * Both fields are assigned before initVersion, because getVersionName needs context and the
     * check starts at once.
     */
    public CheckUpdate(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        initVersion();
    }

    //用于获取本地版本号
    private void initVersion() {
        // If the package lookup throws, the exception is caught here and no check thread is
        // started.
        try {
            //获取程序版本
            localVersion = getVersionName();

            // The thread only issues the request; the response arrives later through the callback
            // passed to execute.
            CheckVersionTask cv = new CheckVersionTask();
            new Thread(cv).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so
     * construction must happen on a looper thread such as the main thread for the toasts and
     * dialogs to work.
     */
    public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATA_NONEED:
                    //不需要更新
                    break;

                case UPDATA_CLIENT:
                    showUpdataDialog2();
                    break;

                case GET_UNDATAINFO_ERROR:
                    Toast.makeText(context, "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                    break;

                case DOWN_ERROR:
                    Toast.makeText(context, "下载新版本失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void showUpdataDialog2() {

        // The static fields on CustomVersionDialogActivity are written before startVersionCheck at
        // the end, so they are already in place when the check runs.
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl("http://www.baidu.com")
                .setService(VersionService.class);
        CustomVersionDialogActivity.customVersionDialogIndex = 3;
        builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        CustomVersionDialogActivity.isCustomDownloading = true;
        builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        // Compared as a string with the constant first, so a null forcedUpdate (no response
        // parsed) or any value other than "1" takes the non-forced branch.
        if ("1".equals(forcedUpdate)) {
            Log.e("强制更新", "true");
            CustomVersionDialogActivity.isForceUpdate = true;
            builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        } else {
            Log.e("强制更新", "false");
            CustomVersionDialogActivity.isForceUpdate = false;
            builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        }
        builder.setSilentDownload(false);
        builder.setForceRedownload(false);
        AllenChecker.startVersionCheck(context, builder.build());
    }

    private void showUpdataDialog() {

        builder = new AlertDialog.Builder(context).create();
        final Window window = builder.getWindow();
        builder.setCancelable(false);
        // The custom layout is set after show(), so it replaces the content the dialog installs
        // when it is shown.
        builder.show();
        window.setContentView(R.layout.alertdialog);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lParams = window.getAttributes();
        // Width is 84 percent of the display, truncated: a 1080 px wide display gives 907 px.
        lParams.width = (int) (display.getWidth() * 0.84); // 设置宽度
        window.setAttributes(lParams);

        final TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        final TextView tv_info = (TextView) window.findViewById(R.id.tv_info);

        // jsonObject must already hold a parsed response; optString yields an empty string for a
        // missing key, so a missing field shows blank text.
        tv_title.setText(jsonObject.optString("updateTips"));
        tv_info.setText(jsonObject.optString("changeLog"));
        Button btn_sure = (Button) window.findViewById(R.id.btn_sure);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);

        btn_sure.setText("确定");
        btn_cancel.setText("取消");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Logger.e("forcedUpdate====>", jsonObject.optInt("forcedUpdate") + "");
                // Forced update keeps the dialog open as a progress notice and disables confirm so
                // the download service is not started twice; cancel stays clickable.
                if (jsonObject.optInt("forcedUpdate") == 1) {
                    // 启动更新服务的代码
                    context.startService(new Intent(context, DownloadService.class));
                    tv_title.setText("下载提示");
                    tv_info.setText("正在努力下载中...");
                    btn_cancel.setClickable(true);
                    btn_sure.setClickable(false);

                } else {
                    Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
                    context.startService(new Intent(context, DownloadService.class));
                    builder.dismiss();
                }


            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // In the forced case, cancelling ends the whole process instead of letting the old
                // version continue.
                if (jsonObject.optInt("forcedUpdate") == 1) {
                    System.exit(0);
                } else {
                    builder.dismiss();
                }

            }
        });

    }

    //获取当前版本号
    private int getVersionName() throws Exception {
        //获取packagemanager的实例

        PackageManager packageManager = context.getPackageManager();
        //getPackageName() 是你当前类的包名，0代表返回没有任何信息，其它还有Context.MODE_PRIVATE等等，这里了解一下即可
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        // The manifest versionCode, the same integer scale as the server's versionCode field.
        return packInfo.versionCode;
    }


    /*
     * 检查下载目录中是否已有安装包
     */
    public boolean fileIsExists() {
        // Returns true only when ywkjee.apk exists in the public Downloads folder; any exception
        // while building the path counts as absent.
        boolean isExists = true;
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "ywkjee.apk");
            if (!file.exists()) {
                isExists = false;
            }
        } catch (Exception e) {
            isExists = false;
        }
        return isExists;
    }

    public class CheckVersionTask implements Runnable {
        public void run() {
            // MAIN_ADDRESS ends with a slash, so the path is appended directly.
            String url = Constants.MAIN_ADDRESS + "com/check_version";
            OkHttpUtils
                    .post()
                    .url(url)
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.i("----->", "" + response);
                            //解析json 更新信息
                            try {
                                // The four values are stored in fields and persisted before the
                                // version comparison, so they are saved whether or not an update
                                // is offered.
                                jsonObject = new JSONObject(response);
                                versionCode = jsonObject.optString("versionCode", "");
                                urlAddress = jsonObject.optString("url", "");
                                changeLog = jsonObject.optString("changeLog", "");
                                forcedUpdate = jsonObject.optString("forcedUpdate", "");

                                SPUtils.put(context, "versionCode", versionCode);
                                SPUtils.put(context, "urlAddress", urlAddress);
                                SPUtils.put(context, "changeLog", changeLog);
                                SPUtils.put(context, "forcedUpdate", forcedUpdate);
                                // A missing or non-numeric versionCode throws
                                // NumberFormatException, which is caught below and treated as
                                // no update.
                                if (Integer.parseInt(jsonObject.optString("versionCode")) > localVersion) {

                                    // Example: server "12" with local 11 sends UPDATA_CLIENT;
                                    // server "11" or lower sends UPDATA_NONEED.
                                    Message msg = new Message();
                                    msg.what = UPDATA_CLIENT;
                                    myHandler.sendMessage(msg);
                                } else {
                                    Message msg = new Message();
                                    msg.what = UPDATA_NONEED;
                                    myHandler.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only logged; no message reaches the handler,
                                // so neither a dialog nor a toast appears.
                                e.printStackTrace();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                    });
        }
    }
}
