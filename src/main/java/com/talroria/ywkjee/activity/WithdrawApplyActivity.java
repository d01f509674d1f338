/*
 * Lets the user enter a withdrawal amount, choose a bank account and submit a cash-out order. On
 * creation it reads the saved token and balance, shows the balance as the amount hint, and fetches
 * the fee rate into tax. The amount watcher multiplies tax by the typed amount to show the current
 * fee. Choosing an account starts BankCardActivity for a result, and onActivityResult stores the
 * returned type_id as the account to use. The right title button runs sureInfo, which needs both
 * an amount and an account before doPostApply sends the order; on success the returned balance is
 * saved and the screen hands over to the withdrawal list.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawApplyActivity extends BaseActivity {
    /**
     * Request code for BankCardActivity; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int POSITION_WITHDRAW_ACCOUNT = 1;
    @BindView(R.id.editText_recharge_amount)
    EditText editTextRechargeAmount;
    @BindView(R.id.icon_withdraw_way_right)
    TextView iconWithdrawWayRight;
    @BindView(R.id.relativeLayout_withdraw_way)
    RelativeLayout relativeLayoutWithdrawWay;
    @BindView(R.id.icon_withdraw_account_right)
    TextView iconWithdrawAccountRight;
    @BindView(R.id.textView_withdraw_account_hint)
    TextView textViewWithdrawAccountHint;
    @BindView(R.id.relativeLayout_withdraw_account)
    RelativeLayout relativeLayoutWithdrawAccount;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.textView_withdraw_hint)
    TextView textViewWithdrawHint;
    @BindView(R.id.textView_poundage_hint)
    TextView textViewPoundageHint;
    private Activity mContext;
    /**
     * Cash-out order endpoint, set in initData and used only by doPostApply; doPostInitPoundage
     * declares its own local url.
     */
    private String url;
    /**
     * Bearer token read from SPUtils under api_token with "" as the default, and sent in the
     * Authorization header of both requests.
     */
    private String api_token ;
    /**
     * Balance read once under the money key; it is shown only in the amount hint and is not
     * refreshed while this screen is open.
     */
    private String money ;

    private String PARAM_AMOUNT="";//申请金额
    /**
     * type_id of the chosen account, filled by onActivityResult; sureInfo refuses to submit while
     * it is empty.
     */
    private String PARAM_WITHDRAW_ACCOUNT="";//提现账号

    /**
     * Fee rate as the server returns it, kept as text; null until doPostInitPoundage's response
     * arrives, so the watcher shows a 0 fee before then.
     */
    private String tax;//手续费
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_apply);
        ButterKnife.bind(this);
        // Set before initData, which reads preferences through mContext; initView runs after
        // ButterKnife.bind because it uses the bound views.
        mContext = this;
        initData();
        initView();
    }
    private void initData() {
        //  提现申请
        url = "https://www.backend-host.example/api/v1/company/wallet_bank/create/cashout_order";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
        money = (String) SPUtils.get(mContext, "money", "");
    }
    private void initView() {
        setBackBtn();
        setTitle("提现申请");
        setTitleR("申请");
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        iconWithdrawWayRight.setTypeface(iconfont);
        iconWithdrawAccountRight.setTypeface(iconfont);
        editTextRechargeAmount.setHint("可提现余额"+ money+"元");
        editTextRechargeAmount.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Typing a point into an empty field inserts "0." instead, so the amount
                        // never starts with a bare point.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // Caps the amount at two decimals: "12.34" already has ".34" (length 3),
                        // so further input after the point is rejected; digits before it are still
                        // accepted, as on the recharge screen.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            if (dstart > index && dest.toString().substring(index).length() == 3) {
                                return "";
                            }
                        }
                        // Returning null accepts the edit unchanged.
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

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The fee is recomputed from the whole field on every edit: with "200" typed and
                // tax "0.01" it shows 200 × 0.01 = 2.0元. An empty field, or a rate not yet known,
                // shows 0.
                if(!"".equals(editTextRechargeAmount.getText().toString()) && tax != null && !"".equals(tax)){
                    textViewPoundageHint.setText("当前手续费 : "+Double.parseDouble(editTextRechargeAmount.getText().toString())* Double.parseDouble(tax)+"元");
                }else{
                    textViewPoundageHint.setText("当前手续费 : 0元");
                }
            }
        });
        // Runs last, and fills tax and the hint asynchronously, so the watcher can run before tax
        // is known.
        doPostInitPoundage();
    }

    /**
     * Fetches the fee rate with the saved token. When ParseJson.parse accepts the response,
     * data.tax is kept in tax and shown as a percentage hint. On a network error only a failure
     * toast appears and tax stays null.
     */
    private void doPostInitPoundage() {
        String url = "https://www.backend-host.example/api/v1/company/wallet_bank/cashout_tax";
        OkHttpUtils.post()//
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", ""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(mContext,response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                tax = jsonObject_data.optString("tax");
                                if(!"".equals(tax) && tax!=null){
                                    // The rate is a fraction: tax "0.01" is shown as 1.0%.
                                    textViewWithdrawHint.setText("温馨提示 : 手续费按照每笔提现金额的"+ (Double.parseDouble(tax)*100)+"%收取");

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * The overlay has an empty case; it is bound only so that taps on it reach its own listener
     * instead of the views beneath while a request runs.
     */
    @OnClick({R.id.relativeLayout_withdraw_way, R.id.relativeLayout_withdraw_account, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_withdraw_way:
                Toast.makeText(mContext,"暂时只支持银行卡提现",Toast.LENGTH_SHORT).show();
                break;
            case R.id.relativeLayout_withdraw_account:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                intent.putExtras(bundle);
                intent.setClass(this,BankCardActivity.class);
                // The chosen account comes back to onActivityResult under
                // POSITION_WITHDRAW_ACCOUNT.
                startActivityForResult(intent, POSITION_WITHDRAW_ACCOUNT);
                break;
            case R.id.frameLayout_anim:
                break;
            default:
                break;
        }
    }


    /**
     * 接收跳转的Activity返回的数据
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回需要显示的数据（type_id、content）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle;
        // resultCode is not checked, so any returned Intent updates the selection. A result with
        // no Intent, such as leaving the picker with back and no result set, changes nothing.
        if (data != null) {
            bundle = data.getExtras();
            assert bundle != null;
            String content ;
            String type_id;

            content = bundle.getString("content", "");
            type_id = bundle.getString("type_id", "");

            switch (requestCode){
                case POSITION_WITHDRAW_ACCOUNT://显示提现账号
                    // An empty content resets the label to the prompt but still stores type_id
                    // (which defaults to ""); when that is empty too, sureInfo will refuse to
                    // submit.
                    if("".equals(content)){
                        textViewWithdrawAccountHint.setText("请选择提现账号");
                        PARAM_WITHDRAW_ACCOUNT=type_id;
                    }else{
                        textViewWithdrawAccountHint.setText(content);
                        PARAM_WITHDRAW_ACCOUNT=type_id;
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        sureInfo();
    }

    /**
     * Checks in order that the amount field is not empty and that an account has been chosen, and
     * toasts the first missing item. Only emptiness is checked; the amount is sent as typed,
     * without comparing it to money. The overlay is shown before the request and hidden by
     * doPostApply's callbacks.
     */
    private void sureInfo() {
        if(!"".equals(editTextRechargeAmount.getText().toString())){

                if(!"".equals(PARAM_WITHDRAW_ACCOUNT)){

                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostApply();
                }else{
                    Toast.makeText(mContext,"请选择提现账号",Toast.LENGTH_SHORT).show();
                }

        }else{
            Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the order to url with the typed amount and the chosen type_id; type and from_type are
     * fixed values. On a network error the overlay is hidden and a toast is shown, and the form
     * stays open so the user can retry.
     */
    private void doPostApply() {
        OkHttpUtils.post()//
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("apply_amount", editTextRechargeAmount.getText().toString())
                .addParams("type", "3")
                .addParams("type_id", PARAM_WITHDRAW_ACCOUNT)
                .addParams("from_type", "4")
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", ""+response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(mContext,response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                // The balance after the withdrawal is saved under money, so
                                // screens that later read that key show it. An empty value leaves
                                // the saved balance as it was.
                                String str_money = jsonObject_data.optString("money");
                                if(!"".equals(str_money) && str_money!=null){
                                    SPUtils.put(mContext, "money", str_money);
                                }
                                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                                // WithdrawalsActivity in the task. finish closes this form, so
                                // back does not return to it.
                                startActivity(new Intent(mContext,WithdrawalsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
