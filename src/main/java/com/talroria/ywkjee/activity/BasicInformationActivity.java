/*
 * Holds the seven company fields in parallel arrays indexed by the row constants: values has what
 * will be sent, inputs the labels that show it. A tap on a row opens an editor, the industry list
 * or a picker. Editor and list results come back through onActivityResult with the row number as
 * request code, and every path stores its result through setValue. Only the company name is filled
 * in at start, from the "user" preferences.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talroria.ywkjee.R;

import java.util.Arrays;

/**
 * 企业注册第一步: the company's basic information. Nothing is sent from here; "下一步" hands the
 * values to ContactWayActivity as its PARAM_* extras, and that screen creates the company.
 */
public class BasicInformationActivity extends AppCompatActivity {

    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    @BindView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    /**
     * Row containers; their ids are the click targets handled in onViewClicked.
     */
    @BindView(R.id.relativeLayout_com_name)
    RelativeLayout relativeLayoutComName;
    @BindView(R.id.relativeLayout_com_brand)
    RelativeLayout relativeLayoutComBrand;
    @BindView(R.id.relativeLayout_com_industry)
    RelativeLayout relativeLayoutComIndustry;
    @BindView(R.id.relativeLayout_com_nature)
    RelativeLayout relativeLayoutComNature;
    @BindView(R.id.relativeLayout_com_year)
    RelativeLayout relativeLayoutComYear;
    @BindView(R.id.relativeLayout_com_staff)
    RelativeLayout relativeLayoutComStaff;
    @BindView(R.id.relativeLayout_com_abstract)
    RelativeLayout relativeLayoutComAbstract;
    /**
     * Labels that show each row's chosen text or its hint; initView gathers them into inputs.
     */
    @BindView(R.id.textView_com_name)
    TextView textViewComName;
    @BindView(R.id.textView_com_brand)
    TextView textViewComBrand;
    @BindView(R.id.textView_com_industry)
    TextView textViewComIndustry;
    @BindView(R.id.textView_com_nature)
    TextView textViewComNature;
    @BindView(R.id.textView_com_year)
    TextView textViewComYear;
    @BindView(R.id.textView_com_staff)
    TextView textViewComStaff;
    @BindView(R.id.textView_com_abstract)
    TextView textViewComAbstract;
    @BindView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @BindView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    /**
     * An overlay layer; initView gives it a click listener.
     */
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    // Row numbers, also the request codes of the editors
    private static final int COM_NAME = 0, COM_BRAND = 1, COM_INDUSTRY = 2, COM_NATURE = 3, COM_YEAR = 4, COM_STAFF = 5, COM_ABSTRACT = 6;
    // The ContactWayActivity extra each row fills, and the hint its label shows while empty
    private final String[] keys = {"PARAM_COMNAME", "PARAM_BRAND", "PARAM_INDUSTRY", "PARAM_NATURE", "PARAM_TIME", "PARAM_STAFF", "PARAM_ABSTRACT"};
    /**
     * The hints are also the toast text when a required row is empty, and they are passed to the
     * editors as "hint".
     */
    private final String[] hints = {"请输入公司名称", "请输入品牌名称", "请选择所属行业", "请选择公司性质", "请选择成立时间", "请选择公司规模", "请输入公司简介"};
    /**
     * "" means a row is not filled yet, which is what sureInfo tests for.
     */
    private final String[] values = {"", "", "", "", "", "", ""};
    /**
     * Built in initView in row order, so inputs[i] matches keys[i], hints[i] and values[i]; it
     * must exist before setValue runs.
     */
    private TextView[] inputs;

    // 选项, sent as their position counted from 1
    private final String[] natures = {"国有企业", "民营企业", "外资企业", "合资企业", "股份制企业", "事业单位", "其他"};
    /**
     * Picker rows store the option's index plus one, so "3-5年" becomes "3" and "500-999人" becomes
     * "4".
     */
    private final String[] years = {"1年以内", "1-3年", "3-5年", "5-10年", "10年以上"};
    private final String[] staffs = {"20人以下", "20-99人", "100-499人", "500-999人", "1000人以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses the bound views.
        initView();
    }

