/*
 * Shows one entrusted job's details and lets its owner settle it early, edit it or pay its
 * deposit. onCreate reads the job id from the intent extras and builds two GrabFragment pages that
 * stay in step with a two-button radio group. It then posts that id to the info endpoint, and the
 * response fills the text views, is kept in data and decides which title-bar icons appear. Those
 * icons lead to onRBtnClick, onR2BtnClick and onR3BtnClick, whose dialogs report back through
 * onItemClick. The pay and stop requests both end by bringing up EntrustJob2Activity and finishing
 * this screen.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.GrabFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class EntrustGrabActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    @BindView(R.id.viewPager_course)
    ViewPager viewPagerCourse;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    @BindView(R.id.radioButton_grab)
    RadioButton radioButtonGrab;
    @BindView(R.id.radioButton_grab2)
    RadioButton radioButtonGrab2;
    @BindView(R.id.radioGroup_grab)
    RadioGroup radioGroupGrab;

    @BindView(R.id.textView_position_name)
    TextView textViewPositionName;
    @BindView(R.id.textView_position_price)
    TextView textViewPositionPrice;
    @BindView(R.id.textView_position_salary)
    TextView textViewPositionSalary;
    @BindView(R.id.textView_position_available_deposit)
    TextView textViewPositionAvailableDeposit;
    @BindView(R.id.textView_position_freezing_deposit)
    TextView textViewPositionFreezingDeposit;
    @BindView(R.id.textView_position_all_deposit)
    TextView textViewPositionAllDeposit;
    @BindView(R.id.textView_position_num)
    TextView textViewPositionNum;
    @BindView(R.id.textView_position_remark)
    TextView textViewPositionRemark;

    /**
     * Stays empty when the intent carries no "id" extra. It is then sent as an empty id parameter
     * in every request and passed to both fragments.
     */
    private String id="";//职位id
    private AlertView alertStop;//alertView
    private AlertView alertPay;//alertView

    private Activity mContext;
    //装载Fragment的集合
    private List<Fragment> mFragments = new ArrayList<>();
    private GrabFragment fragment;
    private GrabFragment fragment2;
    /**
     * Null until the info request succeeds. onR3BtnClick and onItemClick check it, so a tap before
     * loading does nothing.
     */
    private JSONObject data;//职位数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_grab);
        ButterKnife.bind(this);

        // Kept as an Activity rather than a plain Context because the network callbacks call
        // finish on it.
        mContext = this;

        // initData must run first because it creates arrRadioButton, which the radio group
        // listener set in initView indexes.
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //接收id
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");//设置数据
        }

        //初始化rb
        arrRadioButton = new RadioButton[CHANNELS.length];
        // Loops over the group's children but writes into an array sized by CHANNELS, so the
        // layout's radio group must hold no more than two children.
        for (int i = 0; i < radioGroupGrab.getChildCount(); i++) {
            arrRadioButton[i] = (RadioButton) radioGroupGrab.getChildAt(i);
            arrRadioButton[i].setText(CHANNELS[i]);
        }

        //ViewPager
        fragment = GrabFragment.getInstance("1", id);
        // Page order must match CHANNELS and the radio buttons: index 0 is the type "1" fragment
        // and index 1 is the type "2" fragment.
        mFragments.add(fragment);
        fragment2 = GrabFragment.getInstance("2", id);
        mFragments.add(fragment2);

        viewPagerCourse.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPagerCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override//选中状态
            public void onPageSelected(int position) {
                // Keeps the radio group in step when the user swipes. Checking a button also fires
                // the group listener, which asks for the page already shown.
                if (position == 0) {
                    radioButtonGrab.setChecked(true);
                } else if (position == 1) {
                    radioButtonGrab2.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerCourse.setCurrentItem(0);
    }

    /**
     * 页面元素初始化
     */
    private void initView() {

        setBackBtn();//返回
        setTitle("委托职位");

        initNetData();

        radioGroupGrab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matches the checked id against each button to find its position, so the pager
                // follows a tap on either button.
                for (int i = 0; i < radioGroupGrab.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        viewPagerCourse.setCurrentItem(i);
                    }
                }
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void initNetData() {
        String urlInfo = "https://www.jobs-portal.example/api/v1/demand/info";
        // Posts the job id with a bearer token read from SPUtils under "api_token", which defaults
        // to an empty string when none is stored.
        OkHttpUtils
                .post()
                .url(urlInfo)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse decides whether the reply counts as a success, and
                        // fields are read only when it does.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                //保存数据
                                data = jsonObject.optJSONObject("data");

                                textViewPositionName.setText(data.optString("job_title"));//标题
                                textViewPositionSalary.setText(data.optString("salary") + "/月");//薪资
                                textViewPositionAvailableDeposit.setText("委托可用余额 : ¥" + data.optString("available_deposit"));
                                textViewPositionFreezingDeposit.setText("委托冻结余额 : ¥" + data.optString("freezing_deposit"));
                                textViewPositionAllDeposit.setText("委托总共花费 : ¥" + data.optString("all_deposit"));
                                textViewPositionNum.setText("允许接单人数 : " + data.optString("can_num") + "人");
                                textViewPositionPrice.setText("¥" + data.optString("price"));

                                //3 驳回
                                if ("3".equals(data.optString("status"))) {
                                    textViewPositionRemark.setText("驳回原因 : " + data.optString("remark"));
                                    textViewPositionRemark.setVisibility(View.VISIBLE);
                                }


                                //待付保证金
                                if ("0".equals(data.optString("status"))) {
                                    setTitleR3Iconfont(mContext.getString(R.string.icon_pay), 0, getResources().getDimension(R.dimen.icon_textSize));
                                }


                                //提前结算、编辑
                                if (Integer.parseInt(data.optString("status")) < 7) {
                                    //提前结算
                                    setTitleRIconfont(mContext.getString(R.string.icon_stop_pay), 0, getResources().getDimension(R.dimen.icon_textSize));
                                    setTitleR2Iconfont(mContext.getString(R.string.icon_edit), 0, getResources().getDimension(R.dimen.icon_textSize));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 点击事件
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();//提前结算


        // This activity is both the item listener and the dismiss listener, and onItemClick tells
        // this dialog from the pay dialog by comparing against alertStop.
        alertStop = new AlertView("提示", "提前结算会根据情况扣除一些冻结余额,其余退还钱包,是否提前结算", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        alertStop.show();
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // Status "1" asks AddEntrustActivity to open the same id for editing, and this screen
        // stays open underneath.
        bundle.putString("status", "1");// 1编辑职位
        intent.putExtras(bundle);
        intent.setClass(mContext, AddEntrustActivity.class);
        startActivity(intent);
        //不需要关闭该页面

    }

    //待付保证金
    @Override
    public void onR3BtnClick() {
        super.onR3BtnClick();

        // Does nothing until the info reply has been stored. The dialog message is the
        // server-provided "need" text.
        if (data != null) {
            alertPay = new AlertView("提示", data.optString("need"), "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, this)
                    .setCancelable(true).setOnDismissListener(this);
            alertPay.show();
        }

    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {

        // Compares object identity with the two stored dialogs to find which one was clicked.
        if (o == alertPay) {
            //点击确定支付
            if (position == 0) {
                if (data != null) {
                    // need_more is parsed as a double, so "12.5" is above zero and only shows the
                    // recharge toast, while "0" goes on to pay. An empty or non-numeric value
                    // throws NumberFormatException.
                    if (Double.parseDouble(data.optString("need_more")) > 0) {
                        //去充值
                        Toast.makeText(mContext, "去充值", Toast.LENGTH_SHORT).show();

                    } else {
                        //支付保证金
                        doPostPayDeposit();
                    }
                }
            } else {
                alertPay.dismiss();
            }
        } else if (o == alertStop) {
            //点击确定提前结算
            if (position == 0) {
                doPostStop();

            } else {
                alertStop.dismiss();
            }
        }

    }


    //支付保证金
    private void doPostPayDeposit() {
        // Posts only the job id. On success the list screen is brought up and this screen
        // finishes; on failure a toast is shown and the screen stays.
        String urlPayDeposit = "https://www.jobs-portal.example/api/v1/demand/pay_deposit";
        OkHttpUtils
                .post()
                .url(urlPayDeposit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                            // EntrustJob2Activity in the task, so the list is not stacked twice.
                            startActivity(new Intent(mContext, EntrustJob2Activity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            //关闭本页面
                            mContext.finish();
                        }

                    }
                });

    }


    private void doPostStop() {
        // Posts the job id to the status endpoint and handles the reply the same way
        // doPostPayDeposit does.
        String urlPayStop = "https://www.jobs-portal.example/api/v1/demand/status";
        Log.i("broker_status-----id>", "" + id);
        OkHttpUtils
                .post()
                .url(urlPayStop)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            startActivity(new Intent(mContext, EntrustJob2Activity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            //关闭本页面
                            mContext.finish();
                        }

                    }
                });


    }

    /**
     * Tab labels, applied in order to the radio group's children. Their count sizes
     * arrRadioButton.
     */
    private static final String[] CHANNELS = new String[]{
            "抢单中",
            "已接单"};
    private RadioButton[] arrRadioButton;


}
