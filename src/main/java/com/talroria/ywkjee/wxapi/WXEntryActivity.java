/*
 * Receives callbacks from the WeChat SDK after a login authorization or a share: onCreate hands
 * the launching intent to an IWXAPI, which calls back into onResp. A successful authorization
 * sends its code to the server in doGetUnionid and, when ParseJson accepts the reply, restarts the
 * task at LoginActivity with the raw response. A successful share with a stored shareId posts it
 * in doPostAdd, caches the returned membership counts through SPUtils and shows a summary dialog
 * on DiscoverFragment's context. For success, cancel and denial the activity finishes right after
 * dispatching, before those requests return.
 */
package com.talroria.ywkjee.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CalendarUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.activity.LoginActivity;
import com.talroria.ywkjee.activity.SearchActivity;
import com.talroria.ywkjee.fragment.DiscoverFragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "WXEntryActivity";

    public static BaseResp mResp = null;

    public static boolean hasNewAuth = false;

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI api;

    private String rawCookies = "";
    /**
     * Filled in onCreate from the "user" SharedPreferences file; the network methods below read
     * the token and share id through SPUtils instead of these fields.
     */
    private String api_token = "";
    private String shareId = "";

    /**
     * Same object as this, assigned in onCreate; the dialog's search button uses it as the Intent
     * source.
     */
    private Activity mContext;
    /**
     * Kept as a field so the dialog's click listeners can dismiss it.
     */
    private AlertDialog shareBuilder;
    /**
     * Membership values copied as strings from the "data" object of the share-record reply;
     * showAddWindowCenter reads them directly, so they must be set before it runs.
     */
    private String vip_post_number;
    private String vip_resume_number;
    private String vip_integral;
    private String resume_number;
    private String integral;
    private String viptime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate<-----------------------------");

        // The third argument asks the SDK to check the signature; handleIntent reads the SDK's
        // extras from the intent and calls onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);

        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        shareId = sharedPreferences.getString("shareId", "");

        mContext = this;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "onReq<------------------------------");

        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Stays empty for error codes not listed below, in which case the toast at the end has
        // empty text and the activity is not finished.
        String result = "";

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    //授权回来---有code
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    // The one-time authorization code is the only value taken from the response;
                    // it goes to the server through doGetUnionid.
                    String code = authResp.code;
                    Log.e("code===>", "received");
                    result = "授权成功";
                    doGetUnionid(code);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    //分享回来---无code
                    result = "分享成功";
                    //有分享id时上报分享红包记录
                    String shareId = (String) SPUtils.get(this, "shareId", "");
                    // This local shareId, read through SPUtils, shadows the field loaded in
                    // onCreate; an empty string means no share record is reported.
                    if (!"".equals(shareId)) {
                        doPostAdd();
                    }
                }
                // Runs before the requests started above return; their callbacks still reference
                // this activity through WXEntryActivity.this when they arrive.
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "操作取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "操作被拒绝";
                finish();
                break;
            // Any other code only falls through to the toast below and leaves the activity open.
            default:
                break;
        }
        // Reached from every case, so the result text is shown even after finish() has been
        // called.
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the share-record endpoint; assigned each time doPostAdd runs.
     */
    private String urlAdd = "";

    /**
     * Reports a completed share by posting the stored shareId with the stored bearer token. On a
     * usable reply it caches six membership values and shows the summary dialog. Both request
     * values are read from SPUtils at call time, so they reflect whatever was last saved.
     */
    private void doPostAdd() {

        urlAdd = "https://www.jobs.example/api/v1/com/add_com_red_packet_record";

        OkHttpUtils.post()
                .url(urlAdd)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(WXEntryActivity.this, "api_token", ""))
                .addParams("id", (String) SPUtils.get(WXEntryActivity.this, "shareId", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs and finishes; no toast is shown and the
                        // cache is unchanged.
                        Log.i("----->", "" + e);

                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("--doPostAdd--->", "" + response);
                        // The boolean from ParseJson.parse is ignored here, unlike in
                        // doGetUnionid; the parsing below runs whatever it returns.
                        ParseJson.parse(WXEntryActivity.this, response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray_data = jsonObject.optJSONArray("data");
                            // Only an object-valued data continues: a reply such as {"data":[]}
                            // gives a non-null array, so nothing is cached and no dialog appears.
                            if (jsonArray_data == null) {
                                // If "data" is absent or not an object, this throws a
                                // JSONException that the catch below handles.
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                // optString returns an empty string for a missing key and the text
                                // "null" for a JSON null, which is why showAddWindowCenter tests
                                // viptime for both.
                                vip_post_number = jsonObject_data.optString("vip_post_number");
                                vip_resume_number = jsonObject_data.optString("vip_resume_number");
                                vip_integral = jsonObject_data.optString("vip_integral");
                                resume_number = jsonObject_data.optString("resume_number");
                                integral = jsonObject_data.optString("integral");
                                viptime = jsonObject_data.optString("viptime");

                                //本地缓存会员相关数据
                                SPUtils.put(WXEntryActivity.this, "positionNum", vip_post_number);
                                // Key names differ from the JSON names: vip_post_number is stored
                                // as positionNum, vip_resume_number as resumeNum and vip_integral
                                // as creditsNum, while the plain values get a _noVip suffix;
                                // readers elsewhere must use these keys.
                                SPUtils.put(WXEntryActivity.this, "resumeNum", vip_resume_number);
                                SPUtils.put(WXEntryActivity.this, "creditsNum", vip_integral);
                                SPUtils.put(WXEntryActivity.this, "resumeNum_noVip", resume_number);
                                SPUtils.put(WXEntryActivity.this, "creditsNum_noVip", integral);
                                SPUtils.put(WXEntryActivity.this, "vip_time", viptime);

                                // Called only after all six fields are set, because the dialog
                                // reads them directly.
                                showAddWindowCenter();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //中心提示框
    private void showAddWindowCenter() {

        //装载alertdialog_share3布局
        shareBuilder = new AlertDialog.Builder(DiscoverFragment.mContext, R.style.CustomAlertDialogBackground).create();
        // The dialog is built on DiscoverFragment.mContext, which must be a live activity when a
        // share completes, so it is attached to that activity's window and not to this one.
        Window window = shareBuilder.getWindow();

        // show() must come before setContentView: AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share3);

        //窗口宽度设为屏幕宽度
        WindowManager wm = DiscoverFragment.mContext.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Example: on a display 1080 pixels wide the dialog window becomes 1080 wide; the height
        // stays as the style gives it.
        lp.width = d.getWidth(); //设置宽度
        window.setAttributes(lp);

        //窗体居中显示
        window.setGravity(Gravity.CENTER);

        // Views are looked up in the dialog window, not in this activity's layout, because the
        // content was set on the window.
        ImageView imageView_hb_gone = (ImageView) window.findViewById(R.id.imageView_hb_gone);

        TextView textView_resume_num = (TextView) window.findViewById(R.id.textView_resume_num);
        TextView textView_post_num = (TextView) window.findViewById(R.id.textView_post_num);
        TextView textView_credits_num = (TextView) window.findViewById(R.id.textView_credits_num);
        TextView textView_expire_time = (TextView) window.findViewById(R.id.textView_expire_time);
        ImageView imageView_toSearch = (ImageView) window.findViewById(R.id.imageView_toSearch);

        // Current time, compared with the VIP expiry to choose which counts are shown.
        Date date = new Date();

        // A JSON null arrives as the text "null" through optString, so both it and an empty string
        // mean no membership, and the plain counts are shown.
        if ("null".equals(viptime) || "".equals(viptime)) {
            textView_resume_num.setText(resume_number);
            textView_post_num.setText(vip_post_number);
            textView_credits_num.setText(integral);
            textView_expire_time.setText("您暂时还不是VIP会员");
        } else {
            try {
                Date datevip = CalendarUtils.string2date2(viptime);
                // An active membership adds the VIP and plain counts: vip_resume_number 10 and
                // resume_number 2 display as 12. The post count is vip_post_number in every
                // branch.
                if (date.getTime() < datevip.getTime()) {
                    textView_resume_num.setText((Integer.parseInt(vip_resume_number) + Integer.parseInt(resume_number)) + "");
                    textView_post_num.setText(vip_post_number);
                    textView_credits_num.setText((Integer.parseInt(vip_integral) + Integer.parseInt(integral)) + "");
                    textView_expire_time.setText(CalendarUtils.getTime4(datevip));
                } else {
                    // An expired membership falls back to the plain counts, as for non-members,
                    // with a different message.
                    textView_resume_num.setText(resume_number);
                    textView_post_num.setText(vip_post_number);
                    textView_credits_num.setText(integral);
                    textView_expire_time.setText("您的VIP会员已过期");
                }
            } catch (ParseException e) {
                // If viptime does not parse, the text views keep whatever the layout sets.
                e.printStackTrace();
            }
        }


        imageView_hb_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the dialog; this activity has already been finished by the time any
                // click arrives.
                shareBuilder.dismiss();
            }
        });

        imageView_toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareBuilder.dismiss();

                startActivity(new Intent(mContext, SearchActivity.class));
            }
        });

        // Closes this activity as soon as the dialog is set up; the dialog stays because it
        // belongs to the DiscoverFragment activity.
        finish();

    }

    /**
     * Sends the authorization code to the server with type android_company and an Authorization
     * header carrying only the word Bearer.
     */
    private void doGetUnionid(String code) {
        String url = "https://www.jobs.example/api/v1/wxlogin";

        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("wx_code", code)
                .addParams("type", "android_company")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only shows a toast; the activity was already finished in onResp.
                        Toast.makeText(WXEntryActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("--doGetUnionid--->", "" + response);

                        Boolean getJson = ParseJson.parse(WXEntryActivity.this, response);
                        // When ParseJson.parse returns false, nothing else happens here.
                        if (getJson) {

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // LoginActivity receives the whole unparsed reply under the key
                            // wx_response.
                            bundle.putString("wx_response", response);
                            intent.putExtras(bundle);
                            intent.setClass(WXEntryActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK removes every activity already in the task,
                            // so LoginActivity becomes the only one and Back does not return to
                            // earlier screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the profile for an access token and openid from the WeChat userinfo service. It then
     * starts LoginActivity in a fresh task with the openid, the nickname and the unionid, which is
     * passed through unchanged.
     */
    private void getUserMesg(final String access_token, final String openid, final String unionid) {

        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("----->", "" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing nickname becomes an empty string rather than an error.
                            String nickname = jsonObject.optString("nickname", "");

                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("wx_openid", openid);
                            bundle.putString("wx_unionid", unionid);
                            bundle.putString("wx_nickname", nickname);

                            intent.putExtras(bundle);
                            intent.setClass(WXEntryActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            finish();
                        } catch (JSONException e) {
                            // On invalid JSON, LoginActivity is not started and this method does
                            // not finish the activity.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Gives a new intent delivered to an existing instance the same handling as the first one; it
     * uses api, so onCreate must have run.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
    }
}
