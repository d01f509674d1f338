/*
 * Loads the company's part-time job posts one page at a time by POST and shows them in a
 * pull-to-refresh list. initData reads the launch mode and the stored credentials. initView wires
 * the refresh and load-more listeners and the row taps, then sends the first request. refresh and
 * onLoadMore both set url and status before calling doPost, whose callback reads status to decide
 * whether to replace or extend the list and which spinner to stop. result keeps the last parsed
 * page, and its next-page address drives the next load-more.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.adapter.MyRecyclerViewPosition2Adapter;
import com.talroria.ywkjee.model.PositionPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The company's part-time job posts in pages. With from="1" (PtInvitationActivity) a tapped job
 * goes back as job_title and job_id; otherwise (ManageFragment) a row opens it for editing and
 * the title button "发布" creates a new one.
 */
public class PtJobActivity extends BaseActivity {
    @BindView(R.id.recyclerView_position)
    RecyclerView recyclerViewPosition;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.frameLayout_position_noposition)
    FrameLayout frameLayoutPositionNoposition;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Built over totalList, and the click handler reads totalList by the adapter's position, so
     * both must describe the same rows.
     */
    private MyRecyclerViewPosition2Adapter recyclerViewPositionAdapter;
    /**
     * Read from the "user" preferences and "" when absent, in which case the header becomes just
     * "Bearer " and com_id is posted empty.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * "1" selects pick-and-return mode; any other value, including no extras at all, selects
     * manage mode.
     */
    private String from = "";
    /**
     * Address for the next doPost: refresh resets it to page 1 and onLoadMore replaces it with the
     * server's next_page_url.
     */
    private String url = "";
    /**
     * Last page parsed successfully; it stays null until the first good response, so a load-more
     * before then only reports that there is no more data.
     */
    private PositionPOJO result;
    private int REFRESH = 0;
    private int LOADMORE = 1;
    /**
     * Starts as REFRESH, so the request sent from initView replaces the list; the callback
     * compares status against the two tags to pick the spinner to stop and the reload mode.
     */
    private int status = REFRESH;
    private List<PositionPOJO.DataBean> totalList = new ArrayList<PositionPOJO.DataBean>();
    /**
     * Only the rows of the most recent page, handed to the adapter as they arrive.
     */
    private List<PositionPOJO.DataBean> listPosition = new ArrayList<PositionPOJO.DataBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position);
        ButterKnife.bind(this);
        // initData must run first, because initView reads from and its first doPost uses url,
        // api_token and com_id.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.hire-portal.example/api/v1/part_job?page=1";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getString("from", "");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        if ("1".equals(from)) {
            setTitle("选择职位");
        } else {
            setTitle("兼职职位");
            setTitleR("发布");
        }
        // Load-more stays enabled but, with auto load-more turned off below, fires only when the
        // user pulls at the footer.
        xrefreshview.setPullLoadEnable(true);
        recyclerViewPosition.setHasFixedSize(true);
        recyclerViewPosition.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewPosition.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPositionAdapter = new MyRecyclerViewPosition2Adapter(totalList, this, recyclerViewPosition);
        recyclerViewPosition.setAdapter(recyclerViewPositionAdapter);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);
        recyclerViewPositionAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refresh();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only a null next address is checked here; the empty and "null" forms are caught
                // in onResponse, which marks loading complete so this branch is not reached again.
                if (result != null && result.getNext_page_url() != null) {
                    url = result.getNext_page_url();
                    doPost();
                    status = LOADMORE;
                } else {
                    // Marks loading complete so the footer stops offering more, and leaves status
                    // and url unchanged.
                    xrefreshview.setLoadComplete(true);
                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyclerViewPositionAdapter.setOnRecyclerViewListener(new MyRecyclerViewPosition2Adapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Pick mode hands the tapped post's title and id back with RESULT_OK and closes
                // this screen.
                if ("1".equals(from)) {
                    bundle.putString("job_title", totalList.get(position).getJob_title());
                    bundle.putString("job_id", totalList.get(position).getId());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Manage mode passes the post id, which puts the editor into edit mode instead
                    // of create mode.
                    bundle.putString("id", totalList.get(position).getId());
                    intent.putExtras(bundle);
                    intent.setClass(PtJobActivity.this, PtjobCreateActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // Overlay covers the list until the first response; the empty click listener makes it
        // consume taps so the list underneath cannot be used meanwhile.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        doPost();
    }

    @Override
    public void onRBtnClick() {
        // Started with no extras, so the editor opens in create mode.
        startActivity(new Intent(this, PtjobCreateActivity.class));
    }

    private void refresh() {
        url = "https://www.hire-portal.example/api/v1/part_job?page=1";
        status = REFRESH;
        // Clears the complete flag set after the last page, so load-more works again once page 1
        // is back.
        xrefreshview.setLoadComplete(false);
        doPost();
    }

    /**
     * Posts com_id with the bearer token to url; the callback stops the spinner matching status
     * and, on success, updates the adapter or shows the empty view.
     */
    private void doPost() {
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the list keeps its rows; only the overlay and the
                        // active spinner are reset.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (status == REFRESH) {
                            xrefreshview.stopRefresh();
                        } else if (status == LOADMORE) {
                            xrefreshview.stopLoadMore();
                        }
                        Toast.makeText(PtJobActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the response counts as success; when it
                        // returns false, only the overlay and spinner are reset.
                        Boolean getJson = ParseJson.parse(PtJobActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            result = new Gson().fromJson(response, PositionPOJO.class);
                            listPosition = result.getData();
                            // A missing next page can arrive as "", null or the text "null"; each
                            // of these marks loading complete.
                            if ("".equals(result.getNext_page_url()) || result.getNext_page_url() == null || "null".equals(result.getNext_page_url())) {
                                xrefreshview.setLoadComplete(true);
                            }
                            if (listPosition.size() > 0) {
                                frameLayoutPositionNoposition.setVisibility(View.GONE);
                                // The second argument of reloadAll is true for a fresh first page
                                // and false for a following page.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, false);
                                }
                            } else {
                                // An empty first page clears the list and shows the no-post view,
                                // while an empty later page leaves the rows and only shows a
                                // toast.
                                if (status == REFRESH) {
                                    xrefreshview.stopRefresh();
                                    recyclerViewPositionAdapter.reloadAll(listPosition, true);
                                    frameLayoutPositionNoposition.setVisibility(View.VISIBLE);
                                } else if (status == LOADMORE) {
                                    xrefreshview.stopLoadMore();
                                    Toast.makeText(PtJobActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            frameLayoutAnim.setVisibility(View.GONE);
                            if (status == REFRESH) {
                                xrefreshview.stopRefresh();
                            } else if (status == LOADMORE) {
                                xrefreshview.stopLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Repeats the request with the current url and status under the loading overlay; the empty
     * view appears only after an empty first page, so url is page 1 then.
     */
    @OnClick(R.id.imageView_position_noposition)
    public void onViewClicked() {
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPost();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A saved or deleted post sets "postRefresh" to "1"; the list then reloads once.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        if ("1".equals(sharedPreferences.getString("postRefresh", ""))) {
            refresh();
            sharedPreferences.edit().putString("postRefresh", "0").commit();
        }
    }
}
