/*
 * Composes an interview invitation for one resume and sends it after a confirmation dialog. The
 * resume, the person and an optional preselected job come from the launching intent. The job can
 * be picked or changed by opening PtJobActivity for a result. The title bar's right button opens
 * the dialog only once a job id is set, and confirming posts the invitation. On success a
 * "postRefresh" flag is stored in the "user" preferences before the screen closes.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PtInvitationActivity extends BaseActivity  implements OnItemClickListener, OnDismissListener {
    @BindView(R.id.textView_invitation_title)
    TextView textViewInvitationTitle;
    @BindView(R.id.relativeLayout_invitation_title)
    RelativeLayout relativeLayoutInvitationTitle;
    @BindView(R.id.textView_interview_post)
    TextView textViewInterviewPost;
    @BindView(R.id.relativeLayout_interview_post)
    RelativeLayout relativeLayoutInterviewPost;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * These values come from the launching extras. All of them stay null if the intent carries no
     * extras.
     */
    private String resume_id;
    private String job_id;
    private String job_title;
    private String name;
    private String uid;
    private String api_token;
    private String com_id;

    // dialog
    private AlertView mAlertView;
    // request code
    private static final int POST = 1;

    /**
     * Endpoint for creating the invitation, set in initData.
     */
    private String urlCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_invitation);
        ButterKnife.bind(this);
        // initView runs first, so the dialog exists before anything can show it. initData then
        // fills in the bound text views.
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
        // A dialog with a cancel button and one confirm button. This activity receives both its
        // item clicks and its dismiss callback.
        mAlertView = new AlertView("提示", "确认是否邀请", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // The empty handler makes the overlay absorb taps while a request is running.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void initData() {
        urlCreate = "https://www.hire-portal.example/api/v1/part_sign_process/create";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle!=null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            name = bundle.getString("name", "");
            uid = bundle.getString("uid", "");
        }
        //设置邀请标题
        textViewInvitationTitle.setText("邀请[" + name + "]" + "参加面试");
        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");

    }

    @OnClick(R.id.relativeLayout_interview_post)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The "from" value "1" is passed to the job picker, which decides what it means.
        bundle.putString("from","1");
        intent.putExtras(bundle);
        intent.setClass(this, PtJobActivity.class);
        startActivityForResult(intent, PtInvitationActivity.POST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an answer that carries data updates the job. Its title and id replace any that came
        // from the launching intent.
        if (data != null) {
            switch (requestCode) {
                case PtInvitationActivity.POST:
                    Bundle bundle = data.getExtras();
                    String job_title = bundle.getString("job_title","");
                    String job_id = bundle.getString("job_id", "");
                    //回调刷新数据
                    textViewInterviewPost.setText(job_title);
                    this.job_id = job_id;
                    break;
            }
        }
    }

    @Override
    public void onRBtnClick() {
        // The dialog opens only when job_id is non-empty. Otherwise a toast asks the user to
        // choose a job, and no request is made.
        super.onRBtnClick();
        // 提交
        if (!"".equals(job_id)) {
            // 弹窗
            mAlertView.show();

        } else {
           Toast.makeText(PtInvitationActivity.this, "请先选择邀请的职位", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the first other button of the confirmation dialog, at position 0, starts sending.
        // The overlay then blocks input until the callback hides it.
        if (o == mAlertView) {
            if (position == 0) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostSendInvitation();
            }
        }
    }

    /**
     * Posts the company id, person uid, resume id and job id with the bearer token.
     */
    private void doPostSendInvitation() {
        OkHttpUtils
                .post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .addParams("personal_uid", uid)
                .addParams("pt_resume_id", resume_id)
                .addParams("pt_job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtInvitationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before parsing, so it also clears when the server
                        // rejects the request. In that case the activity stays open.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(PtInvitationActivity.this, response);
                        if (getJson) {
                            // The flag is written to the shared "user" preferences for other
                            // screens to read. commit writes it synchronously before finish.
                            SharedPreferences mySharedPreferences =getSharedPreferences("user", MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("postRefresh", "1");
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Dismissing the dialog needs no action.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
