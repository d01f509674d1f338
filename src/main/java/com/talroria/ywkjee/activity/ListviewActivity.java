/*
 * Shows a list of choices parsed from JSON and returns the tapped one to the calling screen.
 * onCreate reads the "title" and "json" extras, attaches an adapter over an empty list and posts
 * MSG_LOAD_DATA. mHandler then starts one worker thread, which fetches a JSON string through
 * GetJsonDataUtil using the json extra. The worker posts MSG_LOAD_SUCCESS, and back on the main
 * thread the string is parsed with Gson and the adapter is reloaded. A row tap returns that row's
 * opt_name as "content" and its opt_id as "id" with RESULT_OK, then finishes.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class ListviewActivity extends BaseActivity{

    /**
     * Message codes for mHandler: start loading, load produced data, and load produced an empty
     * string.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    @BindView(R.id.listView_show)
    ListView listViewShow;

    private Thread thread;

    private String title = "";
    private String json = "";
    private String JsonData = "";

    /**
     * listtotal is only the adapter's starting list; listIndustry is replaced by the parsed data,
     * and the click handler reads rows from it by position.
     */
    private List<IndustryPOJO.DataBean> listtotal = new ArrayList<>();
    private List<IndustryPOJO.DataBean> listIndustry = new ArrayList<>();

    private MyListViewIndustryAdapter myListViewIndustryAdapter;

    //---------------------------------------------------------------数据解析
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_LOAD_DATA:
                    // The null check means at most one worker thread is ever started for this
                    // activity, even if MSG_LOAD_DATA is posted again.
                    if (thread == null){
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                // The Handler was created on the main thread, so parsing and the adapter reload
                // run there; the worker set JsonData just before sending this message.
                case MSG_LOAD_SUCCESS:
                    Gson gson = new Gson();
                    IndustryPOJO resultIndustry = gson.fromJson(JsonData,IndustryPOJO.class);
                    listIndustry = resultIndustry.getData();
                    myListViewIndustryAdapter.reloadAll(listIndustry,true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, title and json stay "".
        if (bundle != null){
            title = bundle.getString("title","");
            json = bundle.getString("json","");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle(title);

        myListViewIndustryAdapter = new MyListViewIndustryAdapter(this,listtotal);
        listViewShow.setAdapter(myListViewIndustryAdapter);
        // Posted only after the adapter exists, because the success branch reloads
        // myListViewIndustryAdapter.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        listViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes listIndustry, the same list the adapter was reloaded with, so
                // row 2 returns the opt_name and opt_id of the third parsed entry.
                bundle.putString("content",listIndustry.get(position).getOpt_name());
                bundle.putString("id",listIndustry.get(position).getOpt_id());
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initJsonData() {
        JsonData = new GetJsonDataUtil().getJson(ListviewActivity.this,json);

        // An empty result sends MSG_LOAD_FAILED; anything else sends MSG_LOAD_SUCCESS so the main
        // thread does the parsing.
        if ("".equals(JsonData) || JsonData == null){
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } else {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

}
