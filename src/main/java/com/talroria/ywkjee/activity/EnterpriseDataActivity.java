/*
 * Reads the logo file name and the certification code from the extras, both "" when missing. It
 * loads the logo round with Picasso, or the default avatar when there is none, and turns the code
 * into a status label. Each row tap builds a fresh Intent and Bundle, picks the target screen and
 * extras in the switch, and starts it.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;

/**
 * 企业资料: the company data hub opened from the "me" tab with the logo ("url_logo") and the
 * certification status ("cert_status"). Its rows open contact details, certification, album,
 * benefits, departments and saved searches in their manage modes.
 */
public class EnterpriseDataActivity extends BaseActivity {

    @BindView(R.id.imageView_enterprise_logo)
    ImageView imageViewEnterpriseLogo;
    @BindView(R.id.textView_enterprise_certStatus)
    TextView textViewEnterpriseCertStatus;

    /**
     * "" when no extra is given, which selects the default avatar.
     */
    private String url_logo = "";
    private String cert_status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_data);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url_logo = bundle.getString("url_logo", "");
            cert_status = bundle.getString("cert_status", "");
        }
        initView();
    }

    private void initView() {
        setBackBtn();
        setTitle("企业资料");
        if (!"".equals(url_logo)) {
            // The logo extra is a file name appended to the upload path; both branches use
            // CircleTransform, so the image is round either way.
            Picasso.with(this).load("https://www.jobsite.example/upload/" + url_logo)
                    .transform(new CircleTransform()).into(imageViewEnterpriseLogo);
        } else {
            Picasso.with(this).load(R.mipmap.default_avatar)
                    .transform(new CircleTransform()).into(imageViewEnterpriseLogo);
        }
        // Only "1", "2" and "3" have their own labels; any other code, including "", shows 未认证.
        if ("1".equals(cert_status)) {
            textViewEnterpriseCertStatus.setText("已认证");
        } else if ("2".equals(cert_status)) {
            textViewEnterpriseCertStatus.setText("审核中");
        } else if ("3".equals(cert_status)) {
            textViewEnterpriseCertStatus.setText("认证未通过");
        } else {
            textViewEnterpriseCertStatus.setText("未认证");
        }
    }

    /**
     * Every id bound here has a case below, so the intent always gets a target class.
     */
    @OnClick({R.id.relativeLayout_enterprise_contact, R.id.relativeLayout_enterprise_certification, R.id.relativeLayout_enterprise_album, R.id.relativeLayout_enterprise_welfare, R.id.relativeLayout_enterprise_department, R.id.relativeLayout_enterprise_searcher})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_enterprise_contact://联系方式
                // The registration flow opens ContactWayActivity without "from", so "from_manage"
                // tells it that it was opened here instead.
                bundle.putString("from", "from_manage");
                intent.setClass(this, ContactWayActivity.class);
                break;
            case R.id.relativeLayout_enterprise_certification://企业认证
                // Certification and album take no extras; they get the empty bundle.
                intent.setClass(this, AuthenticationActivity.class);
                break;
            case R.id.relativeLayout_enterprise_album://企业相册
                intent.setClass(this, AlbumActivity.class);
                break;
            case R.id.relativeLayout_enterprise_welfare://公司福利
                // "title" sets the heading of the list screen that opens, together with the same
                // "from_manage" flag.
                bundle.putString("title", "公司福利");
                bundle.putString("from", "from_manage");
                intent.setClass(this, WelfareActivity.class);
                break;
            case R.id.relativeLayout_enterprise_department://部门管理
                bundle.putString("title", "部门管理");
                bundle.putString("from", "from_manage");
                intent.setClass(this, DepartmentActivity.class);
                break;
            case R.id.relativeLayout_enterprise_searcher://搜索器
                bundle.putString("title", "搜索器");
                bundle.putString("from", "from_manage");
                intent.setClass(this, SearcherActivity.class);
                break;
        }
        // The bundle goes in even when empty, so each case only has to add its own extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