    private void initView() {
        textViewTitle.setText("基本信息");
        textViewTitleRight.setText("下一步");
        inputs = new TextView[]{textViewComName, textViewComBrand, textViewComIndustry, textViewComNature, textViewComYear, textViewComStaff, textViewComAbstract};
        // 注册时填过的公司名称
        String com_name = getSharedPreferences("user", MODE_PRIVATE).getString("com_name", "");
        // Name and value are the same here; with no saved name the label shows the hint and the
        // value stays "".
        setValue(COM_NAME, com_name, com_name);
        // The empty listener makes the overlay clickable, so taps on it stop there instead of
        // passing to the views behind it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The label takes the display name or, when that is empty, the hint; values keeps what is
     * sent. For example, picking "民营企业" shows that text and stores "2".
     */
    private void setValue(int row, String name, String value) {
        values[row] = value;
        inputs[row].setText("".equals(name) ? hints[row] : name);
    }

    @OnClick({R.id.textView_titleRight, R.id.relativeLayout_com_name, R.id.relativeLayout_com_brand, R.id.relativeLayout_com_industry, R.id.relativeLayout_com_nature, R.id.relativeLayout_com_year, R.id.relativeLayout_com_staff, R.id.relativeLayout_com_abstract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_titleRight://下一步
                sureInfo();
                break;
            case R.id.relativeLayout_com_name:
                // "30" is the length limit, passed to the editor as the "num" string; the brand
                // row gets 20 and the profile row 1000.
                toEdit(EditSActivity.class, COM_NAME, "30", "公司名称");
                break;
            case R.id.relativeLayout_com_brand:
                toEdit(EditSActivity.class, COM_BRAND, "20", "品牌名称");
                break;
            case R.id.relativeLayout_com_industry:
                // The industry options come from the assets file industry.json; the chosen row
                // comes back with both "content" and "id".
                Intent intent = new Intent(this, ListviewActivity.class);
                intent.putExtra("title", "所属行业");
                intent.putExtra("json", "industry.json");
                startActivityForResult(intent, COM_INDUSTRY);
                break;
            case R.id.relativeLayout_com_nature:
                showPicker(COM_NATURE, "公司性质", natures);
                break;
            case R.id.relativeLayout_com_year:
                showPicker(COM_YEAR, "成立时间", years);
                break;
            case R.id.relativeLayout_com_staff:
                showPicker(COM_STAFF, "公司规模", staffs);
                break;
            case R.id.relativeLayout_com_abstract:
                toEdit(EditActivity.class, COM_ABSTRACT, "1000", "公司简介");
                break;
        }
    }

    /**
     * The current value goes in as "content" so the editor opens with it, and the row number is
     * the request code so onActivityResult knows which row to fill.
     */
    private void toEdit(Class<?> cls, int row, String num, String title) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        bundle.putString("num", num);
        bundle.putString("title", title);
        bundle.putString("hint", hints[row]);
        bundle.putString("content", values[row]);
        intent.putExtras(bundle);
        startActivityForResult(intent, row);
    }

    /**
     * A new picker is built on each tap and only its first column is used; options1 indexes names,
     * and the stored value is options1 + 1.
     */
    private void showPicker(final int row, String title, final String[] names) {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                setValue(row, names[options1], (options1 + 1) + "");
            }
        }).setTitleText(title).build();
        picker.setPicker(Arrays.asList(names));
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data, as when the user backs out without a result, leaves the row unchanged, and
        // request codes outside the row range are ignored.
        if (data != null && requestCode >= COM_NAME && requestCode <= COM_ABSTRACT) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            // ListviewActivity also returns the option's id; the editors return the text only
            setValue(requestCode, content, bundle.getString("id", content));
        }
    }

    /**
     * Every row but the brand is required.
     */
    private void sureInfo() {
        // Rows are checked in order, so only the first empty required row is reported; with the
        // name filled and the industry empty, the toast reads "请选择所属行业".
        for (int i = 0; i < values.length; i++) {
            if (i != COM_BRAND && "".equals(values[i])) {
                Toast.makeText(this, hints[i], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(this, ContactWayActivity.class);
        Bundle bundle = new Bundle();
        // keys and values are parallel, so each row's value lands under its ContactWayActivity
        // extra; an empty brand is sent as "".
        for (int i = 0; i < keys.length; i++) {
            bundle.putString(keys[i], values[i]);
        }
        intent.putExtras(bundle);
        startActivity(intent);
        // finish takes this step off the back stack, so going back from ContactWayActivity does
        // not return here.
        finish();
    }
}
