/*
 * Creates or edits one part-time post as nineteen rows indexed by the row constants, with keys,
 * hints, values, names, codes and inputs kept as parallel arrays in that order. A tap on a row
 * opens a text editor, a list picker, a time picker or another screen, and every result passes
 * through setValue, which stores the value to send and shows a label or the row's hint. In edit
 * mode, doPost with urlEdit loads the post and fillData maps it back into the rows. The title
 * button checks the required rows and posts every row to create or update, and the delete dialog
 * posts only the id. After either succeeds the screen sets "postRefresh" to "1" and finishes, and
 * the list screen reloads on restart.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CalendarUtils;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布/修改兼职职位, the part-time twin of JobCreateActivity: without extras it creates a post,
 * with the extra "id" it loads, updates or deletes that post. Each row's value is kept under the
 * server field it is sent as.
 */
public class PtjobCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    @BindView(R.id.textView_positionName_right)
    TextView textViewPositionNameRight;
    @BindView(R.id.textView_positionName_input)
    TextView textViewPositionNameInput;
    @BindView(R.id.relativeLayout_positionName)
    RelativeLayout relativeLayoutPositionName;
    @BindView(R.id.textView_positionSort_right)
    TextView textViewPositionSortRight;
    @BindView(R.id.textView_positionSort_input)
    TextView textViewPositionSortInput;
    @BindView(R.id.relativeLayout_positionSort)
    RelativeLayout relativeLayoutPositionSort;
    @BindView(R.id.textView_positionTerm_right)
    TextView textViewPositionTermRight;
    @BindView(R.id.textView_positionTerm_input)
    TextView textViewPositionTermInput;
    @BindView(R.id.relativeLayout_positionTerm)
    RelativeLayout relativeLayoutPositionTerm;
    @BindView(R.id.textView_positionStartTime_right)
    TextView textViewPositionStartTimeRight;
    @BindView(R.id.textView_positionStartTime_input)
    TextView textViewPositionStartTimeInput;
    @BindView(R.id.relativeLayout_positionStartTime)
    RelativeLayout relativeLayoutPositionStartTime;
    @BindView(R.id.textView_positionEndTime_right)
    TextView textViewPositionEndTimeRight;
    @BindView(R.id.textView_positionEndTime_input)
    TextView textViewPositionEndTimeInput;
    @BindView(R.id.relativeLayout_positionEndTime)
    RelativeLayout relativeLayoutPositionEndTime;
    @BindView(R.id.textView_positionTimeTable_right)
    TextView textViewPositionTimeTableRight;
    @BindView(R.id.textView_positionTimeTable_input)
    TextView textViewPositionTimeTableInput;
    @BindView(R.id.relativeLayout_positionTimeTable)
    RelativeLayout relativeLayoutPositionTimeTable;
    @BindView(R.id.textView_positionNop_right)
    TextView textViewPositionNopRight;
    @BindView(R.id.textView_positionNop_input)
    TextView textViewPositionNopInput;
    @BindView(R.id.relativeLayout_positionNop)
    RelativeLayout relativeLayoutPositionNop;
    @BindView(R.id.textView_positionSex_right)
    TextView textViewPositionSexRight;
    @BindView(R.id.textView_positionSex_input)
    TextView textViewPositionSexInput;
    @BindView(R.id.relativeLayout_positionSex)
    RelativeLayout relativeLayoutPositionSex;
    @BindView(R.id.textView_positionEdu_right)
    TextView textViewPositionEduRight;
    @BindView(R.id.textView_positionEdu_input)
    TextView textViewPositionEduInput;
    @BindView(R.id.relativeLayout_positionEdu)
    RelativeLayout relativeLayoutPositionEdu;
    @BindView(R.id.textView_positionWage_right)
    TextView textViewPositionWageRight;
    @BindView(R.id.textView_positionWage_input)
    TextView textViewPositionWageInput;
    @BindView(R.id.relativeLayout_positionWage)
    RelativeLayout relativeLayoutPositionWage;
    @BindView(R.id.textView_positionWageUnit_right)
    TextView textViewPositionWageUnitRight;
    @BindView(R.id.textView_positionWageUnit_input)
    TextView textViewPositionWageUnitInput;
    @BindView(R.id.relativeLayout_positionWageUnit)
    RelativeLayout relativeLayoutPositionWageUnit;
    @BindView(R.id.textView_positionWageWay_right)
    TextView textViewPositionWageWayRight;
    @BindView(R.id.textView_positionWageWay_input)
    TextView textViewPositionWageWayInput;
    @BindView(R.id.relativeLayout_positionWageWay)
    RelativeLayout relativeLayoutPositionWageWay;
    @BindView(R.id.textView_positionArea_right)
    TextView textViewPositionAreaRight;
    @BindView(R.id.textView_positionArea_input)
    TextView textViewPositionAreaInput;
    @BindView(R.id.relativeLayout_positionArea)
    RelativeLayout relativeLayoutPositionArea;
    @BindView(R.id.textView_positionAddress_right)
    TextView textViewPositionAddressRight;
    @BindView(R.id.textView_positionAddress_input)
    TextView textViewPositionAddressInput;
    @BindView(R.id.relativeLayout_positionAddress)
    RelativeLayout relativeLayoutPositionAddress;
    @BindView(R.id.textView_positionCoordinate_right)
    TextView textViewPositionCoordinateRight;
    @BindView(R.id.textView_positionCoordinate_input)
    TextView textViewPositionCoordinateInput;
    @BindView(R.id.relativeLayout_positionCoordinate)
    RelativeLayout relativeLayoutPositionCoordinate;
    @BindView(R.id.textView_positionContent_right)
    TextView textViewPositionContentRight;
    @BindView(R.id.textView_positionContent_input)
    TextView textViewPositionContentInput;
    @BindView(R.id.relativeLayout_positionContent)
    RelativeLayout relativeLayoutPositionContent;
    @BindView(R.id.textView_positionContacts_right)
    TextView textViewPositionContactsRight;
    @BindView(R.id.textView_positionContacts_input)
    TextView textViewPositionContactsInput;
    @BindView(R.id.relativeLayout_positionContacts)
    RelativeLayout relativeLayoutPositionContacts;
    @BindView(R.id.textView_positionPhone_right)
    TextView textViewPositionPhoneRight;
    @BindView(R.id.textView_positionPhone_input)
    TextView textViewPositionPhoneInput;
    @BindView(R.id.relativeLayout_positionPhone)
    RelativeLayout relativeLayoutPositionPhone;
    @BindView(R.id.textView_positionTelephone_right)
    TextView textViewPositionTelephoneRight;
    @BindView(R.id.textView_positionTelephone_input)
    TextView textViewPositionTelephoneInput;
    @BindView(R.id.relativeLayout_positionTelephone)
    RelativeLayout relativeLayoutPositionTelephone;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.textView_drop)
    TextView textViewDrop;

    // Row numbers, also the request codes of the screens a row opens
    private static final int NAME = 0, SORT = 1, TERM = 2, STARTTIME = 3, ENDTIME = 4, TIMETABLE = 5, NOP = 6, SEX = 7, EDU = 8,
            WAGE = 9, WAGEUNIT = 10, WAGEWAY = 11, AREA = 12, ADDRESS = 13, COORDINATE = 14, CONTENT = 15, CONTACTS = 16,
            PHONE = 17, TELEPHONE = 18;
    // The server field of each row and the hint its label shows while empty
    private final String[] keys = {"job_title", "intention", "term", "starttime", "endtime", "free_time", "amount", "sex",
            "education", "wage", "wage_unit", "wage_way", "place", "address", "coordinate_address", "content", "contacts",
            "mobile", "phone"};
    /**
     * Each hint also serves as the toast text when its row fails the required check, and it is
     * passed to the editors as their hint.
     */
    private final String[] hints = {"请输入职位名称", "请选择兼职类型", "请选择工作期限", "请选择开始时间", "请选择结束时间",
            "请选择工作时段", "请输入招聘人数", "请选择性别要求", "请选择学历要求", "请输入薪资", "请选择薪资单位", "请选择结算方式",
            "请选择工作地区", "请输入详细地址", "请选择坐标地址", "请输入工作内容", "请输入联系人", "请输入手机号码", "请输入座机号码"};
    /**
     * values[i] is what gets posted as keys[i]; "" means not set, which is what onRBtnClick tests
     * for.
     */
    private final String[] values = new String[keys.length];
    // Labels and codes of the rows chosen from a fixed list (null for the other rows)
    private final String[][] names = new String[keys.length][];
    /**
     * Parallel to names, so picker position k shows names[row][k] and stores codes[row][k];
     * choosing "女" for SEX, for example, stores "2".
     */
    private final String[][] codes = new String[keys.length][];
    /**
     * Filled in initView in row order; setValue indexes it by row number, so its order must match
     * the constants.
     */
    private TextView[] inputs;
    /**
     * Set only by the map screen's result or by fillData, posted with create and update, and
     * handed back to the map screen when it opens again.
     */
    private String longitude = "";
    private String latitude = "";

    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";
    private String api_token = "";
    private String com_id = "";
    /**
     * "" means create mode; the extra "id" switches the screen to loading, updating and deleting
     * that post.
     */
    private String jobId = "";
    /**
     * Built only in edit mode, since only that mode shows the delete control.
     */
    private AlertView alertDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptjob_create);
        ButterKnife.bind(this);
        // initView depends on jobId, which initData reads first, and the picker lists are filled
        // here before any row can be tapped.
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.hire-portal.example/api/v1/part_job/create";
        urlUpdate = "https://www.hire-portal.example/api/v1/part_job/update";
        urlEdit = "https://www.hire-portal.example/api/v1/part_job/edit";
        urlDelete = "https://www.hire-portal.example/api/v1/part_job/delete";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            jobId = bundle.getString("id", "");
        }

        // 兼职类型, the same codes as OptionUtils.optionSortNo
        names[SORT] = new String[]{"促销导购", "传单派发", "服务员", "家教", "客服", "礼仪模特", "快递配送", "其他"};
        codes[SORT] = new String[]{"1", "2", "3", "4", "5", "6", "7", "8"};
        names[TERM] = new String[]{"短期", "长期"};
        codes[TERM] = new String[]{"1", "2"};
        names[SEX] = new String[]{"男女不限", "男", "女"};
        codes[SEX] = new String[]{"0", "1", "2"};
        // Education codes step by ten, so 本科 at index 5 is sent as "50" and "0" means no
        // requirement.
        names[EDU] = new String[]{"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
        codes[EDU] = new String[]{"0", "10", "20", "30", "40", "50", "60", "70"};
        names[WAGEUNIT] = new String[]{"元/小时", "元/天", "元/月", "元/次"};
        codes[WAGEUNIT] = new String[]{"1", "2", "3", "4"};
        names[WAGEWAY] = new String[]{"日结", "周结", "月结", "完工结"};
        codes[WAGEWAY] = new String[]{"1", "2", "3", "4"};
    }

    private void initView() {
        setBackBtn();
        inputs = new TextView[]{textViewPositionNameInput, textViewPositionSortInput, textViewPositionTermInput,
                textViewPositionStartTimeInput, textViewPositionEndTimeInput, textViewPositionTimeTableInput,
                textViewPositionNopInput, textViewPositionSexInput, textViewPositionEduInput, textViewPositionWageInput,
                textViewPositionWageUnitInput, textViewPositionWageWayInput, textViewPositionAreaInput,
                textViewPositionAddressInput, textViewPositionCoordinateInput, textViewPositionContentInput,
                textViewPositionContactsInput, textViewPositionPhoneInput, textViewPositionTelephoneInput};
        TextView[] rights = {textViewPositionNameRight, textViewPositionSortRight, textViewPositionTermRight,
                textViewPositionStartTimeRight, textViewPositionEndTimeRight, textViewPositionTimeTableRight,
                textViewPositionNopRight, textViewPositionSexRight, textViewPositionEduRight, textViewPositionWageRight,
                textViewPositionWageUnitRight, textViewPositionWageWayRight, textViewPositionAreaRight,
                textViewPositionAddressRight, textViewPositionCoordinateRight, textViewPositionContentRight,
                textViewPositionContactsRight, textViewPositionPhoneRight, textViewPositionTelephoneRight};
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Every row starts with an empty value and shows its hint; rows loaded or prefilled later
        // overwrite this.
        for (int i = 0; i < keys.length; i++) {
            rights[i].setTypeface(iconfont);
            setValue(i, "", "");
        }

        if ("".equals(jobId)) {
            setTitle("发布兼职");
            setTitleR("发布");
            // 默认使用公司的联系方式
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            // Contact rows are prefilled from the stored company details, using the same text as
            // both label and value; an empty stored entry leaves the hint showing.
            String[] prefKeys = {"contacts", "mobile", "phone"};
            int[] rows = {CONTACTS, PHONE, TELEPHONE};
            for (int i = 0; i < rows.length; i++) {
                String v = sp.getString(prefKeys[i], "");
                setValue(rows[i], v, v);
            }
        } else {
            setTitle("修改兼职");
            setTitleR("保存");
            // "确定" is the only extra button, so it arrives in onItemClick as position 0, which
            // triggers the delete.
            alertDelete = new AlertView("提示", "请确认是否删除该职位", "取消", new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            textViewDrop.setVisibility(View.VISIBLE);
            textViewDrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDelete.show();
                }
            });
            frameLayoutAnim.setVisibility(View.VISIBLE);
            // withRows false posts only the id, and the overlay stays up until the response
            // arrives.
            doPost(urlEdit, false);
        }
    }

    /**
     * An empty name shows the hint instead: setValue(SEX, "女", "2") stores "2" and shows 女, while
     * setValue(NAME, "", "") stores "" and shows 请输入职位名称.
     */
    private void setValue(int row, String name, String value) {
        values[row] = value;
        inputs[row].setText("".equals(name) ? hints[row] : name);
    }

    @OnClick({R.id.relativeLayout_positionName, R.id.relativeLayout_positionSort, R.id.relativeLayout_positionTerm,
            R.id.relativeLayout_positionStartTime, R.id.relativeLayout_positionEndTime, R.id.relativeLayout_positionTimeTable,
            R.id.relativeLayout_positionNop, R.id.relativeLayout_positionSex, R.id.relativeLayout_positionEdu,
            R.id.relativeLayout_positionWage, R.id.relativeLayout_positionWageUnit, R.id.relativeLayout_positionWageWay,
            R.id.relativeLayout_positionArea, R.id.relativeLayout_positionAddress, R.id.relativeLayout_positionCoordinate,
            R.id.relativeLayout_positionContent, R.id.relativeLayout_positionContacts, R.id.relativeLayout_positionPhone,
            R.id.relativeLayout_positionTelephone, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // Used only by the cases that open a screen directly; the editor rows build their own
        // intent in toEdit.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                // The third argument goes to the editor as "num" and the fifth as "type"; short
                // fields use EditSActivity, while the address and content use EditActivity.
                toEdit(EditSActivity.class, NAME, "20", "职位名称", "");
                break;
            case R.id.relativeLayout_positionSort:
                showPicker(SORT, "兼职类型");
                break;
            case R.id.relativeLayout_positionTerm:
                showPicker(TERM, "工作期限");
                break;
            case R.id.relativeLayout_positionStartTime:
                showTimePicker(STARTTIME, "开始时间");
                break;
            case R.id.relativeLayout_positionEndTime:
                showTimePicker(ENDTIME, "结束时间");
                break;
            case R.id.relativeLayout_positionTimeTable:
                intent.setClass(this, ChoosePtTimeActivity.class);
                // The current time codes are passed so the chooser starts from what is already
                // stored.
                intent.putExtra("content", values[TIMETABLE]);
                startActivityForResult(intent, TIMETABLE);
                break;
            case R.id.relativeLayout_positionNop:
                toEdit(EditSActivity.class, NOP, "4", "招聘人数", "num");
                break;
            case R.id.relativeLayout_positionSex:
                showPicker(SEX, "性别要求");
                break;
            case R.id.relativeLayout_positionEdu:
                showPicker(EDU, "学历要求");
                break;
            case R.id.relativeLayout_positionWage:
                toEdit(EditSActivity.class, WAGE, "6", "薪资", "num");
                break;
            case R.id.relativeLayout_positionWageUnit:
                showPicker(WAGEUNIT, "薪资单位");
                break;
            case R.id.relativeLayout_positionWageWay:
                showPicker(WAGEWAY, "结算方式");
                break;
            case R.id.relativeLayout_positionArea:
                intent.setClass(this, ListviewActivity.class);
                intent.putExtra("title", "工作地区");
                // The area list comes from province.json; its result carries a label in "content"
                // and a separate "id" used as the value.
                intent.putExtra("json", "province.json");
                startActivityForResult(intent, AREA);
                break;
            case R.id.relativeLayout_positionAddress:
                toEdit(EditActivity.class, ADDRESS, "500", "详细地址", "");
                break;
            case R.id.relativeLayout_positionCoordinate:
                intent.setClass(this, BaiduMapActivity.class);
                // Current coordinates are passed so the map can open at the stored point; they are
                // "" until a point is set.
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivityForResult(intent, COORDINATE);
                break;
            case R.id.relativeLayout_positionContent:
                toEdit(EditActivity.class, CONTENT, "1000", "工作内容", "");
                break;
            case R.id.relativeLayout_positionContacts:
                toEdit(EditSActivity.class, CONTACTS, "20", "联系人", "");
                break;
            case R.id.relativeLayout_positionPhone:
                toEdit(EditSActivity.class, PHONE, "11", "手机号码", "num");
                break;
            case R.id.relativeLayout_positionTelephone:
                toEdit(EditSActivity.class, TELEPHONE, "13", "座机号码", "");
                break;
            case R.id.frameLayout_anim://加载中, taps are swallowed
                break;
        }
    }

    /**
     * The row number doubles as the request code, so onActivityResult writes the edited text back
     * into the same row.
     */
    private void toEdit(Class<?> cls, int row, String num, String title, String type) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        bundle.putString("title", title);
        bundle.putString("hint", hints[row]);
        bundle.putString("content", values[row]);
        bundle.putString("type", type);
        // Only the landline row gets the extra hint showing the area-code format.
        if (row == TELEPHONE) {
            bundle.putString("hint_text", "提示 : 请用\"-\"连接区号和座机号码,格式 : ****-********");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, row);
    }

    /**
     * row must be one whose names and codes are filled in initData (SORT, TERM, SEX, EDU, WAGEUNIT
     * or WAGEWAY), because the listener and the list read names[row].
     */
    private void showPicker(final int row, String title) {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setValue(row, names[row][options1], codes[row][options1]);
            }
        }).setTitleText(title).build();
        picker.setPicker(Arrays.asList(names[row]));
        picker.show();
    }

    private void showTimePicker(final int row, String title) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label uses the date2stringHW form and the stored value uses the date2string
                // form; fillData converts a loaded value back into the label form.
                setValue(row, CalendarUtils.date2stringHW(date), CalendarUtils.date2string(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setTitleText(title).build();
        // The picker always opens at the current time, not at the row's stored time.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Editors return "content"; ListviewActivity also returns the chosen "id";
     * ChoosePtTimeActivity returns the chosen time codes as "content"; BaiduMapActivity returns
     * "content" with "longitude" and "latitude".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check passes only request codes that are row numbers; a result with no data
        // leaves the row unchanged.
        if (data != null && requestCode >= 0 && requestCode < keys.length) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            if (requestCode == TIMETABLE) {
                // The time table shows "已选择" while codes are stored, and goes back to its hint
                // when the chooser returns "".
                setValue(TIMETABLE, "".equals(content) ? "" : "已选择", content);
            } else {
                // Editors return only "content", so the value defaults to the label;
                // ListviewActivity's "id" becomes the value instead.
                setValue(requestCode, content, bundle.getString("id", content));
            }
            if (requestCode == COORDINATE) {
                longitude = bundle.getString("longitude", "");
                latitude = bundle.getString("latitude", "");
            }
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Checked in this order, and only the first empty row is reported; with the name filled
        // but no type chosen, the toast shows 请选择兼职类型.
        int[] required = {NAME, SORT, NOP, WAGE, AREA, ADDRESS, CONTENT, CONTACTS};
        for (int row : required) {
            if ("".equals(values[row])) {
                Toast.makeText(this, hints[row], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Either phone row may be empty, but not both.
        if ("".equals(values[PHONE]) && "".equals(values[TELEPHONE])) {
            Toast.makeText(this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // jobId alone decides between create and update; both post every row.
        doPost("".equals(jobId) ? urlCreate : urlUpdate, true);
    }

    /**
     * edit loads the post into the rows; create/update send every row (update also the id) and
     * delete sends the id, and those three close the screen on success.
     */
    private void doPost(final String url, boolean withRows) {
        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token);
        // Once jobId is set, the edit, update and delete requests all carry it; the create request
        // never does.
        if (!"".equals(jobId)) {
            builder.addParams("id", jobId);
        }
        if (withRows) {
            builder.addParams("com_id", com_id);
            builder.addParams("longitude", longitude);
            builder.addParams("latitude", latitude);
            // Every row is posted, including the empty optional ones, each under its keys entry.
            for (int i = 0; i < keys.length; i++) {
                builder.addParams(keys[i], values[i]);
            }
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the screen stays open with its rows intact so the user can
                // retry.
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                // When ParseJson.parse returns false, the screen stays open and nothing is
                // changed.
                if (ParseJson.parse(PtjobCreateActivity.this, response)) {
                    // The address tells a load apart from a save or delete; only a load stays on
                    // this screen.
                    if (url.equals(urlEdit)) {
                        fillData(response);
                    } else {
                        // The list screen reads this flag in onRestart; commit writes it before
                        // finish closes this screen.
                        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                        editor.putString("postRefresh", "1");
                        editor.commit();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Rows from a fixed list show the label of their code; the area shows the server's
     * "place_name", the time table "已选择", the start and end times the pickers' form, the other
     * rows their value.
     */
    private void fillData(String response) {
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            for (int i = 0; i < keys.length; i++) {
                // The label defaults to a keys entry plus "_name", for example "place_name" for
                // the area, and to the raw value when that field is absent.
                String value = data.optString(keys[i], "");
                String name = data.optString(keys[i] + "_name", value);
                if (codes[i] != null) {
                    // An unknown code gives index -1 and an empty name, so the row shows its hint;
                    // education "40", for example, is index 4 and shows 大专.
                    int k = Arrays.asList(codes[i]).indexOf(value);
                    name = k >= 0 ? names[i][k] : "";
                } else if (i == TIMETABLE && !"".equals(value)) {
                    name = "已选择";
                } else if ((i == STARTTIME || i == ENDTIME) && !"".equals(value)) {
                    // If a stored time fails to parse, the exception ends the loop, so this row
                    // and every later one keep their initial blank state.
                    name = CalendarUtils.date2stringHW(CalendarUtils.string2date(value));
                }
                setValue(i, name, value);
            }
            // Restored so that saving without reopening the map posts the same point again.
            longitude = data.optString("longitude", "");
            latitude = data.optString("latitude", "");
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the "确定" button at position 0 deletes; the request carries the id alone.
        if (o == alertDelete && position == 0) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost(urlDelete, false);
        }
    }

    /**
     * Dismissing the dialog needs no action.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
