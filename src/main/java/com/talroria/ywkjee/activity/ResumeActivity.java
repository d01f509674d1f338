/*
 * Fetches one resume by id with the saved Bearer token, stores the parsed record in data, and
 * hands it to FillData to fill the screen. FillData builds the header line, salary and intention,
 * then uses showRow to hide every optional row whose value is empty. It hides whole blocks when
 * none of their rows show, and sets contactWay from whether any contact row is visible. Button
 * clicks do nothing until data is loaded. Sharing first makes sure the WeChat API exists and
 * WeChat is installed, then opens a two-item action sheet whose chosen position is passed on to
 * the share call.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.WRKShareUtil;
import com.talroria.ywkjee.adapter.MyListViewLanguageAdapter;
import com.talroria.ywkjee.adapter.MyListViewSkillAdapter;
import com.talroria.ywkjee.adapter.MyListViewUndergoAdapter;
import com.talroria.ywkjee.application.MyApplication;
import com.talroria.ywkjee.model.ResumePOJO;
import com.talroria.ywkjee.view.MyListView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 简历详情 of one full-time resume, opened from the search, received, collected, browsed, bought
 * and interview lists. From here the company invites the person (InvitationActivity), calls
 * the mobile number, shares the resume to WeChat, or, when the list had no job of its own
 * (have_nor "1"), collects the resume under one of its jobs (PositionActivity, from "collect").
 */
