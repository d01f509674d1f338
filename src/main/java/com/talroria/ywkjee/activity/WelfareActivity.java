/*
 * Lets the user build a list of company benefits as tags, either by tapping one of 25 fixed
 * suggestions or by typing their own, and then returns the list to the caller or saves it to the
 * server. listMyWelfare mirrors the tags in tagcontainerLayoutMyWelfare position for position, so
 * every add and remove changes both. Intent extras pick the mode: "from_manage" first loads the
 * saved list from the server, "FROM_REGISTER" equal to "1" hides the back button and opens
 * MainActivity after a save, and any other launch returns the list as the "welfareArray" result.
 * The list is joined with commas when it is sent and split on commas when it is read back.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WelfareActivity extends BaseActivity {

    @BindView(R.id.tagcontainerLayout_myWelfare)
    TagContainerLayout tagcontainerLayoutMyWelfare;
    @BindView(R.id.tagcontainerLayout_allWelfare)
    TagContainerLayout tagcontainerLayoutAllWelfare;
    @BindView(R.id.editText_welfareAdd)
    EditText editTextWelfareAdd;
    @BindView(R.id.button_welfareAdd)
    Button buttonWelfareAdd;
    @BindView(R.id.activity_welfare)
    RelativeLayout activityWelfare;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * The "user" preferences supply api_token and com_id, which both requests use for the
     * Authorization header and the id parameter.
     */
    private SharedPreferences sharedPreferences;
    private String api_token;
    private String com_id;
    /**
     * Holds the time of the last back press in registration mode, and a second press within 2000
     * ms exits.
     */
    private long exitTime = 0; // 返回首页，退出程序
    private String title = "";
    private String from = "";
    private String welfare = "";
    /**
     * The value "1" marks the registration flow; it is compared as a string and stays "" when the
     * extra is absent.
     */
    private String FROM_REGISTER = "";
    private ArrayList<String> listAllWelfare = new ArrayList<>();
    /**
     * Kept in the same order as the tags in tagcontainerLayoutMyWelfare, so a tag's position
     * indexes its string here.
     */
    private ArrayList<String> listMyWelfare = new ArrayList<>();
    private String PARAM_WELFARE = "";
    private String welfareArray = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        ButterKnife.bind(this);

        // initData must run first, because initView reads the extras it stores and appends to
        // listMyWelfare.
        initData();
        initView();
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras every mode string stays "", so the screen acts as a plain picker that
        // returns a result.
        if (bundle != null) {
            title = bundle.getString("title", "");
            from = bundle.getString("from", "");
            welfare = bundle.getString("welfare", "");
            FROM_REGISTER = bundle.getString("FROM_REGISTER", "");
        }

        listAllWelfare = new ArrayList<>();
        listAllWelfare.add("双休");
        listAllWelfare.add("包吃");
        listAllWelfare.add("包住");
        listAllWelfare.add("五险");
        listAllWelfare.add("公积金");
        listAllWelfare.add("配车");
        listAllWelfare.add("年终奖");
        listAllWelfare.add("旅游");
        listAllWelfare.add("培训");
        listAllWelfare.add("带薪年假");
        listAllWelfare.add("节日礼物");
        listAllWelfare.add("定期体检");
        listAllWelfare.add("免费班车");
        listAllWelfare.add("加班补贴");
        listAllWelfare.add("交通补贴");
        listAllWelfare.add("话费补贴");
        listAllWelfare.add("员工持股");
        listAllWelfare.add("岗位晋升");
        listAllWelfare.add("员工餐厅");
        listAllWelfare.add("8小时工作制");
        listAllWelfare.add("项目提成");
        listAllWelfare.add("美女多");
        listAllWelfare.add("活动室");
        listAllWelfare.add("办公高大上");
        listAllWelfare.add("健身房");

        tagcontainerLayoutAllWelfare.setTags(listAllWelfare);
        // 标签点击事件
        tagcontainerLayoutAllWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Tapping a suggestion adds it only once, and a second tap on the same text shows
                // a toast instead.
                if (!listMyWelfare.contains(text)) {
                    tagcontainerLayoutMyWelfare.addTag(text);
                    listMyWelfare.add(text);
                } else {
                    Toast.makeText(WelfareActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                }
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
        tagcontainerLayoutMyWelfare.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // The tag and the list entry are removed at the same position, which keeps the two
                // in step.
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                tagcontainerLayoutMyWelfare.removeTag(position);
                listMyWelfare.remove(position);
                Log.e("==listMyWelfare==>", "" + listMyWelfare);
            }
        });

        // The empty listener consumes clicks on the loading overlay, so the widgets behind it
        // can't be tapped while a request runs.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initView() {
        // In registration mode no back button is shown, and the back key handling in onKeyDown
        // takes over.
        if (!"1".equals(FROM_REGISTER)) {
            setBackBtn();
        }
        setTitle(title);
        setTitleR("保存");
        // Keeps the soft keyboard closed when the screen opens, even though the page holds an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if ("from_manage".equals(from)) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
        // For example, welfare "a,b" splits into two entries, and both are appended and shown as
        // tags.
        if (!"".equals(welfare) && !"".equals(welfare)) {
            String[] welfareItems = welfare.split(",");
            for (int i = 0; i < welfareItems.length; i++) {
                listMyWelfare.add(welfareItems[i]);
            }
            tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
        }
    }

    private void doPostInit() {
        // Loads the company's saved benefits; the overlay made visible in initView is hidden on
        // both the error and the response path.
        String url = "https://www.jobsite.example/api/v1/company_basic/temptation/edit";
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The data object is read only when ParseJson.parse returns true for the
                        // response.
                        Boolean getJson = ParseJson.parse(WelfareActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject9 = new JSONObject(response);
                                JSONObject object5 = jsonObject9.optJSONObject("data");
                                // The "temptation" field of the response's "data" object holds the
                                // comma-joined list, and its entries are appended after any
                                // already present.
                                String temptation = object5.optString("temptation", "");
                                if (!"".equals(temptation)) {
                                    String[] welfareItems = temptation.split(",");
                                    for (int i = 0; i < welfareItems.length; i++) {
                                        listMyWelfare.add(welfareItems[i]);
                                    }
                                    tagcontainerLayoutMyWelfare.setTags(listMyWelfare);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        welfareArray = "";

        // Joins the entries with commas and no trailing comma, so ["a","b","c"] gives "a,b,c" and
        // an empty list gives "".
        for (int i = 0; i < listMyWelfare.size(); i++) {
            if (i == listMyWelfare.size() - 1) {
                welfareArray = welfareArray + listMyWelfare.get(i);
            } else {
                welfareArray = welfareArray + listMyWelfare.get(i) + ",";
            }
        }

        // Registration and management modes save to the server and refuse an empty list, while
        // other modes hand the string back to the caller.
        if ("1".equals(FROM_REGISTER) || "from_manage".equals(from)) {
            PARAM_WELFARE = welfareArray;
            if (!"".equals(welfareArray)) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPost();
            } else {
                Toast.makeText(this, "请先添加公司福利", Toast.LENGTH_SHORT).show();
            }

        } else {
            // With an empty list no result is set, so the caller gets the default cancelled
            // result, and finish runs in either case.
            if (!"".equals(welfareArray)) {
                Log.i("======>", welfareArray);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("welfareArray", welfareArray);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void doPost() {
        // Sends welfareArray as the "temptation" parameter for company com_id.
        String url = "https://www.jobsite.example/api/v1/company_basic/temptation/update";
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("temptation", welfareArray)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(WelfareActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(WelfareActivity.this, response);
                        if (getJson) {
                            // After a successful save in registration mode, MainActivity is
                            // started with FLAG_ACTIVITY_CLEAR_TOP, and in both modes this screen
                            // then closes. When the parse fails, the screen stays open.
                            if ("1".equals(FROM_REGISTER)) {
                                Intent intent = new Intent();
                                intent.setClass(WelfareActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.button_welfareAdd)
    public void onViewClicked() {
        // 点击添加后把软键盘隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextWelfareAdd.getWindowToken(), 0);
        // Empty input is refused, and any other text is added without the duplicate check used for
        // suggestions.
        if (!"".equals(editTextWelfareAdd.getText().toString())) {
            tagcontainerLayoutMyWelfare.addTag(editTextWelfareAdd.getText().toString());
            listMyWelfare.add(editTextWelfareAdd.getText().toString());
            editTextWelfareAdd.setText("");
            Log.e("==listMyWelfare==>", "" + listMyWelfare);
            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "请先输入福利再进行添加", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // Only the back key's ACTION_DOWN is handled here, and every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(FROM_REGISTER)) {
                // For example, presses at t=0 and t=1500 ms exit; presses at t=0 and t=2500 ms
                // only show the toast again and reset exitTime.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            } else {
                onBackPressed();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
