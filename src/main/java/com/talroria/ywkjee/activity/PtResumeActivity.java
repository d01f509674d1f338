/*
 * Shows one part-time job resume fetched from the server and lets the viewer invite its owner, or
 * revoke an invitation or refuse an application. onCreate reads the intent extras and the stored
 * api_token, starts doPost, then builds a 32-cell free-time grid through addHeader and addData.
 * The accepted response fills every view through FillData, which also marks free slots in the
 * grid's status list. The right title-bar button opens PtInvitationActivity, and the second right
 * button opens a confirmation AlertView whose onItemClick sends doPostRepeal or doPostRefuse
 * depending on the from extra; both of those write postRefresh=1 to the user preferences and close
 * the screen on success.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CircleTransform;
import com.talroria.ywkjee.Util.OptionUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.PtResumePOJO;
import com.talroria.ywkjee.view.MyGridView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The class implements both AlertView listeners itself, so the dialog built in onR2BtnClick
 * reports button clicks to onItemClick and its dismissal to onDismiss.
 */
public class PtResumeActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.textView_resume_phoneIcon)
    TextView textViewResumePhoneIcon;
    @BindView(R.id.textView_resume_phone)
    TextView textViewResumePhone;
    @BindView(R.id.relativeLayout_resume_phone)
    RelativeLayout relativeLayoutResumePhone;
    @BindView(R.id.textView_resume_qqIcon)
    TextView textViewResumeQqIcon;
    @BindView(R.id.textView_resume_qq)
    TextView textViewResumeQq;
    @BindView(R.id.relativeLayout_resume_qq)
    RelativeLayout relativeLayoutResumeQq;
    @BindView(R.id.textView_resume_weChatIcon)
    TextView textViewResumeWeChatIcon;
    @BindView(R.id.textView_resume_weChat)
    TextView textViewResumeWeChat;
    @BindView(R.id.relativeLayout_resume_weChat)
    RelativeLayout relativeLayoutResumeWeChat;
    @BindView(R.id.textView_resume_basicIcon)
    TextView textViewResumeBasicIcon;
    @BindView(R.id.textView_resume_basicTitle)
    TextView textViewResumeBasicTitle;
    @BindView(R.id.relativeLayout_resume_basicTitle)
    RelativeLayout relativeLayoutResumeBasicTitle;
    @BindView(R.id.relativeLayout_resume_basicContent)
    RelativeLayout relativeLayoutResumeBasicContent;
    @BindView(R.id.relativeLayout_resume_basic)
    RelativeLayout relativeLayoutResumeBasic;
    @BindView(R.id.textView_resume_wantIcon)
    TextView textViewResumeWantIcon;
    @BindView(R.id.textView_resume_wantTitle)
    TextView textViewResumeWantTitle;
    @BindView(R.id.relativeLayout_resume_wantTitle)
    RelativeLayout relativeLayoutResumeWantTitle;
    @BindView(R.id.textView_resume_want)
    TextView textViewResumeWant;
    @BindView(R.id.relativeLayout_resume_want)
    RelativeLayout relativeLayoutResumeWant;
    @BindView(R.id.textView_resume_addressIcon)
    TextView textViewResumeAddressIcon;
    @BindView(R.id.textView_resume_addressTitle)
    TextView textViewResumeAddressTitle;
    @BindView(R.id.relativeLayout_resume_addressTitle)
    RelativeLayout relativeLayoutResumeAddressTitle;
    @BindView(R.id.textView_resume_address)
    TextView textViewResumeAddress;
    @BindView(R.id.relativeLayout_resume_address)
    RelativeLayout relativeLayoutResumeAddress;
    @BindView(R.id.textView_resume_meIcon)
    TextView textViewResumeMeIcon;
    @BindView(R.id.textView_resume_meTitle)
    TextView textViewResumeMeTitle;
    @BindView(R.id.relativeLayout_resume_meTitle)
    RelativeLayout relativeLayoutResumeMeTitle;
    @BindView(R.id.textView_resume_me)
    TextView textViewResumeMe;
    @BindView(R.id.relativeLayout_resume_me)
    RelativeLayout relativeLayoutResumeMe;
    @BindView(R.id.load_anim)
    AVLoadingIndicatorView loadAnim;
    @BindView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @BindView(R.id.textView_line)
    TextView textViewLine;
    @BindView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @BindView(R.id.textView_resume_name)
    TextView textViewResumeName;
    @BindView(R.id.relativeLayout_resume_header)
    RelativeLayout relativeLayoutResumeHeader;
    @BindView(R.id.textView_resume_basic1)
    TextView textViewResumeBasic1;
    @BindView(R.id.textView_resume_basic2)
    TextView textViewResumeBasic2;
    @BindView(R.id.textView_resume_basic3)
    TextView textViewResumeBasic3;
    @BindView(R.id.textView_resume_basic4)
    TextView textViewResumeBasic4;
    @BindView(R.id.gridView_choosePtTime)
    MyGridView gridViewChoosePtTime;
    @BindView(R.id.relativeLayout_resume_freeTime)
    RelativeLayout relativeLayoutResumeFreeTime;
    @BindView(R.id.textView_resume_freeTimeIcon)
    TextView textViewResumeFreeTimeIcon;
    @BindView(R.id.textView_resume_freeTimeTitle)
    TextView textViewResumeFreeTimeTitle;
    @BindView(R.id.relativeLayout_resume_freeTimeTitle)
    RelativeLayout relativeLayoutResumeFreeTimeTitle;
    @BindView(R.id.linearLayout_resume_qqAndWeChat)
    LinearLayout linearLayoutResumeQqAndWeChat;
    /**
     * Parsed resume response; data is its payload and stays null until a doPost response passes
     * ParseJson.parse, so everything that reads data relies on that response having been accepted.
     */
    private PtResumePOJO result;
    private PtResumePOJO.DataBean data;
    /**
     * Address of the resume detail request sent by doPost, assigned in initData.
     */
    private String url = "";
    /**
     * Values copied from the intent extras in initData, each defaulting to "" when absent:
     * resume_id goes into doPost, send_id into the revoke and refuse requests, job_id and
     * job_title are forwarded to PtInvitationActivity, and from and find choose the second
     * title-bar button.
     */
    private String resume_id = "";
    private String send_id = "";
    private String job_id = "";
    private String job_title = "";
    private String from = "";
    private String find = "";
    /**
     * Bearer token read from the user preferences and sent in the Authorization header of all
     * three requests.
     */
    private String api_token = "";

    /**
     * Kept so onItemClick can recognise clicks from this dialog by identity.
     */
    private AlertView mAlertView;

    /**
     * Comma-separated free-time codes that addData marks in status when the string is non-empty.
     */
    private String content = "";

    /**
     * Grid cell texts in display order, the four header cells first and then four cells per
     * weekday; list, booleans and status are parallel and must stay the same length, because
     * getView indexes all three with one position.
     */
    private List<String> list;
    /**
     * Style code per cell: 0 for the header row, then 1 and 2 alternating by weekday.
     */
    private List<Integer> booleans;
    /**
     * Mark flag per cell: 1 shows the tv_choose icon in getView, 0 hides it.
     */
    private List<Integer> status;
    private TableAdapter adapter;
    private ArrayList<Integer> listChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_resume);
        ButterKnife.bind(this);

        // initView already sends the resume request, but its callback arrives later, so addHeader
        // and addData have filled all 32 grid entries before FillData calls status.set; status.set
        // on a shorter list would throw IndexOutOfBoundsException.
        initData();
        initView();
        addHeader();
        addData();
    }

    private void initData() {
        // Endpoints for the resume detail, the invitation revoke and the application refuse
        // requests.
        url = "https://www.app.example/api/v1/part_resume/show";
        urlRepeal = "https://www.app.example/api/v1/part_sign_process/update";
        urlRefuse = "https://www.app.example/api/v1/part_sign_up/update";

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras every identifier stays "" and the resume request is sent with an empty
        // id.
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");//Intent传递过来的
            send_id = bundle.getString("send_id", "");//Intent传递过来的
            job_id = bundle.getString("job_id", "");//Intent传递过来的
            job_title = bundle.getString("job_title", "");//Intent传递过来的
            from = bundle.getString("from", "");//Intent传递过来的
            find = bundle.getString("find", "");//Intent传递过来的
        }

        // This is the same preferences file that the revoke and refuse callbacks later write
        // postRefresh into.
        SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        api_token = mySharedPreferences.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        // Default avatar shown until FillData chooses one from the resume's sex.
        int avatar = R.mipmap.avatar_m;
        Picasso.with(this).load(avatar).transform(new CircleTransform()).into(imageViewResumeAvatar);

        list = new ArrayList<>();
        booleans = new ArrayList<>();
        status = new ArrayList<>();
        adapter = new TableAdapter();
        listChoose = new ArrayList<>();

        gridViewChoosePtTime.setAdapter(adapter);

        // Loaded from the app assets and applied to each section icon TextView so their text draws
        // with this font.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewResumePhoneIcon.setTypeface(iconFont);
        textViewResumeQqIcon.setTypeface(iconFont);
        textViewResumeWeChatIcon.setTypeface(iconFont);
        textViewResumeBasicIcon.setTypeface(iconFont);
        textViewResumeFreeTimeIcon.setTypeface(iconFont);
        textViewResumeWantIcon.setTypeface(iconFont);
        textViewResumeAddressIcon.setTypeface(iconFont);
        textViewResumeMeIcon.setTypeface(iconFont);

        // The loading overlay stays visible until one of doPost's callbacks hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        doPost();
    }

    /**
     * Posts resume_id with the bearer token; on an accepted response Gson maps the whole body to
     * PtResumePOJO and FillData fills the screen, while a failure only hides the overlay and shows
     * a toast.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", resume_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse decides whether the body counts as success; when it
                        // returns false nothing is filled and data stays null.
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtResumePOJO.class);
                            data = result.getData();
                            FillData();
                        }
                    }
                });
    }

    /**
     * Copies data into the views; it must run after addHeader and addData, since it writes into
     * status by index.
     */
    private void FillData() {
        setTitle(data.getName());
        setTitleR("邀请");
        // The second right button appears only when find is empty, and then only for from "1"
        // (revoke) or "0" (refuse); any other from leaves it unset.
        if ("".equals(find)) {
            if (from.equals("1")) {
                setTitleR2("撤销邀请");
            } else if (from.equals("0")) {
                setTitleR2("拒绝");
            }
        }

        String sex = "";
        int avatar = R.mipmap.avatar_m;
        // Sex "1" or "2" chooses both the label and the avatar; any other value leaves the label
        // empty and keeps the male avatar.
        if ("1".equals(data.getSex())) {
            sex = "男";
            avatar = R.mipmap.avatar_m;
        } else if ("2".equals(data.getSex())) {
            sex = "女";
            avatar = R.mipmap.avatar_f;
        }
        Picasso.with(this).load(avatar).transform(new CircleTransform()).into(imageViewResumeAvatar);

        textViewResumeName.setText(data.getName());

        textViewResumePhone.setText(data.getMobile());
        // An empty QQ or WeChat hides the whole row instead of showing a blank value.
        if (!"".equals(data.getQq())) {
            textViewResumeQq.setText(data.getQq());
        } else {
            relativeLayoutResumeQq.setVisibility(View.GONE);
        }
        if (!"".equals(data.getWechat())) {
            textViewResumeWeChat.setText(data.getWechat());
        } else {
            relativeLayoutResumeWeChat.setVisibility(View.GONE);
        }

        // Optional parts get their " | " separator only when present. Example: age 20, sex "1",
        // education "本科", empty school and height "170" give "20岁 | 男 | 本科 | 170cm".
        String education_name = "";
        String school = "";
        String height = "";
        if (!"".equals(data.getEducation_name())) {
            education_name = " | " + data.getEducation_name();
        }
        if (!"".equals(data.getSchool())) {
            school = " | " + data.getSchool();
        }
        if (!"".equals(data.getHeight())) {
            height = " | " + data.getHeight() + "cm";
        }
        textViewResumeBasic1.setText(data.getAge() + "岁 | " + sex + education_name + school + height);
        textViewResumeBasic2.setText("所  在  地 : " + data.getAddress_name());
        String student;
        // Only "0" counts as a current student; every other value, including empty, shows the
        // graduated text.
        if ("0".equals(data.getStudent())) {
            student = "在校学生";
        } else {
            student = "已经毕业";
        }
        textViewResumeBasic3.setText("当前状态 : " + student);
        textViewResumeBasic4.setText("在校时间 : " + data.getTime_start_name() + "~" + data.getTime_end_name());

        // free_time is a comma-separated list of integer codes, so "1,5" yields "1" and "5".
        // OptionUtils.getChoose2 turns each code into a cell position, and status is set to 1
        // there so getView shows the mark. A non-numeric entry makes Integer.parseInt throw
        // NumberFormatException.
        if (!"".equals(data.getFree_time())) {
            String[] arrayA = data.getFree_time().split(",");
            for (int i = 0; i < arrayA.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(arrayA[i])), 1);
            }
            Log.e("status===>", "status:" + status);
        }
        // Notified even when no free time is set, so the grid redraws with its header and day
        // rows.
        adapter.notifyDataSetChanged();

        textViewResumeWant.setText(data.getIntention_name());

        textViewResumeAddress.setText(data.getPlace_name());

        textViewResumeMe.setText(data.getContent());

        // The view is made focusable in touch mode first, because requestFocus has no effect on a
        // view that cannot take focus.
        textViewLine.setFocusable(true);
        textViewLine.setFocusableInTouchMode(true);
        textViewLine.requestFocus();
    }

    //点击邀请
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Forwards the resume's id and uid plus the job fields to PtInvitationActivity; because it
        // reads data, it depends on the resume response having been accepted.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", data.getId());//保存参数
        bundle.putString("job_id", job_id);
        bundle.putString("job_title", job_title);
        bundle.putString("name", data.getName());
        bundle.putString("uid", data.getUid());
        intent.putExtras(bundle);
        intent.setClass(this, PtInvitationActivity.class);
        startActivity(intent);
    }

    //撤销邀请或拒绝
    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // If from is neither "1" nor "0" the dialog body is empty, and onItemClick then sends no
        // request.
        String strBody = "";
        if ("1".equals(from)) {
            strBody = "确定撤销该简历邀请吗";
        } else if ("0".equals(from)) {
            strBody = "确定拒绝该简历吗";
        }
        // The cancel text is "取消" and the only other button is "确定", so position 0 in onItemClick
        // means confirmation; this activity receives both the item clicks and the dismiss event.
        mAlertView = new AlertView("提示", strBody, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        mAlertView.show();
    }

    public void addHeader() {
        // The first cell is blank and sits above the day-name column, followed by three period
        // headings; each header cell gets style 0 and no mark.
        String[] headerStrings = {"", "上午", "中午", "下午"};
        for (String header : headerStrings) {
            booleans.add(0);
            status.add(0);
            list.add(header);
        }
        adapter.notifyDataSetChanged();
    }

    public void addData() {

        String[] dataStrings = {"周一", "周二", "周三", "周四", "周五", "周六", "周日",};
        // Appends four cells per weekday, the day name and then three blank cells, giving 4 + 7 ×
        // 4 = 32 entries in all. Days at even index i (周一, 周三, 周五, 周日) get style 1 and the others
        // style 2, so the row shading alternates.
        for (int i = 0; i < dataStrings.length; i++) {
            for (int j = 0; j < 4; j++) {
                if (j == 0) {
                    list.add(dataStrings[i]);
                } else {
                    list.add(" ");
                }
                if (i % 2 == 0) {
                    booleans.add(1);
                } else {
                    booleans.add(2);
                }
                status.add(0);

            }
        }

        // This uses the same code-to-position marking as FillData, but driven by content instead
        // of the response.
        if (!"".equals(content)) {
            String[] arrayA = content.split(",");
            for (int i = 0; i < arrayA.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(arrayA[i])), 1);
            }
            Log.e("status===>", "status:" + status);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Bound to the loading indicator with an empty body, so taps on it trigger nothing here.
     */
    @OnClick(R.id.load_anim)
    public void onViewClicked() {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Reacts only to mAlertView's first button; from chooses revoke or refuse, matching the
        // text chosen in onR2BtnClick.
        if (o == mAlertView) {
            if (position == 0) {
                if (from.equals("1")) {
                    doPostRepeal();
                } else if (from.equals("0")) {
                    doPostRefuse();
                }
            }
        }
    }

    /**
     * Assigned in initData; declared beside the two methods that post to them.
     */
    private String urlRepeal = "";//撤销邀请
    private String urlRefuse = "";//拒绝

    /**
     * Revokes the invitation by posting send_id with status "4"; on success it stores
     * postRefresh=1 in the user preferences and closes this screen, while on failure the screen
     * stays open with a toast.
     */
    private void doPostRepeal() {
        OkHttpUtils
                .post()
                .url(urlRepeal)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("postRefresh", "1");
                            // commit writes synchronously, so the flag is stored before finish
                            // hands control back to the previous screen.
                            editor.commit();

                            PtResumeActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Same flow as doPostRepeal, but posted to urlRefuse with status "3".
     */
    private void doPostRefuse() {
        OkHttpUtils
                .post()
                .url(urlRefuse)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("postRefresh", "1");
                            editor.commit();

                            PtResumeActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Dismissal needs no action; the method exists to satisfy OnDismissListener.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Grid adapter that reads the activity's parallel list, booleans and status lists by position
     * and holds no data of its own, so the activity must call notifyDataSetChanged after changing
     * any of them.
     */
    class TableAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A cell is inflated only when no recycled view is offered; the ViewHolder stored as
            // its tag saves the findViewById lookups on reuse, and the icon font is applied once
            // per inflated cell.
            if (convertView == null) {
                Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
                convertView = View.inflate(PtResumeActivity.this, R.layout.item_gridview_choosetime, null);
                viewHolder = new ViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                viewHolder.tv_choose = (TextView) convertView.findViewById(R.id.tv_choose);
                viewHolder.ll_item = (RelativeLayout) convertView.findViewById(R.id.ll_item);
                viewHolder.tv_choose.setTypeface(iconFont);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tv_item.setText(list.get(position));
            // Style 0 gives the header look, 1 the shaded day row and any other value the plain
            // day row; both colours are set every time because a recycled view may come from a row
            // with a different style.
            if (booleans.get(position) == 0) {//第一行的背景
                viewHolder.tv_item.setBackgroundColor(Color.parseColor("#95c5ef"));
                viewHolder.ll_item.setBackgroundColor(Color.parseColor("#ffffff"));
            } else if (booleans.get(position) == 1) {
                viewHolder.tv_item.setBackgroundColor(Color.parseColor("#EAEBEB"));
                viewHolder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            } else {
                viewHolder.tv_item.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            }

            // Visibility is set on every bind, since a recycled cell keeps the mark state of the
            // position it last showed.
            if (status.get(position) == 1) {
                viewHolder.tv_choose.setVisibility(View.VISIBLE);
            } else if (status.get(position) == 0) {
                viewHolder.tv_choose.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            private TextView tv_item;
            private TextView tv_choose;
            private RelativeLayout ll_item;
        }
    }
}
