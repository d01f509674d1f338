/*
 * Screen that collects job-search filters (category, current residence, sex, age, hometown and
 * update period) and hands them back to its caller as string extras. Sex, age and update period
 * are chosen in place through three OptionsPickerView dialogs built in onCreate, and each dialog
 * turns the chosen label into a code string. Category, residence and hometown open
 * Listview2Activity instead. Their selections are read in onResume from keys in the "user"
 * SharedPreferences. The search button returns all six PARAM_ values with RESULT_OK and finishes.
 * onDestroy blanks those shared keys and sets "postRefresh" to "1".
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talroria.ywkjee.R;

import java.util.ArrayList;

public class SearchMoreActivity extends BaseActivity {
    @BindView(R.id.relativeLayout_searcherSort)
    RelativeLayout relativeLayoutSearcherSort;
    @BindView(R.id.relativeLayout_searcherTime)
    RelativeLayout relativeLayoutSearcherTime;
    @BindView(R.id.textView_searcherSort_input)
    TextView textViewSearcherSortInput;
    @BindView(R.id.textView_searcherSort_right)
    TextView textViewSearcherSortRight;
    @BindView(R.id.relativeLayout_searcherSex)
    RelativeLayout relativeLayoutSearcherSex;
    @BindView(R.id.textView_searcherSex_input)
    TextView textViewSearcherSexInput;
    @BindView(R.id.textView_searcherSex_right)
    TextView textViewSearcherSexRight;
    @BindView(R.id.relativeLayout_searcherAge)
    RelativeLayout relativeLayoutSearcherAge;
    @BindView(R.id.textView_searcherAge_input)
    TextView textViewSearcherAgeInput;
    @BindView(R.id.textView_searcherAge_right)
    TextView textViewSearcherAgeRight;
    @BindView(R.id.relativeLayout_searcherAddressNow)
    RelativeLayout relativeLayoutSearcherAddressNow;
    @BindView(R.id.textView_searcherNow_input)
    TextView textViewSearcherNowInput;
    @BindView(R.id.textView_searcherNow_right)
    TextView textViewSearcherNowRight;
    @BindView(R.id.textView_searcherTime_input)
    TextView textViewSearcherTimeInput;
    @BindView(R.id.button_searcher_search)
    Button buttonSearcherSearch;
    @BindView(R.id.textView_searcherTime_right)
    TextView textViewSearcherTimeRight;
    @BindView(R.id.relativeLayout_searcherHometown)
    RelativeLayout relativeLayoutSearcherHometown;
    @BindView(R.id.textView_searcherHometown_input)
    TextView textViewSearcherHometownInput;
    @BindView(R.id.textView_searcherHometown_right)
    TextView textViewSearcherHometownRight;
    @BindView(R.id.relativeLayout_searcher_bottom)
    RelativeLayout relativeLayoutSearcherBottom;

    /**
     * Read from the "user" preferences in initData. Each defaults to "" when the key is absent.
     */
    private String api_token = "";
    private String com_id = "";

    /**
     * Request code used only for the category list. The residence and hometown lists are started
     * without asking for a result.
     */
    private static final int SEARCHER_SORT = 2;

    /**
     * Values returned if the user changes nothing. Sex "0" and age "0" match the pickers' no-limit
     * entries, time "30" matches "一个月内", and the other three stay empty.
     */
    private String PARAM_SORT = "";
    private String PARAM_SEX = "0";
    private String PARAM_AGE = "0";
    private String PARAM_ADDRESSNOW = "";
    private String PARAM_HOMETOWN = "";
    private String PARAM_TIME = "30";

    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsAge;
    private OptionsPickerView pvOptionsTime;

    private ArrayList<String> sexlist = new ArrayList<>();
    private ArrayList<String> agelist = new ArrayList<>();
    private ArrayList<String> timelist = new ArrayList<>();

    /**
     * The array order is the order shown in the picker. Each label must equal a string in the
     * matching if-chain in initTime or initAge, or picking it leaves the PARAM unchanged.
     */
    private String[] time_array = {"1天内", "3天内", "一周内", "半月内", "一个月内", "三个月内", "半年内", "一年内"};
    private String[] age_array = {"年龄不限", "20岁以下", "20-25岁", "25-30岁", "30-35岁", "35-40岁", "40-50岁", "50岁以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Must follow setContentView so the views exist. initView comes after it because it uses
        // the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();

    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }


    private void initView() {
        setTitle("更多筛选");
        setBackBtn();
        // The right-hand TextViews draw their glyphs with this asset font. createFromAsset fails
        // if the asset is missing.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSearcherSortRight.setTypeface(iconfont);
        textViewSearcherSexRight.setTypeface(iconfont);
        textViewSearcherAgeRight.setTypeface(iconfont);
        textViewSearcherNowRight.setTypeface(iconfont);
        textViewSearcherHometownRight.setTypeface(iconfont);
        textViewSearcherTimeRight.setTypeface(iconfont);

        // Each init method appends to its list, so running them more than once would duplicate
        // picker entries.
        initSex();
        initAge();
        initTime();


    }

    @OnClick({R.id.relativeLayout_searcherSort, R.id.relativeLayout_searcherAddressNow, R.id.relativeLayout_searcherSex, R.id.relativeLayout_searcherAge, R.id.relativeLayout_searcherHometown, R.id.relativeLayout_searcherTime, R.id.button_searcher_search})
    public void onViewClicked(View view) {

        // A new Intent and Bundle are built on every click, but only the list-screen cases and the
        // search case use them.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.relativeLayout_searcherSort://岗位类别
                intent.setClass(SearchMoreActivity.this, Listview2Activity.class);
                bundle.putString("title", "岗位类别");
                bundle.putString("json", "position.json");
                intent.putExtras(bundle);
                // This is the only launch that expects a result. Its label and value are still
                // applied in onResume from preferences.
                startActivityForResult(intent, SEARCHER_SORT);
                break;
            case R.id.relativeLayout_searcherAddressNow://现居地
                // Residence and hometown both load province.json. Hometown also passes "havetwo"
                // and "type" flags.
                bundle.putString("title", "现居地");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                intent.putExtras(bundle);
                intent.setClass(SearchMoreActivity.this, Listview2Activity.class);
                SearchMoreActivity.this.startActivity(intent);
                break;
            case R.id.relativeLayout_searcherSex://性别要求
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_searcherAge://年龄
                pvOptionsAge.show();
                break;
            case R.id.relativeLayout_searcherHometown://户籍
                bundle.putString("title", "户籍");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("havetwo", "1");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                intent.setClass(SearchMoreActivity.this, Listview2Activity.class);
                SearchMoreActivity.this.startActivity(intent);
                break;
            case R.id.relativeLayout_searcherTime://更新时间
                pvOptionsTime.show();
                break;
            // All six values are returned whether or not the user touched them, so the caller
            // receives the defaults for any untouched filter.
            case R.id.button_searcher_search://查询
                bundle.putString("PARAM_SORT", PARAM_SORT);
                bundle.putString("PARAM_ADDRESSNOW", PARAM_ADDRESSNOW);
                bundle.putString("PARAM_SEX", PARAM_SEX);
                bundle.putString("PARAM_AGE", PARAM_AGE);
                bundle.putString("PARAM_HOMETOWN", PARAM_HOMETOWN);
                bundle.putString("PARAM_TIME", PARAM_TIME);

                intent.putExtras(bundle);
                // The result must be set before finish so it is delivered to the caller.
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs both on first start and on return from Listview2Activity, so stored
        // selections are applied every time the screen comes back.
        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String nameArray = mySharedPosition.getString("nameArray", "");
        String cidArray = mySharedPosition.getString("cidArray", "");

        String nameJson = mySharedPosition.getString("nameJson", "");
        String cidJson = mySharedPosition.getString("cidJson", "");

        String nameJson2 = mySharedPosition.getString("nameJson2", "");
        String cidJson2 = mySharedPosition.getString("cidJson2", "");

        String arrayFrom = mySharedPosition.getString("arrayFrom", "");
        // Applied only when both the name and the id are non-empty. Otherwise the label and the
        // PARAM keep their current values.
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewSearcherNowInput.setText(nameJson);
            PARAM_ADDRESSNOW = cidJson;
        }
        if (!"".equals(nameJson2) && !"".equals(cidJson2)) {
            textViewSearcherHometownInput.setText(nameJson2);
            PARAM_HOMETOWN = cidJson2;
        }
        // arrayFrom records which list produced nameArray and cidArray. Only "position.json"
        // updates the category, and the "province.json" branch does nothing. When arrayFrom is "",
        // neither branch runs.
        if (!"".equals(nameArray) && !"".equals(cidArray)) {
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText(nameArray);
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {

            }
        } else {
            // If the name or id is empty and the source was position.json, the label falls back to
            // the prompt text and PARAM_SORT takes cidArray as stored, which may be "".
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText("请选择岗位类别");
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {

            }
        }
    }

    private void initSex() {
        sexlist.add("男女不限");
        sexlist.add("男");
        sexlist.add("女");
        //条件选择器
        pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexlist.get(options1);
                textViewSearcherSexInput.setText(tx);
                // The label is mapped to a code, for example picking "女" at index 2 sets PARAM_SEX
                // to "2" and "男女不限" sets "0".
                if ("男女不限".equals(tx)) {
                    PARAM_SEX = "0";
                } else if ("男".equals(tx)) {
                    PARAM_SEX = "1";
                } else if ("女".equals(tx)) {
                    PARAM_SEX = "2";
                }
            }
        }).setTitleText("性别要求").build();
        pvOptionsSex.setPicker(sexlist);

    }

    private void initAge() {
        for (int i = 0; i < age_array.length; i++) {
            agelist.add(age_array[i]);
        }
        //条件选择器
        pvOptionsAge = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = agelist.get(options1);
                textViewSearcherAgeInput.setText(tx);
                // Each range maps to its upper bound, for example "25-30岁" gives "30". The open
                // top range "50岁以上" gives "60", and "年龄不限" gives "0".
                if ("年龄不限".equals(tx)) {
                    PARAM_AGE = "0";
                } else if ("20岁以下".equals(tx)) {
                    PARAM_AGE = "20";
                } else if ("20-25岁".equals(tx)) {
                    PARAM_AGE = "25";
                } else if ("25-30岁".equals(tx)) {
                    PARAM_AGE = "30";
                } else if ("30-35岁".equals(tx)) {
                    PARAM_AGE = "35";
                } else if ("35-40岁".equals(tx)) {
                    PARAM_AGE = "40";
                } else if ("40-50岁".equals(tx)) {
                    PARAM_AGE = "50";
                } else if ("50岁以上".equals(tx)) {
                    PARAM_AGE = "60";
                }
            }
        }).setTitleText("年龄").build();

        pvOptionsAge.setPicker(agelist);
    }

    private void initTime() {
        for (int i = 0; i < time_array.length; i++) {
            timelist.add(time_array[i]);
        }
        pvOptionsTime = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = timelist.get(options1);
                textViewSearcherTimeInput.setText(tx);
                // Each label maps to a number of days, for example "一周内" gives "7", "半年内" gives
                // "183" and "一年内" gives "365".
                if ("1天内".equals(tx)) {
                    PARAM_TIME = "1";
                } else if ("3天内".equals(tx)) {
                    PARAM_TIME = "3";
                } else if ("一周内".equals(tx)) {
                    PARAM_TIME = "7";
                } else if ("半月内".equals(tx)) {
                    PARAM_TIME = "15";
                } else if ("一个月内".equals(tx)) {
                    PARAM_TIME = "30";
                } else if ("三个月内".equals(tx)) {
                    PARAM_TIME = "90";
                } else if ("半年内".equals(tx)) {
                    PARAM_TIME = "183";
                } else if ("一年内".equals(tx)) {
                    PARAM_TIME = "365";
                }
            }
        }).setTitleText("更新时间").build();

        pvOptionsTime.setPicker(timelist);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Blanking these keys stops list selections from this session from reappearing the next
        // time the screen opens. commit writes them synchronously before the activity is gone.
        SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("nameArray", "");
        editor.putString("cidArray", "");
        editor.putString("arrayFrom", "");
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("nameJson2", "");
        editor.putString("cidJson2", "");
        editor.putString("postRefresh", "1");
        editor.commit();
    }
}
