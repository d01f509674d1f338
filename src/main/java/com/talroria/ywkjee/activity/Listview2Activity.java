/*
 * Lists the options of a bundled JSON file in IndustryPOJO form. A tap writes the chosen name and
 * id to the "user" preferences and closes with RESULT_OK.
 */
package com.talroria.ywkjee.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.GetJsonDataUtil;
import com.talroria.ywkjee.adapter.MyListViewIndustryAdapter;
import com.talroria.ywkjee.model.IndustryPOJO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one option of the bundled JSON file named in "json" (position.json, province.json). The
 * choice goes back through the "user" preferences, which the caller reads in onResume:
 * nameArray/cidArray/arrayFrom by default, nameJson/cidJson when havetag is "0", and
 * nameJson2/cidJson2 when havetwo is also "1".
 */
public class Listview2Activity extends BaseActivity {

    @BindView(R.id.listView_show)
    ListView listViewShow;

    private String title = "";
    private String json = "";
    private String havetag = "";
    private String havetwo = "";
    /**
     * Stays empty, so the list shows nothing, when the file yields no text.
     */
    private List<IndustryPOJO.DataBean> listIndustry = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title", "");
            json = bundle.getString("json", "");
            havetag = bundle.getString("havetag", "");
            havetwo = bundle.getString("havetwo", "");
        }
        // The file name comes from the "json" extra; an empty result skips parsing.
        String JsonData = new GetJsonDataUtil().getJson(this, json);
        if (!"".equals(JsonData)) {
            listIndustry = new Gson().fromJson(JsonData, IndustryPOJO.class).getData();
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);
        listViewShow.setAdapter(new MyListViewIndustryAdapter(this, listIndustry));
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = listIndustry.get(position).getOpt_name();
                String cid = listIndustry.get(position).getOpt_id();
                SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                // Any havetag other than "0", including a missing one, writes the Array keys.
                // havetwo only matters when havetag is "0".
                if (!"0".equals(havetag)) {
                    editor.putString("nameArray", name);
                    editor.putString("cidArray", cid);
                    // Records which file the choice came from, so one caller can tell several list
                    // rows apart.
                    editor.putString("arrayFrom", json);
                } else if ("1".equals(havetwo)) {
                    editor.putString("nameJson2", name);
                    editor.putString("cidJson2", cid);
                } else {
                    editor.putString("nameJson", name);
                    editor.putString("cidJson", cid);
                }
                // commit writes synchronously, so the values are stored before the caller resumes
                // and reads them.
                editor.commit();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
