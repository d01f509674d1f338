/*
 * Collects four bank card details, each edited on a separate EditSActivity screen, and posts them
 * to the server to bind a card. Tapping a row opens the editor with startActivityForResult and
 * that row's request code. onActivityResult copies the returned text into both the row's label and
 * the matching PARAM_ field, and those fields are the state the save step reads. onRBtnClick calls
 * sureInfo, which checks the four values in order and either toasts the first missing one or shows
 * the overlay and sends doPostCreate. On a response that ParseJson.parse accepts, the card list
 * screen is opened and this screen finishes.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class BindBackActivity extends BaseActivity {

    /**
     * These request codes are passed to startActivityForResult, and onActivityResult switches on
     * them to know which row's value came back.
     */
    private static final int POSITION_ACCOUNT = 1;//户名
    private static final int POSITION_BANK_NAME = 2;//银行名称
    private static final int POSITION_OPEN_ACCOUNT = 3;//开户行
    private static final int POSITION_BANK_NUM = 4;//银行卡号
    @BindView(R.id.icon_account_right)
    TextView iconAccountRight;
    @BindView(R.id.textView_account_hint)
    TextView textViewAccountHint;
    @BindView(R.id.relativeLayout_account)
    RelativeLayout relativeLayoutAccount;
    @BindView(R.id.icon_bank_name_right)
    TextView iconBankNameRight;
    @BindView(R.id.textView_bank_name_hint)
    TextView textViewBankNameHint;
    @BindView(R.id.relativeLayout_bank_name)
    RelativeLayout relativeLayoutBankName;
    @BindView(R.id.icon_open_account_right)
    TextView iconOpenAccountRight;
    @BindView(R.id.textView_open_account_hint)
    TextView textViewOpenAccountHint;
    @BindView(R.id.relativeLayout_open_account)
    RelativeLayout relativeLayoutOpenAccount;
    @BindView(R.id.icon_bank_num_right)
    TextView iconBankNumRight;
    @BindView(R.id.textView_bank_num_hint)
    TextView textViewBankNumHint;
    @BindView(R.id.relativeLayout_bank_num)
    RelativeLayout relativeLayoutBankNum;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    private Activity mContext;
    private String URL;
    /**
     * Read once in initData from stored preferences, defaulting to empty, and sent as a bearer
     * token with the create request.
     */
    private String api_token;
    /**
     * The four PARAM_ values start empty and are set only in onActivityResult; sureInfo treats an
     * empty one as not yet filled in.
     */
    private String PARAM_ACCOUNT = "";//户名
    private String PARAM_BANK_NAME = "";//银行名称
    private String PARAM_OPEN_ACCOUNT = "";//开户行
    private String PARAM_BANK_NUM = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_back);
        ButterKnife.bind(this);
        mContext = this;
        // initData runs before initView so the URL and token are in place, though nothing is sent
        // until save is pressed.
        initData();
        initView();
    }

    private void initData() {
        URL = "https://app.example/api/v1/company/wallet_bank/create";
        api_token = (String) SPUtils.get(mContext, "api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("银行卡绑定");
        setTitleR("保存");
        //设置字体图标
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        iconAccountRight.setTypeface(fontFace);
        iconBankNameRight.setTypeface(fontFace);
        iconOpenAccountRight.setTypeface(fontFace);
        iconBankNumRight.setTypeface(fontFace);
        // The empty listener makes the overlay clickable, so while it is visible during the
        // request it takes taps instead of passing them to the rows beneath.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Each row sends the editor a title, a hint, the value "20" under "num" and the current
     * content, then waits for the result under its own request code.
     */
    @OnClick({R.id.relativeLayout_account, R.id.relativeLayout_bank_name, R.id.relativeLayout_open_account, R.id.relativeLayout_bank_num})
    public void onViewClicked(View view) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_account:
                mBundle.putString("num", "20");
                mBundle.putString("title", "户名");
                mBundle.putString("hint", "请填写户名");
                // While unset, the label shows the hint text itself, so that text is sent as empty
                // content rather than as a value to edit.
                if ("请填写户名".equals(textViewAccountHint.getText().toString())) {
                    mBundle.putString("content", "");
                } else {
                    mBundle.putString("content", textViewAccountHint.getText().toString());
                }
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, EditSActivity.class);
                startActivityForResult(mIntent, POSITION_ACCOUNT);
                break;
            case R.id.relativeLayout_bank_name:
                mBundle.putString("num", "20");
                mBundle.putString("title", "银行名称");
                mBundle.putString("hint", "请填写银行名称");
                if ("请填写银行名称".equals(textViewBankNameHint.getText().toString())) {
                    mBundle.putString("content", "");
                } else {
                    mBundle.putString("content", textViewBankNameHint.getText().toString());
                }
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, EditSActivity.class);
                startActivityForResult(mIntent, POSITION_BANK_NAME);
                break;
            case R.id.relativeLayout_open_account:
                mBundle.putString("num", "20");
                mBundle.putString("title", "开户行");
                mBundle.putString("hint", "请填写开户行");
                if ("请填写开户行".equals(textViewOpenAccountHint.getText().toString())) {
                    mBundle.putString("content", "");
                } else {
                    mBundle.putString("content", textViewOpenAccountHint.getText().toString());
                }
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, EditSActivity.class);
                startActivityForResult(mIntent, POSITION_OPEN_ACCOUNT);
                break;
            case R.id.relativeLayout_bank_num:
                mBundle.putString("num", "20");
                mBundle.putString("title", "银行卡号");
                mBundle.putString("hint", "请填写银行卡号");
                if ("请填写银行卡号".equals(textViewBankNumHint.getText().toString())) {
                    mBundle.putString("content", "");
                } else {
                    mBundle.putString("content", textViewBankNumHint.getText().toString());
                }
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, EditSActivity.class);
                startActivityForResult(mIntent, POSITION_BANK_NUM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            // A missing content key reads as empty, which the cases below treat like a cleared
            // field.
            String mString = bundle.getString("content", "");
            switch (requestCode) {
                case POSITION_ACCOUNT:
                    // Empty content puts the hint back on the label and clears the parameter, so
                    // sureInfo will again report this field as missing.
                    if ("".equals(mString)) {
                        textViewAccountHint.setText("请填写户名");
                        PARAM_ACCOUNT = mString;
                    } else {
                        textViewAccountHint.setText(mString);
                        PARAM_ACCOUNT = mString;
                    }
                    break;
                case POSITION_BANK_NAME:
                    if ("".equals(mString)) {
                        textViewBankNameHint.setText("请填写银行名称");
                        PARAM_BANK_NAME = mString;
                    } else {
                        textViewBankNameHint.setText(mString);
                        PARAM_BANK_NAME = mString;
                    }
                    break;
                case POSITION_OPEN_ACCOUNT:
                    if ("".equals(mString)) {
                        textViewOpenAccountHint.setText("请填写开户行");
                        PARAM_OPEN_ACCOUNT = mString;
                    } else {
                        textViewOpenAccountHint.setText(mString);
                        PARAM_OPEN_ACCOUNT = mString;
                    }
                    break;
                case POSITION_BANK_NUM:
                    if ("".equals(mString)) {
                        textViewBankNumHint.setText("请填写银行卡号");
                        PARAM_BANK_NUM = mString;
                    } else {
                        textViewBankNumHint.setText(mString);
                        PARAM_BANK_NUM = mString;
                    }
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
     * Example: with account and bank name filled but the opening bank empty, only the opening bank
     * toast appears and nothing is sent, even if the card number is also empty.
     */
    private void sureInfo() {
        if (!"".equals(PARAM_ACCOUNT)) {
            if (!"".equals(PARAM_BANK_NAME)) {
                if (!"".equals(PARAM_OPEN_ACCOUNT)) {
                    if (!"".equals(PARAM_BANK_NUM)) {
                        // The overlay is shown before sending and hidden in both callbacks, so it
                        // stays up for the life of the request.
                        frameLayoutAnim.setVisibility(View.VISIBLE);
                        doPostCreate();
                    } else {
                        Toast.makeText(mContext, "请填写银行卡号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请填写开户行", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "请填写银行名称", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "请填写户名", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The value entered as the bank name goes out under bank_type, and the opening bank goes out
     * under bank_name.
     */
    private void doPostCreate() {
        OkHttpUtils
                .post()
                .url(URL)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("name", PARAM_ACCOUNT)
                .addParams("bank_type", PARAM_BANK_NAME)
                .addParams("bank_name", PARAM_OPEN_ACCOUNT)
                .addParams("bank_num", PARAM_BANK_NUM)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse decides success from the response body; when it returns
                        // false this screen stays open, with the overlay hidden and the inputs
                        // kept.
                        Boolean parse = ParseJson.parse(mContext, response);
                        if (parse) {
                            // FLAG_ACTIVITY_CLEAR_TOP means that if a card list screen is already
                            // in the task, the activities above it are closed instead of a new
                            // copy being stacked on top.
                            startActivity(new Intent(mContext, BankCardActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        }
                    }
                });
    }
}
