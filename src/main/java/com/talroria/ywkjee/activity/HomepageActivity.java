/*
 * Shows one company's profile page. onCreate reads the saved token and company id, then initView
 * sizes the header image, shows a loading overlay and calls doPost. doPost's callback parses an
 * accepted reply with Gson into result, data and listPosition, and FillData then copies those
 * fields into the bound views. The overlay swallows touches until one of the two callbacks hides
 * it. FillData relies on data and listPosition having been set from a reply that ParseJson
 * accepted, so it is called only from onResponse.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.talroria.ywkjee.adapter.MyListViewComPositionAdapter;
import com.talroria.ywkjee.model.HomepagePOJO;
import com.talroria.ywkjee.view.MyListView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomepageActivity extends BaseActivity {
    /**
     * The 21 bound view fields are package-visible rather than private because
     * HomepageActivity_ViewBinding assigns them directly, and each id has to exist in
     * activity_homepage.
     */
    @BindView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @BindView(R.id.textView_homepage_comName)
    TextView textViewHomepageComName;
    @BindView(R.id.textView_homepage_comData)
    TextView textViewHomepageComData;
    @BindView(R.id.textView_homepage_comWelfare)
    TextView textViewHomepageComWelfare;
    @BindView(R.id.textView_homepage_comIntroduce)
    TextView textViewHomepageComIntroduce;
    @BindView(R.id.textView_homepage_contacts)
    TextView textViewHomepageContacts;
    @BindView(R.id.textView_homepage_mobile)
    TextView textViewHomepageMobile;
    @BindView(R.id.textView_homepage_phone)
    TextView textViewHomepagePhone;
    @BindView(R.id.textView_homepage_email)
    TextView textViewHomepageEmail;
    @BindView(R.id.textView_homepage_qq)
    TextView textViewHomepageQq;
    @BindView(R.id.textView_homepage_area)
    TextView textViewHomepageArea;
    @BindView(R.id.textView_homepage_address)
    TextView textViewHomepageAddress;
    @BindView(R.id.textView_homepage_busLine)
    TextView textViewHomepageBusLine;
    @BindView(R.id.myListView_homepage_position)
    MyListView myListViewHomepagePosition;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.imageView_homepage_bg)
    ImageView imageViewHomepageBg;
    /**
     * The four contact rows and the position row are only ever made visible in FillData, never
     * hidden, so their starting visibility comes from the layout.
     */
    @BindView(R.id.relativeLayout_homepage_mobile)
    RelativeLayout relativeLayoutHomepageMobile;
    @BindView(R.id.relativeLayout_homepage_phone)
    RelativeLayout relativeLayoutHomepagePhone;
    @BindView(R.id.relativeLayout_homepage_email)
    RelativeLayout relativeLayoutHomepageEmail;
    @BindView(R.id.relativeLayout_homepage_qq)
    RelativeLayout relativeLayoutHomepageQq;
    @BindView(R.id.relativeLayout_homepage_position)
    RelativeLayout relativeLayoutHomepagePosition;

    /**
     * These stay as empty strings until initData runs; if the preferences lack a key, the request
     * still goes out with an empty token or id.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";
    /**
     * All three are set by onResponse, and data and listPosition point into the parsed result.
     * listPosition's initial empty list is replaced, not appended to.
     */
    private HomepagePOJO result;
    private HomepagePOJO.DataBean data;
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        ButterKnife.bind(this);

        // initData has to run first because initView ends by calling doPost, which reads url,
        // api_token and com_id.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/company_basic/show";

        // Reads the "user" preferences file, and getString yields "" for a missing key.
        SharedPreferences mPref = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = mPref.getString("api_token", "");
        com_id = mPref.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("公司主页");

        // The header is full width and 54% as tall. For example, a display 1080 px wide gives 0.54
        // * 1080 = 583.2, which the int cast truncates to 583 px.
        Point p = new Point();
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getSize(p);
        int w = p.x;
        int picHeight = (int) (0.54 * w);

        RelativeLayout.LayoutParams lp_pic = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, picHeight);
        imageViewHomepageBg.setLayoutParams(lp_pic);

        // This local placeholder avatar stays until FillData loads the company logo, if there is
        // one.
        int resId = R.mipmap.default_avatar;
        Picasso.with(HomepageActivity.this).load(resId).transform(new CircleTransform()).into(imageViewResumeAvatar);

        // The overlay is shown before the request starts. The error callback and every reply hide
        // it again.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consume clicks so the views under the loading overlay stay untouchable
            }
        });
        // The request is issued only after the overlay and its click guard are in place.
        doPost();
    }

    private void doPost() {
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
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(HomepageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.i("----->", "" + response);
                        Boolean getJson;

                        getJson = ParseJson.parse(HomepageActivity.this, response);
                        // The overlay is hidden whether or not ParseJson accepts the reply.
                        frameLayoutAnim.setVisibility(View.GONE);

                        // When the reply is rejected, the overlay is already gone, but the views
                        // keep their layout defaults and the placeholder avatar.
                        if (getJson) {
                            Gson gson = new Gson();
                            // Gson maps the whole reply onto HomepagePOJO, and everything shown
                            // afterwards is read from its data part.
                            result = gson.fromJson(response, HomepagePOJO.class);

                            data = result.getData();
                            listPosition = data.getCompany_job();

                            FillData();

                        }
                    }
                });
    }

    private void FillData() {

        // The logo is loaded only when its name is not the empty string; the name is appended to
        // the upload path.
        if (!"".equals(data.getLogo())) {
            Picasso.with(HomepageActivity.this).load("https://www.jobsite.example/upload/" + data.getLogo()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }

        textViewHomepageComName.setText(data.getCompany_name());
        textViewHomepageComData.setText(data.getIndustry_name() + " | " + data.getComkind_name() + " | " + data.getEmployee_num_name() + " | " + data.getEstablished_name());
        textViewHomepageComWelfare.setText("福利: " + data.getTemptation());
        textViewHomepageComIntroduce.setText(data.getProfile());
        textViewHomepageContacts.setText(data.getContacts());

        // Because "".equals(null) is false, the first test passes for null, and it is the null
        // check that keeps null out. Each row is shown only for a value that is both non-null and
        // non-empty.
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

        // The positions adapter is attached and its section revealed only when the company has at
        // least one job.
        if (listPosition.size() > 0) {
            MyListViewComPositionAdapter myListViewComPositionAdapter = new MyListViewComPositionAdapter(HomepageActivity.this, listPosition);
            myListViewHomepagePosition.setAdapter(myListViewComPositionAdapter);

            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }
    }
}
