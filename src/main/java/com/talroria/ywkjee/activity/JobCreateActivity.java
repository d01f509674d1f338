/*
 * Drives a form of twenty-three rows for a full-time job post. Each row is one index into parallel
 * arrays: keys (server field), hints (empty label), values (current value) and, for fixed-choice
 * rows, names and codes. A row is filled by an editor screen, a list screen or an in-place picker.
 * Each screen is started with the row number as its request code, so onActivityResult knows which
 * row to update. Submitting checks the required rows, then doPost sends every value to create or
 * update. In edit mode doPost first loads the post, and fillData turns stored codes back into
 * labels.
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
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布/修改全职职位. Without extras it creates a post; with the extra "id" (from the job list) it
 * loads that post, saves it through update and offers to delete it. Each row's value is kept
 * under the server field it is sent as.
 */
public class JobCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Each row has three bound views: an icon-font arrow (…Right), a label showing the value or
     * the hint (…Input) and the clickable row layout that onViewClicked dispatches on.
     */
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
    @BindView(R.id.textView_positionIndustry_right)
    TextView textViewPositionIndustryRight;
    @BindView(R.id.textView_positionIndustry_input)
    TextView textViewPositionIndustryInput;
    @BindView(R.id.relativeLayout_positionIndustry)
    RelativeLayout relativeLayoutPositionIndustry;
    @BindView(R.id.textView_positionAddress_right)
    TextView textViewPositionAddressRight;
    @BindView(R.id.textView_positionAddress_input)
    TextView textViewPositionAddressInput;
    @BindView(R.id.relativeLayout_positionAddress)
    RelativeLayout relativeLayoutPositionAddress;
    @BindView(R.id.textView_positionDepartment_right)
    TextView textViewPositionDepartmentRight;
    @BindView(R.id.textView_positionDepartment_input)
    TextView textViewPositionDepartmentInput;
    @BindView(R.id.relativeLayout_positionDepartment)
    RelativeLayout relativeLayoutPositionDepartment;
    @BindView(R.id.textView_positionNop_right)
    TextView textViewPositionNopRight;
    @BindView(R.id.textView_positionNop_input)
    TextView textViewPositionNopInput;
    @BindView(R.id.relativeLayout_positionNop)
    RelativeLayout relativeLayoutPositionNop;
    @BindView(R.id.textView_positionMinWage_right)
    TextView textViewPositionMinWageRight;
    @BindView(R.id.textView_positionMinWage_input)
    TextView textViewPositionMinWageInput;
    @BindView(R.id.relativeLayout_positionMinWage)
    RelativeLayout relativeLayoutPositionMinWage;
    @BindView(R.id.textView_positionMaxWage_right)
    TextView textViewPositionMaxWageRight;
    @BindView(R.id.textView_positionMaxWage_input)
    TextView textViewPositionMaxWageInput;
    @BindView(R.id.relativeLayout_positionMaxWage)
    RelativeLayout relativeLayoutPositionMaxWage;
    @BindView(R.id.textView_positionDescribe_right)
    TextView textViewPositionDescribeRight;
    @BindView(R.id.textView_positionDescribe_input)
    TextView textViewPositionDescribeInput;
    @BindView(R.id.relativeLayout_positionDescribe)
    RelativeLayout relativeLayoutPositionDescribe;
    @BindView(R.id.textView_positionEdu_right)
    TextView textViewPositionEduRight;
    @BindView(R.id.textView_positionEdu_input)
    TextView textViewPositionEduInput;
    @BindView(R.id.relativeLayout_positionEdu)
    RelativeLayout relativeLayoutPositionEdu;
    @BindView(R.id.textView_positionExp_right)
    TextView textViewPositionExpRight;
    @BindView(R.id.textView_positionExp_input)
    TextView textViewPositionExpInput;
    @BindView(R.id.relativeLayout_positionExp)
    RelativeLayout relativeLayoutPositionExp;
    @BindView(R.id.textView_positionMinAge_right)
    TextView textViewPositionMinAgeRight;
    @BindView(R.id.textView_positionMinAge_input)
    TextView textViewPositionMinAgeInput;
    @BindView(R.id.relativeLayout_positionMinAge)
    RelativeLayout relativeLayoutPositionMinAge;
    @BindView(R.id.textView_positionMaxAge_right)
    TextView textViewPositionMaxAgeRight;
    @BindView(R.id.textView_positionMaxAge_input)
    TextView textViewPositionMaxAgeInput;
    @BindView(R.id.relativeLayout_positionMaxAge)
    RelativeLayout relativeLayoutPositionMaxAge;
    @BindView(R.id.textView_positionSex_right)
    TextView textViewPositionSexRight;
    @BindView(R.id.textView_positionSex_input)
    TextView textViewPositionSexInput;
    @BindView(R.id.relativeLayout_positionSex)
    RelativeLayout relativeLayoutPositionSex;
    @BindView(R.id.textView_positionLanguage_right)
    TextView textViewPositionLanguageRight;
    @BindView(R.id.textView_positionLanguage_input)
    TextView textViewPositionLanguageInput;
    @BindView(R.id.relativeLayout_positionLanguage)
    RelativeLayout relativeLayoutPositionLanguage;
    @BindView(R.id.textView_positionStatus_right)
    TextView textViewPositionStatusRight;
    @BindView(R.id.textView_positionStatus_input)
    TextView textViewPositionStatusInput;
    @BindView(R.id.relativeLayout_positionStatus)
    RelativeLayout relativeLayoutPositionStatus;
    @BindView(R.id.textView_positionContact_right)
    TextView textViewPositionContactRight;
    @BindView(R.id.textView_positionContact_input)
    TextView textViewPositionContactInput;
    @BindView(R.id.relativeLayout_positionContact)
    RelativeLayout relativeLayoutPositionContact;
    @BindView(R.id.textView_positionWelfare_right)
    TextView textViewPositionWelfareRight;
    @BindView(R.id.textView_positionWelfare_input)
    TextView textViewPositionWelfareInput;
    @BindView(R.id.relativeLayout_positionWelfare)
    RelativeLayout relativeLayoutPositionWelfare;
    /**
     * Loading overlay shown while a request runs and hidden in both doPost callbacks.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.textView_positionContacts_right)
    TextView textViewPositionContactsRight;
    @BindView(R.id.textView_positionContacts_input)
    TextView textViewPositionContactsInput;
    @BindView(R.id.relativeLayout_positionContacts)
    RelativeLayout relativeLayoutPositionContacts;
    @BindView(R.id.textView_positionMobile_right)
    TextView textViewPositionMobileRight;
    @BindView(R.id.textView_positionMobile_input)
    TextView textViewPositionMobileInput;
    @BindView(R.id.relativeLayout_positionMobile)
    RelativeLayout relativeLayoutPositionMobile;
    @BindView(R.id.textView_positionPhone_right)
    TextView textViewPositionPhoneRight;
    @BindView(R.id.textView_positionPhone_input)
    TextView textViewPositionPhoneInput;
    @BindView(R.id.relativeLayout_positionPhone)
    RelativeLayout relativeLayoutPositionPhone;
    /**
     * Delete button, made visible and wired only in edit mode.
     */
    @BindView(R.id.textView_drop)
    TextView textViewDrop;
    @BindView(R.id.textView_positionFax_right)
    TextView textViewPositionFaxRight;
    @BindView(R.id.textView_positionFax_input)
    TextView textViewPositionFaxInput;
    @BindView(R.id.relativeLayout_positionFax)
    RelativeLayout relativeLayoutPositionFax;
    @BindView(R.id.textView_positionEmail_right)
    TextView textViewPositionEmailRight;
    @BindView(R.id.textView_positionEmail_input)
    TextView textViewPositionEmailInput;
    @BindView(R.id.relativeLayout_positionEmail)
    RelativeLayout relativeLayoutPositionEmail;

    // Row numbers, also the request codes of the screens a row opens
    private static final int NAME = 0, SORT = 1, INDUSTRY = 2, ADDRESS = 3, DEPARTMENT = 4, NOP = 5, MINWAGE = 6, MAXWAGE = 7,
            DESCRIBE = 8, EDU = 9, EXP = 10, MINAGE = 11, MAXAGE = 12, SEX = 13, LANGUAGE = 14, STATUS = 15, CONTACT = 16,
            WELFARE = 17, CONTACTS = 18, MOBILE = 19, PHONE = 20, FAX = 21, EMAIL = 22;
    // The server field of each row and the hint its label shows while empty
    private final String[] keys = {"job_title", "jobsort", "industry", "jobarea", "department", "amount", "minwage", "maxwage",
            "content", "education", "work_year", "minage", "maxage", "sex", "language", "status", "contact_show",
            "temptation", "contacts", "mobile", "phone", "fax", "email"};
    /**
     * Each hint is also the toast onRBtnClick shows when that row is required and still empty.
     */
    private final String[] hints = {"请输入职位名称", "请选择职位类别", "请选择所属行业", "请选择工作地区", "请选择所属部门", "请输入招聘人数",
            "请输入最低月薪", "请输入最高月薪", "请输入职位描述", "请选择学历要求", "请选择工作经验", "请输入最小年龄", "请输入最大年龄",
            "请选择性别要求", "请输入语言要求", "请选择招聘状态", "请选择是否公开联系方式", "请选择职位福利", "请输入联系人",
            "请输入手机号码", "请输入座机号码", "请输入传真号码", "请输入电子邮件"};
    /**
     * Current value per row, sent as-is as form fields. The empty string means unset, which the
     * required-field check tests. For coded rows it holds the code, not the label.
     */
    private final String[] values = new String[keys.length];
    // Labels and codes of the rows chosen from a fixed list (null for the other rows)
    private final String[][] names = new String[keys.length][];
    /**
     * codes[i][k] is the value sent for the label names[i][k]. Both arrays of a row must have
     * equal length and the same order, since showPicker and fillData index them together.
     */
    private final String[][] codes = new String[keys.length][];
    /**
     * Built in initView in the same order as keys, so inputs[row] is that row's label; setValue
     * cannot run before initView fills it.
     */
    private TextView[] inputs;

    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";
    /**
     * Bearer token and company id read from the "user" preferences; both are sent as they are,
     * even if empty.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * Empty means create mode. Any other value switches initView, onRBtnClick and doPost to edit
     * behaviour and is sent as "id".
     */
    private String jobId = "";
    /**
     * Only created in edit mode; onItemClick compares against it to recognise the delete
     * confirmation.
     */
    private AlertView alertDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_create);
        ButterKnife.bind(this);
        // initData must run first: initView branches on jobId, and the pickers and fillData use
        // the tables set there.
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.jobsite.example/api/v1/company_job/create";
        urlUpdate = "https://www.jobsite.example/api/v1/company_job/update";
        urlEdit = "https://www.jobsite.example/api/v1/company_job/edit";
        urlDelete = "https://www.jobsite.example/api/v1/company_job/delete";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Set by the job list when opening an existing post; a missing extra leaves create
            // mode.
            jobId = bundle.getString("id", "");
        }

        // Option tables for the picker rows; the label at each index belongs to the code at the
        // same index.
        names[EDU] = new String[]{"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
        codes[EDU] = new String[]{"0", "10", "20", "30", "40", "50", "60", "70"};
        names[EXP] = new String[]{"经验不限", "在校学术", "应届毕业生", "1年以上", "2年以上", "3年以上", "4年以上", "5年以上",
                "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
        // Experience codes are not the option positions: the fourth option (index 3, 1年以上) sends
        // "11", and the second sends "9".
        codes[EXP] = new String[]{"0", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
        names[SEX] = new String[]{"男女不限", "男", "女"};
        codes[SEX] = new String[]{"0", "1", "2"};
        names[STATUS] = new String[]{"招聘中", "暂停招聘"};
        // Label order is not code order here: the first option sends "1" and the second "0".
        codes[STATUS] = new String[]{"1", "0"};
        names[CONTACT] = new String[]{"公开", "不公开"};
        codes[CONTACT] = new String[]{"1", "0"};
    }

    private void initView() {
        setBackBtn();
        // Order must match the row constants and keys, because every array access goes by row
        // number.
        inputs = new TextView[]{textViewPositionNameInput, textViewPositionSortInput, textViewPositionIndustryInput,
                textViewPositionAddressInput, textViewPositionDepartmentInput, textViewPositionNopInput,
                textViewPositionMinWageInput, textViewPositionMaxWageInput, textViewPositionDescribeInput,
                textViewPositionEduInput, textViewPositionExpInput, textViewPositionMinAgeInput, textViewPositionMaxAgeInput,
                textViewPositionSexInput, textViewPositionLanguageInput, textViewPositionStatusInput,
                textViewPositionContactInput, textViewPositionWelfareInput, textViewPositionContactsInput,
                textViewPositionMobileInput, textViewPositionPhoneInput, textViewPositionFaxInput, textViewPositionEmailInput};
        TextView[] rights = {textViewPositionNameRight, textViewPositionSortRight, textViewPositionIndustryRight,
                textViewPositionAddressRight, textViewPositionDepartmentRight, textViewPositionNopRight,
                textViewPositionMinWageRight, textViewPositionMaxWageRight, textViewPositionDescribeRight,
                textViewPositionEduRight, textViewPositionExpRight, textViewPositionMinAgeRight, textViewPositionMaxAgeRight,
                textViewPositionSexRight, textViewPositionLanguageRight, textViewPositionStatusRight,
                textViewPositionContactRight, textViewPositionWelfareRight, textViewPositionContactsRight,
                textViewPositionMobileRight, textViewPositionPhoneRight, textViewPositionFaxRight, textViewPositionEmailRight};
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Every row starts with an empty value showing its hint. Fields absent from a loaded post
        // keep that state.
        for (int i = 0; i < keys.length; i++) {
            rights[i].setTypeface(iconfont);
            setValue(i, "", "");
        }
        // The empty listener makes the overlay consume taps, so rows cannot be opened while a
        // request is in flight.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if ("".equals(jobId)) {
            setTitle("发布职位");
            setTitleR("发布");
            // A new post starts with the first status option and the first contact option already
            // chosen.
            setValue(STATUS, "招聘中", "1");
            setValue(CONTACT, "公开", "1");
            // 默认使用公司的联系方式
            SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
            // Company contact details from the preferences fill the contact rows, using the same
            // string as label and value. An unset preference gives "", which shows the hint and
            // leaves the row empty.
            String[] prefKeys = {"contacts", "mobile", "phone", "email"};
            int[] rows = {CONTACTS, MOBILE, PHONE, EMAIL};
            for (int i = 0; i < rows.length; i++) {
                String v = sp.getString(prefKeys[i], "");
                setValue(rows[i], v, v);
            }
        } else {
            setTitle("修改职位");
            setTitleR("保存");
            // "确定" is the only other-button, so onItemClick receives it as position 0.
            alertDelete = new AlertView("提示", "请确认是否删除该职位", "取消", new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            textViewDrop.setVisibility(View.VISIBLE);
            textViewDrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDelete.show();
                }
            });
            // Shows the overlay and loads the post. With withRows false, doPost sends only the id.
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost(urlEdit, false);
        }
    }

    /**
     * Keeps a row's value and its label in step. An empty name shows the hint instead:
     * setValue(SEX, "", "") leaves the value empty and displays the sex hint. For coded rows, name
     * and value differ (label vs code).
     */
    private void setValue(int row, String name, String value) {
        values[row] = value;
        inputs[row].setText("".equals(name) ? hints[row] : name);
    }

    @OnClick({R.id.relativeLayout_positionName, R.id.relativeLayout_positionSort, R.id.relativeLayout_positionIndustry,
            R.id.relativeLayout_positionAddress, R.id.relativeLayout_positionDepartment, R.id.relativeLayout_positionNop,
            R.id.relativeLayout_positionMinWage, R.id.relativeLayout_positionMaxWage, R.id.relativeLayout_positionDescribe,
            R.id.relativeLayout_positionEdu, R.id.relativeLayout_positionExp, R.id.relativeLayout_positionMinAge,
            R.id.relativeLayout_positionMaxAge, R.id.relativeLayout_positionSex, R.id.relativeLayout_positionLanguage,
            R.id.relativeLayout_positionStatus, R.id.relativeLayout_positionContact, R.id.relativeLayout_positionWelfare,
            R.id.relativeLayout_positionContacts, R.id.relativeLayout_positionMobile, R.id.relativeLayout_positionPhone,
            R.id.relativeLayout_positionFax, R.id.relativeLayout_positionEmail})
    public void onViewClicked(View view) {
        // Only the department and welfare cases use this intent; the helpers build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                // The fourth to sixth arguments reach the editor as the "num", "title" and "type"
                // extras.
                toEdit(EditSActivity.class, NAME, "20", "职位名称", "");
                break;
            case R.id.relativeLayout_positionSort:
                toList(SORT, "职位类别", "position.json");
                break;
            case R.id.relativeLayout_positionIndustry:
                toList(INDUSTRY, "所属行业", "industry.json");
                break;
            case R.id.relativeLayout_positionAddress:
                toList(ADDRESS, "工作地区", "province.json");
                break;
            case R.id.relativeLayout_positionDepartment:
                // The chosen department comes back through onActivityResult with request code
                // DEPARTMENT.
                intent.setClass(this, DepartmentActivity.class);
                intent.putExtra("title", "选择部门");
                startActivityForResult(intent, DEPARTMENT);
                break;
            case R.id.relativeLayout_positionNop:
                toEdit(EditSActivity.class, NOP, "4", "招聘人数", "num");
                break;
            case R.id.relativeLayout_positionMinWage:
                toEdit(EditSActivity.class, MINWAGE, "6", "最低月薪", "num");
                break;
            case R.id.relativeLayout_positionMaxWage:
                toEdit(EditSActivity.class, MAXWAGE, "6", "最高月薪", "num");
                break;
            case R.id.relativeLayout_positionDescribe:
                toEdit(EditActivity.class, DESCRIBE, "1000", "职位描述", "");
                break;
            case R.id.relativeLayout_positionEdu:
                showPicker(EDU, "学历要求");
                break;
            case R.id.relativeLayout_positionExp:
                showPicker(EXP, "工作经验");
                break;
            case R.id.relativeLayout_positionMinAge:
                toEdit(EditSActivity.class, MINAGE, "2", "最小年龄", "num");
                break;
            case R.id.relativeLayout_positionMaxAge:
                toEdit(EditSActivity.class, MAXAGE, "2", "最大年龄", "num");
                break;
            case R.id.relativeLayout_positionSex:
                showPicker(SEX, "性别要求");
                break;
            case R.id.relativeLayout_positionLanguage:
                toEdit(EditSActivity.class, LANGUAGE, "20", "语言要求", "");
                break;
            case R.id.relativeLayout_positionStatus:
                showPicker(STATUS, "招聘状态");
                break;
            case R.id.relativeLayout_positionContact:
                showPicker(CONTACT, "联系方式");
                break;
            case R.id.relativeLayout_positionWelfare:
                intent.setClass(this, WelfareActivity.class);
                intent.putExtra("title", "职位福利");
                // Passes the current comma-joined welfare value along to the welfare screen.
                intent.putExtra("welfare", values[WELFARE]);
                startActivityForResult(intent, WELFARE);
                break;
            case R.id.relativeLayout_positionContacts:
                toEdit(EditSActivity.class, CONTACTS, "20", "联系人", "");
                break;
            case R.id.relativeLayout_positionMobile:
                toEdit(EditSActivity.class, MOBILE, "11", "手机号码", "num");
                break;
            case R.id.relativeLayout_positionPhone:
                toEdit(EditSActivity.class, PHONE, "13", "座机号码", "");
                break;
            case R.id.relativeLayout_positionFax:
                toEdit(EditSActivity.class, FAX, "13", "传真号码", "");
                break;
            case R.id.relativeLayout_positionEmail:
                toEdit(EditSActivity.class, EMAIL, "50", "电子邮件", "");
                break;
        }
    }

    /**
     * Starts an editor for a text row, passing the row's hint and current value so editing begins
     * from what is set. The row number doubles as request code.
     */
    private void toEdit(Class<?> cls, int row, String num, String title, String type) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        bundle.putString("title", title);
        bundle.putString("hint", hints[row]);
        bundle.putString("content", values[row]);
        bundle.putString("type", type);
        // Only the landline row gets the extra format hint about joining area code and number with
        // "-".
        if (row == PHONE) {
            bundle.putString("hint_text", "提示 : 请用\"-\"连接区号和座机号码,格式 : ****-********");
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, row);
    }

    /**
     * List rows open ListviewActivity on a bundled JSON file; its result supplies the label
     * ("content") and the value ("id").
     */
    private void toList(int row, String title, String json) {
        Intent intent = new Intent(this, ListviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("json", json);
        startActivityForResult(intent, row);
    }

    /**
     * The picker has one column, so only options1 is used. That index picks both label and code:
     * choosing the second sex option sets the label 男 and the value "1".
     */
    private void showPicker(final int row, String title) {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setValue(row, names[row][options1], codes[row][options1]);
            }
        }).setTitleText(title).build();
        // The picker shows the labels of the row; their positions line up with codes[row].
        picker.setPicker(Arrays.asList(names[row]));
        picker.show();
    }

    /**
     * Editors return "content"; ListviewActivity and DepartmentActivity also return the chosen
     * "id"; WelfareActivity returns "welfareArray" (comma-joined).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent (e.g. the user backed out) leaves the row unchanged. Request codes outside
        // the row range are ignored.
        if (data != null && requestCode >= 0 && requestCode < keys.length) {
            Bundle bundle = data.getExtras();
            // The welfare screen replies under its own key; every other screen replies under
            // "content".
            String content = bundle.getString(requestCode == WELFARE ? "welfareArray" : "content", "");
            // Editors send no "id", so the value falls back to the text itself. List screens give
            // the id as value and the text as label. An empty content shows the hint again.
            setValue(requestCode, content, bundle.getString("id", content));
        }
    }

    @Override
    public void onRBtnClick() {
        // Checks rows in the order listed and toasts only the first missing one's hint, returning
        // before any request is made.
        super.onRBtnClick();
        // Rows that must be non-empty before submit; the remaining rows may be sent empty.
        int[] required = {NAME, SORT, ADDRESS, NOP, DESCRIBE, CONTACTS};
        for (int row : required) {
            if ("".equals(values[row])) {
                Toast.makeText(this, hints[row], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // At least one of mobile and landline must be set; either alone passes.
        if ("".equals(values[MOBILE]) && "".equals(values[PHONE])) {
            Toast.makeText(this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Create mode posts to create; edit mode posts to update, where doPost also adds the id.
        doPost("".equals(jobId) ? urlCreate : urlUpdate, true);
    }

    /**
     * edit loads the post into the rows; create/update send every row (update also the id) and
     * delete sends the id, and those three close the screen on success.
     */
    private void doPost(final String url, boolean withRows) {
        // Every request carries the stored token as a Bearer authorization header.
        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token);
        // The id goes with edit, update and delete but never with create, since jobId is empty
        // then.
        if (!"".equals(jobId)) {
            builder.addParams("id", jobId);
        }
        // withRows is true only from onRBtnClick. It sends com_id plus every key, including rows
        // that are still empty.
        if (withRows) {
            builder.addParams("com_id", com_id);
            for (int i = 0; i < keys.length; i++) {
                builder.addParams(keys[i], values[i]);
            }
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only hides the overlay and toasts; the screen stays open with
                // input intact.
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(JobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                // Nothing else happens unless ParseJson.parse accepts the response; otherwise only
                // the overlay is hidden.
                if (ParseJson.parse(JobCreateActivity.this, response)) {
                    // The URL tells a load apart from a write, because the same callback serves
                    // all four requests.
                    if (url.equals(urlEdit)) {
                        fillData(response);
                    } else {
                        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                        // Sets the shared "postRefresh" flag in the "user" preferences;
                        // PtInvitedActivity reloads on this same key in onRestart.
                        editor.putString("postRefresh", "1");
                        // commit writes synchronously, so the flag is stored before the screen
                        // closes.
                        editor.commit();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Rows from a fixed list show the label of their code; the other list rows show the
     * server's "<field>_name" (e.g. jobsort_name), the text rows their value.
     */
    private void fillData(String response) {
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            for (int i = 0; i < keys.length; i++) {
                // A field missing from the server gives "", which leaves the row on its hint.
                String value = data.optString(keys[i], "");
                // The server's display name is preferred, with the raw value as fallback for plain
                // text rows.
                String name = data.optString(keys[i] + "_name", value);
                // For fixed-list rows the label comes from the local tables: education "50" is
                // index 5 and shows 本科. An unknown code gives an empty name, so the hint shows
                // while the value keeps the code.
                if (codes[i] != null) {
                    int k = Arrays.asList(codes[i]).indexOf(value);
                    name = k >= 0 ? names[i][k] : "";
                }
                setValue(i, name, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the confirm button of the delete alert triggers deletion; cancel does nothing.
        if (o == alertDelete && position == 0) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost(urlDelete, false);
        }
    }

    /**
     * Required by OnDismissListener; nothing happens when the alert closes.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
