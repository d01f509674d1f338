/*
 * Lets a user fill in and send an interview invitation for one resume. onCreate sets up the time
 * picker and input manager, sets the title bar, then fills the fields from the launching Intent's
 * extras and the token saved in the "user" preferences. Tapping the post or remark row opens
 * another activity whose answer returns through onActivityResult, and tapping the time row shows
 * the picker; each path updates both the visible text and the matching field. The title-bar right
 * button shows a confirmation dialog, and its first item shows the overlay and posts the
 * invitation; on success the returned counts are saved and the screen closes.
 */
package com.talroria.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.TimePickerView;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CalendarUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the AlertView item listener so the confirmation dialog's choice comes back to
 * onItemClick, and its dismiss listener, which does nothing here.
 */
public class InvitationActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    @BindView(R.id.textView_invitation_title)
    TextView textViewInvitationTitle;
    @BindView(R.id.textView_interview_post)
    TextView textViewInterviewPost;
    @BindView(R.id.relativeLayout_interview_post)
    RelativeLayout relativeLayoutInterviewPost;
    @BindView(R.id.textView_interview_time)
    TextView textViewInterviewTime;
    @BindView(R.id.relativeLayout_interview_time)
    RelativeLayout relativeLayoutInterviewTime;
    @BindView(R.id.textView_interview_remark)
    TextView textViewInterviewRemark;
    @BindView(R.id.relativeLayout_interview_remark)
    RelativeLayout relativeLayoutInterviewRemark;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; they only
     * need to differ from each other.
     */
    private static final int REMARK = 0x01;
    private static final int POST = 0x02;

    private String url = "";
    private String resume_id = "";
    private String job_id = "";
    private String job_title = "";
    private String name = "";
    private String api_token = "";
    /**
     * Holds the date2string form that is sent to the server, while textViewInterviewTime shows the
     * date2stringHW form, so both are set together.
     */
    private String interview_time = "";
    private String remark = "";
    /**
     * 0 picks the message warning that one resume count will be deducted, 1 a plain confirmation;
     * any other value leaves the dialog message empty.
     */
    private int contactWay = 0;
    private TimePickerView pvTime;

    private AlertView mAlertView; // 提示框窗口
    private InputMethodManager imm; // 输入法管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        // Binding must come before initData, which writes into the bound TextViews.
        ButterKnife.bind(this);

        initTimePicker();
        initAlert();
        initView();
        initData();
    }

    private void initAlert() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    private void initTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February; these two dates bound what
        // the picker allows.
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        // A confirmed selection updates the shown text and the string later posted, in the same
        // two formats used by initData.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
                interview_time = CalendarUtils.date2string(date);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setRangDate(startDate, endDate)
                .setTitleText("面试时间")
                .build();
    }

    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
    }

    /**
     * Missing keys fall back to "" and contactWay to 0; with no extras at all every field keeps
     * its initial value.
     */
    private void initData() {
        //获取传递过来的数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            name = bundle.getString("name", "");
            interview_time = bundle.getString("interview_time", "");
            remark = bundle.getString("remark", "");
            contactWay = bundle.getInt("contactWay", 0);
        }

        textViewInvitationTitle.setText("邀请[" + name + "]参加面试");
        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }
        Log.i("====>",interview_time);
        // A passed-in time is parsed and reformatted for display; on ParseException the TextView
        // keeps its layout text while interview_time still holds the unparsed string that will be
        // posted.
        if (!"".equals(interview_time)) {
            try {
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(CalendarUtils.string2date(interview_time)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {//默认今天第二天上午十点
            // Example: opened at 15:30 on a given day, the default becomes 10:00:00.000 on the
            // next day; add rolls over month and year ends.
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, 1);//加一天
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            Date date = calendar.getTime();
            textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
            interview_time = CalendarUtils.date2string(date);
        }
        if (!"".equals(remark)) {
            textViewInterviewRemark.setText(remark);
        }

        // Stays "" if no token was ever saved, which leaves the Authorization header as "Bearer "
        // alone.
        SharedPreferences mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = mySharedPreferences.getString("api_token", "");
    }

    @OnClick({R.id.relativeLayout_interview_post, R.id.relativeLayout_interview_time, R.id.relativeLayout_interview_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_interview_post:
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putString("resume_id", resume_id);
                bundle1.putString("from", "invitation");
                intent1.putExtras(bundle1);
                intent1.setClass(this, PositionActivity.class);
                // The chosen post comes back with request code POST and replaces job_id in
                // onActivityResult.
                startActivityForResult(intent1, POST);
                break;
            case R.id.relativeLayout_interview_time:
                // Resetting to now means the picker opens on the current time, not on the previous
                // pick.
                pvTime.setDate(Calendar.getInstance());//弹出前重设为当前时间
                pvTime.show();
                break;
            case R.id.relativeLayout_interview_remark:
                Intent intent = new Intent(this, EditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("num", "200");
                bundle.putString("title", "备注");
                //判断内容是否为请输入备注，若是，则传""
                if ("请输入备注".equals(textViewInterviewRemark.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewInterviewRemark.getText().toString());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, REMARK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child closed without setting a result, such as on back, and then
        // nothing changes.
        if (data != null) {
            switch (requestCode) {
                case REMARK:
                    String content = data.getExtras().getString("content");
                    // An empty remark restores the prompt text, which the remark click handler and
                    // doPostSendInvitation both treat as no remark.
                    if ("".equals(content)) {
                        textViewInterviewRemark.setText("请输入备注");
                    } else {
                        textViewInterviewRemark.setText(content);
                    }

                    break;
                case POST:
                    Bundle bundle = data.getExtras();
                    // A missing key turns into "", so job_id is cleared rather than kept if the
                    // result lacks it.
                    String conten = bundle.getString("content", "");
                    String id = bundle.getString("job_id", "");
                    textViewInterviewPost.setText(conten);
                    job_id = id;
                    break;
            }
        }

    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();

        // Sending is blocked only while the time TextView shows this exact prompt text.
        if ("请输入面试时间".equals(textViewInterviewTime.getText().toString())) {
            Toast.makeText(this, "请输入面试时间", Toast.LENGTH_SHORT).show();

        } else {
            String mess="";
            if (contactWay == 0) {
                mess = "邀请将扣除1份简历数,确认是否邀请";
            } else if (contactWay == 1) {
                mess = "确认是否邀请";
            }
            // One item plus a cancel button; passing this as item listener routes the choice to
            // onItemClick.
            mAlertView = new AlertView("提示", mess, "取消", new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            mAlertView.show();
        }

    }

    private void doPostSendInvitation() {
        url = "https://www.jobsite.example/api/v1/interview/create";
        // Local value shadows the field and replaces the prompt text with "" so the prompt is
        // never posted.
        String remark = "";
        if (!"请输入备注".equals(textViewInterviewRemark.getText().toString())) {
            remark = textViewInterviewRemark.getText().toString();
        }
        Log.i("++++++",resume_id + "--" + job_id + "--" + interview_time + "--" + remark);
        // Form POST with a bearer token built from api_token; the four params come from the fields
        // set by initData and the pickers.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .addParams("interview_time", interview_time)
                .addParams("remark", remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The overlay shown in onItemClick is hidden on both outcomes so the
                        // screen becomes usable again.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(InvitationActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // Only when ParseJson.parse returns true is the body read again and the
                        // data object used.
                        Boolean getJson = ParseJson.parse(InvitationActivity.this, response);
                        if (getJson == true) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");

                                SharedPreferences mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                // Both resume counts from the response are stored under the "user"
                                // preferences for other screens to read.
                                editor.putString("resumeNum", jsonObject_data.optString("vip_resume_number"));
                                editor.putString("resumeNum_noVip", jsonObject_data.optString("resume_number"));
                                // commit writes synchronously, so the counts are stored before
                                // finish closes the screen.
                                editor.commit();

                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }

    @Override
    public void onItemClick(Object alertView, int position) {
        // Checks the source so only the confirmation dialog created in onRBtnClick triggers a
        // send.
        if (alertView == mAlertView) {

            // Position 0 is the first entry of the item array, the only confirm choice.
            if (position == 0) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostSendInvitation();
            }
        }
    }

    @Override
    public void onDismiss(Object o) {

    }
}