public class ResumeActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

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
    @BindView(R.id.textView_resume_workAddress)
    TextView textViewResumeWorkAddress;
    @BindView(R.id.textView_resume_wantOther)
    TextView textViewResumeWantOther;
    @BindView(R.id.textView_resume_addressNow)
    TextView textViewResumeAddressNow;
    @BindView(R.id.relativeLayout_resume_addressNow)
    RelativeLayout relativeLayoutResumeAddressNow;
    @BindView(R.id.textView_resume_address)
    TextView textViewResumeAddress;
    @BindView(R.id.relativeLayout_resume_address)
    RelativeLayout relativeLayoutResumeAddress;
    @BindView(R.id.textView_resume_native)
    TextView textViewResumeNative;
    @BindView(R.id.relativeLayout_resume_native)
    RelativeLayout relativeLayoutResumeNative;
    @BindView(R.id.textView_resume_height)
    TextView textViewResumeHeight;
    @BindView(R.id.relativeLayout_resume_height)
    RelativeLayout relativeLayoutResumeHeight;
    @BindView(R.id.textView_resume_marriage)
    TextView textViewResumeMarriage;
    @BindView(R.id.relativeLayout_resume_marriage)
    RelativeLayout relativeLayoutResumeMarriage;
    @BindView(R.id.relativeLayout_resume_evaluate)
    RelativeLayout relativeLayoutResumeEvaluate;
    @BindView(R.id.myListView_resume_undergo)
    MyListView myListViewResumeUndergo;
    @BindView(R.id.relativeLayout_resume_undergo)
    RelativeLayout relativeLayoutResumeUndergo;
    @BindView(R.id.myListView_resume_project)
    MyListView myListViewResumeProject;
    @BindView(R.id.relativeLayout_resume_project)
    RelativeLayout relativeLayoutResumeProject;
    @BindView(R.id.myListView_resume_education)
    MyListView myListViewResumeEducation;
    @BindView(R.id.relativeLayout_resume_education)
    RelativeLayout relativeLayoutResumeEducation;
    @BindView(R.id.myListView_resume_ccie)
    MyListView myListViewResumeCcie;
    @BindView(R.id.relativeLayout_resume_ccie)
    RelativeLayout relativeLayoutResumeCcie;
    @BindView(R.id.myListView_resume_skill)
    MyListView myListViewResumeSkill;
    @BindView(R.id.relativeLayout_resume_skill)
    RelativeLayout relativeLayoutResumeSkill;
    @BindView(R.id.myListView_resume_language)
    MyListView myListViewResumeLanguage;
    @BindView(R.id.relativeLayout_resume_language)
    RelativeLayout relativeLayoutResumeLanguage;
    @BindView(R.id.myListView_resume_other)
    MyListView myListViewResumeOther;
    @BindView(R.id.relativeLayout_resume_other)
    RelativeLayout relativeLayoutResumeOther;
    @BindView(R.id.button_resume_invite)
    Button buttonResumeInvite;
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
    @BindView(R.id.linearLayout_resume_bottom)
    LinearLayout linearLayoutResumeBottom;
    @BindView(R.id.textView_resume_intentionIcon)
    TextView textViewResumeIntentionIcon;
    @BindView(R.id.textView_resume_moreIcon)
    TextView textViewResumeMoreIcon;
    @BindView(R.id.textView_resume_contactIcon)
    TextView textViewResumeContactIcon;
    @BindView(R.id.textView_resume_evaluateIcon)
    TextView textViewResumeEvaluateIcon;
    @BindView(R.id.textView_resume_undergoIcon)
    TextView textViewResumeUndergoIcon;
    @BindView(R.id.textView_resume_projectIcon)
    TextView textViewResumeProjectIcon;
    @BindView(R.id.textView_resume_educationIcon)
    TextView textViewResumeEducationIcon;
    @BindView(R.id.textView_resume_ccieIcon)
    TextView textViewResumeCcieIcon;
    @BindView(R.id.textView_resume_skillIcon)
    TextView textViewResumeSkillIcon;
    @BindView(R.id.textView_resume_languageIcon)
    TextView textViewResumeLanguageIcon;
    @BindView(R.id.textView_resume_otherIcon)
    TextView textViewResumeOtherIcon;
    @BindView(R.id.button_resume_callIcon)
    Button buttonResumeCallIcon;
    @BindView(R.id.textView_resume_salary)
    TextView textViewResumeSalary;
    @BindView(R.id.button_resume_chat)
    Button buttonResumeChat;
    @BindView(R.id.relativeLayout_resume_more)
    RelativeLayout relativeLayoutResumeMore;
    @BindView(R.id.textView_share)
    TextView textViewShare;

    /**
     * url is fixed in initData. The other strings come from the extras, default to "", and are
     * passed on unchanged to InvitationActivity or PositionActivity.
     */
    private String url = "";
    private String api_token = "";
    private String resume_id = "";
    private String job_id = "";
    private String job_title = "";
    private String have_nor = "";
    private String interview_time = "";
    private String remark = "";
    /**
     * 1 once the resume shows a contact way (already bought or invited); 0 means an invitation
     * costs one resume count, which InvitationActivity tells the user.
     */
    private int contactWay = 0;
    /**
     * data stays null until a successful response, and onViewClicked returns early until then.
     */
    private ResumePOJO.DataBean data;
    /**
     * alertShare is kept so onItemClick can tell its callbacks apart by identity.
     */
    private AlertView alertShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/resume/show";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            have_nor = bundle.getString("have_nor", "");
            interview_time = bundle.getString("interview_time", "");
            remark = bundle.getString("remark", "");
        }
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("简历详情");
        // The right-hand title "收藏" is set only when have_nor is "1".
        if ("1".equals(have_nor)) {
            setTitleR("收藏");
        }
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        TextView[] icons = {textViewResumeIntentionIcon, textViewResumeMoreIcon, textViewResumeContactIcon,
                textViewResumeEvaluateIcon, textViewResumeUndergoIcon, textViewResumeProjectIcon, textViewResumeEducationIcon,
                textViewResumeCcieIcon, textViewResumeSkillIcon, textViewResumeLanguageIcon, textViewResumeOtherIcon};
        for (TextView icon : icons) {
            icon.setTypeface(iconfont);
        }
        // The default male avatar is shown at once; FillData may later replace it with an uploaded
        // picture or the female default.
        Picasso.with(this).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        // 聊天: this app has no chat screen to open
        buttonResumeChat.setVisibility(View.GONE);

        // The two item labels give positions 0 and 1 in onItemClick, and this activity receives
        // both item clicks and dismissal.
        alertShare = new AlertView("分享", null, "取消", null, new String[]{"分享给好友", "分享到朋友圈"},
                this, AlertView.Style.ActionSheet, this);

        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        doPost();
    }

    private void doPost() {
        OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", resume_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(ResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                // The overlay is hidden before the result is checked, so a failed parse does not
                // leave the screen covered.
                frameLayoutAnim.setVisibility(View.GONE);
                if (ParseJson.parse(ResumeActivity.this, response)) {
                    data = new Gson().fromJson(response, ResumePOJO.class).getData();
                    FillData();
                }
            }
        });
    }

    private void FillData() {
        textViewResumeName.setText(data.getName());
        String sex = "";
        // Sex "1" maps to 男, "2" to 女, and any other value to an empty string. An uploaded avatar
        // path is appended to the upload base URL; without one, only 女 switches to the female
        // default.
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else if ("2".equals(data.getSex())) {
            sex = "女";
        }
        if (!isEmpty(data.getAvatar())) {
            Picasso.with(this).load("https://www.jobsite.example/upload/" + data.getAvatar())
                    .transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else if ("女".equals(sex)) {
            Picasso.with(this).load(R.mipmap.avatar_f).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        // For example, sex 男, age "28", education "本科" and no work years give "男 | 28岁 | 本科".
        String basic = sex;
        if (!isEmpty(data.getAge())) {
            basic = basic + " | " + data.getAge() + "岁";
        }
        if (!isEmpty(data.getEducation_name())) {
            basic = basic + " | " + data.getEducation_name();
        }
        if (!isEmpty(data.getWork_year_name())) {
            basic = basic + " | " + data.getWork_year_name();
        }
        textViewResumeBasic.setText(basic);
        String salary = data.getExpectedsalary_name();
        // For example, "5000-8000" becomes "5000-8000/月", while "面议", "" and null are shown
        // unchanged.
        if (!isEmpty(salary) && !"面议".equals(salary)) {
            salary = salary + "/月";
        }
        textViewResumeSalary.setText(salary);

        //求职意向
        textViewResumeWant.setText(data.getIntentionjobs());
        textViewResumeWorkAddress.setText(data.getJobarea_name());

        //更多信息: a row shows only when it has a value, the block when one row does
        String marital = data.getMarital();
        // Codes "1" and "2" become 未婚 and 已婚, other values pass through as they are, and "0" is
        // blanked below so its row hides.
        if ("1".equals(marital)) {
            marital = "未婚";
        } else if ("2".equals(marital)) {
            marital = "已婚";
        }
        // A height of "0" counts as not given; for example, "175" is shown as "175cm".
        String height = "0".equals(data.getHeight()) ? "" : data.getHeight();
        // showRow is written before "|| more" so it runs for every row. With more first, the
        // short-circuit would skip the remaining rows once one had shown, leaving their visibility
        // unset.
        boolean more = showRow(relativeLayoutResumeAddressNow, textViewResumeAddressNow, data.getHomeaddress_name());
        more = showRow(relativeLayoutResumeAddress, textViewResumeAddress, data.getAddress()) || more;
        more = showRow(relativeLayoutResumeNative, textViewResumeNative, data.getCensus_name()) || more;
        more = showRow(relativeLayoutResumeHeight, textViewResumeHeight, isEmpty(height) ? "" : height + "cm") || more;
        more = showRow(relativeLayoutResumeMarriage, textViewResumeMarriage, "0".equals(marital) ? "" : marital) || more;
        relativeLayoutResumeMore.setVisibility(more ? View.VISIBLE : View.GONE);

        //联系方式, sent only once the company may see them
        boolean contact = showRow(relativeLayoutResumePhone, textViewResumePhone, data.getMobile());
        contact = showRow(relativeLayoutResumeEmail, textViewResumeEmail, data.getEmail()) || contact;
        contact = showRow(relativeLayoutResumeQq, textViewResumeQq, data.getQq()) || contact;
        relativeLayoutResumeContact.setVisibility(contact ? View.VISIBLE : View.GONE);
        // contactWay is 1 when the phone, email or QQ row shows, and 0 otherwise.
        contactWay = contact ? 1 : 0;

        //自我评价
        String introduction = "0".equals(data.getIntroduction()) ? "" : data.getIntroduction();
        showRow(relativeLayoutResumeEvaluate, textViewResumeEvaluateSelf, introduction);

        //工作经历, 技能, 语言
        if (data.getResume_workexp() != null && data.getResume_workexp().size() > 0) {
            myListViewResumeUndergo.setAdapter(new MyListViewUndergoAdapter(this, data.getResume_workexp()));
            relativeLayoutResumeUndergo.setVisibility(View.VISIBLE);
        }
        if (data.getResume_skill() != null && data.getResume_skill().size() > 0) {
            myListViewResumeSkill.setAdapter(new MyListViewSkillAdapter(this, data.getResume_skill()));
            relativeLayoutResumeSkill.setVisibility(View.VISIBLE);
        }
        if (data.getResume_lang() != null && data.getResume_lang().size() > 0) {
            myListViewResumeLanguage.setAdapter(new MyListViewLanguageAdapter(this, data.getResume_lang()));
            relativeLayoutResumeLanguage.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEmpty(String s) {
        // Treats null and "" alike; whitespace counts as a value.
        return s == null || "".equals(s);
    }

    /**
     * The text is set even when empty, so stale text never remains. The return value tells the
     * caller whether the row ended up visible.
     */
    private boolean showRow(View row, TextView textView, String text) {
        textView.setText(text);
        row.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        return !isEmpty(text);
    }

    @OnClick({R.id.button_resume_invite, R.id.button_resume_callIcon, R.id.button_resume_chat, R.id.textView_share})
    public void onViewClicked(View view) {
        // Every button needs fields from data, so taps before a successful load are ignored.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.button_resume_invite://邀请面试
                Intent intent = new Intent(this, InvitationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("name", data.getName());
                bundle.putString("interview_time", interview_time);
                bundle.putString("remark", remark);
                // contactWay tells InvitationActivity whether inviting this person costs a resume
                // count.
                bundle.putInt("contactWay", contactWay);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.button_resume_callIcon://打电话
                if (isEmpty(data.getMobile())) {
                    Toast.makeText(this, "暂无联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile())));
                }
                break;
            case R.id.button_resume_chat:
                break;
            case R.id.textView_share://分享
                // The WeChat API is created and registered lazily and kept in MyApplication, so
                // later shares reuse it.
                if (MyApplication.mWxApi == null) {
                    MyApplication.mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
                    MyApplication.mWxApi.registerApp("YOUR_WX_APP_ID");
                }
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
                } else {
                    alertShare.show();
                }
                break;
        }
    }

    /**
     * 收藏: pick one of the company's jobs to collect this resume under.
     */
    @Override
    public void onRBtnClick() {
        // Opens PositionActivity with "from" set to "collect" and the resume id, so the user can
        // pick the job to collect under.
        super.onRBtnClick();
        Intent intent = new Intent(this, PositionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", resume_id);
        bundle.putString("from", "collect");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the two item positions share, with the position passed as the share target. The
        // title is the name plus 的简历, the description is the intention jobs, and the fourth
        // argument is "".
        if (o == alertShare && (position == 0 || position == 1)) {
            WRKShareUtil.getInstance().shareUrlToWx("https://www.jobsite.example/mobile/resume_" + resume_id + ".html",
                    data.getName() + "的简历", data.getIntentionjobs(), "", position);
        }
    }

    @Override
    public void onDismiss(Object o) {

    }
}
