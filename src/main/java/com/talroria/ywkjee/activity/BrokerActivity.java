/*
 * Shows one broker's profile and two tabbed lists belonging to that broker. onCreate binds the
 * views, then initData reads the broker id from the intent extras, labels the radio buttons, and
 * fills a ViewPager with two BrokerFragment pages that share that id. initView sets the title, a
 * default avatar and the tab listener, and starts a POST whose response fills the name, detail
 * lines and avatar. The radio group and the pager each listen to the other, so the checked tab and
 * the visible page stay in step. The loading overlay is hidden whether the request succeeds or
 * fails.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.adapter.MyPagerAdapter;
import com.talroria.ywkjee.fragment.BrokerFragment;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 经纪人信息界面
 */
public class BrokerActivity extends BaseActivity {

    @BindView(R.id.imageView_broker_avatar)
    ImageView imageViewBrokerAvatar;
    @BindView(R.id.textView_broker_name)
    TextView textViewBrokerName;
    @BindView(R.id.textView_broker_data1)
    TextView textViewBrokerData1;
    @BindView(R.id.textView_broker_data2)
    TextView textViewBrokerData2;
    @BindView(R.id.textView_broker_data3)
    TextView textViewBrokerData3;
    @BindView(R.id.radioButton_broker)
    RadioButton radioButtonBroker;
    @BindView(R.id.radioButton_broker2)
    RadioButton radioButtonBroker2;
    @BindView(R.id.radioGroup_broker)
    RadioGroup radioGroupBroker;
    @BindView(R.id.viewPager_broker)
    ViewPager viewPagerBroker;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Holds this activity so the network callbacks, where "this" is the callback object, still
     * have a Context for toasts, Picasso and SPUtils.
     */
    private Activity mContext;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Labels applied in order to the radio group's children; the array's length also sizes
     * arrRadioButton, so index i names both the button and pager page i.
     */
    private static final String[] CHANNELS = new String[]{
            "接单中职位", "接单完成职位"};
    /**
     * The radio group's children in order; onCheckedChanged searches it to turn a checked view id
     * back into a page index.
     */
    private RadioButton[] arrRadioButton;
    /**
     * Broker id from the launching intent; it stays empty if none is given, and it goes to both
     * fragments and to the profile request as "id".
     */
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker);
        // Binding must come before initData, which already reads radioGroupBroker and
        // viewPagerBroker.
        ButterKnife.bind(this);
        mContext = this;
        // initData runs first because it sets uid, which the request started from initView sends.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The default "" means a missing key leaves uid empty rather than null.
            uid = bundle.getString("uid", "");
        }

        arrRadioButton = new RadioButton[CHANNELS.length];

        Log.e("=====>", arrRadioButton.length + "," + radioGroupBroker.getChildCount());
        // Every child of the group must be a RadioButton, and the group must have no more children
        // than CHANNELS has entries, or the cast or the array store fails.
        for (int i = 0; i < radioGroupBroker.getChildCount(); i++) {
            arrRadioButton[i] = (RadioButton) radioGroupBroker.getChildAt(i);
            arrRadioButton[i].setText(CHANNELS[i]);
        }
        // The two pages differ only in their first argument and share uid; they are added in
        // CHANNELS order, so page 0 pairs with the first button.
        BrokerFragment brokerFragment1 = BrokerFragment.getInstance("2", uid);
        mFragments.add(brokerFragment1);
        BrokerFragment brokerFragment2 = BrokerFragment.getInstance("6", uid);
        mFragments.add(brokerFragment2);
        viewPagerBroker.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPagerBroker.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int posotionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    radioButtonBroker.setChecked(true);
                } else if (position == 1) {
                    radioButtonBroker2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPagerBroker.setCurrentItem(0);  //显示第几个界面
    }


    private void initView() {
        setBackBtn();
        setTitle("经纪人信息");
        initNetData();
        // Starts with the male default avatar, clipped by CircleTransform; the response replaces
        // it only when the broker has an avatar path or is female.
        Picasso.with(this).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewBrokerAvatar);
        // The empty listener makes the overlay clickable, so taps made while it is visible are
        // consumed and do not reach the views beneath it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        radioGroupBroker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < radioGroupBroker.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        viewPagerBroker.setCurrentItem(i);
                    }
                }

            }
        });
    }

    private void initNetData() {
        String urlInfo = "https://www.jobsite.example/api/v1/broker/show";
        Log.i("----uid-->", uid);
        // Sends the token stored under "api_token" as a bearer header and uid as the "id" form
        // field.
        OkHttpUtils.post()
                .url(urlInfo)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(mContext, "api_token", ""))
                .addParams("id", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The overlay is hidden on failure as well as on success, so it never
                        // stays over the screen.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The body is read only when ParseJson.parse returns true; otherwise the
                        // views keep their defaults.
                        Boolean getJson = ParseJson.parse(mContext, response);
                        if (getJson) {
                            try {
                                JSONObject allData = new JSONObject(response);
                                JSONObject data = allData.optJSONObject("data");
                                textViewBrokerName.setText(data.optString("name"));
                                String sex;
                                // For example, sex "1" gives the male label, while "2", an empty
                                // value or a missing field all give the female label.
                                if ("1".equals(data.optString("sex"))) {
                                    sex = "男";
                                } else {
                                    sex = "女";
                                }
                                // Joins sex, type_name and location_name with " | "; optString
                                // turns missing fields into empty strings, so the separators
                                // always appear.
                                String data1 = sex + " | " + data.optString("type_name") + " | " + data.optString("location_name");
                                textViewBrokerData1.setText(data1);
                                textViewBrokerData2.setText("所在公司 : " + data.optString("company"));
                                textViewBrokerData3.setText("手机号码 : " + data.optString("mobile"));
                                // A non-empty avatar path is appended to the upload base address.
                                // Without one, only a female broker needs a new image, because the
                                // male default was already loaded in initView.
                                if (!"".equals(data.optString("avatar"))) {
                                    Picasso.with(mContext)
                                            .load("https://www.jobsite.example/upload/" + data.optString("avatar"))
                                            .transform(new CircleTransform())
                                            .into(imageViewBrokerAvatar);
                                } else {
                                    if ("女".equals(sex)) {
                                        Picasso.with(mContext).load(R.mipmap.avatar_f).transform(new CircleTransform()).into(imageViewBrokerAvatar);
                                    }
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON leaves the views as they were.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }


}
