/*
 * Shows one resume fetched from a server, given an id passed in the launching intent. onCreate
 * binds the views, initView sets the icon font, the default avatar and a covering loading overlay,
 * and initData reads the id and the stored credentials before doPost sends the request. The
 * response callback hides the overlay and parses the JSON into ResumePOJO when ParseJson.parse
 * accepts it. FillData then copies the fields into the views and chooses which optional sections
 * to show. The data and result fields stay null until a successful response, and FillData is only
 * reached after they are set.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.ResumePOJO;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 查看简历信息详情
 */

public class Resume2Activity extends BaseActivity {
    @BindView(R.id.imageView_resume_bg)
    ImageView imageViewResumeBg;
    @BindView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @BindView(R.id.textView_resume_name)
    TextView textViewResumeName;
    @BindView(R.id.textView_resume_basic)
    TextView textViewResumeBasic;
    @BindView(R.id.textView_resume_want)
    TextView textViewResumeWant;
    @BindView(R.id.textView_resume_addressNow)
    TextView textViewResumeAddressNow;
    @BindView(R.id.textView_resume_moreIcon)
    TextView textViewResumeMoreIcon;
    @BindView(R.id.relativeLayout_resume_addressNow)
    RelativeLayout relativeLayoutResumeAddressNow;
    @BindView(R.id.textView_resume_evaluateIcon)
    TextView textViewResumeEvaluateIcon;
    @BindView(R.id.relativeLayout_resume_evaluate)
    RelativeLayout relativeLayoutResumeEvaluate;
    @BindView(R.id.load_anim)
    AVLoadingIndicatorView loadAnim;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.textView_resume_phone)
    TextView textViewResumePhone;
    @BindView(R.id.textView_resume_email)
    TextView textViewResumeEmail;
    @BindView(R.id.textView_resume_qq)
    TextView textViewResumeQq;
    @BindView(R.id.textView_resume_contactIcon)
    TextView textViewResumeContactIcon;
    @BindView(R.id.relativeLayout_resume_contact)
    RelativeLayout relativeLayoutResumeContact;
    @BindView(R.id.relativeLayout_resume_phone)
    RelativeLayout relativeLayoutResumePhone;
    @BindView(R.id.relativeLayout_resume_email)
    RelativeLayout relativeLayoutResumeEmail;
    @BindView(R.id.relativeLayout_resume_qq)
    RelativeLayout relativeLayoutResumeQq;
    @BindView(R.id.textView_resume_evaluateSelf)
    TextView textViewResumeEvaluateSelf;
    @BindView(R.id.textView_resume_intentionIcon)
    TextView textViewResumeIntentionIcon;

    @BindView(R.id.relativeLayout_resume_more)
    RelativeLayout relativeLayoutResumeMore;

    /**
     * Points at this activity so inner callbacks can use it as a Context.
     */
    private Activity mContext;
    /**
     * Font whose glyphs serve as icons in the icon TextViews; loaded once in initView.
     */
    private Typeface iconfont;
    /**
     * Payload of the last parsed response; read by FillData.
     */
    private ResumePOJO.DataBean data;
    private ResumePOJO result;


    /**
     * Request values start as empty strings, so a missing extra or preference sends an empty value
     * rather than null.
     */
    private String url = "";
    private String api_token = "";
    private String uid = "";
    private String com_confirm_id = "";

    /**
     * Starts at 0 and is set to 1 by FillData when the resume has at least one email, mobile or QQ
     * value.
     */
    private int contactWay=0;   //是否有联系方式  0 没有  1 有

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the inflated views;
        // initView runs before initData because the request's callbacks hide the overlay that
        // initView shows.
        setContentView(R.layout.activity_resume_com_confirm);
        ButterKnife.bind(this);
        mContext = this;
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        setTitle("简历详情");
        iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewResumeIntentionIcon.setTypeface(iconfont);
        textViewResumeContactIcon.setTypeface(iconfont);
        textViewResumeEvaluateIcon.setTypeface(iconfont);
        textViewResumeMoreIcon.setTypeface(iconfont);


        // This male placeholder stays until the response arrives; FillData replaces it only with
        // an uploaded avatar or the female placeholder.
        int resIdInit = R.mipmap.avatar_m;
        Picasso.with(this)
                .load(resIdInit)
                .transform(new CircleTransform()).into(imageViewResumeAvatar);



        frameLayoutAnim.setVisibility(View.VISIBLE);
        // An empty listener makes the overlay clickable, so taps land on it and do not reach the
        // views underneath while loading.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/broker_resume/show";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            com_confirm_id = bundle.getString("com_confirm_id","");
        }

        // Credentials come from the "user" preferences; an absent token still produces the header
        // value "Bearer " with nothing after it.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
        uid = sp.getString("uid", "");

        doPost();
    }

    private void doPost() {
        // Posts the resume id as form parameter "id" and authenticates with the stored token as a
        // bearer header.
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_confirm_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the overlay is removed so the screen is usable again and a short
                // toast is shown; the views keep their layout defaults.
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(Resume2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                // ParseJson.parse decides whether the response is usable; the overlay is hidden
                // either way.
                Boolean getJson = ParseJson.parse(Resume2Activity.this, response);
                frameLayoutAnim.setVisibility(View.GONE);
                if (getJson) {
                    Gson gson = new Gson();
                    result = gson.fromJson(response, ResumePOJO.class);
                    data = result.getData();

                    FillData();

                }
            }
        });
    }

    private void FillData() {
        textViewResumeName.setText(data.getName());
        String sex = "";
        String age = "";
        String edu = "";
        String year = "";
        // Sex codes map "1" to male and "2" to female; any other value leaves sex empty.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else if ("2".equals(data.getSex())) {
            sex = "女";
        }


        // A non-empty avatar name is appended to the upload path; with no avatar only a female
        // resume swaps the placeholder, so any other keeps the male one from initView.
        if (!"".equals(data.getAvatar())) {
            Picasso.with(this)
                    .load("https://www.jobsite.example/upload/" + data.getAvatar())
                    .transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else {
            if ("女".equals(sex)) {
                int resId = R.mipmap.avatar_f;
                Picasso.with(this)
                        .load(resId)
                        .transform(new CircleTransform()).into(imageViewResumeAvatar);
            }
        }


        // Each present part is prefixed with " | ". For sex "女", age "25", education "本科" and work
        // years "3年" the line reads "女 | 25岁 | 本科 | 3年"; with no sex it starts with " | ".
        if (!"".equals(data.getAge())) {
            age = " | " + data.getAge() + "岁";
        }

        if (!"".equals(data.getEducation_name())) {
            edu = " | " + data.getEducation_name();
        }

        if (!"".equals(data.getWork_year_name())) {
            year = " | " + data.getWork_year_name();
        }


        textViewResumeBasic.setText(sex + age + edu + year);


        if (!"".equals(data.getExpectedsalary_name()) && !"面议".equals(data.getExpectedsalary_name())) {
            String want = data.getExpectedsalary_name() + "/月";
        }

        textViewResumeWant.setText(data.getIntentionjobs());


        // The extra-details section hides only when both address fields and census are empty and
        // height and marital status are empty or "0"; a null in any of them counts as present,
        // because "".equals(null) is false.
        if ("".equals(data.getHomeaddress_name()) &&
                "".equals(data.getAddress()) &&
                "".equals(data.getCensus_name()) &&
                ("".equals(data.getHeight()) || "0".equals(data.getHeight()))&&
                ("".equals(data.getMarital()) || "0".equals(data.getMarital()))){
            relativeLayoutResumeMore.setVisibility(View.GONE);
        } else {
            relativeLayoutResumeMore.setVisibility(View.VISIBLE);
        }


        // This row is only ever made visible here, never hidden, so an empty address leaves the
        // layout's own visibility in place.
        if (!"".equals(data.getHomeaddress_name())) {
            textViewResumeAddressNow.setText(data.getHomeaddress_name());
            relativeLayoutResumeAddressNow.setVisibility(View.VISIBLE);
        }
        /**
         * 判断是否含有联系方式，显示子布局
         * */
        if (!"".equals(data.getEmail()) && data.getEmail() != null||
                !"".equals(data.getMobile()) && data.getMobile() != null||
                !"".equals(data.getQq()) && data.getQq() != null) {
            // Reached when at least one of email, mobile or QQ is non-null and non-empty; each row
            // below then shows on its own test, so an email with an empty mobile and a null QQ
            // shows only the email row.
            contactWay=1;
            relativeLayoutResumeContact.setVisibility(View.VISIBLE);
            if (!"".equals(data.getEmail()) && data.getEmail() != null) {
                relativeLayoutResumeEmail.setVisibility(View.VISIBLE);
                textViewResumeEmail.setText(data.getEmail());
            }
            if (!"".equals(data.getMobile()) && data.getMobile() != null) {
                relativeLayoutResumePhone.setVisibility(View.VISIBLE);
                textViewResumePhone.setText(data.getMobile());
            }
            if (!"".equals(data.getQq()) && data.getQq() != null) {
                relativeLayoutResumeQq.setVisibility(View.VISIBLE);
                textViewResumeQq.setText(data.getQq());
            }

        }
        // "0" is treated like an empty self-introduction and leaves that section at its layout
        // default.
        if (!"".equals(data.getIntroduction()) && !"0".equals(data.getIntroduction())) {
            textViewResumeEvaluateSelf.setText(data.getIntroduction());
            relativeLayoutResumeEvaluate.setVisibility(View.VISIBLE);
        }
    }
}
