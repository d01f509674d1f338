/*
 * Shows a company profile page. onCreate reads api_token and com_id from the "user" preferences,
 * posts com_id to the company endpoint and covers the screen with an overlay that swallows taps
 * while it waits. An accepted response is parsed with Gson into result and data. FillData then
 * copies the fields into the bound views, showing the welfare tags, optional contact rows and job
 * list only when they have content. onRBtnClick opens a share sheet once the WeChat API reports
 * the app installed, and onItemClick builds the shared link from data.
 */
package com.talroria.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.WRKShareUtil;
import com.talroria.ywkjee.adapter.MyListViewComPositionAdapter;
import com.talroria.ywkjee.application.MyApplication;
import com.talroria.ywkjee.model.HomepagePOJO;
import com.talroria.ywkjee.view.MyListView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Homepage2Activity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @BindView(R.id.textView_comName)
    TextView textViewComName;
    @BindView(R.id.textView_comName2)
    TextView textViewComName2;
    @BindView(R.id.textView_comNature)
    TextView textViewComNature;
    @BindView(R.id.textView_comNum)
    TextView textViewComNum;
    @BindView(R.id.textView_comYear)
    TextView textViewComYear;
    @BindView(R.id.tagcontainerLayout_allWelfare)
    TagContainerLayout tagcontainerLayoutAllWelfare;
    @BindView(R.id.textView_homepage_comIntroduceIcon)
    TextView textViewHomepageComIntroduceIcon;
    @BindView(R.id.textView_homepage_comIntroduce)
    TextView textViewHomepageComIntroduce;
    @BindView(R.id.textView_homepage_contactIcon)
    TextView textViewHomepageContactIcon;
    @BindView(R.id.textView_homepage_contacts)
    TextView textViewHomepageContacts;
    @BindView(R.id.relativeLayout_homepage_contacts)
    RelativeLayout relativeLayoutHomepageContacts;
    @BindView(R.id.textView_homepage_mobile)
    TextView textViewHomepageMobile;
    @BindView(R.id.relativeLayout_homepage_mobile)
    RelativeLayout relativeLayoutHomepageMobile;
    @BindView(R.id.textView_homepage_phone)
    TextView textViewHomepagePhone;
    @BindView(R.id.relativeLayout_homepage_phone)
    RelativeLayout relativeLayoutHomepagePhone;
    @BindView(R.id.textView_homepage_email)
    TextView textViewHomepageEmail;
    @BindView(R.id.relativeLayout_homepage_email)
    RelativeLayout relativeLayoutHomepageEmail;
    @BindView(R.id.textView_homepage_qq)
    TextView textViewHomepageQq;
    @BindView(R.id.relativeLayout_homepage_qq)
    RelativeLayout relativeLayoutHomepageQq;
    @BindView(R.id.relativeLayout_homepage_contact)
    RelativeLayout relativeLayoutHomepageContact;
    @BindView(R.id.textView_homepage_addressIcon)
    TextView textViewHomepageAddressIcon;
    @BindView(R.id.textView_homepage_area)
    TextView textViewHomepageArea;
    @BindView(R.id.relativeLayout_homepage_area)
    RelativeLayout relativeLayoutHomepageArea;
    @BindView(R.id.textView_homepage_address)
    TextView textViewHomepageAddress;
    @BindView(R.id.relativeLayout_homepage_address)
    RelativeLayout relativeLayoutHomepageAddress;
    @BindView(R.id.textView_homepage_busLine)
    TextView textViewHomepageBusLine;
    @BindView(R.id.relativeLayout_homepage_busLine)
    RelativeLayout relativeLayoutHomepageBusLine;
    @BindView(R.id.relativeLayout_homepage_comAddress)
    RelativeLayout relativeLayoutHomepageComAddress;
    @BindView(R.id.textView_homepage_positioIcon)
    TextView textViewHomepagePositioIcon;
    @BindView(R.id.myListView_homepage_position)
    MyListView myListViewHomepagePosition;
    @BindView(R.id.relativeLayout_homepage_position)
    RelativeLayout relativeLayoutHomepagePosition;
    @BindView(R.id.scrollview_homepage)
    ScrollView scrollviewHomepage;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Both fields stay null until a response has been parsed. Anything that reads data before
     * then, such as onItemClick, has to check it for null first.
     */
    private HomepagePOJO.DataBean data;
    private HomepagePOJO result;

    /**
     * The three request values start empty and are set by initData. A key absent from preferences
     * also leaves an empty string, which doPost then sends as is.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";
    private ArrayList<String> listAllWelfare = new ArrayList<>();   //所有福利列表
    /**
     * onResponse replaces this list with the parsed company_job list rather than appending to it,
     * and FillData reads it to decide whether the job section is shown.
     */
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<>();//公司所有职位

    private AlertView alertShare;//分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the bound ids exist in the inflated
        // layout. initData must run before initView because initView starts the request that uses
        // url, api_token and com_id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage2);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        url = "https://www.company.example/api/v1/company_basic/show";

        // Both values come from the private "user" preferences file, and nothing here checks that
        // they are non-empty before the request is sent.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sp.getString("api_token","");
        com_id = sp.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("公司主页");
        setTitleRIconfont(getString(R.string.icon_share),0, getResources().getDimension(R.dimen.icon_textSize));

        //设置字体
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "iconfont/iconfont.ttf");//getAssets()获得assets中的文件
        textViewHomepageComIntroduceIcon.setTypeface(typeface);
        textViewHomepageContactIcon.setTypeface(typeface);
        textViewHomepageAddressIcon.setTypeface(typeface);
        textViewHomepagePositioIcon.setTypeface(typeface);

        //加载头像
        int r_img_path = R.mipmap.default_avatar;
        // The bundled default avatar shows until FillData replaces it with the company logo, and
        // it stays when the logo field is empty.
        Picasso.with(this).load(r_img_path).into(imageViewResumeAvatar);

        //加载遮罩，拦截加载期间的点击
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // An empty listener is enough: setting it makes the overlay clickable, so it consumes taps
        // and the views beneath get none until onResponse or onError hides it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        doPost();

        // The sheet gets "取消" as its cancel entry and two share entries at positions 0 and 1. The
        // activity serves as both its context and its click listener.
        alertShare = new AlertView("分享", null, "取消", null, new String[]{"分享给好友", "分享到朋友圈"}, this, AlertView.Style.ActionSheet, this);
    }

    private void doPost(){
        // Posts the id form field with a JSON Accept header and a Bearer token header, and
        // OkHttpUtils then calls either onError or onResponse.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 // A failed request also hides the overlay, so the page stays
                                 // usable, and it leaves data null, so the share entries do
                                 // nothing.
                                 frameLayoutAnim.setVisibility(View.GONE);
                                 Toast.makeText(Homepage2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response, int id) {
                                 Log.i("----->", "" + response);

                                 // The overlay is hidden whether or not ParseJson accepts the
                                 // response, so it never keeps swallowing taps.
                                 Boolean getJson = ParseJson.parse(Homepage2Activity.this, response);
                                 frameLayoutAnim.setVisibility(View.GONE);
                                 if (getJson) {
                                     //填充数据
                                     Gson gson = new Gson();
                                     result = gson.fromJson(response, HomepagePOJO.class);//注意此处解析时是有层次之分的
                                     data = result.getData();    //得到data里各项值
                                     listPosition = data.getCompany_job();
                                     // FillData dereferences data and listPosition, so it is
                                     // called only after both are assigned.
                                     FillData();
                                 }
                             }
                         });
    }

    /**
     * Text fields are set directly from data. The welfare tags, the four optional contact rows and
     * the job list are filled only when their source has content.
     */
    private void FillData() {
        // The logo name is appended to the upload path, and an empty name keeps the default
        // avatar.
        if (!"".equals(data.getLogo())) {
            Picasso.with(this).load("https://www.company.example/upload/" + data.getLogo()).into(imageViewResumeAvatar);
        }
        textViewComName.setText(data.getCompany_name());
        textViewComName2.setText(data.getIndustry_name());
        textViewComNature.setText(data.getComkind_name());
        textViewComNum.setText(data.getEmployee_num_name());
        textViewComYear.setText(data.getEstablished_name());
        String temptation = data.getTemptation();
        if (temptation != null && !"".equals(temptation)) {
            // Splitting on commas makes one tag per part: "A,B,C" gives three tags. String.split
            // drops trailing empty parts, so "A,B," gives two tags, but "A,,B" keeps an empty
            // middle tag.
            String[] temptationArr = temptation.split(",");
            for (int i = 0; i < temptationArr.length; i++) {
                listAllWelfare.add(temptationArr[i]);
            }
            // listAllWelfare starts empty, so after one fill it holds exactly these parts, and the
            // whole list is handed to the tag layout.
            tagcontainerLayoutAllWelfare.setTags(listAllWelfare);  //标签
        }
        textViewHomepageComIntroduce.setText(data.getProfile());
        textViewHomepageContacts.setText(data.getContacts());

        // Each contact row is made visible only for a non-empty value. A row whose value is empty
        // or null keeps the visibility it has in the layout.
        if (!"".equals(data.getMobile()) && data.getMobile() != null) {
            relativeLayoutHomepageMobile.setVisibility(View.VISIBLE);
            textViewHomepageMobile.setText(data.getMobile());
        }
        if (!"".equals(data.getPhone()) && data.getPhone() != null) {
            relativeLayoutHomepagePhone.setVisibility(View.VISIBLE);
            textViewHomepagePhone.setText(data.getPhone());
        }
        if (!"".equals(data.getEmail()) && data.getEmail() != null) {
            relativeLayoutHomepageEmail.setVisibility(View.VISIBLE);
            textViewHomepageEmail.setText(data.getEmail());
        }
        if (!"".equals(data.getQq()) && data.getQq() != null) {
            relativeLayoutHomepageQq.setVisibility(View.VISIBLE);
            textViewHomepageQq.setText(data.getQq());
        }
        textViewHomepageArea.setText(data.getRegion_name());
        textViewHomepageAddress.setText(data.getAddress());
        textViewHomepageBusLine.setText(data.getLines());

        // The adapter and the job section are set up only when the company has at least one job.
        if (listPosition.size() > 0) {
            MyListViewComPositionAdapter adapter = new MyListViewComPositionAdapter(Homepage2Activity.this, listPosition);
            myListViewHomepagePosition.setAdapter(adapter);
            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // A tap on the sheet before the profile has loaded finds data still null. The share
        // entries then do nothing, and cancel still closes the sheet.
        Log.i("Homepage2Activity", data == null ? "" : data.getCom_eid());
        if (o == alertShare) {
            // Both share entries send the same page link built from data's com_eid. The first
            // entry passes 0 and a fixed description, and the second passes 1 and repeats the
            // title as its description.
            if (position == 0 && data != null) {
                WRKShareUtil.getInstance().shareUrlToWx("https://www.company.example/mobile/comabout_" + data.getCom_eid() + ".html",
                        data.getCompany_name() + "发布了招聘信息，欢迎求职者来访", "进来看看有没有适合你的职位吧~", "", 0);
            } else if (position == 1 && data != null) {
                WRKShareUtil.getInstance().shareUrlToWx("https://www.company.example/mobile/comabout_" + data.getCom_eid() + ".html",
                        data.getCompany_name() + "发布了招聘信息，欢迎求职者来访", data.getCompany_name() + "发布了招聘信息，欢迎求职者来访", "", 1);
            } else if (position == -1) {
                alertShare.dismiss();
            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The WeChat API object is created and registered only while MyApplication.mWxApi is null,
        // so later taps reuse the stored instance.
        if (MyApplication.mWxApi == null) {
            MyApplication.mWxApi = WXAPIFactory.createWXAPI(Homepage2Activity.this, "YOUR_WX_APP_ID", true);
            MyApplication.mWxApi.registerApp("YOUR_WX_APP_ID");
        }

        // The sheet opens only when WeChat is installed; otherwise a toast asks the user to
        // install it first.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            Toast.makeText(Homepage2Activity.this, "请先安装微信应用", Toast.LENGTH_SHORT).show();
        } else {
            alertShare.show();
        }
    }
}
