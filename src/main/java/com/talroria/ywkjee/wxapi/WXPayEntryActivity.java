/*
 * Receives WeChat payment results through the shared MyApplication.mWxApi, which must be set up
 * before this activity starts. onResp acts only on payment responses: failure and cancel show a
 * toast and close. Success asks the server in doPostCheck to confirm the stored recharge order.
 * Only a confirmed reply caches the new balance, opens WalletActivity and closes this activity;
 * otherwise it stays open.
 */
package com.talroria.ywkjee.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.activity.WalletActivity;
import com.talroria.ywkjee.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Same object as this; used as the context for toasts, SPUtils and the wallet intent.
     */
    private Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests are ignored and the activity is left open.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(ImageLoader.TAG, "Dev = " + baseResp.toString());

        // Other response types are ignored entirely, leaving the activity open without a toast.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            int errCode = baseResp.errCode;
            switch (errCode) {
                // 0, -1 and -2 are the SDK's success, general error and user-cancel codes. Success
                // does not finish here: doPostCheck closes the activity once the server confirms.
                case 0:
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                    //向服务器校验订单并更新余额
                    doPostCheck();
                    break;
                case -1:
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    finish();
                    break;
                case -2:
                    Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();

                    finish();
                    break;
                default:
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    // Only this branch sets a result before finishing; the -1 and -2 branches
                    // finish without one.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Posts the order number saved under recharge_num, with the stored bearer token, for the
     * server to check the order and return the updated balance.
     */
    private void doPostCheck() {

        String urlCheck = "https://www.jobs.example/api/v1/company/wallet/check_order";

        OkHttpUtils.post()
                .url(urlCheck)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("number", (String) SPUtils.get(mContext, "recharge_num", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the toast is shown and the activity stays open.
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);

                        Boolean getJson = ParseJson.parse(mContext, response);
                        // A false result from ParseJson.parse leaves the cached balance and the
                        // activity untouched.
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // If "data" is missing, the next line throws and the catch
                                // below leaves the activity open.
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");

                                // The balance is kept as the string from data.money, or empty if
                                // that key is missing.
                                SPUtils.put(mContext, "money", jsonObject_data.optString("money"));

                                // CLEAR_TOP removes any activities above an existing
                                // WalletActivity in the task rather than stacking another copy on
                                // top; this activity is also finished explicitly.
                                startActivity(new Intent(mContext, WalletActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                mContext.finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
