/*
 * Builds a form of twelve filter rows; each row's shown label and its submitted value live in
 * parallel arrays indexed by the row constants. A row gets its value in one of three ways: a
 * bottom picker over fixed label/code lists, a list screen, or a text edit screen. The last two
 * return through onActivityResult, with the row number as the request code. In edit mode the
 * screen first posts to the edit endpoint and fills the rows from the reply; saving posts every
 * row to create or update, and deleting posts only the id after a confirm dialog, with a loading
 * overlay shown until each reply or error arrives.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
 * 新建/修改搜索器: a saved resume search with the same filters SearchdetailsActivity takes.
 * Opened from SearcherActivity to create one, or from its list with "id" and
 * from="from_manage" to edit or delete one.
 */
public class SearcherCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Each row is a clickable container holding an icon-font text on the right and an input text;
     * initView gathers the input texts into inputs in row order.
     */
    @BindView(R.id.textView_searcherAddress_right)
    TextView textViewSearcherAddressRight;
    @BindView(R.id.textView_searcherAddress_input)
    TextView textViewSearcherAddressInput;
    @BindView(R.id.relativeLayout_searcherAddress)
    RelativeLayout relativeLayoutSearcherAddress;
    @BindView(R.id.textView_searcherSort_right)
    TextView textViewSearcherSortRight;
    @BindView(R.id.textView_searcherSort_input)
    TextView textViewSearcherSortInput;
    @BindView(R.id.relativeLayout_searcherSort)
    RelativeLayout relativeLayoutSearcherSort;
    @BindView(R.id.textView_searcherEdu_right)
    TextView textViewSearcherEduRight;
    @BindView(R.id.textView_searcherEdu_input)
    TextView textViewSearcherEduInput;
    @BindView(R.id.relativeLayout_searcherEdu)
    RelativeLayout relativeLayoutSearcherEdu;
    @BindView(R.id.textView_searcherSex_right)
    TextView textViewSearcherSexRight;
    @BindView(R.id.textView_searcherSex_input)
    TextView textViewSearcherSexInput;
    @BindView(R.id.relativeLayout_searcherSex)
    RelativeLayout relativeLayoutSearcherSex;
    @BindView(R.id.textView_searcherPhoto_right)
    TextView textViewSearcherPhotoRight;
    @BindView(R.id.textView_searcherPhoto_input)
    TextView textViewSearcherPhotoInput;
    @BindView(R.id.relativeLayout_searcherPhoto)
    RelativeLayout relativeLayoutSearcherPhoto;
    @BindView(R.id.textView_searcherExp_right)
    TextView textViewSearcherExpRight;
    @BindView(R.id.textView_searcherExp_input)
    TextView textViewSearcherExpInput;
    @BindView(R.id.relativeLayout_searcherExp)
    RelativeLayout relativeLayoutSearcherExp;
    @BindView(R.id.textView_searcherAge_right)
    TextView textViewSearcherAgeRight;
    @BindView(R.id.textView_searcherAge_input)
    TextView textViewSearcherAgeInput;
    @BindView(R.id.relativeLayout_searcherAge)
    RelativeLayout relativeLayoutSearcherAge;
    @BindView(R.id.textView_searcherNow_right)
    TextView textViewSearcherNowRight;
    @BindView(R.id.textView_searcherNow_input)
    TextView textViewSearcherNowInput;
    @BindView(R.id.relativeLayout_searcherAddressNow)
    RelativeLayout relativeLayoutSearcherAddressNow;
    @BindView(R.id.textView_searcherHometown_right)
    TextView textViewSearcherHometownRight;
    @BindView(R.id.textView_searcherHometown_input)
    TextView textViewSearcherHometownInput;
    @BindView(R.id.relativeLayout_searcherHometown)
    RelativeLayout relativeLayoutSearcherHometown;
    @BindView(R.id.textView_searcherKeyword_right)
    TextView textViewSearcherKeywordRight;
    @BindView(R.id.textView_searcherKeyword_input)
    TextView textViewSearcherKeywordInput;
    @BindView(R.id.relativeLayout_searcherKeyword)
    RelativeLayout relativeLayoutSearcherKeyword;
    @BindView(R.id.textView_searcherTime_right)
    TextView textViewSearcherTimeRight;
    @BindView(R.id.textView_searcherTime_input)
    TextView textViewSearcherTimeInput;
    @BindView(R.id.relativeLayout_searcherTime)
    RelativeLayout relativeLayoutSearcherTime;
    @BindView(R.id.textView_searcherName_right)
    TextView textViewSearcherNameRight;
    @BindView(R.id.textView_searcherName_input)
    TextView textViewSearcherNameInput;
    @BindView(R.id.relativeLayout_searcherName)
    RelativeLayout relativeLayoutSearcherName;
    /**
     * Loading overlay, made visible before each request and hidden in both callbacks.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Icon-font glyph on the delete row; it gets the same typeface as the row icons.
     */
    @BindView(R.id.icon_delete)
    TextView iconDelete;
    @BindView(R.id.relativeLayout_searcher_delete)
    RelativeLayout relativeLayoutSearcherDelete;
    @BindView(R.id.button_searcher_search)
    Button buttonSearcherSearch;
    @BindView(R.id.relativeLayout_searcher_bottom)
    RelativeLayout relativeLayoutSearcherBottom;

    // Row numbers, also the request codes of the screens a row opens
    private static final int ADDRESS = 0, SORT = 1, EDU = 2, SEX = 3, PHOTO = 4, EXP = 5, AGE = 6, ADDRESSNOW = 7,
            HOMETOWN = 8, KEYWORD = 9, TIME = 10, NAME = 11;
    // The server field of each row (the keys SearchdetailsActivity reads) and its empty hint
    private final String[] keys = {"jobarea", "jobsort", "education", "sex", "chkphoto_open", "work_year", "age",
            "homeaddress", "census", "keyword", "updatetime", "search_name"};
    /**
     * Shown in place of an empty label by setValue; also passed as the hint to EditSActivity, and
     * the NAME entry is the toast when saving without a name.
     */
    private final String[] hints = {"请选择工作地区", "请选择岗位类别", "请选择学历", "请选择性别", "请选择是否有照片",
            "请选择工作经验", "请选择年龄", "请选择现居地", "请选择户籍", "请输入关键字", "请选择更新时间", "请输入搜索器名称"};
    /**
     * What each row submits under keys[row]: a code for picker rows, an id or text for the others;
     * "" until chosen.
     */
    private final String[] values = new String[keys.length];
    // Labels and codes of the rows chosen from a fixed list (null for the other rows)
    private final String[][] names = new String[keys.length][];
    /**
     * Position-matched with names, so a label and its code share an index; onActivityResult and
     * fillData use codes[row] being null to tell list and text rows apart.
     */
    private final String[][] codes = new String[keys.length][];
    /**
     * Must follow the order of the row constants, since setValue indexes it by row.
     */
    private TextView[] inputs;

    private String urlCreate = "";
    private String urlUpdate = "";
    private String urlEdit = "";
    private String urlDelete = "";
    /**
     * Read from the "user" preferences with "" as default and sent as a Bearer header on every
     * request.
     */
    private String api_token = "";
    /**
     * When non-empty, every request carries it as "id", whichever endpoint is used.
     */
    private String searcherId = "";
    private String from = "";
    /**
     * Built only in edit mode, with this activity as both its item-click and its dismiss listener.
     */
    private AlertView alertDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher_create);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.app-host.example/api/v1/company_search/create";
        urlUpdate = "https://www.app-host.example/api/v1/company_search/update";
        urlEdit = "https://www.app-host.example/api/v1/company_search/edit";
        urlDelete = "https://www.app-host.example/api/v1/company_search/delete";
        api_token = getSharedPreferences("user", MODE_PRIVATE).getString("api_token", "");
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays in create mode, with an empty id and from.
        if (bundle != null) {
            searcherId = bundle.getString("id", "");
            from = bundle.getString("from", "");
        }

        // The codes of the resume search (SearchdetailsActivity, SearchMoreActivity)
        names[EDU] = new String[]{"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
        // Picking "本科" at index 5 stores code "50", the label and the code sharing that index.
        codes[EDU] = new String[]{"0", "10", "20", "30", "40", "50", "60", "70"};
        names[SEX] = new String[]{"男女不限", "男", "女"};
        codes[SEX] = new String[]{"0", "1", "2"};
        names[PHOTO] = new String[]{"不限", "有照片"};
        codes[PHOTO] = new String[]{"0", "1"};
        names[EXP] = new String[]{"经验不限", "在校学术", "应届毕业生", "1年以上", "2年以上", "3年以上", "4年以上", "5年以上",
                "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
        // The codes skip 1 to 8, so index 1 "在校学术" maps to "9" and index 5 "3年以上" maps to "13".
        codes[EXP] = new String[]{"0", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
        names[AGE] = new String[]{"年龄不限", "20岁以下", "20-25岁", "25-30岁", "30-35岁", "35-40岁", "40-50岁", "50岁以上"};
        codes[AGE] = new String[]{"0", "20", "25", "30", "35", "40", "50", "60"};
        names[TIME] = new String[]{"1天内", "3天内", "一周内", "半月内", "一个月内", "三个月内", "半年内", "一年内"};
        // This list has no "不限" entry; a new searcher keeps TIME at "" until a span is picked.
        codes[TIME] = new String[]{"1", "3", "7", "15", "30", "90", "183", "365"};
    }

    private void initView() {
        setBackBtn();
        inputs = new TextView[]{textViewSearcherAddressInput, textViewSearcherSortInput, textViewSearcherEduInput,
                textViewSearcherSexInput, textViewSearcherPhotoInput, textViewSearcherExpInput, textViewSearcherAgeInput,
                textViewSearcherNowInput, textViewSearcherHometownInput, textViewSearcherKeywordInput,
                textViewSearcherTimeInput, textViewSearcherNameInput};
        // Thirteen views: the twelve row icons plus the delete icon, all drawn with the asset icon
        // font.
        TextView[] rights = {textViewSearcherAddressRight, textViewSearcherSortRight, textViewSearcherEduRight,
                textViewSearcherSexRight, textViewSearcherPhotoRight, textViewSearcherExpRight, textViewSearcherAgeRight,
                textViewSearcherNowRight, textViewSearcherHometownRight, textViewSearcherKeywordRight,
                textViewSearcherTimeRight, textViewSearcherNameRight, iconDelete};
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        for (TextView right : rights) {
            right.setTypeface(iconfont);
        }
        // Starts every row with value "" and its hint as label.
        for (int i = 0; i < keys.length; i++) {
            setValue(i, "", "");
        }
        buttonSearcherSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The overlay is shown before the edit request so the rows can't be changed while the
        // stored searcher loads; the callback hides it.
        if ("from_manage".equals(from)) {
            setTitle("修改搜索器");
            alertDelete = new AlertView("提示", "请确认是否删除该搜索器", "取消", new String[]{"确定"}, null,
                    this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
            relativeLayoutSearcherDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost(urlEdit, false);
        } else {
            setTitle("新建搜索器");
        }
    }

    /**
     * Label and value are set independently: an empty label shows the hint even when value is
     * non-empty, which fillData does for a code that is not in the list.
     */
    private void setValue(int row, String name, String value) {
        values[row] = value;
        inputs[row].setText("".equals(name) ? hints[row] : name);
    }

    @OnClick({R.id.relativeLayout_searcherAddress, R.id.relativeLayout_searcherSort, R.id.relativeLayout_searcherEdu,
            R.id.relativeLayout_searcherSex, R.id.relativeLayout_searcherPhoto, R.id.relativeLayout_searcherExp,
            R.id.relativeLayout_searcherAge, R.id.relativeLayout_searcherAddressNow, R.id.relativeLayout_searcherHometown,
            R.id.relativeLayout_searcherKeyword, R.id.relativeLayout_searcherTime, R.id.relativeLayout_searcherName,
            R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // Area and category rows open a list screen, free-text rows an edit screen, and the
        // fixed-list rows a picker.
        switch (view.getId()) {
            case R.id.relativeLayout_searcherAddress:
                toList(ADDRESS, "工作地区", "province.json");
                break;
            case R.id.relativeLayout_searcherSort:
                toList(SORT, "岗位类别", "position.json");
                break;
            case R.id.relativeLayout_searcherEdu:
                showPicker(EDU, "学历");
                break;
            case R.id.relativeLayout_searcherSex:
                showPicker(SEX, "性别要求");
                break;
            case R.id.relativeLayout_searcherPhoto:
                showPicker(PHOTO, "照片");
                break;
            case R.id.relativeLayout_searcherExp:
                showPicker(EXP, "工作经验");
                break;
            case R.id.relativeLayout_searcherAge:
                showPicker(AGE, "年龄");
                break;
            case R.id.relativeLayout_searcherAddressNow:
                toList(ADDRESSNOW, "现居地", "province.json");
                break;
            case R.id.relativeLayout_searcherHometown:
                toList(HOMETOWN, "户籍", "province.json");
                break;
            case R.id.relativeLayout_searcherKeyword:
                toEdit(KEYWORD, "关键字");
                break;
            case R.id.relativeLayout_searcherTime:
                showPicker(TIME, "更新时间");
                break;
            case R.id.relativeLayout_searcherName:
                toEdit(NAME, "搜索器名称");
                break;
            case R.id.frameLayout_anim://加载中, taps are swallowed
                break;
        }
    }

    /**
     * 删除 (edit mode only), after a confirm.
     */
    @OnClick(R.id.relativeLayout_searcher_delete)
    public void onViewClicked() {
        // alertDelete exists only in edit mode, the same mode that makes this row visible.
        alertDelete.show();
    }

    /**
     * Passes the row's current value as content so the edit screen starts from it; the row number
     * goes back as the request code.
     */
    private void toEdit(int row, String title) {
        Intent intent = new Intent(this, EditSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("num", "20");
        bundle.putString("title", title);
        bundle.putString("hint", hints[row]);
        bundle.putString("content", values[row]);
        intent.putExtras(bundle);
        startActivityForResult(intent, row);
    }

    /**
     * The json extra names the data file the list screen shows; the row number comes back as the
     * request code.
     */
    private void toList(int row, String title, String json) {
        Intent intent = new Intent(this, ListviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("json", json);
        startActivityForResult(intent, row);
    }

    /**
     * A fresh picker is built on each tap; options1 indexes both names[row] and codes[row], so
     * those two arrays must stay the same length.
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

    /**
     * EditSActivity returns "content"; ListviewActivity returns "content" and the chosen "id".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes outside the twelve rows are ignored; resultCode is not checked, so any
        // returned Intent is applied.
        if (data != null && requestCode >= 0 && requestCode < keys.length) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            // When no "id" comes back, the content itself becomes the value, so text rows submit
            // their typed text and list rows submit the returned id.
            setValue(requestCode, content, bundle.getString("id", content));
        }
    }

    private void save() {
        // Only the name is required; every other row may be sent as "".
        if ("".equals(values[NAME])) {
            Toast.makeText(this, hints[NAME], Toast.LENGTH_SHORT).show();
            return;
        }
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Edit mode updates the loaded searcher, otherwise a new one is created.
        doPost("from_manage".equals(from) ? urlUpdate : urlCreate, true);
    }

    /**
     * edit loads the searcher into the rows; create/update send every row (update also the id)
     * and delete sends the id, and those three close the screen on success.
     */
    private void doPost(final String url, boolean withRows) {
        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token);
        // The id comes only from the launching Intent, so in create mode it is normally absent.
        if (!"".equals(searcherId)) {
            builder.addParams("id", searcherId);
        }
        // All twelve keys are sent, empty ones included.
        if (withRows) {
            for (int i = 0; i < keys.length; i++) {
                builder.addParams(keys[i], values[i]);
            }
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", response + "");
                frameLayoutAnim.setVisibility(View.GONE);
                // Only when ParseJson.parse returns true is the reply acted on; otherwise nothing
                // happens beyond hiding the overlay.
                if (ParseJson.parse(SearcherCreateActivity.this, response)) {
                    // The request is told apart by its URL: edit keeps the screen open to show the
                    // data, while create, update and delete close it.
                    if (url.equals(urlEdit)) {
                        fillData(response);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Rows from a fixed list show the label of their code; the area rows show the server's
     * "<field>_name" (e.g. jobarea_name), the text rows their value.
     */
    private void fillData(String response) {
        try {
            // The searcher's fields are read from the "data" object of the reply.
            JSONObject data = new JSONObject(response).optJSONObject("data");
            for (int i = 0; i < keys.length; i++) {
                String value = data.optString(keys[i], "");
                // With no "<field>_name" the raw value doubles as the label, which is what the
                // keyword and name rows show.
                String name = data.optString(keys[i] + "_name", value);
                if (codes[i] != null) {
                    // Example: AGE value "30" is found at index 3, giving "25-30岁"; a code not in
                    // the list gives k = -1 and an empty label, so the hint shows while the value
                    // is still kept.
                    int k = Arrays.asList(codes[i]).indexOf(value);
                    name = k >= 0 ? names[i][k] : "";
                }
                setValue(i, name, value);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON leaves every row as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is the first entry of the others array, "确定", the only button that triggers
        // deletion.
        if (o == alertDelete && position == 0) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPost(urlDelete, false);
        }
    }

    @Override
    public void onDismiss(Object o) {

    }
}
