/*
 * Lets the user enter a recharge amount, pick Alipay or WeChat Pay, and pay for a wallet top-up. A
 * confirm click posts the amount and the chosen type to the recharge endpoint. The JSON reply is
 * parsed into the matching payment model and handed to the Alipay or WeChat SDK, and its order
 * number is kept in SPUtils under "recharge_num". An Alipay result comes back from a worker thread
 * through mHandler, and a success triggers doPostCheck, which reports the stored number, saves the
 * returned balance and returns to WalletActivity. The field type carries the current payment
 * choice between clicks and the request.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.PayResult;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.model.AlipayPOJO;
import com.talroria.ywkjee.model.WechatpayPOJO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

// 充值界面
public class WalletRechargeActivity extends BaseActivity {

    /**
     * Set in onCreate before initData and initView, which read preferences and resources through
     * it; it is also the Toast context in every callback.
     */
    private Activity mContext;
    private Typeface iconfont;

    private String type = "1";// 充值方式（1支付宝，2微信）
    /**
     * Sent unchanged as the from_type parameter of each recharge request.
     */
    private String from_type = "4";

    /**
     * Message.what value that marks an Alipay result posted to mHandler by the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.editText_recharge_amount)
    EditText editTextRechargeAmount;
    @BindView(R.id.textView_recharge_amount_clear)
    TextView textViewRechargeAmountClear;
    @BindView(R.id.textView_icon_alipay)
    TextView textViewIconAlipay;
    @BindView(R.id.textView_icon_alipaySelected)
    TextView textViewIconAlipaySelected;
    @BindView(R.id.relativeLayout_alipay)
    RelativeLayout relativeLayoutAlipay;
    @BindView(R.id.textView_icon_wechatpay)
    TextView textViewIconWechatpay;
    @BindView(R.id.textView_icon_wechatpaySelected)
    TextView textViewIconWechatpaySelected;
    @BindView(R.id.relativeLayout_wechatpay)
    RelativeLayout relativeLayoutWechatpay;
    @BindView(R.id.button_sureToPay)
    Button buttonSureToPay;


    private String urlRecharge = "";
    /**
     * Read once in initData and sent by doPostRecharge; doPostCheck reads the token from SPUtils
     * again instead of using this copy.
     */
    private String api_token = "";

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may show
     * Toasts and start doPostCheck even though the payment ran on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in AliPay; the cast holds
                    // because only SDK_PAY_FLAG messages carry it.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // TextUtils.equals tolerates null, so a missing status falls into the failure
                    // branch below.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        // 发送支付结果验证
                        doPostCheck();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Last parsed WeChat Pay reply and its data block; these and the Alipay pair below are
     * overwritten by each recharge response of the matching type.
     */
    private WechatpayPOJO result;
    private WechatpayPOJO.DataBean data;
    private AlipayPOJO result_ali;
    private AlipayPOJO.DataBean data_ali;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        ButterKnife.bind(this);

        mContext = this;

        initData();

        initView();
    }

    /**
     * Must run after mContext is set, since SPUtils reads the stored token through it; with no
     * token saved the value is "" and the Authorization header becomes just "Bearer ".
     */
    private void initData() {

        urlRecharge = "https://www.shop.example/api/v1/company/wallet/recharge";

        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("充值");

        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewRechargeAmountClear.setTypeface(iconfont);
        textViewIconAlipay.setTypeface(iconfont);
        textViewIconAlipaySelected.setTypeface(iconfont);
        textViewIconWechatpay.setTypeface(iconfont);
        textViewIconWechatpaySelected.setTypeface(iconfont);

        // The screen opens with WeChat Pay selected, replacing the field's initial "1"; the two
        // indicator views get the same icons and colours that onViewClicked sets for this choice.
        type = "2";
        textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
        textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
        textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
        textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));

        // 限制小数点后只能输入两位数
        editTextRechargeAmount.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Returning null keeps the typed text, "" drops it, and any other string
                    // replaces it. A lone "." typed into an empty field becomes "0.". With a dot
                    // present and two digits after it, any insertion right of the dot is dropped:
                    // in "12.34" the dot is at index 2 and ".34" has length 3, so typing at dstart
                    // 5 is refused while typing at dstart 0 is kept.
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            String substring = dest.toString().substring(index);
                            if (dstart > index && substring.length() == 3) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });

        editTextRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon only while the field holds text, so clearing the field also
            // hides the icon again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    textViewRechargeAmountClear.setVisibility(View.VISIBLE);
                } else {
                    textViewRechargeAmountClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.textView_recharge_amount_clear, R.id.relativeLayout_alipay,
            R.id.relativeLayout_wechatpay, R.id.button_sureToPay})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.textView_recharge_amount_clear:
                editTextRechargeAmount.setText("");
                break;
            case R.id.relativeLayout_alipay:
                // Each row click sets type and moves the pass icon and orange colour to that row,
                // greying the other row's indicator.
                type = "1";
                textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
                textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
                textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));
                textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
                break;
            case R.id.relativeLayout_wechatpay:
                type = "2";
                textViewIconAlipaySelected.setText(mContext.getResources().getString(R.string.icon_audit_no_pass));
                textViewIconWechatpaySelected.setText(mContext.getResources().getString(R.string.icon_audit_pass));
                textViewIconAlipaySelected.setTextColor(mContext.getResources().getColor(R.color.colorTextHint2));
                textViewIconWechatpaySelected.setTextColor(mContext.getResources().getColor(R.color.colorOrange3));
                break;
            case R.id.button_sureToPay:
                // Only a fully empty field is rejected here; text such as "0." is passed to
                // doPostRecharge unchanged.
                if ("".equals(editTextRechargeAmount.getText().toString())) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    doPostRecharge();
                }
                break;
        }
    }

    // 充值并支付
    private void doPostRecharge() {
        // Posts the raw field text as money with the current type and from_type, authorised by the
        // token read in initData.
        OkHttpUtils
                .post()
                .url(urlRecharge)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("money", editTextRechargeAmount.getText().toString())
                .addParams("type", type)
                .addParams("from_type", from_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            Gson gson = new Gson();
                            // The reply is decoded with the model that matches type; any value
                            // other than "1" or "2" leaves the reply unused.
                            if ("1".equals(type)) {
                                result_ali = gson.fromJson(response, AlipayPOJO.class);
                                data_ali = result_ali.getData();
                                // 支付宝支付
                                AliPay(data_ali);
                                // Only a non-null data block supplies an order number; doPostCheck
                                // later sends whatever is stored under "recharge_num".
                                if (data_ali != null) {
                                    SPUtils.put(mContext, "recharge_num", data_ali.getNumber());
                                }
                            } else if ("2".equals(type)){
                                result = gson.fromJson(response, WechatpayPOJO.class);
                                data = result.getData();
                                // 微信支付
                                WeChatPay(data);
                                if (data != null) {
                                    SPUtils.put(mContext, "recharge_num", data.getNumber());
                                }
                            }
                        }
                    }
                });
    }

    // 支付宝支付
    private void AliPay(AlipayPOJO.DataBean data) {

        // A reply without data shows a server error and starts no payment.
        if (data == null) {
            Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // orderInfo的获取必须来自服务端；
        final String orderInfo = data.getSign();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread; the second argument asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());

                // The result map returns to the main thread through mHandler, where SDK_PAY_FLAG
                // routes it to the status check.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付
    private void WeChatPay(WechatpayPOJO.DataBean data) {

        if (data == null) {
            Toast.makeText(mContext, "服务器异常", Toast.LENGTH_SHORT).show();
        } else {
            // The API object is created and registered with the app id from the same reply that
            // fills the request, and sendReq is only reached when the WeChat client is installed.
            IWXAPI api = WXAPIFactory.createWXAPI(this, data.getAppid());
            if (!api.isWXAppInstalled()) {
                Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackageX();
                req.nonceStr = data.getNoncestr();
                // PayReq holds the timestamp as a String, so the value is turned into its decimal
                // text.
                req.timeStamp = data.getTimestamp() + "";
                req.sign = data.getSign();

                api.registerApp(data.getAppid());
                api.sendReq(req);
            }
        }
    }

    // 支付结果验证
    private void doPostCheck() {

        // Sends the order number saved under "recharge_num" with the token read fresh from
        // SPUtils; if nothing was saved, "" is sent as the number.
        String urlCheck = "https://www.shop.example/api/v1/company/wallet/check_order";

        OkHttpUtils
                .post()
                .url(urlCheck)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("number", (String) SPUtils.get(mContext, "recharge_num", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A response without a "data" object throws here, and the catch
                                // below leaves the screen as it is.
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                // optString yields "" when data has no money field, so that empty
                                // string is saved as the balance.
                                SPUtils.put(mContext, "money", jsonObject_data.optString("money"));

                                Intent intent = new Intent(mContext, WalletActivity.class);
                                // With CLEAR_TOP, an existing WalletActivity in the task is
                                // brought back and screens above it are closed; this screen is
                                // also finished explicitly.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                mContext.finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
